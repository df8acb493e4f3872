/*
 * Binds a NotificationList to rows that show each notification's sender, date, description and
 * title. Every method reads the list through getNotificationList on each call rather than keeping
 * a copy. Rows are recycled with a ViewHolder stored in the view tag.
 */
package com.melvelin.vnsgu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melvelin.vnsgu.R;
import com.melvelin.vnsgu.model.NotificationList;
import com.melvelin.vnsgu.model.NotificationsModel;
import com.melvelin.vnsgu.utils.Fonts;

public class NotificationListAdapter extends BaseAdapter {
	private Context mContext;
	private LayoutInflater mInflater;
	private NotificationList notifcationList;

	public NotificationListAdapter(Context context,NotificationList serverList) {

		mContext = context;
		notifcationList = serverList;
		mInflater = LayoutInflater.from(context);
	}

	public int getCount() {

		return notifcationList.getNotificationList().size();
	}

	public Object getItem(int position) {

		// Returns the description String rather than the NotificationsModel, so a caller of
		// getItem gets text only and must look up the model by position.
		return notifcationList.getNotificationList().get(position).getDescription();
	}

	public long getItemId(int position) {

		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		if (convertView == null) {
			// Inflating with a null parent means the root's layout_ attributes from the XML are
			// not applied; the list view supplies its own layout parameters.
			convertView = mInflater.inflate(R.layout.list_notification_listing, null);

			holder = new ViewHolder();
			holder.txtBy = (TextView) convertView
					.findViewById(R.id.txtListNotificationBy);
			holder.txtDate = (TextView) convertView
					.findViewById(R.id.txtListNotificationDate);
			holder.txtDesc = (TextView) convertView
					.findViewById(R.id.txtListNotificationDesc);
			holder.txtTitle = (TextView) convertView
					.findViewById(R.id.txtListNotificationTitle);
			
			// The title view is left out of the custom font, as on the detail screen.
			Fonts.setTextViewFont(holder.txtBy, mContext);
			Fonts.setTextViewFont(holder.txtDate, mContext);
			Fonts.setTextViewFont(holder.txtDesc, mContext);
			
			convertView.setTag(holder);
		} else {

			holder = (ViewHolder) convertView.getTag();
		}

		// Each of the four texts is set on every bind, so a recycled row never keeps a previous
		// notification's values.
		holder.txtBy.setText(notifcationList.getNotificationList().get(position).getMessageBy());
		holder.txtDate.setText(notifcationList.getNotificationList().get(position).getDate());
		holder.txtDesc.setText(notifcationList.getNotificationList().get(position).getDescription());
		holder.txtTitle.setText(notifcationList.getNotificationList().get(position).getTitle());

		return convertView;
	}

	class ViewHolder {
		TextView txtTitle,txtDesc,txtDate,txtBy;
	}

}
