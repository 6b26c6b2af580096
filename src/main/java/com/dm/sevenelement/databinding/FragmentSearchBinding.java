/*
 * Turns the fragment_search layout into an object holding typed references to its LinearLayout
 * root and four child views. inflate builds the tree and passes its root to bind. bind looks up
 * each child once, in field order, and either returns a binding or throws, naming the first id it
 * could not find. The fields are final, so the binding always refers to the same views.
 */
package com.dm.sevenelement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dm.sevenelement.R;

/**
 * Binds fragment_search: the search field with its cancel text, the results list and the empty
 * state, a SearchEmptyStateView bound by its LinearLayoutCompat type.
 */
public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayoutCompat, so methods that only the view's own class adds need a cast on
   * this field.
   */
  @NonNull
  public final LinearLayoutCompat emptyState;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final TextView tvCancel;

  /**
   * Private. bind is the only caller and passes views it has already checked as non-null.
   */
  private FragmentSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat emptyState, @NonNull EditText etSearch,
      @NonNull RecyclerView rvSearch, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.etSearch = etSearch;
    this.rvSearch = rvSearch;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unapplied, because there is no ViewGroup
    // to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root rather than the parent; with
    // attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      // Runs after inflation; a null parent throws NullPointerException here, with the tree
      // already built.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The order of lookups decides which id is reported. With emptyState and tvCancel both absent,
    // the break comes at emptyState, because it is checked first.
    missingId: {
      id = R.id.emptyState;
      // The found view is cast to LinearLayoutCompat on assignment, so an emptyState view of
      // another class throws ClassCastException rather than breaking out.
      LinearLayoutCompat emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rvSearch;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentSearchBinding((LinearLayout) rootView, emptyState, etSearch, rvSearch,
          tvCancel);
    }
    // Only a break reaches here. getResourceName turns the int id into its full resource name,
    // ending in id/emptyState in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
