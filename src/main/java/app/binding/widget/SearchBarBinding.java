/*
 * Binds a search bar under a ConstraintLayout root: a divider, an EditText input, three images, an
 * ImageScaleView, a LinearLayout container, a ProgressBar and two text views. bind finds each
 * child in field order. It either returns a binding with all ten views set or throws, naming the
 * first one it could not find.
 */
package app.binding.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import etalon.sports.ru.experimental.ImageScaleView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchBarBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final View divider;
    /**
     * This is the only EditText; the cast in bind throws ClassCastException if the input id
     * resolves to another view type.
     */
    public final EditText input;
    public final ImageView clear;
    public final ImageView search;
    public final ImageScaleView image;
    public final ImageView action;
    public final LinearLayout container;
    public final ProgressBar progress;
    public final TextView hint;
    public final TextView error;

    private SearchBarBinding(ConstraintLayout root, View divider, EditText input, ImageView clear, ImageView search, ImageScaleView image, ImageView action, LinearLayout container, ProgressBar progress, TextView hint, TextView error) {
        this.root = root;
        this.divider = divider;
        this.input = input;
        this.clear = clear;
        this.search = search;
        this.image = image;
        this.action = action;
        this.container = container;
        this.progress = progress;
        this.hint = hint;
        this.error = error;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Fields and ids that differ: clear comes from the icon id, search from logo, image from
     * scaleImage, container from inputContainer and error from message. divider, input, action,
     * progress and hint use ids of their own name.
     */
    public static SearchBarBinding bind(View root) {
        int id;
        id = etalon.sports.ru.experimental.ViewIds.divider;
        View divider = ViewBindings.findChildViewById(root, id);
        if (divider != null) {
        id = etalon.sports.ru.experimental.ViewIds.input;
        EditText input = (EditText) ViewBindings.findChildViewById(root, id);
        if (input != null) {
        id = etalon.sports.ru.experimental.ViewIds.icon;
        ImageView clear = (ImageView) ViewBindings.findChildViewById(root, id);
        if (clear != null) {
        id = etalon.sports.ru.experimental.ViewIds.logo;
        ImageView search = (ImageView) ViewBindings.findChildViewById(root, id);
        if (search != null) {
        id = etalon.sports.ru.experimental.ViewIds.scaleImage;
        ImageScaleView image = (ImageScaleView) ViewBindings.findChildViewById(root, id);
        if (image != null) {
        id = etalon.sports.ru.experimental.ViewIds.action;
        ImageView action = (ImageView) ViewBindings.findChildViewById(root, id);
        if (action != null) {
        id = etalon.sports.ru.experimental.ViewIds.inputContainer;
        // The container here is cast to LinearLayout, while the progress and scale bindings look
        // up FrameLayout containers under other ids.
        LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(root, id);
        if (container != null) {
        id = etalon.sports.ru.experimental.ViewIds.progress;
        ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(root, id);
        if (progress != null) {
        id = etalon.sports.ru.experimental.ViewIds.hint;
        TextView hint = (TextView) ViewBindings.findChildViewById(root, id);
        if (hint != null) {
        id = etalon.sports.ru.experimental.ViewIds.message;
        TextView error = (TextView) ViewBindings.findChildViewById(root, id);
        if (error != null) {
            // The root cast comes last, after all ten children are found.
            return new SearchBarBinding((ConstraintLayout) root, divider, input, clear, search, image, action, container, progress, hint, error);
        }}}}}}}}}}
        // Because id is reassigned before each lookup, a missing error view makes this message
        // give the resource name of the message id.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
