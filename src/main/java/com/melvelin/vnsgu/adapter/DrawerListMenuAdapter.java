/*
 * Binds a SectionList to menu rows that show each section's title and icon; HomeActivity uses it
 * for its navigation list. A constructor flag picks a dialog row layout instead of the drawer row,
 * and both layouts are read through the same view ids. Rows are recycled with a ViewHolder stored
 * in the view tag.
 */
package com.melvelin.vnsgu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvelin.vnsgu.R;
import com.melvelin.vnsgu.model.SectionItem;
import com.melvelin.vnsgu.model.SectionList;
import com.melvelin.vnsgu.utils.Fonts;

public class DrawerListMenuAdapter extends BaseAdapter {
	
	private Context mContext;
	private LayoutInflater mInflater;
	SectionList sectionList;
	/**
	 * Fixed per instance, so every recycled row of one adapter comes from the same layout and the
	 * holder's view references match it.
	 */
	boolean isDialog=false;
	
	public DrawerListMenuAdapter(Context context, SectionList dv) {
		mContext = context;
		sectionList = dv;
		mInflater = LayoutInflater.from(context);
	}
	
	public DrawerListMenuAdapter(Context context, SectionList dv,boolean isdialog) {
		mContext = context;
		sectionList = dv;
		isDialog=isdialog;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			
			// Both layouts must contain drawerMenuItemTextView and imgGrid, since the holder looks
			// both up and uses them directly.
			if(isDialog){
				convertView = mInflater.inflate(R.layout.dialog_list_item,
						parent, false);
			}else{
				convertView = mInflater.inflate(R.layout.drawer_list_item,
						parent, false);
			}
			
			holder = new ViewHolder();
			holder.menuItemText = (TextView) convertView
					.findViewById(R.id.drawerMenuItemTextView);
			holder.img=(ImageView) convertView
					.findViewById(R.id.imgGrid);
			Fonts.setTextViewFont(holder.menuItemText, mContext);
			
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		holder.menuItemText.setText(sectionList.getList().get(position).getTitle());
		// getIcon is used directly as a drawable resource id here, without going through the image
		// loader.
		holder.img.setImageResource(sectionList.getList().get(position).getIcon());

		return convertView;
	}

	@Override
	public int getCount() {
		return sectionList.getList().size();
	}

	@Override
	public Object getItem(int position) {
		return sectionList.getList().get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row index stands in for an id.
		return position;
	}
	

	class ViewHolder {
		TextView menuItemText;
		ImageView img;
	}
}
