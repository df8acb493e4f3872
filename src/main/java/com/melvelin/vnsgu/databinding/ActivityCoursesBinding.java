/*
 * Binds the activity_courses layout, whose one required child is the lvCourse
 * AnimatedExpandableListView. Either inflate overload produces an unattached root and forwards it
 * to bind. bind finds the list by id and returns a binding holding root and list, or throws naming
 * the id when the list is absent.
 */
package com.melvelin.vnsgu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvelin.vnsgu.R;
import com.melvelin.vnsgu.utility.AnimatedExpandableListView;

/** Binding for activity_courses. */
public final class ActivityCoursesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AnimatedExpandableListView lvCourse;

  private ActivityCoursesBinding(@NonNull LinearLayout rootView,
      @NonNull AnimatedExpandableListView lvCourse) {
    this.rootView = rootView;
    this.lvCourse = lvCourse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoursesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding manually afterwards keeps the parent's layout
    // params, but requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_courses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoursesBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block, so only the error path after it runs; id
    // still holds R.id.lvCourse there.
    missingId: {
      id = R.id.lvCourse;
      AnimatedExpandableListView lvCourse = ViewBindings.findChildViewById(rootView, id);
      if (lvCourse == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with another root type throws here.
      return new ActivityCoursesBinding((LinearLayout) rootView, lvCourse);
    }
    // The id is turned into its full resource name, e.g. com.melvelin.vnsgu:id/lvCourse, so the
    // exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
