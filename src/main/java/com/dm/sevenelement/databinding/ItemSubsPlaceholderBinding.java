/*
 * Gives typed access to the item_subs_placeholder layout's root, image and caption. inflate builds
 * the view tree and passes its root to bind, which looks up both children by id in turn. A binding
 * is returned only when both are found; otherwise bind throws with the name of the first one
 * missing.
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

/**
 * Binds item_subs_placeholder: a paywall showcase card with its image and caption.
 */
public final class ItemSubsPlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSubsImage;

  @NonNull
  public final TextView tvSubsTitle;

  private ItemSubsPlaceholderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSubsImage,
      @NonNull TextView tvSubsTitle) {
    this.rootView = rootView;
    this.ivSubsImage = ivSubsImage;
    this.tvSubsTitle = tvSubsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the LinearLayout that bind was given, and it is the view to place in a parent.
    return rootView;
  }

  @NonNull
  public static ItemSubsPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the parentless form: no layout params are built from the root's layout_ attributes,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubsPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root rather than the parent; with
    // attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.item_subs_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubsPlaceholderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The image is checked before the caption, so if both are missing the error names
      // ivSubsImage.
      id = R.id.ivSubsImage;
      ImageView ivSubsImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSubsImage == null) {
        break missingId;
      }

      id = R.id.tvSubsTitle;
      TextView tvSubsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubsTitle == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemSubsPlaceholderBinding((LinearLayout) rootView, ivSubsImage, tvSubsTitle);
    }
    // getResourceName maps the failed id back to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
