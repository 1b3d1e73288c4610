/*
 * Builds a typed holder over a ConstraintLayout-rooted layout that holds two FormView widgets plus
 * surrounding layouts, lines, images and texts. bind runs fourteen required lookups by ID in a
 * fixed nested order, with no nested bindings. Each step reassigns the shared id, so a missing
 * view ends the chain and its ID is reported in a NullPointerException. The root view serves both
 * as getRoot() and as the layout field.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import etalon.sports.ru.match.MatchResIds;
import etalon.sports.ru.other.FormView;

public final class MatchFormBinding
implements ViewBinding {
    /**
     * Returned by getRoot. It is the same object stored in layout.
     */
    private final ConstraintLayout rootView;
    public final ConstraintLayout firstLayout;
    public final ConstraintLayout secondLayout;
    public final View divider;
    /**
     * Must be a FormView or a subclass; a plain View under the firstForm ID fails the cast in bind
     * with ClassCastException, as does the view under secondForm.
     */
    public final FormView firstForm;
    public final FormView secondForm;
    public final View firstLine;
    public final View secondLine;
    public final View thirdLine;
    public final ImageView firstImage;
    public final ImageView secondImage;
    /**
     * Holds the root view itself rather than a looked-up child, so it is identical to rootView.
     */
    public final ConstraintLayout layout;
    public final TextView thirdText;
    public final TextView eighthText;
    public final TextView ninthText;
    public final TextView eleventhText;

    /**
     * The first parameter is the root, and the remaining parameters follow field order exactly.
     * Several neighbours share a type (three Views, two FormViews, four TextViews), so a swapped
     * argument would compile and silently bind the wrong view.
     */
    private MatchFormBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, View view, FormView formView, FormView formView2, View view2, View view3, View view4, ImageView imageView, ImageView imageView2, ConstraintLayout constraintLayout4, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.rootView = constraintLayout;
        this.firstLayout = constraintLayout2;
        this.secondLayout = constraintLayout3;
        this.divider = view;
        this.firstForm = formView;
        this.secondForm = formView2;
        this.firstLine = view2;
        this.secondLine = view3;
        this.thirdLine = view4;
        this.firstImage = imageView;
        this.secondImage = imageView2;
        this.layout = constraintLayout4;
        this.thirdText = textView;
        this.eighthText = textView2;
        this.ninthText = textView3;
        this.eleventhText = textView4;
    }

    /**
     * Expects the inflated root, which must be a ConstraintLayout. The method either returns a
     * binding with every field set or throws; it never returns null.
     */
    public static MatchFormBinding bind(View view) {
        // The local constraintLayout is the firstLayout child, not the root; the root is captured
        // later as constraintLayout3.
        int id = MatchResIds.firstLayout;
        ConstraintLayout constraintLayout = (ConstraintLayout)ViewBindings.findChildViewById(view, id);
        if (constraintLayout != null) {
            id = MatchResIds.secondLayout;
            ConstraintLayout constraintLayout2 = (ConstraintLayout)ViewBindings.findChildViewById(view, id);
            if (constraintLayout2 != null) {
                id = MatchResIds.divider;
                View view2 = ViewBindings.findChildViewById(view, id);
                if (view2 != null) {
                    id = MatchResIds.firstForm;
                    FormView formView = (FormView)ViewBindings.findChildViewById(view, id);
                    if (formView != null) {
                        id = MatchResIds.secondForm;
                        FormView formView2 = (FormView)ViewBindings.findChildViewById(view, id);
                        if (formView2 != null) {
                            id = MatchResIds.firstLine;
                            View view3 = ViewBindings.findChildViewById(view, id);
                            if (view3 != null) {
                                id = MatchResIds.secondLine;
                                View view4 = ViewBindings.findChildViewById(view, id);
                                if (view4 != null) {
                                    id = MatchResIds.thirdLine;
                                    View view5 = ViewBindings.findChildViewById(view, id);
                                    if (view5 != null) {
                                        // id is updated before every lookup. If, say, firstImage
                                        // is missing, control drops straight to the throw with id
                                        // equal to MatchResIds.firstImage, and the remaining IDs
                                        // are never checked.
                                        id = MatchResIds.firstImage;
                                        ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, id);
                                        if (imageView != null) {
                                            id = MatchResIds.secondImage;
                                            ImageView imageView2 = (ImageView)ViewBindings.findChildViewById(view, id);
                                            if (imageView2 != null) {
                                                // The cast happens before the four text lookups. A
                                                // non-ConstraintLayout root fails here with
                                                // ClassCastException even if a text view is also
                                                // absent.
                                                ConstraintLayout constraintLayout3 = (ConstraintLayout)view;
                                                id = MatchResIds.thirdText;
                                                TextView textView = (TextView)ViewBindings.findChildViewById(view, id);
                                                if (textView != null) {
                                                    id = MatchResIds.eighthText;
                                                    TextView textView2 = (TextView)ViewBindings.findChildViewById(view, id);
                                                    if (textView2 != null) {
                                                        id = MatchResIds.ninthText;
                                                        TextView textView3 = (TextView)ViewBindings.findChildViewById(view, id);
                                                        if (textView3 != null) {
                                                            id = MatchResIds.eleventhText;
                                                            TextView textView4 = (TextView)ViewBindings.findChildViewById(view, id);
                                                            if (textView4 != null) {
                                                                // constraintLayout3, the root, fills both the
                                                                // rootView and layout slots; firstLayout and
                                                                // secondLayout come from the first two lookups.
                                                                return new MatchFormBinding(constraintLayout3, constraintLayout, constraintLayout2, view2, formView, formView2, view3, view4, view5, imageView, imageView2, constraintLayout3, textView, textView2, textView3, textView4);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup. getResourceName yields the package:type/entry name
        // of the missing ID, or throws Resources.NotFoundException if the ID is unknown.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
