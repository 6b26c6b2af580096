/*
 * Turns the fragment_profile layout into an object holding typed references to its LinearLayout
 * root and four child views. inflate builds the tree and hands its root to bind. bind looks up the
 * children once, in field order, and either returns the binding or throws, naming the first id it
 * could not find. All fields are final and are set once by the private constructor.
 */
package com.dm.sevenelement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dm.sevenelement.R;

/**
 * Binds fragment_profile: the Pro offer block, the list of profile actions and the version line.
 */
public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnTry;

  @NonNull
  public final LinearLayout llTryPro;

  @NonNull
  public final RecyclerView rvProfileActions;

  @NonNull
  public final TextView tvVersionName;

  /**
   * Private, so every instance comes from bind, with all four views already checked as non-null.
   */
  private FragmentProfileBinding(@NonNull LinearLayout rootView, @NonNull Button btnTry,
      @NonNull LinearLayout llTryPro, @NonNull RecyclerView rvProfileActions,
      @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.btnTry = btnTry;
    this.llTryPro = llTryPro;
    this.rvProfileActions = rvProfileActions;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unapplied, because there is no ViewGroup
    // to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root rather than the parent; with
    // attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      // Runs after inflation, so the root becomes the parent's last child; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already inside the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in the order btnTry, llTryPro, rvProfileActions, tvVersionName. If llTryPro and
    // tvVersionName are both absent, the break happens at llTryPro, and only that id is reported.
    missingId: {
      id = R.id.btnTry;
      // The result is cast on assignment, so a view with this id that is not a Button throws
      // ClassCastException instead of breaking out.
      Button btnTry = ViewBindings.findChildViewById(rootView, id);
      if (btnTry == null) {
        break missingId;
      }

      id = R.id.llTryPro;
      LinearLayout llTryPro = ViewBindings.findChildViewById(rootView, id);
      if (llTryPro == null) {
        break missingId;
      }

      id = R.id.rvProfileActions;
      RecyclerView rvProfileActions = ViewBindings.findChildViewById(rootView, id);
      if (rvProfileActions == null) {
        break missingId;
      }

      id = R.id.tvVersionName;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentProfileBinding((LinearLayout) rootView, btnTry, llTryPro, rvProfileActions,
          tvVersionName);
    }
    // Only a break reaches here. id holds the failed lookup's id, and getResourceName gives its
    // full name, ending in id/llTryPro in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
