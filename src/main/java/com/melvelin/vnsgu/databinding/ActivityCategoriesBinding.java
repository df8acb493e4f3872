/*
 * Holds the inflated activity_categories layout and its catGrid GridView, so callers reach the
 * grid without findViewById. Both inflate overloads inflate the layout unattached and hand the
 * root to bind. bind looks the grid up and either builds the binding or throws with the missing
 * id's name.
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

/** Binding for activity_categories. */
public final class ActivityCategoriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView catGrid;

  private ActivityCategoriesBinding(@NonNull LinearLayout rootView, @NonNull GridView catGrid) {
    this.rootView = rootView;
    this.catGrid = catGrid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, then added by hand when attachToParent is true, so parent must
    // be non-null in that case.
    View root = inflater.inflate(R.layout.activity_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoriesBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out to the shared error path below, with id
    // still holding the missing view's id.
    missingId: {
      id = R.id.catGrid;
      GridView catGrid = ViewBindings.findChildViewById(rootView, id);
      if (catGrid == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast.
      return new ActivityCategoriesBinding((LinearLayout) rootView, catGrid);
    }
    // getResourceName turns the int id into its full name, e.g. com.melvelin.vnsgu:id/catGrid, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
