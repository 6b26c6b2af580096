/*
 * Wraps the inflated dialog_create layout so callers get its root and four typed child views
 * without doing their own lookups. Both inflate overloads lead into bind. bind resolves every view
 * once and returns an instance only if all of them are present; otherwise it throws, naming the
 * first absent id. The fields are final and set only through the private constructor, so a binding
 * always holds the views found at bind time.
 */
package com.dm.sevenelement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dm.sevenelement.R;

/**
 * Binds dialog_create: the two cards that open the text maker and the colour fonts maker.
 */
public final class DialogCreateBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires; the
   * LinearLayout type here is what the cast in bind enforces.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvColorFonts;

  @NonNull
  public final CardView cvTextEditor;

  @NonNull
  public final TextView tvColorFontsSubTitle;

  @NonNull
  public final TextView tvColorFontsTitle;

  private DialogCreateBinding(@NonNull LinearLayout rootView, @NonNull CardView cvColorFonts,
      @NonNull CardView cvTextEditor, @NonNull TextView tvColorFontsSubTitle,
      @NonNull TextView tvColorFontsTitle) {
    this.rootView = rootView;
    this.cvColorFonts = cvColorFonts;
    this.cvTextEditor = cvTextEditor;
    this.tvColorFontsSubTitle = tvColorFontsSubTitle;
    this.tvColorFontsTitle = tvColorFontsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout parameters from, so the root's
    // layout_* attributes from XML are not applied; use the three-argument form when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root rather than the parent; with
    // attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.dialog_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.cvColorFonts;
      // findChildViewById searches only below rootView, so these views must be descendants of the
      // root, never the root itself.
      CardView cvColorFonts = ViewBindings.findChildViewById(rootView, id);
      if (cvColorFonts == null) {
        break missingId;
      }

      id = R.id.cvTextEditor;
      CardView cvTextEditor = ViewBindings.findChildViewById(rootView, id);
      if (cvTextEditor == null) {
        break missingId;
      }

      id = R.id.tvColorFontsSubTitle;
      TextView tvColorFontsSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvColorFontsSubTitle == null) {
        break missingId;
      }

      id = R.id.tvColorFontsTitle;
      TextView tvColorFontsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvColorFontsTitle == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or the cast throws ClassCastException.
      return new DialogCreateBinding((LinearLayout) rootView, cvColorFonts, cvTextEditor,
          tvColorFontsSubTitle, tvColorFontsTitle);
    }
    // Reached only through a break, with id holding the lookup that failed. For a missing
    // cvTextEditor the message ends in id/cvTextEditor, and no binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
