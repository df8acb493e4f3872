/*
 * Loads the course list through NewViewModel and shows it in an expandable list. A progress bar is
 * shown before observing and closed when the data arrives. Each update builds a new
 * CourseAnimatedExpendableAdapter from the list's data and installs it.
 */
package com.melvelin.vnsgu.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.melvelin.vnsgu.adapters.CourseAnimatedExpendableAdapter;
import com.melvelin.vnsgu.databinding.ActivityCoursesBinding;
import com.melvelin.vnsgu.models.courselist.CourseList;
import com.melvelin.vnsgu.utility.CustPrograssbar;
import com.melvelin.vnsgu.viewMode.NewViewModel;

public class CoursesActivity extends AppCompatActivity {

    private ActivityCoursesBinding binding;
    private CustPrograssbar prograssbar;
    private NewViewModel model;
    CourseAnimatedExpendableAdapter gridAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCoursesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        prograssbar=new CustPrograssbar();
        model = new ViewModelProvider(this).get(NewViewModel.class);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Courses");
        setList();


    }

    /**
     * The progress bar is created before observing so it is already showing when the first result
     * comes in.
     */
    private void setList() {
        prograssbar.prograssCreate(this);
        model.getCourse().observe(this, new Observer<CourseList>() {
            @Override
            public void onChanged(CourseList courseList) {
                prograssbar.closePrograssBar();
                // Builds a new adapter on each emission, so later updates replace the whole list.
                gridAdapter = new CourseAnimatedExpendableAdapter(CoursesActivity.this, courseList.getData());
                binding.lvCourse.setAdapter(gridAdapter);
                // Passing null removes the default expand and collapse arrow from each group row.
                binding.lvCourse.setGroupIndicator(null);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Only the home arrow gets special handling; every item, including home, still reaches the
        // superclass.
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                break;

        }
        return super.onOptionsItemSelected(item);
    }
}
