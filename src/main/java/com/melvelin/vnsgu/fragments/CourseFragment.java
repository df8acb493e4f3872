/*
 * Shows the course list in an animated expandable list. The list comes from a CourseList built
 * with the Activity context, and CourseAnimatedExpendableAdapter binds it. The header shows
 * "Courses", back pops the fragment back stack, refresh is hidden, and onStart reports the screen
 * to analytics.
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
import com.melvelin.vnsgu.adapters.CourseAnimatedExpendableAdapter;
import com.melvelin.vnsgu.common.ApplicationConfiguration;
import com.melvelin.vnsgu.model.CourseList;
import com.melvelin.vnsgu.utility.AnimatedExpandableListView;

public class CourseFragment extends Fragment {

    AnimatedExpandableListView gd;
    CourseAnimatedExpendableAdapter gridAdapter;
    CourseList sectionList;

    View rootView;
    private Context mContext;
    private final String SCREEN_NAME = "Course Screen";

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_course_list, container, false);
        mContext = getActivity();
        gd = (AnimatedExpandableListView) rootView.findViewById(R.id.lvCourse);
        // CourseList needs the context, so it is built after mContext is set.
        sectionList = new CourseList(mContext);
        TextView txtTitle = (TextView) rootView.findViewById(R.id.txtLayoutTitle);
        txtTitle.setText("Courses");
        gridAdapter = new CourseAnimatedExpendableAdapter(mContext, sectionList.getList());
        gd.setAdapter(gridAdapter);
        // A null indicator removes the list's default expand and collapse arrow from each group
        // row.
        gd.setGroupIndicator(null);
        rootView.findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack();
            }
        });
        rootView.findViewById(R.id.imgRefresh).setVisibility(View.GONE);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on each start, including when the screen reappears after a pop.
        ApplicationConfiguration.startGoogleAnalyticTracker(getActivity(), SCREEN_NAME);
    }

}
