/*
 * Inflates or wraps fragment_dashboard and exposes its root LinearLayout and the aboutweb WebView.
 * Each inflate path hands the tree to bind, which searches the root's children for aboutweb. If
 * aboutweb is missing, bind throws a NullPointerException naming its resource rather than
 * returning a partial binding.
 */
package com.melvelin.vnsgu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvelin.vnsgu.R;

/** Binding for fragment_dashboard. */
public final class FragmentDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView aboutweb;

  private FragmentDashboardBinding(@NonNull LinearLayout rootView, @NonNull WebView aboutweb) {
    this.rootView = rootView;
    this.aboutweb = aboutweb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, while parent still supplies the
    // layout params; attaching happens only through the addView call that follows.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    int id;
    // If aboutweb is not found, control breaks out of the labelled block to the throw, with id
    // still set to R.id.aboutweb so the error names it.
    missingId: {
      id = R.id.aboutweb;
      WebView aboutweb = ViewBindings.findChildViewById(rootView, id);
      if (aboutweb == null) {
        break missingId;
      }

      return new FragmentDashboardBinding((LinearLayout) rootView, aboutweb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
