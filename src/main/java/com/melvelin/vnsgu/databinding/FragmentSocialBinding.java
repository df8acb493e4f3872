/*
 * Inflates or wraps fragment_social and exposes its root LinearLayout and the socialGrid GridView.
 * The inflate overloads hand the tree to bind. If socialGrid cannot be found under the root, bind
 * throws a NullPointerException that names it instead of returning a binding.
 */
package com.melvelin.vnsgu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvelin.vnsgu.R;

/** Binding for fragment_social. */
public final class FragmentSocialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView socialGrid;

  private FragmentSocialBinding(@NonNull LinearLayout rootView, @NonNull GridView socialGrid) {
    this.rootView = rootView;
    this.socialGrid = socialGrid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSocialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, and addView attaches it only when asked, in which case
    // parent must not be null.
    View root = inflater.inflate(R.layout.fragment_social, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSocialBinding bind(@NonNull View rootView) {
    int id;
    // When socialGrid is absent, the break skips the return and reaches the throw with id set to
    // R.id.socialGrid.
    missingId: {
      id = R.id.socialGrid;
      GridView socialGrid = ViewBindings.findChildViewById(rootView, id);
      if (socialGrid == null) {
        break missingId;
      }

      return new FragmentSocialBinding((LinearLayout) rootView, socialGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
