/*
 * Inflates or wraps fragment_home and exposes its root LinearLayout with five typed children: a
 * YouTubePlayerView, an AutoScrollViewPager, a TabLayout, a GridView and a Button. The inflate
 * overloads build the tree and delegate to bind. bind looks the five views up one after another
 * and constructs the binding only when all of them exist. The first missing view stops the search
 * and is named in a NullPointerException.
 */
package com.melvelin.vnsgu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvelin.vnsgu.R;
import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;
import com.google.android.material.tabs.TabLayout;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/** Binding for fragment_home. */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final YouTubePlayerView youTube;

  @NonNull
  public final AutoScrollViewPager imgPager;

  @NonNull
  public final TabLayout tabview;

  @NonNull
  public final GridView catGrid;

  @NonNull
  public final Button btnAll;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull YouTubePlayerView youTube,
      @NonNull AutoScrollViewPager imgPager, @NonNull TabLayout tabview, @NonNull GridView catGrid,
      @NonNull Button btnAll) {
    this.rootView = rootView;
    this.youTube = youTube;
    this.imgPager = imgPager;
    this.tabview = tabview;
    this.catGrid = catGrid;
    this.btnAll = btnAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching through addView requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order youTube, imgPager, tabview, catGrid, btnAll, and each one updates
    // id before it searches. If imgPager is missing, for example, the break leaves id at
    // R.id.imgPager, and tabview, catGrid and btnAll are never looked up.
    missingId: {
      id = R.id.youTube;
      YouTubePlayerView youTube = ViewBindings.findChildViewById(rootView, id);
      if (youTube == null) {
        break missingId;
      }

      id = R.id.imgPager;
      AutoScrollViewPager imgPager = ViewBindings.findChildViewById(rootView, id);
      if (imgPager == null) {
        break missingId;
      }

      id = R.id.tabview;
      TabLayout tabview = ViewBindings.findChildViewById(rootView, id);
      if (tabview == null) {
        break missingId;
      }

      id = R.id.catGrid;
      GridView catGrid = ViewBindings.findChildViewById(rootView, id);
      if (catGrid == null) {
        break missingId;
      }

      id = R.id.btnAll;
      Button btnAll = ViewBindings.findChildViewById(rootView, id);
      if (btnAll == null) {
        break missingId;
      }

      // The cast requires fragment_home's root to be a LinearLayout, or ClassCastException is
      // thrown.
      return new FragmentHomeBinding((LinearLayout) rootView, youTube, imgPager, tabview, catGrid,
          btnAll);
    }
    // getResourceName turns the integer ID into its package:type/entry name, which makes the
    // exception readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
