/*
 * Binds R.layout.item_font_download, rooted at a LinearLayoutCompat, to seven non-null fields: two
 * ImageButtons, three ImageViews, a ProgressBar and a TextView. The inflate methods create the
 * view tree and pass its root to bind, which looks up the seven ids in field order. It builds the
 * binding only when all are found. The first missing id stops the search and is reported by
 * resource name in a NullPointerException.
 */
package com.dm.sevenelement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dm.sevenelement.R;

/**
 * Looks up the same R.id.ivPaid, R.id.ivPreview and R.id.tvPreview constants as ItemFontBinding,
 * each within its own layout's tree.
 */
public final class ItemFontDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageButton btnDownload;

  @NonNull
  public final ImageButton btnFavorite;

  @NonNull
  public final ImageView ivMy;

  @NonNull
  public final ImageView ivPaid;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ProgressBar pbDownloadProgress;

  @NonNull
  public final TextView tvPreview;

  /**
   * Private. The parameter order must match the call at the end of bind, where several
   * neighbouring parameters share ImageButton or ImageView types and a swap would still compile.
   */
  private ItemFontDownloadBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageButton btnDownload, @NonNull ImageButton btnFavorite, @NonNull ImageView ivMy,
      @NonNull ImageView ivPaid, @NonNull ImageView ivPreview,
      @NonNull ProgressBar pbDownloadProgress, @NonNull TextView tvPreview) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.btnFavorite = btnFavorite;
    this.ivMy = ivMy;
    this.ivPaid = ivPaid;
    this.ivPreview = ivPreview;
    this.pbDownloadProgress = pbDownloadProgress;
    this.tvPreview = tvPreview;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFontDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent throws NullPointerException at addView, after the
   * layout is already inflated.
   */
  @NonNull
  public static ItemFontDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_font_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFontDownloadBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The seven checks run in field order, so if both pbDownloadProgress and tvPreview are
    // missing, the report names pbDownloadProgress.
    missingId: {
      id = R.id.btnDownload;
      ImageButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btnFavorite;
      ImageButton btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.ivMy;
      ImageView ivMy = ViewBindings.findChildViewById(rootView, id);
      if (ivMy == null) {
        break missingId;
      }

      id = R.id.ivPaid;
      ImageView ivPaid = ViewBindings.findChildViewById(rootView, id);
      if (ivPaid == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.pbDownloadProgress;
      ProgressBar pbDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbDownloadProgress == null) {
        break missingId;
      }

      id = R.id.tvPreview;
      TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      // The cast is checked here, after all seven lookups; a root other than LinearLayoutCompat
      // throws ClassCastException.
      return new ItemFontDownloadBinding((LinearLayoutCompat) rootView, btnDownload, btnFavorite,
          ivMy, ivPaid, ivPreview, pbDownloadProgress, tvPreview);
    }
    // Reached only through a break, where id is the last value assigned, which is the failed one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
