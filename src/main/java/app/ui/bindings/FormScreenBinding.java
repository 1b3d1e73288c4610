/*
 * Gives typed access to a form layout rooted at a LinearLayout: a header view, a second plain
 * view, two text inputs, three icons, a toolbar and eight labels. bind walks these in a fixed
 * order, with one nested null check per view, and builds the binding only when all sixteen lookups
 * succeed. The root itself is never looked up. It is cast once the three icons are found and is
 * stored both as root and as actionLayout. A failed lookup ends in an exception that names the ID
 * last tried.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import etalon.sports.ru.user.ui.NotificationIds;

/**
 * ViewBinding for a layout with two inputs, three icons, a toolbar and eight labels
 */
public final class FormScreenBinding implements ViewBinding {
  private final LinearLayout root;

  public final View headerView;

  /**
   * Filled from the view with the emptyView ID.
   */
  public final View footerView;

  public final EditText firstInput;

  public final EditText secondInput;

  public final ImageView firstIcon;

  public final ImageView secondIcon;

  public final ImageView thirdIcon;

  /**
   * Holds the root LinearLayout itself; no lookup fills it.
   */
  public final LinearLayout actionLayout;

  public final Toolbar toolbar;

  public final TextView label1;

  public final TextView label2;

  public final TextView label3;

  public final TextView label4;

  public final TextView label5;

  public final TextView label6;

  public final TextView label7;

  public final TextView label8;

  /**
   * Arguments arrive in field order, and root is passed in both the first and ninth positions.
   */
  private FormScreenBinding(
      LinearLayout root,
      View headerView,
      View footerView,
      EditText firstInput,
      EditText secondInput,
      ImageView firstIcon,
      ImageView secondIcon,
      ImageView thirdIcon,
      LinearLayout actionLayout,
      Toolbar toolbar,
      TextView label1,
      TextView label2,
      TextView label3,
      TextView label4,
      TextView label5,
      TextView label6,
      TextView label7,
      TextView label8
  ) {
    this.root = root;
    this.headerView = headerView;
    this.footerView = footerView;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.actionLayout = actionLayout;
    this.toolbar = toolbar;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.label8 = label8;
  }

  @Override
  public @NonNull LinearLayout getRoot() {
    return root;
  }

  public static FormScreenBinding bind(@NonNull View rootView) {
    // Each step sets id before searching, so the thrown message names the lookup that failed. If
    // label5 is absent, for example, id equals NotificationIds.label5 when control drops out of
    // the nested checks.
    int id = NotificationIds.headerView;
    View headerView = ViewBindings.findChildViewById(rootView, id);
    if (headerView != null) {
      // The footerView field is bound from the emptyView ID.
      id = NotificationIds.emptyView;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView != null) {
        id = NotificationIds.firstInput;
        EditText firstInput = (EditText) ViewBindings.findChildViewById(rootView, id);
        if (firstInput != null) {
          id = NotificationIds.secondInput;
          EditText secondInput = (EditText) ViewBindings.findChildViewById(rootView, id);
          if (secondInput != null) {
            id = NotificationIds.firstIcon;
            ImageView firstIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (firstIcon != null) {
              id = NotificationIds.secondIcon;
              ImageView secondIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
              if (secondIcon != null) {
                id = NotificationIds.thirdIcon;
                ImageView thirdIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (thirdIcon != null) {
                  // The root is cast only after the seven views above are found, so a root that is
                  // not a LinearLayout throws ClassCastException at this point instead of the
                  // missing-view exception.
                  LinearLayout root = (LinearLayout) rootView;
                  id = NotificationIds.toolbar;
                  Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                  if (toolbar != null) {
                    id = NotificationIds.label1;
                    TextView label1 = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (label1 != null) {
                      id = NotificationIds.label2;
                      TextView label2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                      if (label2 != null) {
                        id = NotificationIds.label3;
                        TextView label3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (label3 != null) {
                          id = NotificationIds.label4;
                          TextView label4 = (TextView) ViewBindings.findChildViewById(rootView, id);
                          if (label4 != null) {
                            id = NotificationIds.label5;
                            TextView label5 = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (label5 != null) {
                              id = NotificationIds.label6;
                              TextView label6 = (TextView) ViewBindings.findChildViewById(rootView, id);
                              if (label6 != null) {
                                id = NotificationIds.label7;
                                TextView label7 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (label7 != null) {
                                  id = NotificationIds.label8;
                                  TextView label8 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                  if (label8 != null) {
                                    // root fills both the root and actionLayout parameters.
                                    return new FormScreenBinding(root, headerView, footerView, firstInput, secondInput, firstIcon, secondIcon, thirdIcon, root, toolbar, label1, label2, label3, label4, label5, label6, label7, label8
                                    );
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
      }
    }
    // Reached whenever any of the sixteen lookups returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
