/*
 * Wraps the item_developer_analytics layout: a LinearLayout root with a switch, one text input,
 * four checkboxes and a text view, each looked up by id in bind. The one-argument inflate
 * delegates with no parent. The three-argument one inflates detached, adds the view to the parent
 * if asked, then calls bind. bind checks the views in a fixed order and stops at the first absent
 * one, so a binding is only ever built with all seven present.
 */
package etalon.sports.ru.devmode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import etalon.sports.ru.R;

/**
 * Binding of the analytics settings of the developer menu (layout item_developer_analytics): master switch (i), session id (h), one checkbox per SDK (c facebook, d firebase, e kochava, f yandex) and save (b).
 */
public final class ItemDeveloperAnalyticsBinding implements ViewBinding {

    private final LinearLayout root;
    public final SwitchCompat i;
    public final EditText h;
    public final CheckBox c;
    public final CheckBox d;
    public final CheckBox e;
    public final CheckBox f;
    public final TextView b;

    private ItemDeveloperAnalyticsBinding(@NonNull LinearLayout root, @NonNull SwitchCompat i, @NonNull EditText h, @NonNull CheckBox c, @NonNull CheckBox d, @NonNull CheckBox e, @NonNull CheckBox f, @NonNull TextView b) {
        this.root = root;
        this.i = i;
        this.h = h;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.b = b;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemDeveloperAnalyticsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDeveloperAnalyticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the inflater returning the inflated root rather than the parent.
        View view = inflater.inflate(R.layout.item_developer_analytics, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemDeveloperAnalyticsBinding bind(@NonNull View view) {
        // Holds the id last tried, so when the labelled block is left by break it names the view
        // that was not found. For example, it is R.id.kochavaCheck when the first four lookups
        // succeed and the fifth fails.
        int id;
        missingId: {
            id = R.id.analyticsSwitch;
            SwitchCompat i = ViewBindings.findChildViewById(view, id);
            if (i == null) break missingId;
            id = R.id.sessionIdInput;
            EditText h = ViewBindings.findChildViewById(view, id);
            if (h == null) break missingId;
            id = R.id.facebookCheck;
            CheckBox c = ViewBindings.findChildViewById(view, id);
            if (c == null) break missingId;
            id = R.id.firebaseCheck;
            CheckBox d = ViewBindings.findChildViewById(view, id);
            if (d == null) break missingId;
            id = R.id.kochavaCheck;
            CheckBox e = ViewBindings.findChildViewById(view, id);
            if (e == null) break missingId;
            id = R.id.yandexCheck;
            CheckBox f = ViewBindings.findChildViewById(view, id);
            if (f == null) break missingId;
            id = R.id.saveAnalyticsButton;
            TextView b = ViewBindings.findChildViewById(view, id);
            if (b == null) break missingId;
            // Casting the root throws ClassCastException if the layout's top view is not a
            // LinearLayout.
            return new ItemDeveloperAnalyticsBinding((LinearLayout) view, i, h, c, d, e, f, b);
        }
        // getResourceName turns the numeric id into its package:id/name form, so the exception
        // message names the missing view.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
