/*
 * Wraps the inflated fragment_on_boarding root, or any FrameLayout passed to bind, in a binding
 * that holds only that view. inflate builds the tree, and bind only checks and casts the root.
 */
package com.dm.sevenelement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dm.sevenelement.R;

/**
 * Keeps only the root, because this binding looks up no child views. The fragment binds it from the
 * FrameLayout with id container, a child of the layout root of the same type.
 */
public final class FragmentOnBoardingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentOnBoardingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unapplied, because there is no ViewGroup
    // to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root rather than the parent; with
    // attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_on_boarding, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException after the tree is already inflated.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnBoardingBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at run time, so this explicit test gives a null
    // argument a NullPointerException that names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no child lookups, any FrameLayout passes, and any other view type throws
    // ClassCastException.
    return new FragmentOnBoardingBinding((FrameLayout) rootView);
  }
}
