/*
 * Fetches the department list through NewViewModel and shows it in a list. A progress bar covers
 * the wait and is closed when a result arrives. The list is filled only when the response's result
 * field reads "true"; otherwise a toast asks the user to check the connection.
 */
package com.melvelin.vnsgu.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.melvelin.vnsgu.adapters.DepartmentAdapter;
import com.melvelin.vnsgu.databinding.ActivityDepartmentBinding;
import com.melvelin.vnsgu.models.depatments.Department;
import com.melvelin.vnsgu.utility.CustPrograssbar;
import com.melvelin.vnsgu.viewMode.NewViewModel;

public class DepartmentActivity extends AppCompatActivity {

    private ActivityDepartmentBinding binding;
    private CustPrograssbar prograssbar;
    private NewViewModel model;
    private DepartmentAdapter gridAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDepartmentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        prograssbar = new CustPrograssbar();
        model = new ViewModelProvider(this).get(NewViewModel.class);
        // The observer is registered before the back arrow is turned on; the order does not
        // matter, since the callback runs later.
        getDepartMentList();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    /**
     * Shows the progress bar and then observes the department data; each emission closes the bar
     * and either installs a new adapter or shows the toast.
     */
    private void getDepartMentList() {
        prograssbar.prograssCreate(this);
        model.getDeartments().observe(this, new Observer<Department>() {
            @Override
            public void onChanged(Department department) {
                prograssbar.closePrograssBar();
                // The compare ignores case, so "True" or "TRUE" also fill the list; any other text
                // shows the toast and leaves the current adapter in place.
                if (department.getResult().equalsIgnoreCase("true")) {
                    // The whole Department response is handed to the adapter, not only a list
                    // taken from it.
                    gridAdapter = new DepartmentAdapter(DepartmentActivity.this, department);
                    binding.lvDepartment.setAdapter(gridAdapter);
                }else {
                    Toast.makeText(DepartmentActivity.this, "Please CHeck your Internet Conection", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Back arrow handling matches the other screens: onBackPressed, then the superclass result
        // is returned.
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                break;

        }
        return super.onOptionsItemSelected(item);
    }


}
