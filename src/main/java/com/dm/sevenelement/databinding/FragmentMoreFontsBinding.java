/*
 * Turns the fragment_more_fonts layout into one object that holds typed references to its root and
 * seven child views. inflate builds the view tree and hands its root to bind. bind looks up each
 * child once, in a fixed order, and either returns a binding or throws, naming the first id it
 * could not find. The fields are final and are set only by the private constructor, so callers
 * read views from them with no further lookups.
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
import com.google.android.material.tabs.TabLayout;

/**
 * Binds fragment_more_fonts: the header buttons, the language tabs, the font list and its empty
 * state.
 */
public final class FragmentMoreFontsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(), which returns it typed as a LinearLayout rather
   * than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addNewFont;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final TextView emptyStateDesc;

  @NonNull
  public final TextView emptyStateTitle;

  @NonNull
  public final LinearLayout llEmptyState;

  @NonNull
  public final RecyclerView rvFonts;

  @NonNull
  public final TabLayout tablayout;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentMoreFontsBinding(@NonNull LinearLayout rootView, @NonNull Button addNewFont,
      @NonNull Button btnClose, @NonNull TextView emptyStateDesc, @NonNull TextView emptyStateTitle,
      @NonNull LinearLayout llEmptyState, @NonNull RecyclerView rvFonts,
      @NonNull TabLayout tablayout) {
    this.rootView = rootView;
    this.addNewFont = addNewFont;
    this.btnClose = btnClose;
    this.emptyStateDesc = emptyStateDesc;
    this.emptyStateTitle = emptyStateTitle;
    this.llEmptyState = llEmptyState;
    this.rvFonts = rvFonts;
    this.tablayout = tablayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreFontsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build LayoutParams from, so the root's
    // layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreFontsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root rather than the parent; with
    // attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_more_fonts, parent, false);
    if (attachToParent) {
      // Runs after inflation, so the root becomes the parent's last child.
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing view throws after the root is
    // already inside the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMoreFontsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Each step stores the id before the lookup, so after a break the variable holds the id that
    // failed. For example, with btnClose absent, addNewFont is found, id becomes R.id.btnClose,
    // the block breaks there, and the later views are never checked.
    missingId: {
      id = R.id.addNewFont;
      Button addNewFont = ViewBindings.findChildViewById(rootView, id);
      if (addNewFont == null) {
        break missingId;
      }

      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.emptyStateDesc;
      TextView emptyStateDesc = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateDesc == null) {
        break missingId;
      }

      id = R.id.emptyStateTitle;
      TextView emptyStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateTitle == null) {
        break missingId;
      }

      id = R.id.llEmptyState;
      LinearLayout llEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyState == null) {
        break missingId;
      }

      id = R.id.rvFonts;
      RecyclerView rvFonts = ViewBindings.findChildViewById(rootView, id);
      if (rvFonts == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentMoreFontsBinding((LinearLayout) rootView, addNewFont, btnClose,
          emptyStateDesc, emptyStateTitle, llEmptyState, rvFonts, tablayout);
    }
    // Reached only by a break. getResourceName turns the int id into its full resource name, so
    // the message ends in id/btnClose in the example above rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // This is a NullPointerException even though nothing null was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
