/*
 * Backs an AdapterView with CatItem entries, each row showing the item's drawable resource and its
 * name. Every getView call inflates a fresh row, and the recycled view argument is not reused.
 */
package com.melvelin.vnsgu.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.melvelin.vnsgu.databinding.CatLayoutBinding;
import com.melvelin.vnsgu.models.CatItem;

import java.util.List;

public class CatAdapter extends BaseAdapter {
    private List<CatItem> catItems;

    public CatAdapter(List<CatItem> catItems) {
        this.catItems = catItems;
    }

    @Override
    public int getCount() {
        return catItems.size();
    }

    @Override
    public Object getItem(int i) {
        return catItems.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, whatever its position.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        CatLayoutBinding binding = CatLayoutBinding.inflate(LayoutInflater.from(viewGroup.getContext()),viewGroup,false);
        binding.catImg.setImageResource(catItems.get(i).getImage());
        binding.catTitle.setText(catItems.get(i).getName());
        return binding.getRoot();
    }
}
