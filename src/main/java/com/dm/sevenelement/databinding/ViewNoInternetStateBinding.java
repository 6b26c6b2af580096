/*
 * Gives typed access to the view_no_internet_state layout's root, retry button and progress bar.
 * inflate builds the view tree and passes its root to bind, and bind can also be called on an
 * existing view that holds the layout. Both children are looked up by id, retry button first, and
 * the binding exists only when both are found. Otherwise bind throws with the first missing id's
 * name.
 */
package com.dm.sevenelement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dm.sevenelement.R;

/**
 * Binds view_no_internet_state, the no-internet message with its retry button and progress bar. It
 * is included in screens and also inflated into NoInternetStateView, which binds itself as the
 * root.
 */
public final class ViewNoInternetStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final ProgressBar pbProgress;

  private ViewNoInternetStateBinding(@NonNull LinearLayoutCompat rootView, @NonNull Button btnRetry,
      @NonNull ProgressBar pbProgress) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.pbProgress = pbProgress;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Typed as LinearLayoutCompat, the class the layout's root must have for bind's cast to
    // succeed.
    return rootView;
  }

  @NonNull
  public static ViewNoInternetStateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout_ attributes are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoInternetStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root rather than the parent; with
    // attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.view_no_internet_state, parent, false);
    if (attachToParent) {
      // parent is dereferenced only when attaching, so a null parent is fine when attachToParent
      // is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoInternetStateBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btnRetry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.pbProgress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      // rootView must be a LinearLayoutCompat, or the cast throws ClassCastException.
      return new ViewNoInternetStateBinding((LinearLayoutCompat) rootView, btnRetry, pbProgress);
    }
    // The message carries the resource name, for example com.dm.sevenelement:id/pbProgress when
    // only the progress bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
