/*
 * Turns the item_item layout into an object holding its CardView root and three child views.
 * inflate builds the tree and hands its root to bind. bind looks up each child once, in field
 * order, and either returns a binding or throws, naming the first id it could not find. All fields
 * are final, so holders of the binding reach the views with no further lookups.
 */
package com.dm.sevenelement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dm.sevenelement.R;

/**
 * Binds item_item: a CardView root with the element image, its favourite button and the lock mark.
 */
public final class ItemItemBinding implements ViewBinding {
  /**
   * Returned by getRoot() typed as a CardView, so callers can use card methods without a cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton btnFavorite;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivLock;

  /**
   * Private, so instances come only from bind, after all three views have been found.
   */
  private ItemItemBinding(@NonNull CardView rootView, @NonNull ImageButton btnFavorite,
      @NonNull ImageView ivContent, @NonNull ImageView ivLock) {
    this.rootView = rootView;
    this.btnFavorite = btnFavorite;
    this.ivContent = ivContent;
    this.ivLock = ivLock;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unapplied, because there is no ViewGroup
    // to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root rather than the parent; with
    // attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.item_item, parent, false);
    if (attachToParent) {
      // Adds the root after inflation; a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in the order btnFavorite, ivContent, ivLock. With ivContent and ivLock both
    // absent, the break comes at ivContent, and only that id reaches the message.
    missingId: {
      id = R.id.btnFavorite;
      // The result is cast on assignment, so a view with this id that is not an ImageButton throws
      // ClassCastException instead of breaking out.
      ImageButton btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.ivContent;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      // rootView must be a CardView, or the cast throws ClassCastException.
      return new ItemItemBinding((CardView) rootView, btnFavorite, ivContent, ivLock);
    }
    // Only a break reaches here, and getResourceName turns the stored id into its full resource
    // name, ending in id/ivContent in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
