/*
 * Backs a list or grid with one row per SocialLink; the row shows the link's icon resource and
 * name. The constructor stores the caller's list itself, so count and rows follow that list.
 */
package com.melvelin.vnsgu.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.melvelin.vnsgu.databinding.SociaLayoutBinding;
import com.melvelin.vnsgu.models.SocialLink;

import java.util.List;

/**
 * Shows each SocialLink as its icon with its name.
 */
public class SocialAdapter extends BaseAdapter {
    private List<SocialLink> items;

    public SocialAdapter(List<SocialLink> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Each call inflates a new row rather than reusing the passed view; with attachToParent
        // false, the list view adds the row itself.
        SociaLayoutBinding binding = SociaLayoutBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        binding.catImg.setImageResource(items.get(i).getIcon());
        binding.catTitle.setText(items.get(i).getName());
        return binding.getRoot();
    }
}
