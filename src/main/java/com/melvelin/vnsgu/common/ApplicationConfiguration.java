/*
 * Sets up process-wide state when the app starts and offers static helpers to activities. onCreate
 * fills the public static device fields, initializes the shared ImageLoader singleton and creates
 * the analytics tracker. startGoogleAnalyticTracker needs that tracker, so it works only after
 * onCreate has run. The PDF and ZIP helpers fill a SectionList of rows, show it in one list
 * dialog, and map the chosen row index to opening the URL or queuing it with DownloadManager.
 */
package com.melvelin.vnsgu.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.melvelin.vnsgu.adapter.DrawerListMenuAdapter;
import com.melvelin.vnsgu.model.SectionList;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.Locale;

/**
 * Application class: sets up the device fields, the shared image loader and the analytics
 * tracker, and shows the download options for PDF and ZIP links.
 */
public class ApplicationConfiguration extends Application {

    private static final String TRACKING_ID = "UA-00000000-1";

    /**
     * Set in onCreate: true when the smallest screen width is at least 600dp, so 411dp gives false
     * and 800dp gives true.
     */
    public static boolean isTablet;
    /**
     * Assigned in onCreate; until then it is null.
     */
    public static ImageLoader imageLoader;
    /**
     * Holds the ANDROID_ID setting, or "" when that setting is null.
     */
    public static String DEVICE_IMEI = "";
    public static String DEVICE_MODEL = "";
    public static String DEVICE_COUNTRY = "";
    /**
     * Created in onCreate; before that it is null, and startGoogleAnalyticTracker would throw.
     */
    private static Tracker tracker;

    @Override
    public void onCreate() {
        super.onCreate();
        isTablet = getResources().getConfiguration().smallestScreenWidthDp >= 600;

        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(this));

        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        DEVICE_IMEI = androidId == null ? "" : androidId;
        DEVICE_MODEL = Build.MODEL;
        // Country code of the default locale at start-up; it can be empty when the locale names no
        // country.
        DEVICE_COUNTRY = Locale.getDefault().getCountry();

        tracker = GoogleAnalytics.getInstance(this).newTracker(TRACKING_ID);
    }

    /**
     * Reports one screen view under screenName.
     */
    public static void startGoogleAnalyticTracker(Activity activity, String screenName) {
        // The one shared tracker keeps this screen name for later hits until it is set again.
        tracker.setScreenName(screenName);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    /**
     * Rows of SectionList.fillDialogOptions: open in browser, download, cancel.
     */
    public static void showPDFOptions(final String url, final Context context, Activity activity,
                                      final DownloadManager downloadManager) {
        SectionList options = new SectionList();
        options.fillDialogOptions();
        showOptions(context, options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Row 0 opens the URL in whatever app handles ACTION_VIEW and row 1 queues the
                // download. Any other row, the cancel row, only closes the dialog.
                if (which == 0) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } else if (which == 1) {
                    download(url, downloadManager);
                }
            }
        });
    }

    /**
     * Rows of SectionList.fillDialogZIPOptions: download, cancel.
     */
    public static void showZIPOptions(final String url, Context context, Activity activity,
                                      final DownloadManager downloadManager) {
        SectionList options = new SectionList();
        options.fillDialogZIPOptions();
        showOptions(context, options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // In this list row 0 is the download row; any other row only closes the dialog.
                if (which == 0) {
                    download(url, downloadManager);
                }
            }
        });
    }

    /**
     * A list dialog of the options' rows; it closes on any choice.
     */
    private static void showOptions(Context context, SectionList options, DialogInterface.OnClickListener choice) {
        // DrawerListMenuAdapter draws the rows, and the listener receives the chosen row's
        // position as which.
        new AlertDialog.Builder(context)
                .setAdapter(new DrawerListMenuAdapter(context, options, true), choice)
                .show();
    }

    /**
     * Saves the file in the public Downloads folder under the URL's file name.
     */
    private static void download(String url, DownloadManager downloadManager) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The file name is the text after the last slash, so a URL ending in /docs/a.pdf saves as
        // a.pdf. A URL without a slash uses the whole string, since -1 + 1 is 0.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                url.substring(url.lastIndexOf("/") + 1));
        // enqueue returns at once; the system downloads in the background and shows a notification
        // while running and when complete.
        downloadManager.enqueue(request);
    }
}
