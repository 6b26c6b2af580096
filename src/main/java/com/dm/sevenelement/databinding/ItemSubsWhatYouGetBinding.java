/*
 * Gives typed access to one item_subs_what_you_get row: its root and its text. inflate builds the
 * view tree and passes the root to bind, which finds tvContent by id. bind either returns a
 * binding holding it or throws with the id's resource name, so a binding never carries a null
 * view.
 */
package com.dm.sevenelement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dm.sevenelement.R;

/**
 * Binds item_subs_what_you_get, one line of the paywall's benefit list.
 */
public final class ItemSubsWhatYouGetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  private ItemSubsWhatYouGetBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the same LinearLayout that bind received, and it is what gets added to a parent.
    return rootView;
  }

  @NonNull
  public static ItemSubsWhatYouGetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubsWhatYouGetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root rather than the parent; with
    // attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.item_subs_what_you_get, parent, false);
    if (attachToParent) {
      // Because the inflater was given parent, the root already has layout params suited to it
      // when addView runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubsWhatYouGetBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemSubsWhatYouGetBinding((LinearLayout) rootView, tvContent);
    }
    // Reached only through break missingId, with id set to R.id.tvContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
