/*
 * Shows the "url" argument in a WebView, with the "title" argument as the header. Links to .pdf,
 * .rar or .zip files go to ApplicationConfiguration's download-option dialogs and are not loaded
 * in the WebView. A ViewFlipper switches between a blank child while loading, the page, and an
 * error text. The WebViewClient sets isError and fills in the error message; the chrome client
 * hides "androidremove" elements at 100% progress and then shows the page or the error, depending
 * on isError. Refresh clears isError before reloading, so a retry can show the page.
 */
package com.melvelin.vnsgu.fragments;

import android.annotation.TargetApi;
import android.app.DownloadManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.melvelin.vnsgu.R;
import com.melvelin.vnsgu.common.ApplicationConfiguration;
import com.melvelin.vnsgu.utils.Logger;

public class BrowserFragment extends Fragment {

	/**
	 * Child indexes passed to viewFlipper.setDisplayedChild, in the layout's child order.
	 */
	final int VIEW_BLANK = 0;
	final int VIEW_SUCCESS = 1;
	final int VIEW_FAILURE = 2;
	WebView wv;
	ProgressBar progressBar;
	/**
	 * Shared between the refresh button, onReceivedError and the delayed handler in wcClient. It
	 * decides which child is shown once loading ends.
	 */
	boolean isError = false; // by default no error
	ViewFlipper viewFlipper;
	TextView txtError;
	DownloadManager _DownloadManager;

