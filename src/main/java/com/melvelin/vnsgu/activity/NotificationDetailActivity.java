/*
 * Shows a single notification in full from the NotificationsModel passed as the "item" extra of
 * the launching intent, filling four text views with its sender, date, description and title. The
 * caller must put that extra in the intent. Each time the screen becomes visible, it reports its
 * name to analytics through ApplicationConfiguration.
 */
package com.melvelin.vnsgu.activity;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.TextView;

import com.melvelin.vnsgu.R;
import com.melvelin.vnsgu.common.ApplicationConfiguration;
import com.melvelin.vnsgu.model.NotificationsModel;
import com.melvelin.vnsgu.utils.Fonts;

public class NotificationDetailActivity extends Activity {
	/**
	 * Screen label sent to the analytics tracker in onStart.
	 */
	private final String SCREEN_NAME = "Notification Detail Screen";
	private Context mContext;
	private NotificationsModel item;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if(ApplicationConfiguration.isTablet)
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		
		setContentView(R.layout.activity_notification);

		mContext = this;

		// Without an "item" extra this is null and the setText calls below throw.
		item = (NotificationsModel) getIntent()
				.getSerializableExtra("item");

		((TextView) findViewById(R.id.txtListNotificationBy))
				.setText(item.getMessageBy());
		((TextView) findViewById(R.id.txtListNotificationDate))
				.setText(item.getDate());
		((TextView) findViewById(R.id.txtListNotificationDesc))
				.setText(item.getDescription());
		((TextView) findViewById(R.id.txtListNotificationTitle))
				.setText(item.getTitle());

		// Only three of the four text views get the custom font; the title keeps the layout's
		// typeface.
		Fonts.setTextViewFont(((TextView) findViewById(R.id.txtListNotificationBy)), mContext);
		Fonts.setTextViewFont(((TextView) findViewById(R.id.txtListNotificationDate)), mContext);
		Fonts.setTextViewFont(((TextView) findViewById(R.id.txtListNotificationDesc)), mContext);
	}
	
	@Override
	public void onStart() {
		super.onStart();

		// Calling this in onStart rather than onCreate reports the screen again each time it comes
		// back to the foreground.
		ApplicationConfiguration.startGoogleAnalyticTracker(this, SCREEN_NAME);
	}
}
