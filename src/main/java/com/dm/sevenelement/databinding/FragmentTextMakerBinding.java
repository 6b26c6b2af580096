/*
 * Binds the views of R.layout.fragment_text_maker to typed, non-null fields, so callers use fields
 * instead of id lookups. Either inflate method inflates the layout and hands its root to bind.
 * bind looks up 25 child ids in a fixed order and builds the object only if every lookup succeeds.
 * The first id that finds no view stops the search, and bind throws a NullPointerException naming
 * that id's resource. The root must be a ConstraintLayout, and getRoot returns it unchanged for
 * the caller to attach or display.
 */
package com.dm.sevenelement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dm.sevenelement.R;
import com.dm.sevenelement.presentation.ui.editormodels.ChessBackgroundView;
import com.google.android.material.slider.Slider;

/**
 * Instances come only from bind, so holding one means all 25 public view fields were found in the
 * same inflated tree and none is null.
 */
public final class FragmentTextMakerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnAlignCenter;

  @NonNull
  public final ImageButton btnAlignLeft;

  @NonNull
  public final Button btnAlignOption;

  @NonNull
  public final ImageButton btnAlignRight;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final Button btnColorOption;

  @NonNull
  public final Button btnFontsOption;

  @NonNull
  public final AppCompatButton btnMoreFonts;

  @NonNull
  public final ImageButton btnSave;

  @NonNull
  public final Button btnSizeOption;

  @NonNull
  public final Button btnStylesOption;

  /**
   * Declared as the app's ChessBackgroundView, so the layout must hold that class or a subclass
   * under R.id.chessBkgView.
   */
  @NonNull
  public final ChessBackgroundView chessBkgView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final LinearLayoutCompat linearLayout;

  @NonNull
  public final LinearLayout llAlignButtons;

  @NonNull
  public final LinearLayout llFontsContainer;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final ProgressBar pbSavingProgress;

  @NonNull
  public final RecyclerView rvFonts;

  @NonNull
  public final RecyclerView rvStyles;

  @NonNull
  public final FrameLayout scaleView;

  @NonNull
  public final Slider slSize;

  @NonNull
  public final TextView tvNoFontsText;

  /**
   * Private, so bind is the only way to build one, and only after all lookups pass. The parameter
   * order must match the argument order in the call at the end of bind, because many neighbouring
   * parameters share a type, such as the Button ones, and a swap would still compile.
   */
  private FragmentTextMakerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnAlignCenter, @NonNull ImageButton btnAlignLeft,
      @NonNull Button btnAlignOption, @NonNull ImageButton btnAlignRight,
      @NonNull AppCompatButton btnCancel, @NonNull Button btnColorOption,
      @NonNull Button btnFontsOption, @NonNull AppCompatButton btnMoreFonts,
      @NonNull ImageButton btnSave, @NonNull Button btnSizeOption, @NonNull Button btnStylesOption,
      @NonNull ChessBackgroundView chessBkgView, @NonNull EditText editText,
      @NonNull FrameLayout frameLayout2, @NonNull ImageView ivSelected,
      @NonNull LinearLayoutCompat linearLayout, @NonNull LinearLayout llAlignButtons,
      @NonNull LinearLayout llFontsContainer, @NonNull LinearLayout llToolbar,
      @NonNull ProgressBar pbSavingProgress, @NonNull RecyclerView rvFonts,
      @NonNull RecyclerView rvStyles, @NonNull FrameLayout scaleView, @NonNull Slider slSize,
      @NonNull TextView tvNoFontsText) {
    this.rootView = rootView;
    this.btnAlignCenter = btnAlignCenter;
    this.btnAlignLeft = btnAlignLeft;
    this.btnAlignOption = btnAlignOption;
    this.btnAlignRight = btnAlignRight;
    this.btnCancel = btnCancel;
    this.btnColorOption = btnColorOption;
    this.btnFontsOption = btnFontsOption;
    this.btnMoreFonts = btnMoreFonts;
    this.btnSave = btnSave;
    this.btnSizeOption = btnSizeOption;
    this.btnStylesOption = btnStylesOption;
    this.chessBkgView = chessBkgView;
    this.editText = editText;
    this.frameLayout2 = frameLayout2;
    this.ivSelected = ivSelected;
    this.linearLayout = linearLayout;
    this.llAlignButtons = llAlignButtons;
    this.llFontsContainer = llFontsContainer;
    this.llToolbar = llToolbar;
    this.pbSavingProgress = pbSavingProgress;
    this.rvFonts = rvFonts;
    this.rvStyles = rvStyles;
    this.scaleView = scaleView;
    this.slSize = slSize;
    this.tvNoFontsText = tvNoFontsText;
  }

  /**
   * Returns the same root that bind received, narrowed to ConstraintLayout by the covariant
   * override of ViewBinding.getRoot; repeated calls give the same instance.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is never attached, and the inflater has no ViewGroup from which to
   * build LayoutParams for the root.
   */
  @NonNull
  public static FragmentTextMakerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced to add the
   * root; a null parent with a true flag ends in NullPointerException after inflation.
   */
  @NonNull
  public static FragmentTextMakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching so the inflater returns the layout's own root rather than the
    // parent; the parent is still given so the root gets LayoutParams made by that parent.
    View root = inflater.inflate(R.layout.fragment_text_maker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if an id is missing the root is already in parent when the
    // exception is thrown.
    return bind(root);
  }

  /**
   * Checks each id in the declaration order of the fields and returns a complete binding, or
   * throws on the first absent one; views after that id are not looked up at all.
   */
  @NonNull
  public static FragmentTextMakerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The labeled block lets every failed lookup jump to the same reporting code with one break,
    // while the success path returns from inside the block and never reaches it.
    missingId: {
      // id is reassigned before each lookup, so at any break it holds exactly the id that was not
      // found.
      id = R.id.btnAlignCenter;
      // findChildViewById returns null when nothing under rootView carries the id; the generic
      // result is cast to the variable's declared type on assignment.
      ImageButton btnAlignCenter = ViewBindings.findChildViewById(rootView, id);
      if (btnAlignCenter == null) {
        break missingId;
      }

      id = R.id.btnAlignLeft;
      ImageButton btnAlignLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnAlignLeft == null) {
        break missingId;
      }

      id = R.id.btnAlignOption;
      Button btnAlignOption = ViewBindings.findChildViewById(rootView, id);
      if (btnAlignOption == null) {
        break missingId;
      }

      id = R.id.btnAlignRight;
      ImageButton btnAlignRight = ViewBindings.findChildViewById(rootView, id);
      if (btnAlignRight == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnColorOption;
      Button btnColorOption = ViewBindings.findChildViewById(rootView, id);
      if (btnColorOption == null) {
        break missingId;
      }

      id = R.id.btnFontsOption;
      Button btnFontsOption = ViewBindings.findChildViewById(rootView, id);
      if (btnFontsOption == null) {
        break missingId;
      }

      id = R.id.btnMoreFonts;
      AppCompatButton btnMoreFonts = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreFonts == null) {
        break missingId;
      }

      id = R.id.btnSave;
      ImageButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnSizeOption;
      Button btnSizeOption = ViewBindings.findChildViewById(rootView, id);
      if (btnSizeOption == null) {
        break missingId;
      }

      id = R.id.btnStylesOption;
      Button btnStylesOption = ViewBindings.findChildViewById(rootView, id);
      if (btnStylesOption == null) {
        break missingId;
      }

      id = R.id.chessBkgView;
      // If a view of another class carries this id, the assignment throws ClassCastException
      // instead of reaching the missing-view report.
      ChessBackgroundView chessBkgView = ViewBindings.findChildViewById(rootView, id);
      if (chessBkgView == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.frameLayout2;
      FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayoutCompat linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.llAlignButtons;
      LinearLayout llAlignButtons = ViewBindings.findChildViewById(rootView, id);
      if (llAlignButtons == null) {
        break missingId;
      }

      id = R.id.llFontsContainer;
      LinearLayout llFontsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFontsContainer == null) {
        break missingId;
      }

      id = R.id.llToolbar;
      LinearLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.pbSavingProgress;
      ProgressBar pbSavingProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbSavingProgress == null) {
        break missingId;
      }

      id = R.id.rvFonts;
      RecyclerView rvFonts = ViewBindings.findChildViewById(rootView, id);
      if (rvFonts == null) {
        break missingId;
      }

      id = R.id.rvStyles;
      RecyclerView rvStyles = ViewBindings.findChildViewById(rootView, id);
      if (rvStyles == null) {
        break missingId;
      }

      id = R.id.scaleView;
      FrameLayout scaleView = ViewBindings.findChildViewById(rootView, id);
      if (scaleView == null) {
        break missingId;
      }

      id = R.id.slSize;
      Slider slSize = ViewBindings.findChildViewById(rootView, id);
      if (slSize == null) {
        break missingId;
      }

      id = R.id.tvNoFontsText;
      TextView tvNoFontsText = ViewBindings.findChildViewById(rootView, id);
      if (tvNoFontsText == null) {
        break missingId;
      }

      // Reached only when all 25 lookups found a view. The cast of rootView is not checked until
      // here, so a root that is not a ConstraintLayout fails with ClassCastException after the
      // lookups.
      return new FragmentTextMakerBinding((ConstraintLayout) rootView, btnAlignCenter, btnAlignLeft,
          btnAlignOption, btnAlignRight, btnCancel, btnColorOption, btnFontsOption, btnMoreFonts,
          btnSave, btnSizeOption, btnStylesOption, chessBkgView, editText, frameLayout2, ivSelected,
          linearLayout, llAlignButtons, llFontsContainer, llToolbar, pbSavingProgress, rvFonts,
          rvStyles, scaleView, slSize, tvNoFontsText);
    }
    // Reached only through a break, so id is the first missing one. getResourceName turns it into
    // package:type/entry form; for example, a missing btnAlignLeft gives a name ending in
    // id/btnAlignLeft.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined with that resource name, so the exception tells which
    // view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