	View rootView;
	private Context mContext;
	private final String SCREEN_NAME = "Browser Screen";

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_browser, container, false);
		mContext = getActivity();

		// Initialises the CookieSyncManager singleton for this context before the WebView is set
		// up.
		CookieSyncManager.createInstance(mContext);

		String url = "";
		txtError = (TextView) rootView.findViewById(R.id.txtError);
		viewFlipper = (ViewFlipper) rootView.findViewById(R.id.vf);
		progressBar = (ProgressBar) rootView.findViewById(R.id.pb);
		_DownloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);

		if (getArguments().containsKey("url")) {
			url = getArguments().getString("url");
			// The test looks for the extension anywhere in the URL, and ".pdf" wins when both
			// kinds appear. For example, "a.zip.pdf" gets the PDF options.
			if (url.contains(".pdf") || url.contains(".rar") || url.contains(".zip")) {
				if (url.contains(".pdf")) {
					ApplicationConfiguration.showPDFOptions(url, mContext, getActivity(), _DownloadManager);
				} else {
					ApplicationConfiguration.showZIPOptions(url, mContext, getActivity(), _DownloadManager);
				}
				// This fragment pops itself after showing the dialog, but onCreateView carries on
				// and still builds and returns the view.
				getFragmentManager().popBackStack();
			}
		}

		TextView txtTitle = (TextView) rootView.findViewById(R.id.txtLayoutTitle);
		txtTitle.setText(getArguments().getString("title"));
		rootView.findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Back steps through the WebView's history first and leaves the screen only when
				// there is no earlier page.
				if (wv.canGoBack()) {
					wv.goBack();
				} else {
					getFragmentManager().popBackStack();
				}
			}
		});
		rootView.findViewById(R.id.imgRefresh).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// isError is cleared first; otherwise the delayed handler would show the failure
				// view again even after a good reload.
				isError = false;
				wv.reload();
			}
		});

		wv = (WebView) rootView.findViewById(R.id.webView1);

		wv.getSettings().setJavaScriptEnabled(true);
		wv.getSettings().setSupportZoom(true);
		wv.getSettings().setBuiltInZoomControls(true);

		wcClient wc = new wcClient();

		wv.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				boolean ret = false;
				if (url.contains(".pdf") || url.contains(".rar") || url.contains(".zip")) {
					if (url.contains(".pdf")) {
						ApplicationConfiguration.showPDFOptions(url, mContext, getActivity(), _DownloadManager);
					} else {
						ApplicationConfiguration.showZIPOptions(url, mContext, getActivity(), _DownloadManager);
					}
					// Returning true stops the WebView from loading the file itself; the dialog
					// handles it instead.
					ret = true;

				} else {
					// The default lets the WebView load ordinary pages itself.
					ret = super.shouldOverrideUrlLoading(view, url);
				}
				return ret;
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

				isError = true;
				super.onReceivedError(view, errorCode, description, failingUrl);

				// The failure view shows at once. Later progress below 100 switches back to the
				// blank view, and at 100 the handler shows the failure view again because isError
				// is still true.
				viewFlipper.setDisplayedChild(VIEW_FAILURE);
				Logger.debugE("errcode " + errorCode + " desc " + description);
				// The message depends on connectivity. With a connection, a file-not-found code
				// gets the maintenance text and any other code gets the connection text.
				if (isOnline(mContext)) {
					switch (errorCode) {
					case ERROR_FILE_NOT_FOUND:
						txtError.setText("This section is under maintenance mode. Please try after sometime.");
						break;
					default:
						txtError.setText("Unable to connect server.\n"
								+ "Possible issue:\n"
								+ "1) Your internet connection is slow.\n"
								+ "2) Server is temporary in maintenance mode.");
						break;
					}
				} else {
					txtError.setText("Please connect to active Wifi or mobile data connection");
				}
			}
		});

		wv.setWebChromeClient(wc);
		wv.getSettings().setUseWideViewPort(true); // enables viewport html meta
													// tag
		wv.getSettings().setLoadWithOverviewMode(true); // uses width automatically
		isError = false;
		wv.loadUrl(url);
		// The blank child stays until wcClient sees progress reach 100.
		viewFlipper.setDisplayedChild(VIEW_BLANK);

		return rootView;
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	void setDownloadRequest(DownloadManager.Request request, String url) {
		// The WebView's cookie for this URL is sent with the download request, so the download
		// carries the same cookie.
		String cookie = CookieManager.getInstance().getCookie(url);

		request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
		request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, url.substring(url.lastIndexOf("/",
				url.length())));
		request.addRequestHeader("Cookie", cookie);
	}

	/**
	 * Drives the progress bar and the flipper from page-load progress.
	 */
	class wcClient extends WebChromeClient {

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			super.onProgressChanged(view, newProgress);

			progressBar.setProgress(newProgress);

			// At 100% the page's "androidremove" elements are hidden before the page is shown.
			if (newProgress == 100) {
				// Hide page elements marked with the "androidremove" class
				view.loadUrl("javascript:if (typeof(document.getElementsByClassName('androidremove')[0]) != 'undefined' && document.getElementsByClassName('androidremove')[0] != null){var x = document.getElementsByClassName(\"androidremove\");var i;for (i = 0; i < x.length; i++) {x[i].style.display = 'none';    }} void 0");
				// After 500 ms the child is chosen from isError as it is then, so an error that
				// arrives within that delay still shows the failure view.
				new Handler() {
					@Override
					public void handleMessage(Message msg) {
						super.handleMessage(msg);
						if (isError) {
							viewFlipper.setDisplayedChild(VIEW_FAILURE);
						} else {
							viewFlipper.setDisplayedChild(VIEW_SUCCESS);
						}

						progressBar.setVisibility(View.GONE);
					}
				}.sendEmptyMessageDelayed(0, 500);
			} else {
				// Any progress below 100 shows the bar again and goes back to the blank child, as
				// on reload.
				progressBar.setVisibility(View.VISIBLE);
				viewFlipper.setDisplayedChild(VIEW_BLANK);
			}
		}
	}

	/**
	 * Returns true only when an active network exists and reports it is connected; no active
	 * network (null) gives false.
	 */
	private static boolean isOnline(Context context) {
		ConnectivityManager connMgr = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
		if (networkInfo != null && networkInfo.isConnected()) {
			return true;
		}
		return false;
	}

	@Override
	public void onStart() {
		super.onStart();
		String title = "";
		// Unlike onCreateView, this null-checks the arguments; the tracked name falls back to the
		// bare screen name.
		if(getArguments() != null && getArguments().containsKey("title")){
			title = getArguments().getString("title");
		}
		ApplicationConfiguration.startGoogleAnalyticTracker(getActivity(), SCREEN_NAME + " " + title);
	}

}
