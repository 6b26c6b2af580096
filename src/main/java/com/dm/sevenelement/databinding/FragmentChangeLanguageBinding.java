/*
 * Binds fragment_change_language, whose root doubles as the container field, so the binding holds
 * the root twice under two names alongside the back button and the languages list. bind looks up
 * the two children, takes container straight from the root, and throws naming the first absent
 * child id. Both inflate overloads end in bind.
 */
package com.dm.sevenelement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dm.sevenelement.R;

/**
 * Binds fragment_change_language. The root has the id container and is also exposed under that
 * name.
 */
public final class FragmentChangeLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  /**
   * Same object as rootView; getRoot and container return identical references.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView rvLanguages;

  private FragmentChangeLanguageBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull LinearLayout container, @NonNull RecyclerView rvLanguages) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.container = container;
    this.rvLanguages = rvLanguages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root rather than the parent; with
    // attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_change_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeLanguageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // The root carries this id, so the field is the root itself.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.rvLanguages;
      RecyclerView rvLanguages = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguages == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentChangeLanguageBinding((LinearLayout) rootView, btnBack, container,
          rvLanguages);
    }
    // Only btnBack or rvLanguages can be reported here; container never takes the break path
    // because it is not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
