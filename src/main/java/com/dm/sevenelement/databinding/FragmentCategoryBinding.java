/*
 * Gathers the fifteen views of fragment_category behind one object; two of them are included
 * layouts wrapped in their own bindings. inflate inflates without attaching, optionally adds the
 * root to a parent, and passes it to bind. bind may also be called directly on any view whose
 * subtree holds these ids. bind walks the ids in a fixed order and stops at the first absent one,
 * throwing with its name. Only when all are present does it cast the root to FrameLayout and call
 * the private constructor, so callers get either every field non-null or no binding at all.
 */
package com.dm.sevenelement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dm.sevenelement.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds fragment_category. The fragment binds it from the FrameLayout with id container, a child of
 * the layout root of the same type, so the root is either of the two and every view is looked up
 * below it.
 */
public final class FragmentCategoryBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, which is also the return type of getRoot; the cast in bind is what
   * guarantees it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button actionFab;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final ImageButton btnFavorite;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final Button colorFab;

  @NonNull
  public final FrameLayout emptyStateContainer;

  @NonNull
  public final Button filterFab;

  @NonNull
  public final LinearLayout hintTextContainer;

  /**
   * Binding of an included layout; callers reach that layout's views through it rather than
   * through findViewById.
   */
  @NonNull
  public final ViewNoContentStateBinding incNoContentEmptyState;

  /**
   * The same ViewNoInternetStateBinding type is used by FragmentCategoriesBinding, so code written
   * against it works for both screens.
   */
  @NonNull
  public final ViewNoInternetStateBinding incNoInternetEmptyState;

  @NonNull
  public final ProgressBar loadingState;

  @NonNull
  public final FrameLayout localeFilterPopupFirstTime;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TabLayout tlTabs;

  @NonNull
  public final TextView tvTitle;

  private FragmentCategoryBinding(@NonNull FrameLayout rootView, @NonNull Button actionFab,
      @NonNull Button btnBack, @NonNull ImageButton btnFavorite, @NonNull CardView cardView,
      @NonNull Button colorFab, @NonNull FrameLayout emptyStateContainer, @NonNull Button filterFab,
      @NonNull LinearLayout hintTextContainer,
      @NonNull ViewNoContentStateBinding incNoContentEmptyState,
      @NonNull ViewNoInternetStateBinding incNoInternetEmptyState,
      @NonNull ProgressBar loadingState, @NonNull FrameLayout localeFilterPopupFirstTime,
      @NonNull RecyclerView rvItems, @NonNull TabLayout tlTabs, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.actionFab = actionFab;
    this.btnBack = btnBack;
    this.btnFavorite = btnFavorite;
    this.cardView = cardView;
    this.colorFab = colorFab;
    this.emptyStateContainer = emptyStateContainer;
    this.filterFab = filterFab;
    this.hintTextContainer = hintTextContainer;
    this.incNoContentEmptyState = incNoContentEmptyState;
    this.incNoInternetEmptyState = incNoInternetEmptyState;
    this.loadingState = loadingState;
    this.localeFilterPopupFirstTime = localeFilterPopupFirstTime;
    this.rvItems = rvItems;
    this.tlTabs = tlTabs;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root's layout_* attributes are not applied; pass a
    // parent to the three-argument form if they are needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root rather than the parent; with
    // attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_category, parent, false);
    // Attaching is done by hand after inflating, so bind still receives the layout root and not
    // the parent. A null parent with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.actionFab;
      // Lookups follow field order; with both tlTabs and tvTitle absent, the message names tlTabs
      // because it is checked first.
      Button actionFab = ViewBindings.findChildViewById(rootView, id);
      if (actionFab == null) {
        break missingId;
      }

      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnFavorite;
      ImageButton btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.colorFab;
      Button colorFab = ViewBindings.findChildViewById(rootView, id);
      if (colorFab == null) {
        break missingId;
      }

      id = R.id.empty_state_container;
      FrameLayout emptyStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateContainer == null) {
        break missingId;
      }

      id = R.id.filterFab;
      Button filterFab = ViewBindings.findChildViewById(rootView, id);
      if (filterFab == null) {
        break missingId;
      }

      id = R.id.hintTextContainer;
      LinearLayout hintTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (hintTextContainer == null) {
        break missingId;
      }

      id = R.id.inc_no_content_empty_state;
      // Found as a plain View; only its presence is checked before it is wrapped below.
      View incNoContentEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (incNoContentEmptyState == null) {
        break missingId;
      }
      // ViewNoContentStateBinding.bind runs in the middle of the sequence, and any exception from
      // it leaves this method before loadingState and the later views are checked.
      ViewNoContentStateBinding binding_incNoContentEmptyState =
          ViewNoContentStateBinding.bind(incNoContentEmptyState);

      id = R.id.inc_no_internet_empty_state;
      View incNoInternetEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (incNoInternetEmptyState == null) {
        break missingId;
      }
      // The no-internet include is wrapped only after the no-content one succeeded, so at most one
      // of the two nested binds can fail per call.
      ViewNoInternetStateBinding binding_incNoInternetEmptyState =
          ViewNoInternetStateBinding.bind(incNoInternetEmptyState);

      id = R.id.loadingState;
      ProgressBar loadingState = ViewBindings.findChildViewById(rootView, id);
      if (loadingState == null) {
        break missingId;
      }

      id = R.id.locale_filter_popup_first_time;
      FrameLayout localeFilterPopupFirstTime = ViewBindings.findChildViewById(rootView, id);
      if (localeFilterPopupFirstTime == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or the cast throws ClassCastException.
      return new FragmentCategoryBinding((FrameLayout) rootView, actionFab, btnBack, btnFavorite,
          cardView, colorFab, emptyStateContainer, filterFab, hintTextContainer,
          binding_incNoContentEmptyState, binding_incNoInternetEmptyState, loadingState,
          localeFilterPopupFirstTime, rvItems, tlTabs, tvTitle);
    }
    // Only reached by a break, so id holds the one lookup that failed. The exception takes the
    // place of a return value, and the caller never sees a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
