/*
 * Pages a ViewPager through banner records, one page per DataItem. Each page is an image that
 * Glide loads from a fixed banner folder plus the record's banner name. instantiateItem builds and
 * adds a page and destroyItem removes it. The page's root view is the key object the pager keeps.
 */
package com.melvelin.vnsgu.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.melvelin.vnsgu.databinding.BannerLayoutBinding;
import com.melvelin.vnsgu.models.banner.DataItem;

import java.util.List;

public class BannerAdapter extends PagerAdapter {
    private List<Integer> images;
    private List<DataItem> data;

    public BannerAdapter(List<DataItem> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        // Inflated with attachToRoot false and added by hand below, because the pager expects
        // instantiateItem to add the page itself.
        BannerLayoutBinding binding = BannerLayoutBinding.inflate(LayoutInflater.from(container.getContext()), container, false);
        Glide.with(binding.getRoot()).load("http://app.campus.example/public/assets/images/banner/" + data.get(position).getBanner()).into(binding.banImg);
        container.addView(binding.getRoot());

        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
