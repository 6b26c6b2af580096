/*
 * Turns the fragment_paywall layout into an object holding typed references to eleven views, one
 * of which is the root under a second name. inflate builds the tree and hands its root to bind.
 * bind fetches each child once, in field order, and either builds the binding or throws, naming
 * the first id it did not find. Nothing is looked up after construction, and every field is final
 * and non-null.
 */
package com.dm.sevenelement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dm.sevenelement.R;

/**
 * Binds fragment_paywall. The root has the id container and is also exposed under that name.
 */
public final class FragmentPaywallBinding implements ViewBinding {
  /**
   * Once bound, this is the same object as container, so getRoot() and container return one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnTermsAndPrivacy;

  @NonNull
  public final LinearLayout container;

  /**
   * Declared as a TextView, so the view with id ivClose must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView ivClose;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvSubsPlaceholders;

  @NonNull
  public final RecyclerView rvSubsProducts;

  @NonNull
  public final RecyclerView rvSubsWhatYouGet;

  @NonNull
  public final TextView tvBtnSubtitle;

  @NonNull
  public final TextView tvBtnTitle;

  @NonNull
  public final TextView tvError;

  /**
   * Private. bind is its only caller and passes views it has already checked for null, with the
   * root given twice, once as rootView and once as container.
   */
  private FragmentPaywallBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnTermsAndPrivacy, @NonNull LinearLayout container,
      @NonNull TextView ivClose, @NonNull LinearLayout llButton, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvSubsPlaceholders, @NonNull RecyclerView rvSubsProducts,
      @NonNull RecyclerView rvSubsWhatYouGet, @NonNull TextView tvBtnSubtitle,
      @NonNull TextView tvBtnTitle, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.btnTermsAndPrivacy = btnTermsAndPrivacy;
    this.container = container;
    this.ivClose = ivClose;
    this.llButton = llButton;
    this.progressBar = progressBar;
    this.rvSubsPlaceholders = rvSubsPlaceholders;
    this.rvSubsProducts = rvSubsProducts;
    this.rvSubsWhatYouGet = rvSubsWhatYouGet;
    this.tvBtnSubtitle = tvBtnSubtitle;
    this.tvBtnTitle = tvBtnTitle;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaywallBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unapplied, because there is no ViewGroup
    // to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root rather than the parent; with
    // attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_paywall, parent, false);
    if (attachToParent) {
      // Runs after inflation, so the root is added last among the parent's children; a null parent
      // throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaywallBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The order of lookups decides which id is reported. With both ivClose and tvError absent, the
    // break happens at ivClose, so only that id appears in the message.
    missingId: {
      id = R.id.btnTermsAndPrivacy;
      // The generic result is cast on assignment, so a view that has this id but is not a TextView
      // throws ClassCastException rather than breaking out.
      TextView btnTermsAndPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (btnTermsAndPrivacy == null) {
        break missingId;
      }

      // The root carries this id, so the field is the root itself.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.ivClose;
      TextView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llButton;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvSubsPlaceholders;
      RecyclerView rvSubsPlaceholders = ViewBindings.findChildViewById(rootView, id);
      if (rvSubsPlaceholders == null) {
        break missingId;
      }

      id = R.id.rvSubsProducts;
      RecyclerView rvSubsProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvSubsProducts == null) {
        break missingId;
      }

      id = R.id.rvSubsWhatYouGet;
      RecyclerView rvSubsWhatYouGet = ViewBindings.findChildViewById(rootView, id);
      if (rvSubsWhatYouGet == null) {
        break missingId;
      }

      id = R.id.tvBtnSubtitle;
      TextView tvBtnSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnSubtitle == null) {
        break missingId;
      }

      id = R.id.tvBtnTitle;
      TextView tvBtnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnTitle == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentPaywallBinding((LinearLayout) rootView, btnTermsAndPrivacy, container,
          ivClose, llButton, progressBar, rvSubsPlaceholders, rvSubsProducts, rvSubsWhatYouGet,
          tvBtnSubtitle, tvBtnTitle, tvError);
    }
    // Only a break reaches here, with id still holding the missing view's id; getResourceName
    // turns that id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
