/*
 * Shows a static About screen: it sets the header title, makes the back button pop the fragment
 * back stack, hides the refresh button, and applies the app font to five labels. onStart reports
 * the screen name to analytics each time the fragment starts.
 */
package com.melvelin.vnsgu.fragments;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvelin.vnsgu.R;
import com.melvelin.vnsgu.common.ApplicationConfiguration;
import com.melvelin.vnsgu.utils.Fonts;

public class AboutFragment extends Fragment {

    View rootView;
    private Context mContext;
    private final String SCREEN_NAME = "About Screen";

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_about, container, false);
        // The Activity context is stored before the Fonts calls below, which need it.
        mContext = getActivity();

        TextView txtTitle = (TextView) rootView.findViewById(R.id.txtLayoutTitle);
        txtTitle.setText("About");
        rootView.findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Popping the back stack returns to the screen that added this fragment.
                getFragmentManager().popBackStack();
            }
        });

        // The text is static, so the shared header's refresh button is hidden.
        rootView.findViewById(R.id.imgRefresh).setVisibility(View.GONE);

        // Applies the app font to label2 through label6 of the inflated layout.
        Fonts.setTextViewFont((TextView) rootView.findViewById(R.id.label2), mContext);
        Fonts.setTextViewFont((TextView) rootView.findViewById(R.id.label3), mContext);
        Fonts.setTextViewFont((TextView) rootView.findViewById(R.id.label4), mContext);
        Fonts.setTextViewFont((TextView) rootView.findViewById(R.id.label5), mContext);
        Fonts.setTextViewFont((TextView) rootView.findViewById(R.id.label6), mContext);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning to this screen is tracked again.
        ApplicationConfiguration.startGoogleAnalyticTracker(getActivity(), SCREEN_NAME);
    }

}
