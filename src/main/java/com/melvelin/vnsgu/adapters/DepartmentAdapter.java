/*
 * Lists departments from one Department object, one row per getData() entry, each with its name
 * and an image that Glide loads from a fixed images folder. Each row has a left and a right
 * image-and-card pair, and the row's position decides which pair shows, so the layout alternates
 * down the list. Rows are recycled through a ViewHolder kept in the view's tag.
 */
package com.melvelin.vnsgu.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.melvelin.vnsgu.R;
import com.melvelin.vnsgu.models.depatments.Department;

public class DepartmentAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context mContext;
    Department departmentList;

    public DepartmentAdapter(Context c, Department mList) {
        mContext = c;
        this.departmentList = mList;
        mInflater = LayoutInflater.from(c);
    }

    @Override
    public int getCount() {
        return departmentList.getData().size();
    }

    @Override
    public Object getItem(int position) {
        return departmentList.getData().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id.
        return position;
    }

    class ViewHolder {
        TextView txtTitle;
        ImageView img, imgRight;
        CardView card, cardRight;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_department, parent, false);

            holder = new ViewHolder();
            holder.txtTitle = (TextView) convertView.findViewById(R.id.txtListDeptName);
            holder.img = (ImageView) convertView.findViewById(R.id.imgListDept);
            holder.imgRight = (ImageView) convertView.findViewById(R.id.imgListDeptRight);
            holder.card = (CardView) convertView.findViewById(R.id.card);
            holder.cardRight = (CardView) convertView.findViewById(R.id.cardRight);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();

        }
        holder.txtTitle.setText(departmentList.getData().get(position).getName());
        // Both image views get the same picture on every bind, so the visible side already has it
        // whichever side is chosen.
        Glide.with(mContext).load("http://app.campus.example/public/assets/images/" + departmentList.getData().get(position).getImage()).into(holder.img);
        Glide.with(mContext).load("http://app.campus.example/public/assets/images/" + departmentList.getData().get(position).getImage()).into(holder.imgRight);
        // Alternate rows show the image and card on opposite sides
        if ((position + 1) % 2 == 0) {
            // Odd positions land here: position 1 gives (1+1)%2 = 0, so the right-hand image and
            // card show.
            holder.img.setVisibility(View.GONE);
            holder.imgRight.setVisibility(View.VISIBLE);
            holder.card.setVisibility(View.GONE);
            holder.cardRight.setVisibility(View.VISIBLE);
        } else {
            // Even positions land here: position 0 gives (0+1)%2 = 1. Both branches set all four
            // visibilities, so a recycled row never keeps the other side's state.
            holder.img.setVisibility(View.VISIBLE);
            holder.imgRight.setVisibility(View.GONE);
            holder.card.setVisibility(View.VISIBLE);
            holder.cardRight.setVisibility(View.GONE);
        }
        return convertView;
    }

}
