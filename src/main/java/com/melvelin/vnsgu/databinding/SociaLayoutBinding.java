/*
 * Wraps a layout whose root is a LinearLayout holding an image and a title, and exposes those two
 * views as typed fields. Both inflate overloads end in bind, which looks up each required child by
 * resource id and builds the binding, or throws with the resource name of the first child it
 * cannot find.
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

/**
 * Each instance holds the root and its two children for one inflated copy of the layout.
 */
public final class SociaLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView catImg;

  @NonNull
  public final TextView catTitle;

  private SociaLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView catImg,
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
  public static SociaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so layout parameters from a parent are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SociaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, so inflate returns the layout's own root rather than
    // the parent; when requested, attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.socia_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is shared by both inflate paths and by callers that already hold an inflated view.
    return bind(root);
  }

  @NonNull
  public static SociaLayoutBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view is missing; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.catImg;
      // Lookup is by resource id among the root's descendants; catImg is checked first, so if both
      // are absent the error names catImg.
      ImageView catImg = ViewBindings.findChildViewById(rootView, id);
      if (catImg == null) {
        break missingId;
      }

      id = R.id.catTitle;
      TextView catTitle = ViewBindings.findChildViewById(rootView, id);
      if (catTitle == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayout, matching the type getRoot
      // returns.
      return new SociaLayoutBinding((LinearLayout) rootView, catImg, catTitle);
    }
    // getResourceName turns the failing numeric id into its full resource name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
