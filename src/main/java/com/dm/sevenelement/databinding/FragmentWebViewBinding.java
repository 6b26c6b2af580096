/*
 * Binds R.layout.fragment_web_view, whose root must be a LinearLayoutCompat, to a single non-null
 * WebView field. The inflate methods inflate the layout and pass its root to bind. bind looks up
 * wvMain and either builds the binding or throws a NullPointerException naming the missing id's
 * resource.
 */
package com.dm.sevenelement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dm.sevenelement.R;

public final class FragmentWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final WebView wvMain;

  private FragmentWebViewBinding(@NonNull LinearLayoutCompat rootView, @NonNull WebView wvMain) {
    this.rootView = rootView;
    this.wvMain = wvMain;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflated root, not the parent, is returned; the flag is
    // honoured by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.wvMain;
      WebView wvMain = ViewBindings.findChildViewById(rootView, id);
      if (wvMain == null) {
        break missingId;
      }

      // The cast is checked only here, so a root of another type throws ClassCastException even
      // though wvMain was found.
      return new FragmentWebViewBinding((LinearLayoutCompat) rootView, wvMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
