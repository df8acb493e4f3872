/*
 * Shows the Colleges menu: each of two rows opens a BrowserFragment on a bundled HTML page with
 * its own header title. The browser is added on top of this fragment and put on the back stack, so
 * backing out of it returns here. The header's back button pops this screen, and refresh is
 * hidden.
 */
package com.melvelin.vnsgu.fragments;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvelin.vnsgu.R;
import com.melvelin.vnsgu.common.ApplicationConfiguration;

public class CollegeFragment extends Fragment {

    View rootView;
    private Context mContext;
    private final String SCREEN_NAME = "College Screen";

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_college, container, false);
        mContext = getActivity();

        TextView txtTitle = (TextView) rootView.findViewById(R.id.txtLayoutTitle);
        txtTitle.setText("Colleges");
        rootView.findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack();
            }
        });

        rootView.findViewById(R.id.llCollegeGovlist).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // BrowserFragment reads the "url" and "title" keys set here.
                Fragment frag = new BrowserFragment();
                Bundle b = new Bundle();
                b.putString("url", "file:///android_res/raw/gia.html");
                b.putString("title", "Gov. & Grant-In-Aid Affiliated Colleges");
                frag.setArguments(b);

                FragmentTransaction trans = getFragmentManager().beginTransaction();
                // The animations are enter, exit, pop-enter and pop-exit. A pop-enter of 0 means
                // this screen reappears without an animation when the browser is popped.
                trans.setCustomAnimations(R.animator.enter_from_right, R.animator.exit_to_left, 0, R.animator.exit_to_right);
                // add keeps this fragment's view under the browser. The back-stack entry lets
                // BrowserFragment's popBackStack return here.
                trans.add(R.id.content_frame, frag).addToBackStack(BrowserFragment.class.getCanonicalName());
                trans.commit();
            }
        });

        rootView.findViewById(R.id.llCollegeSelfFin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment frag = new BrowserFragment();
                Bundle b = new Bundle();
                // Same steps as the first row, using the self-finance page and title.
                b.putString("url", "file:///android_res/raw/sf.html");
                b.putString("title", "Self-Finance Affiliated Colleges");
                frag.setArguments(b);

                FragmentTransaction trans = getFragmentManager().beginTransaction();
                trans.setCustomAnimations(R.animator.enter_from_right, R.animator.exit_to_left, 0, R.animator.exit_to_right);
                trans.add(R.id.content_frame, frag).addToBackStack(BrowserFragment.class.getCanonicalName());
                trans.commit();
            }
        });

        rootView.findViewById(R.id.imgRefresh).setVisibility(View.GONE);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        ApplicationConfiguration.startGoogleAnalyticTracker(getActivity(), SCREEN_NAME);
    }

}
