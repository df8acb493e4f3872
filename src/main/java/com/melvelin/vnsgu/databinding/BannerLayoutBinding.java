/*
 * Inflates or wraps the banner layout and exposes its root LinearLayout and the banImg ImageView
 * as typed fields. Both inflate overloads end in bind, which looks up banImg under the root. If
 * banImg is absent, bind throws a NullPointerException naming the ID, so a binding exists only
 * once its view has been found.
 */
package com.melvelin.vnsgu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvelin.vnsgu.R;

/** Binding for banner_layout. */
public final class BannerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView banImg;

  private BannerLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView banImg) {
    this.rootView = rootView;
    this.banImg = banImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes false so that parent's layout params apply without attaching the view;
    // addView then attaches it, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banImg;
      ImageView banImg = ViewBindings.findChildViewById(rootView, id);
      if (banImg == null) {
        break missingId;
      }

      return new BannerLayoutBinding((LinearLayout) rootView, banImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
