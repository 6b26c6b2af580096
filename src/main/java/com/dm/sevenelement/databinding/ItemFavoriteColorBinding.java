/*
 * Binds R.layout.item_favorite_color, rooted at a FrameLayout, to two ImageViews and a TextView
 * held in non-null fields. bind checks the ids color, selector and tvPlus in that order. It
 * returns a binding only when all three resolve, and otherwise throws a NullPointerException
 * naming the first absent id.
 */
package com.dm.sevenelement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dm.sevenelement.R;

public final class ItemFavoriteColorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView color;

  @NonNull
  public final ImageView selector;

  @NonNull
  public final TextView tvPlus;

  private ItemFavoriteColorBinding(@NonNull FrameLayout rootView, @NonNull ImageView color,
      @NonNull ImageView selector, @NonNull TextView tvPlus) {
    this.rootView = rootView;
    this.color = color;
    this.selector = selector;
    this.tvPlus = tvPlus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoriteColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false so inflate returns the item's root; attaching is left to
    // the check below.
    View root = inflater.inflate(R.layout.item_favorite_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only finds views and changes none of them; the found references are stored as they are.
   */
  @NonNull
  public static ItemFavoriteColorBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // color is checked first, so a layout lacking both color and selector reports color.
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

      id = R.id.tvPlus;
      TextView tvPlus = ViewBindings.findChildViewById(rootView, id);
      if (tvPlus == null) {
        break missingId;
      }

      // The FrameLayout cast runs after all lookups; a root of another class fails here with
      // ClassCastException.
      return new ItemFavoriteColorBinding((FrameLayout) rootView, color, selector, tvPlus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
