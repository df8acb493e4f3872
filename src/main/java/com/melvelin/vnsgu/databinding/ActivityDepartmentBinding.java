/*
 * Binds the activity_department layout to its lvDepartment ListView so callers get the list
 * without findViewById. The inflate overloads inflate unattached and pass the root to bind. bind
 * either returns a binding holding root and list, or throws when the list id is absent.
 */
package com.melvelin.vnsgu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvelin.vnsgu.R;

/** Binding for activity_department. */
public final class ActivityDepartmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvDepartment;

  private ActivityDepartmentBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvDepartment) {
    this.rootView = rootView;
    this.lvDepartment = lvDepartment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached to here; the root is added afterwards
    // when requested, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_department, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDepartmentBinding bind(@NonNull View rootView) {
    int id;
    // If the ListView is not found, break leaves this labeled block and control reaches the throw
    // below, with id naming the missing view.
    missingId: {
      id = R.id.lvDepartment;
      ListView lvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (lvDepartment == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a LinearLayout.
      return new ActivityDepartmentBinding((LinearLayout) rootView, lvDepartment);
    }
    // Turns the int id into a name such as com.melvelin.vnsgu:id/lvDepartment for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
