/*
 * Shows a grid of sixteen university service tiles and opens a screen for whichever tile is
 * tapped. getCatogoriesList builds the tile list and attaches this activity as the grid's click
 * listener, and onItemClick maps each grid position to a target. Positions 0 to 2 open their own
 * activities, while 3 to 15 open WebviewActivity with a page address and a title. Most of those
 * addresses come from the master response kept by AppShared; two tiles use a fixed address. The
 * tile order in the list and the case numbers in onItemClick must stay in step.
 */
package com.melvelin.vnsgu.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.melvelin.vnsgu.R;
import com.melvelin.vnsgu.adapters.CatAdapter;
import com.melvelin.vnsgu.databinding.ActivityCategoriesBinding;
import com.melvelin.vnsgu.models.CatItem;
import com.melvelin.vnsgu.utility.AppShared;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own grid click listener, so the position passed to onItemClick is the index into
 * catItems.
 */
public class CategoriesActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    private ActivityCategoriesBinding binding;
    /**
     * Tile icons and labels in display order; index i here is the position handled by case i in
     * onItemClick.
     */
    private List<CatItem> catItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCategoriesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Replaced at once by getCatogoriesList, which builds its own list.
        catItems = new ArrayList<>();
        getCatogoriesList();

    }

    /**
     * Builds the sixteen tiles, wraps them in a CatAdapter and installs it with the click
     * listener, so the grid is usable once onCreate returns.
     */
    private void getCatogoriesList() {
        catItems = new ArrayList<>();
        // Indices run 0 to 15 in the order added here; inserting, removing or reordering a tile
        // shifts every later index and must be matched by the cases in onItemClick.
        catItems.add(new CatItem(R.drawable.ic_department,"Department"));
        catItems.add(new CatItem(R.drawable.ic_collage,"College"));
        catItems.add(new CatItem(R.drawable.ic_courses,"Courses"));
        catItems.add(new CatItem(R.drawable.ic_admission,"Admission"));


        catItems.add(new CatItem(R.drawable.ic_syllabus,"Syllabus"));
        catItems.add(new CatItem(R.drawable.ic_old_papers,"Old Paper"));
        catItems.add(new CatItem(R.drawable.ic_exam_rules,"Exam Rules"));
        catItems.add(new CatItem(R.drawable.ic_exam_schedule,"Exam Schedule"));
        catItems.add(new CatItem(R.drawable.ic_subject_code,"Subject Code"));
        catItems.add(new CatItem(R.drawable.ic_ehall_ticket,"E-Hall Ticket"));
        catItems.add(new CatItem(R.drawable.ic_result,"Result"));
        catItems.add(new CatItem(R.drawable.ic_rarc,"RA/RC"));
        catItems.add(new CatItem(R.drawable.ic_external_exam,"External Exam"));
        catItems.add(new CatItem(R.drawable.ic_convocation,"Convocation"));
        catItems.add(new CatItem(R.drawable.ic_forms,"Forms"));
        catItems.add(new CatItem(R.drawable.other_info,"Other Information"));
        // The adapter is given this list, so the grid shows the tiles in the order they were
        // added.
        CatAdapter adapter=new CatAdapter(catItems);
        binding.catGrid.setAdapter(adapter);
        binding.catGrid.setOnItemClickListener(this);

    }

    /**
     * Picks the target by position alone; view and id are ignored, and any position above 15
     * matches no case and does nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Cases 0 to 2 open their own screens with no extras; every other case opens
        // WebviewActivity with a "URL" extra and a "TITLE" extra that matches the tile label.
        switch (position){
            case 0:
                startActivity(new Intent(this, DepartmentActivity.class));
                break;
            case 1:
                startActivity(new Intent(this, CollageActivity.class));
                break;
            case 2:
                startActivity(new Intent(this, CoursesActivity.class));
                break;
            case 3:
                // A fresh AppShared is created on each tap and reads the stored master response at
                // that moment, so a tap shows the latest saved addresses rather than the ones
                // present when the grid was built.
                startActivity(new Intent(this, WebviewActivity.class)
                        .putExtra("URL",new AppShared(CategoriesActivity.this)
                                .getMasterResponse().getAdmission())
                        .putExtra("TITLE","Admission"));
                break;
            case 4:
                startActivity(new Intent(this, WebviewActivity.class)
                        .putExtra("URL",new AppShared(CategoriesActivity.this)
                                .getMasterResponse().getSyllabus())
                        .putExtra("TITLE","Syllabus"));
                break;
            case 5:
                startActivity(new Intent(this, WebviewActivity.class)
                        .putExtra("URL",new AppShared(CategoriesActivity.this)
                                .getMasterResponse().getOldPaper())
                        .putExtra("TITLE","Old Paper"));
                break;
            case 6:
                startActivity(new Intent(this, WebviewActivity.class)
                        .putExtra("URL",new AppShared(CategoriesActivity.this)
                                .getMasterResponse().getExam_rule())
                        .putExtra("TITLE","Exam Rules"));
                break;
            case 7:
                startActivity(new Intent(this, WebviewActivity.class)
                        .putExtra("URL",new AppShared(CategoriesActivity.this)
                                .getMasterResponse().getExamSchedule())
                        .putExtra("TITLE", "Exam Schedule"));
                break;
            case 8:
                startActivity(new Intent(this, WebviewActivity.class)
                        .putExtra("URL", new AppShared(CategoriesActivity.this)
                                .getMasterResponse().getSubject_code())
                        .putExtra("TITLE","Subject Code"));
                break;
            // Tiles 9 and 10 skip the master response and pass the same fixed address, so they
            // open the same page under different titles.
            case 9:
                startActivity(new Intent(this, WebviewActivity.class)
                        .putExtra("URL", "https://www.portal.example/")
                        .putExtra("TITLE","E-Hall Ticket"));
                break;
            case 10:
                startActivity(new Intent(this, WebviewActivity.class)
                        .putExtra("URL","https://www.portal.example/")
                        .putExtra("TITLE","Result"));
                break;
            case 11:
                startActivity(new Intent(this, WebviewActivity.class)
                        .putExtra("URL", new AppShared(CategoriesActivity.this)
                                .getMasterResponse().getRaRc())
                        .putExtra("TITLE","RA/RC"));
                break;
            case 12:
                startActivity(new Intent(this, WebviewActivity.class)
                        .putExtra("URL",new AppShared(CategoriesActivity.this)
                                .getMasterResponse().getExternalExam())
                        .putExtra("TITLE","External Exam"));
                break;
            case 13:
                startActivity(new Intent(this, WebviewActivity.class)
                        .putExtra("URL",new AppShared(CategoriesActivity.this)
                                .getMasterResponse().getConvocation())
                        .putExtra("TITLE","Convocation"));
                break;
            case 14:
                startActivity(new Intent(this, WebviewActivity.class)
                        .putExtra("URL",new AppShared(CategoriesActivity.this)
                                .getMasterResponse().getForms())
                        .putExtra("TITLE","Forms"));
                break;

            // Last tile, index 15; a sixteenth case added later would need a new tile appended to
            // getCatogoriesList.
            case 15:
                startActivity(new Intent(this, WebviewActivity.class)
                        .putExtra("URL",new AppShared(CategoriesActivity.this)
                                .getMasterResponse().getOther_info())
                        .putExtra("TITLE","Other Information"));
                break;
        }
    }

    /**
     * Handles the action bar back arrow turned on in onCreate.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                // After onBackPressed the switch falls through to the superclass call, whose
                // return value is returned.
                onBackPressed();
                break;

        }
        return super.onOptionsItemSelected(item);
    }
}
