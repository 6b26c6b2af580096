/*
 * Turns the inflated fragment_favorites layout into a binding with typed references to the tab
 * layout, the two lists and the empty-state group. inflate creates the views without attaching
 * them and hands the root to bind. bind checks each of the four ids in turn and throws naming the
 * first one absent. The binding never re-queries the hierarchy, so its fields keep pointing at the
 * views found during bind.
 */
package com.dm.sevenelement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dm.sevenelement.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds fragment_favorites: the two tabs, the favourite categories and items lists and the empty
 * state.
 */
public final class FragmentFavoritesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyState;

  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TabLayout tlTabs;

  /**
   * Private: instances come only from bind, after all four lookups returned non-null.
   */
  private FragmentFavoritesBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout emptyState,
      @NonNull RecyclerView rvCategories, @NonNull RecyclerView rvItems,
      @NonNull TabLayout tlTabs) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.rvCategories = rvCategories;
    this.rvItems = rvItems;
    this.tlTabs = tlTabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the root's layout_* attributes are then not
    // applied because there is no parent to build parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root rather than the parent; with
    // attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoritesBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.emptyState;
      // findChildViewById calls findViewById on each child of rootView, so emptyState may sit at
      // any depth below the root, not only as a direct child.
      LinearLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.rvCategories;
      RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.tlTabs;
      TabLayout tlTabs = ViewBindings.findChildViewById(rootView, id);
      if (tlTabs == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentFavoritesBinding((LinearLayout) rootView, emptyState, rvCategories,
          rvItems, tlTabs);
    }
    // If tlTabs alone is missing, the earlier three lookups succeed, id ends as R.id.tlTabs, and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
