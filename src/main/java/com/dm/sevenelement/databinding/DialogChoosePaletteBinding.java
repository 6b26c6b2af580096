/*
 * Gives typed access to the nine required views of the dialog_choose_palette layout, whose root is
 * a LinearLayout. inflate creates the layout and passes it to bind. bind looks up each child by id
 * in a fixed order and builds the binding only when all of them are present. The first id not
 * found is named in a NullPointerException, so a layout edit that drops a view fails as soon as
 * the dialog is inflated.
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
import com.google.android.material.slider.Slider;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds dialog_choose_palette: the chosen colour preview, the colour tabs and lists, the favourite
 * colours and the opacity slider.
 */
public final class DialogChoosePaletteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final RecyclerView rvColors;

  @NonNull
  public final RecyclerView rvFavColors;

  @NonNull
  public final RecyclerView rvPalette;

  @NonNull
  public final Slider slOpacity;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final TextView tvPercentage;

  /**
   * Typed as plain View, so any view class under vvChosenColor is accepted.
   */
  @NonNull
  public final View vvChosenColor;

  private DialogChoosePaletteBinding(@NonNull LinearLayout rootView, @NonNull Button btnApply,
      @NonNull Button btnClose, @NonNull RecyclerView rvColors, @NonNull RecyclerView rvFavColors,
      @NonNull RecyclerView rvPalette, @NonNull Slider slOpacity, @NonNull TabLayout tablayout,
      @NonNull TextView tvPercentage, @NonNull View vvChosenColor) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnClose = btnClose;
    this.rvColors = rvColors;
    this.rvFavColors = rvFavColors;
    this.rvPalette = rvPalette;
    this.slOpacity = slOpacity;
    this.tablayout = tablayout;
    this.tvPercentage = tvPercentage;
    this.vvChosenColor = vvChosenColor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoosePaletteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add the root to a window or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoosePaletteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root rather than the parent; with
    // attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.dialog_choose_palette, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoosePaletteBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The lookups run in the order btnApply, btnClose, rvColors, rvFavColors, rvPalette,
    // slOpacity, tablayout, tvPercentage, vvChosenColor; if rvColors and slOpacity were both
    // missing, only rvColors would be reported.
    missingId: {
      id = R.id.btnApply;
      // Assigning to Button checks the found view's class, so a view of an unrelated class under
      // btnApply throws ClassCastException rather than a missing-view error.
      Button btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.rvColors;
      RecyclerView rvColors = ViewBindings.findChildViewById(rootView, id);
      if (rvColors == null) {
        break missingId;
      }

      id = R.id.rvFavColors;
      RecyclerView rvFavColors = ViewBindings.findChildViewById(rootView, id);
      if (rvFavColors == null) {
        break missingId;
      }

      id = R.id.rvPalette;
      RecyclerView rvPalette = ViewBindings.findChildViewById(rootView, id);
      if (rvPalette == null) {
        break missingId;
      }

      id = R.id.slOpacity;
      Slider slOpacity = ViewBindings.findChildViewById(rootView, id);
      if (slOpacity == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.tvPercentage;
      TextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = R.id.vvChosenColor;
      // Checked last, so it is reported only when all eight views before it are present.
      View vvChosenColor = ViewBindings.findChildViewById(rootView, id);
      if (vvChosenColor == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or the cast throws ClassCastException.
      return new DialogChoosePaletteBinding((LinearLayout) rootView, btnApply, btnClose, rvColors,
          rvFavColors, rvPalette, slOpacity, tablayout, tvPercentage, vvChosenColor);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
