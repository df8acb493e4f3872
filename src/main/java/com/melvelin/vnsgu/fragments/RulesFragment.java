/*
 * Shows a static exam-rules screen with two tappable rows. Each row hands a fixed PDF address to
 * ApplicationConfiguration.showPDFOptions, together with the system DownloadManager. onCreateView
 * sets up the cookie sync manager and the download manager, sets the title, wires the back button
 * and hides the refresh button. onStart reports the screen name to the tracker.
 */
package com.melvelin.vnsgu.fragments;

import android.app.DownloadManager;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieSyncManager;
import android.widget.TextView;

import com.melvelin.vnsgu.R;
import com.melvelin.vnsgu.common.ApplicationConfiguration;

public class RulesFragment extends Fragment {

    View rootView;
    private Context mContext;
    DownloadManager _DownloadManager;
    private final String SCREEN_NAME = "Rules Screen";

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_rules, container, false);
        mContext = getActivity();

        // CookieSyncManager must be created before getInstance can be used, so it is created as
        // soon as the screen opens.
        CookieSyncManager.createInstance(mContext);

        // Obtained once and shared by both row handlers, which pass it on for downloads.
        _DownloadManager
                = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);

        TextView txtLayoutTitle = (TextView) rootView.findViewById(R.id.txtLayoutTitle);
        txtLayoutTitle.setText("Exam Rules");

        View btnBack = rootView.findViewById(R.id.imgBack);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFragmentManager().popBackStack();
            }
        });

        // Both row handlers differ only in the PDF address they pass; the options shown come from
        // showPDFOptions.
        View llRuleUGPG = rootView.findViewById(R.id.llRulesUGPG);
        llRuleUGPG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String url = "http://university.example/exam/form/cir/UGPG.pdf";
                ApplicationConfiguration.showPDFOptions(url, mContext, getActivity(), _DownloadManager);
            }
        });

        View llRuleLaw = rootView.findViewById(R.id.llRuleLaw);
        llRuleLaw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String url = "http://university.example/exam/form/cir/CBCSLAW.pdf";
                ApplicationConfiguration.showPDFOptions(url, mContext, getActivity(), _DownloadManager);
            }
        });

        final View refresh = rootView.findViewById(R.id.imgRefresh);
        // The shared header layout includes a refresh button, but this screen has nothing to
        // reload, so it is hidden.
        refresh.setVisibility(View.GONE);

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        ApplicationConfiguration.startGoogleAnalyticTracker(getActivity(), SCREEN_NAME);
    }
}
