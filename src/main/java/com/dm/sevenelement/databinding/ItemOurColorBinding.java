/*
 * Turns the item_our_color layout into an object holding its FrameLayout root and two ImageViews.
 * inflate builds the tree and passes its root to bind. bind finds both children once and either
 * returns the binding or throws, naming the first missing id. ItemPaletteBinding looks up the same
 * two ids, color and selector.
 */
package com.dm.sevenelement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dm.sevenelement.R;

/**
 * Binds item_our_color: a FrameLayout root with the tinted colour swatch and its selection ring.
 */
public final class ItemOurColorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by the id color, which ItemPaletteBinding also uses; the tree passed to bind decides
   * which view this is.
   */
  @NonNull
  public final ImageView color;

  @NonNull
  public final ImageView selector;

  /**
   * Private, so instances come only from bind, after both views have been found.
   */
  private ItemOurColorBinding(@NonNull FrameLayout rootView, @NonNull ImageView color,
      @NonNull ImageView selector) {
    this.rootView = rootView;
    this.color = color;
    this.selector = selector;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOurColorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unapplied, because there is no ViewGroup
    // to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOurColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root rather than the parent; with
    // attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.item_our_color, parent, false);
    if (attachToParent) {
      // Adds the root after inflation; a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOurColorBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // color is looked up before selector, so if both are absent, only color is reported.
    missingId: {
      id = R.id.color;
      ImageView color = ViewBindings.findChildViewById(rootView, id);
      if (color == null) {
        break missingId;
      }

      id = R.id.selector;
      ImageView selector = ViewBindings.findChildViewById(rootView, id);
      if (selector == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or the cast throws ClassCastException.
      return new ItemOurColorBinding((FrameLayout) rootView, color, selector);
    }
    // Only a break reaches here, and getResourceName turns the stored id into its full name, such
    // as one ending in id/color.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
