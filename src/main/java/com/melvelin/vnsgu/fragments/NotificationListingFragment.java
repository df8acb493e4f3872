/*
 * Fetches the announcement list from a web service and shows it, switching a ViewFlipper between
 * loading, list, empty and error panes. onCreateView inflates the layout, wires the back, refresh
 * and row-click listeners, then starts the first fetch through fillList. fillList shows the
 * loading pane, builds a POST request carrying the device fields and hands it to a new
 * WebserviceCaller. That task runs the call off the main thread, then in onPostExecute parses the
 * reply into notificationList and picks the pane to show. The row-click listener reads
 * notificationList by position, so it depends on the list the adapter was last built from.
 */
package com.melvelin.vnsgu.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.melvelin.vnsgu.R;
import com.melvelin.vnsgu.activity.NotificationDetailActivity;
import com.melvelin.vnsgu.adapter.NotificationListAdapter;
import com.melvelin.vnsgu.common.ApplicationConfiguration;
import com.melvelin.vnsgu.model.NotificationList;
import com.melvelin.vnsgu.utils.ErrorCodes;
import com.melvelin.vnsgu.utils.WebService;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class NotificationListingFragment extends Fragment {

    /**
     * Child indices for the ViewFlipper, passed to setDisplayedChild, so they must match the order
     * of the flipper's children in the fragment_notification_list layout.
     */
    final int VIEW_LOADING = 0;
    final int VIEW_LIST = 1;
    final int VIEW_NO_RECORDS = 2;
    final int VIEW_NO_NET_ERROR = 3;
    /**
     * Screen label reported to the tracker each time the fragment starts.
     */
    private final String SCREEN_NAME = "Notification List Screen";
    private View rootView;
    private Context mContext;
    /**
     * Replaced by a fresh instance on every successful fetch and left null until the first one, so
     * rows can only be clicked once it holds data.
     */
    private NotificationList notificationList;
    private NotificationListAdapter notificationListAdapter;
    private TextView txtError, txtErrorNet;
    private ListView lvNotificatoinListing;
    ViewFlipper vf;

    NotificationList filteredAccounts;
    String respMsg;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_notification_list, container, false);
        // Kept so the background task and the adapter can use the context after this method
        // returns.
        mContext = getActivity();

        TextView txtLayoutTitle = (TextView) rootView.findViewById(R.id.txtLayoutTitle);
        txtLayoutTitle.setText("Announcements");

        vf = (ViewFlipper) rootView.findViewById(R.id.vf);
        txtError = (TextView) rootView.findViewById(R.id.txtErrorNoAccountFound);
        txtErrorNet = (TextView) rootView.findViewById(R.id.txtError);
        lvNotificatoinListing = (ListView) rootView.findViewById(R.id.lvNotificationListing);

        //init back button
        View btnBack = rootView.findViewById(R.id.imgBack);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaves the screen by popping the fragment back stack, showing whatever fragment
                // was there before.
                getFragmentManager().popBackStack();
            }
        });

        // The first fetch starts as soon as the view is built; the refresh button below repeats
        // the same request.
        fillList();

        final View refresh = rootView.findViewById(R.id.imgRefresh);
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fillList();
            }
        });

        lvNotificatoinListing.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent i = new Intent();
                // position indexes the same Vector the adapter was built from, so the clicked row
                // maps straight to its model; putExtra only accepts it if NotificationsModel is
                // Serializable or Parcelable.
                i.putExtra("item", notificationList.getNotificationList().get(position));
                i.setClass(getActivity(), NotificationDetailActivity.class);
                startActivity(i);
            }
        });

        return rootView;
    }

    void fillList(){
        // The loading pane is shown first, so a refresh hides any earlier list or error until the
        // new reply arrives.
        vf.setDisplayedChild(VIEW_LOADING);
        String URL = "https://annualreport.example/app/api.php";
        WebService.WebServiceRequestData requestData = new WebService.WebServiceRequestData();
        requestData.setCallid(1);
        requestData.setResponseInJSON(true);
        requestData.setFunction("");
        requestData.setMethod("POST");
        // Form fields for the POST body: the action value names the request and the device fields
        // come from ApplicationConfiguration.
        List<NameValuePair> reqData = new ArrayList<NameValuePair>();
        reqData.add(new BasicNameValuePair("action", "listannouncements"));
        reqData.add(new BasicNameValuePair("imei", ApplicationConfiguration.DEVICE_IMEI));
        reqData.add(new BasicNameValuePair("device", ApplicationConfiguration.DEVICE_MODEL));
        reqData.add(new BasicNameValuePair("country", ApplicationConfiguration.DEVICE_COUNTRY));
        reqData.add(new BasicNameValuePair("os", "android"));
        requestData.setNameValueRequest(reqData);
        requestData.setBaseURL(URL);
        // A new task is created for each fetch because an AsyncTask instance can be executed only
        // once.
        WebserviceCaller caller = new WebserviceCaller();
        caller.execute(requestData);
    }

    @Override
    public void onStart() {
        super.onStart();
        ApplicationConfiguration.startGoogleAnalyticTracker(getActivity(), SCREEN_NAME);
    }

    /**
     * Type parameters are the request, an unused progress type, and the response passed from
     * doInBackground to onPostExecute on the main thread.
     */
    private class WebserviceCaller extends AsyncTask<WebService.WebServiceRequestData, Integer, WebService.WebServiceResponse> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected WebService.WebServiceResponse doInBackground(WebService.WebServiceRequestData... params) {

            // Only the first argument is used; fillList always passes exactly one request.
            return WebService.postDataNOSSL(mContext, params[0]);
        }

        @Override
        protected void onPostExecute(WebService.WebServiceResponse result) {
            super.onPostExecute(result);
            // On success the body is parsed. parse logs and swallows its own errors, so a body
            // that fails before any item is added gives zero items and leads to the no-records
            // pane.
            if (result.isSuccess()) {
                notificationList = new NotificationList();
                notificationList.parse(result.getResponseMessage());

                if(notificationList.getNotificationList().size() > 0) {
                    lvNotificatoinListing.setVisibility(View.VISIBLE);
                    notificationListAdapter = new NotificationListAdapter(mContext, notificationList);
                    lvNotificatoinListing.setAdapter(notificationListAdapter);
                    txtError.setVisibility(View.GONE);
                    vf.setDisplayedChild(VIEW_LIST);
                } else {
                    vf.setDisplayedChild(VIEW_NO_RECORDS);
                    lvNotificatoinListing.setVisibility(View.GONE);
                    txtError.setVisibility(View.VISIBLE);
                }
            } else {
                // On failure the offline check comes first, so an offline device always gets the
                // connection message, whatever the response code.
                if (!WebService.isOnline(mContext)) {
                    vf.setDisplayedChild(VIEW_NO_NET_ERROR);
                    txtErrorNet.setText("Please connect to active Wifi or mobile data connection");
                } else {
                    // These four codes count as connection problems and get the server message;
                    // any other failure code falls through to the no-records pane with its own
                    // text.
                    if (result.getResponseCode() == ErrorCodes.ERROR_10011
                            || result.getResponseCode() == ErrorCodes.ERROR_SERVER_TIMEOUT
                            || result.getResponseCode() == ErrorCodes.ERROR_CONNECTION_TIMEOUT
                            || result.getResponseCode() == ErrorCodes.ERROR_9999
                            ) {
                        //show error message
                        vf.setDisplayedChild(VIEW_NO_NET_ERROR);
                        txtErrorNet.setText("Unable to connect server.\nPossible issue:\n1) Your internet connection is slow.\n2) Server is temporary in maintenance mode.");
                    }  else {
                        vf.setDisplayedChild(VIEW_NO_RECORDS);
                        lvNotificatoinListing.setVisibility(View.GONE);
                        txtError.setVisibility(View.VISIBLE);
                        txtError.setText("Sorry, No notification found.");
                    }

                }
            }
        }
    }

}
