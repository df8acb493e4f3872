/*
 * Binds a DepartmentList to list rows that each show a department title and a circular icon, with
 * the icon switching sides from row to row. Icons are loaded through the shared image loader in
 * ApplicationConfiguration, using display options built once in the constructor. Rows are recycled
 * through a ViewHolder kept in the view's tag, so every bind must reset both the text and which
 * image view is visible.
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
import com.melvelin.vnsgu.common.ApplicationConfiguration;
import com.melvelin.vnsgu.model.DepartmentList;
import com.melvelin.vnsgu.model.SectionItem;
import com.melvelin.vnsgu.utils.CircleBitmapDisplayer;
import com.melvelin.vnsgu.utils.Fonts;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class DepartmentAdapter extends BaseAdapter {
	private Context mContext;
	private LayoutInflater mInflater;
	DepartmentList departmentList;
	DisplayImageOptions imageOptions;
	
	public DepartmentAdapter(Context context, DepartmentList deptList) {
		mContext = context;
		departmentList = deptList;
		mInflater = LayoutInflater.from(context);
		// Built once and reused for every row. Images are cached in memory and on disk, and EXIF
		// orientation is honoured. The view is cleared before loading, so a recycled row doesn't
		// briefly show the previous department's icon. Each image is drawn as a circle inset by
		// the register_profile_pic_padding dimension.
		imageOptions = new DisplayImageOptions.Builder()
		.cacheOnDisk(true).cacheInMemory(true)
		.considerExifParams(true).resetViewBeforeLoading(true)
		.displayer(new CircleBitmapDisplayer(mContext.
				getResources().getDimension(R.dimen.register_profile_pic_padding))).build();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.list_department, parent,
					false);

			holder = new ViewHolder();
			holder.txtTitle = (TextView) convertView
					.findViewById(R.id.txtListDeptName);

			holder.img = (ImageView) convertView
					.findViewById(R.id.imgListDept);
			
			holder.imgRight = (ImageView) convertView
					.findViewById(R.id.imgListDeptRight);
			
			Fonts.setTextViewFont(holder.txtTitle, mContext);

			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.txtTitle.setText(departmentList.getList().get(position)
				.getTitle());
		ApplicationConfiguration.imageLoader.displayImage("drawable://"
				+ departmentList.getList().get(position).getIcon(),
				holder.img, imageOptions);
		
		ApplicationConfiguration.imageLoader.displayImage("drawable://"
				+ departmentList.getList().get(position).getIcon(),
				holder.imgRight, imageOptions);
		
		// Odd positions show the right icon; for example, position 1 gives (1+1)%2 == 0. Even
		// positions show the left one. Both branches set both views, because a recycled row keeps
		// its previous visibility.
		if((position+1)%2==0){
			holder.img.setVisibility(View.GONE);
            holder.imgRight.setVisibility(View.VISIBLE);
		}
            else
            {
            	holder.img.setVisibility(View.VISIBLE);
                holder.imgRight.setVisibility(View.GONE);
            }

		
		return convertView;
	}

	@Override
	public int getCount() {
		return departmentList.getList().size();
	}

	@Override
	public Object getItem(int position) {
		return departmentList.getList().get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row index serves as the id.
		return position;
	}

	class ViewHolder {
		TextView txtTitle;
		ImageView img;
		ImageView imgRight;
	}
}
