/*
 * Binds fragment_free_trial: three buttons found below the root, plus the root itself, which is
 * also published as container. bind checks the buttons in order and throws with the name of the
 * first missing one. It then casts the root twice, once for container and once for rootView.
 * inflate leads to the same bind, so views from either path pass the same checks.
 */
package com.dm.sevenelement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dm.sevenelement.R;

/**
 * Binds fragment_free_trial. The root has the id container and is also exposed under that name.
 */
public final class FragmentFreeTrialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnStartMyTrial;

  @NonNull
  public final Button btnViewAllPlans;

  /**
   * Refers to the same LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout container;

  private FragmentFreeTrialBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose,
      @NonNull Button btnStartMyTrial, @NonNull Button btnViewAllPlans,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnStartMyTrial = btnStartMyTrial;
    this.btnViewAllPlans = btnViewAllPlans;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFreeTrialBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_* attributes are not turned into layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreeTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root rather than the parent; with
    // attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_free_trial, parent, false);
    // With attachToParent true, a null parent throws here, before bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFreeTrialBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // The buttons are looked up before the root is cast, so a missing button is reported even
      // when the root is of the wrong type.
      id = R.id.btnStartMyTrial;
      Button btnStartMyTrial = ViewBindings.findChildViewById(rootView, id);
      if (btnStartMyTrial == null) {
        break missingId;
      }

      id = R.id.btnViewAllPlans;
      Button btnViewAllPlans = ViewBindings.findChildViewById(rootView, id);
      if (btnViewAllPlans == null) {
        break missingId;
      }

      // The root carries this id, so the field is the root itself.
      LinearLayout container = (LinearLayout) rootView;

      // rootView must be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentFreeTrialBinding((LinearLayout) rootView, btnClose, btnStartMyTrial,
          btnViewAllPlans, container);
    }
    // Only the three button ids can reach this point; for example, a layout without
    // btnViewAllPlans yields a message ending in id/btnViewAllPlans.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
