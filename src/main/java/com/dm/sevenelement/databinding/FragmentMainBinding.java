/*
 * Binds fragment_main: a FrameLayout container, the bottom bar LinearLayout, the plus button and a
 * BottomNavigationView, all found below the LinearLayout root. Unlike the layouts whose root is
 * the container, here container is looked up as a child like the others. bind checks the four ids
 * in turn and throws naming the first absent one. Only when all four are found does it cast the
 * root and build the binding.
 */
package com.dm.sevenelement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dm.sevenelement.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binds fragment_main: the tab container above a bottom bar that holds the navigation view and the
 * plus button.
 */
public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final Button btnPlus;

  /**
   * A descendant of the root, not the root, so it is a different view from getRoot().
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final BottomNavigationView navView;

  private FragmentMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomView,
      @NonNull Button btnPlus, @NonNull FrameLayout container,
      @NonNull BottomNavigationView navView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.btnPlus = btnPlus;
    this.container = container;
    this.navView = navView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root rather than the parent; with
    // attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.bottomView;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      // findChildViewById calls findViewById on each child, so btnPlus and navView are found even
      // when nested inside bottomView.
      id = R.id.btnPlus;
      Button btnPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The resource name is nav_view while the field is navView; the id constant, not the field
      // name, must match the layout.
      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentMainBinding((LinearLayout) rootView, bottomView, btnPlus, container,
          navView);
    }
    // Reached only via a break; a layout lacking only nav_view yields a message ending in
    // id/nav_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
