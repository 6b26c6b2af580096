/*
 * Wraps the view_search_empty_state layout by its root only. inflate builds the tree and passes
 * the root to bind. bind neither searches for children nor can fail on a missing one; it only
 * rejects null and roots of the wrong class.
 */
package com.dm.sevenelement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dm.sevenelement.R;

/**
 * Keeps only the root, because this binding looks up no child views.
 */
public final class ViewSearchEmptyStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private ViewSearchEmptyStateBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the root's layout_ attributes are ignored because there is no parent to
    // resolve them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root rather than the parent; with
    // attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.view_search_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchEmptyStateBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // With no lookups to catch a null, this test keeps a null root out of the binding, since the
      // cast below would let null through.
      throw new NullPointerException("rootView");
    }

    return new ViewSearchEmptyStateBinding((LinearLayoutCompat) rootView);
  }
}
