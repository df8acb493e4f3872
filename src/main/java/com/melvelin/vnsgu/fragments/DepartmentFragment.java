/*
 * Shows the department list in a plain ListView. A DepartmentList is filled and handed whole to
 * DepartmentAdapter. The header shows "Department", back pops the fragment back stack, refresh is
 * hidden, and onStart reports the screen name to analytics.
 */
package com.melvelin.vnsgu.fragments;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.melvelin.vnsgu.R;
import com.melvelin.vnsgu.adapter.DepartmentAdapter;
import com.melvelin.vnsgu.common.ApplicationConfiguration;
import com.melvelin.vnsgu.model.DepartmentList;

public class DepartmentFragment extends Fragment {

    ListView gd;
    DepartmentAdapter gridAdapter;
    DepartmentList sectionList;

    View rootView;
    private Context mContext;
    private final String SCREEN_NAME = "Department Screen";

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_department, container, false);
        mContext = getActivity();
        gd = (ListView) rootView.findViewById(R.id.lvDepartment);
        sectionList = new DepartmentList();
        // fillList populates the list before the adapter is built from it.
        sectionList.fillList();
        TextView txtTitle = (TextView) rootView.findViewById(R.id.txtLayoutTitle);
        txtTitle.setText("Department");
        // The adapter gets the DepartmentList object itself, not a copied list.
        gridAdapter = new DepartmentAdapter(mContext, sectionList);
        gd.setAdapter(gridAdapter);
        rootView.findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack();
            }
        });
        // The list is static, so the shared header's refresh button is hidden.
        rootView.findViewById(R.id.imgRefresh).setVisibility(View.GONE);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        ApplicationConfiguration.startGoogleAnalyticTracker(getActivity(), SCREEN_NAME);
    }

}
