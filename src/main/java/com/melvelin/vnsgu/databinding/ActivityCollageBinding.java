/*
 * Wraps the inflated activity_collage layout and its btnDown Button. The inflate overloads pass an
 * unattached root to bind, which resolves the button once and either returns the binding or throws
 * naming the absent id. Callers then use btnDown directly instead of looking it up.
 */
package com.melvelin.vnsgu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvelin.vnsgu.R;

/** Binding for activity_collage. */
public final class ActivityCollageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDown;

  private ActivityCollageBinding(@NonNull LinearLayout rootView, @NonNull Button btnDown) {
    this.rootView = rootView;
    this.btnDown = btnDown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true the root is added
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_collage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollageBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and falls through to the error path with id set
    // to the view that was not found.
    missingId: {
      id = R.id.btnDown;
      Button btnDown = ViewBindings.findChildViewById(rootView, id);
      if (btnDown == null) {
        break missingId;
      }

      // Casting assumes the layout's root is a LinearLayout; a different root type throws
      // ClassCastException.
      return new ActivityCollageBinding((LinearLayout) rootView, btnDown);
    }
    // The message carries the resource name, e.g. com.melvelin.vnsgu:id/btnDown, rather than the
    // raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
