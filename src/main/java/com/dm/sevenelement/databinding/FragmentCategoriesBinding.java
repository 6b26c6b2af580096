/*
 * Binds the fragment_categories layout, including the nested no-internet include, into one object
 * with typed fields. bind looks up each view in turn. For the include, it hands the found view to
 * ViewNoInternetStateBinding.bind, so callers reach its contents through a binding of its own. If
 * any lookup returns null, the labeled block is left and a NullPointerException names that id;
 * otherwise the private constructor stores all four results. inflate always goes through bind, so
 * both entry points check the same views.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dm.sevenelement.R;

/**
 * Binds fragment_categories: the Pro button, the pull-to-refresh category list and the included no-
 * internet state.
 */
public final class FragmentCategoriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPro;

  /**
   * Holds the binding built from the included view, not the included view itself.
   */
  @NonNull
  public final ViewNoInternetStateBinding incNoInternetEmptyState;

  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  private FragmentCategoriesBinding(@NonNull LinearLayout rootView, @NonNull Button btnPro,
      @NonNull ViewNoInternetStateBinding incNoInternetEmptyState,
      @NonNull RecyclerView rvCategories, @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.btnPro = btnPro;
    this.incNoInternetEmptyState = incNoInternetEmptyState;
    this.rvCategories = rvCategories;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root rather than the parent; with
    // attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoriesBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btnPro;
      Button btnPro = ViewBindings.findChildViewById(rootView, id);
      if (btnPro == null) {
        break missingId;
      }

      id = R.id.inc_no_internet_empty_state;
      // Found as a plain View because only its presence is checked here; the include's own binding
      // types its children.
      View incNoInternetEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (incNoInternetEmptyState == null) {
        break missingId;
      }
      // The nested bind runs before rvCategories and swipeLayout are looked up, and any exception
      // it throws is not caught here. A fault inside the include is therefore reported ahead of a
      // missing list or refresh layout.
      ViewNoInternetStateBinding binding_incNoInternetEmptyState =
          ViewNoInternetStateBinding.bind(incNoInternetEmptyState);

      id = R.id.rvCategories;
      RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentCategoriesBinding((LinearLayout) rootView, btnPro,
          binding_incNoInternetEmptyState, rvCategories, swipeLayout);
    }
    // id is still set to the failing lookup, for example swipeLayout when only that view is
    // absent, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
