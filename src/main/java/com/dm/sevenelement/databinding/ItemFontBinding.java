/*
 * Binds R.layout.item_font, rooted at a LinearLayout, to ivPaid, ivPreview and tvPreview as
 * non-null fields. Inflation hands the root to bind, which resolves the three ids in that order.
 * bind throws a NullPointerException naming the first one missing, and getRoot returns the bound
 * root unchanged.
 */
package com.dm.sevenelement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dm.sevenelement.R;

public final class ItemFontBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPaid;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final TextView tvPreview;

  /**
   * Private, so every instance comes from bind with all three views present.
   */
  private ItemFontBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPaid,
      @NonNull ImageView ivPreview, @NonNull TextView tvPreview) {
    this.rootView = rootView;
    this.ivPaid = ivPaid;
    this.ivPreview = ivPreview;
    this.tvPreview = tvPreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFontBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false gives the root LayoutParams made by parent while
    // still returning the root itself.
    View root = inflater.inflate(R.layout.item_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If attachToParent was true, the root stays in parent even when bind then throws for a
    // missing id.
    return bind(root);
  }

  @NonNull
  public static ItemFontBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ivPaid;
      ImageView ivPaid = ViewBindings.findChildViewById(rootView, id);
      if (ivPaid == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.tvPreview;
      TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      // Both preview views must exist; a layout with ivPreview but no tvPreview breaks out at
      // tvPreview and never reaches this constructor.
      return new ItemFontBinding((LinearLayout) rootView, ivPaid, ivPreview, tvPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
