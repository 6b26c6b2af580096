/*
 * Gives typed access to the views of the activity_app layout. inflate creates the layout and hands
 * it to bind, and bind looks up each required child by id before building the binding. A missing
 * child ends in a NullPointerException that names its resource, so a layout change that drops or
 * renames fragmentContainer fails at inflation rather than later.
 */
package com.dm.sevenelement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dm.sevenelement.R;

/**
 * Binds activity_app: a FrameLayout root holding the FrameLayout fragmentContainer that the
 * navigator puts screens into.
 */
public final class ActivityAppBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Set only when bind finds it under rootView, so it is never null once a binding exists.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  private ActivityAppBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes are not applied to any parent's layout
   * params.
   */
  @NonNull
  public static ActivityAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root rather than the parent; with
    // attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.activity_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or the cast throws ClassCastException.
      return new ActivityAppBinding((FrameLayout) rootView, fragmentContainer);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
