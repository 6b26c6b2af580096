/*
 * Resolves the views of dialog_save_image_to_gallery into one object whose public final fields are
 * the preview image, both buttons and the progress bar. Callers create it in one of two ways.
 * inflate inflates without attaching, adds the root to the parent if asked, then binds it; bind
 * can also be called directly on an already inflated root. bind checks every view before
 * constructing, so a returned binding never holds a null field.
 */
package com.dm.sevenelement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dm.sevenelement.R;

/**
 * Binds dialog_save_image_to_gallery: the preview image, the close and save buttons and the save
 * progress.
 */
public final class DialogSaveImageToGalleryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final ProgressBar pbSaveProgress;

  /**
   * Private, so bind is the only place an instance is built, and every argument has already been
   * checked for null.
   */
  private DialogSaveImageToGalleryBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose,
      @NonNull Button btnSave, @NonNull ImageView imgPreview, @NonNull ProgressBar pbSaveProgress) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSave = btnSave;
    this.imgPreview = imgPreview;
    this.pbSaveProgress = pbSaveProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveImageToGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveImageToGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root rather than the parent; with
    // attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.dialog_save_image_to_gallery, parent, false);
    // The root is added only after inflation and only when asked; a null parent here with
    // attachToParent true fails with a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveImageToGalleryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btnClose;
      // Lookups run in field order, so if btnClose and btnSave are both absent only btnClose is
      // reported.
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.imgPreview;
      ImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.pbSaveProgress;
      ProgressBar pbSaveProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbSaveProgress == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or the cast throws ClassCastException.
      return new DialogSaveImageToGalleryBinding((LinearLayout) rootView, btnClose, btnSave,
          imgPreview, pbSaveProgress);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
