/*
 * Wraps R.layout.item_categories_header, whose root is a LinearLayout, and exposes no child views.
 * Because nothing is looked up by id, bind cannot throw the missing-view error; it only rejects a
 * null root and casts it.
 */
package com.dm.sevenelement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dm.sevenelement.R;

public final class ItemCategoriesHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemCategoriesHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoriesHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoriesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_categories_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoriesHeaderBinding bind(@NonNull View rootView) {
    // No lookup runs here that would dereference rootView, so this check is what turns a null root
    // into a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemCategoriesHeaderBinding((LinearLayout) rootView);
  }
}
