/*
 * Inflates or wraps cat_layout and exposes its root LinearLayout together with the catImg
 * ImageView and the catTitle TextView. The inflate overloads build the view tree and pass it to
 * bind. bind looks up both children in turn and returns a binding only if both exist. Otherwise it
 * throws a NullPointerException carrying the resource name of the first view it could not find.
 */
package com.melvelin.vnsgu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvelin.vnsgu.R;

/** Binding for cat_layout. */
public final class CatLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView catImg;

  @NonNull
  public final TextView catTitle;

  private CatLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView catImg,
      @NonNull TextView catTitle) {
    this.rootView = rootView;
    this.catImg = catImg;
    this.catTitle = catTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cat_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatLayoutBinding bind(@NonNull View rootView) {
    int id;
    // catImg is checked before catTitle, and id always holds the ID of the lookup in progress.
    // With catImg present and catTitle absent, for example, the block is left with id equal to
    // R.id.catTitle, and that name goes into the message.
    missingId: {
      id = R.id.catImg;
      ImageView catImg = ViewBindings.findChildViewById(rootView, id);
      if (catImg == null) {
        break missingId;
      }

      id = R.id.catTitle;
      TextView catTitle = ViewBindings.findChildViewById(rootView, id);
      if (catTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new CatLayoutBinding((LinearLayout) rootView, catImg, catTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
