/*
 * Shows university information in a WebView, chosen from a spinner placed in the toolbar menu.
 * onCreateView inflates the layout and asks for an options menu; onCreateOptionsMenu then inflates
 * the menu, fills the spinner with nine titles and registers this fragment as its selection
 * listener. Each selection maps the spinner position to one HTML string from Constant and loads it
 * into the WebView. The field array is shared between menu creation and the adapter, so its order
 * defines which position means which page.
 */
package com.melvelin.vnsgu.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;

import com.melvelin.vnsgu.R;
import com.melvelin.vnsgu.databinding.FragmentDashboardBinding;
import com.melvelin.vnsgu.utility.Constant;

import java.util.ArrayList;
import java.util.List;

public class DashboardFragment extends Fragment implements AdapterView.OnItemSelectedListener {

    private FragmentDashboardBinding binding;
    /**
     * Backs the spinner adapter; its index order must match the cases in onItemSelected.
     */
    private List<String> array;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentDashboardBinding.inflate(inflater, container, false);
        // The list is filled afresh each time the options menu is created.
        array = new ArrayList<>();
        // Without this call the fragment's onCreateOptionsMenu is not invoked, so the spinner
        // would never be set up.
        setHasOptionsMenu(true);
        return binding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        getActivity().getMenuInflater().inflate(R.menu.about_menu, menu);
        // The spinner is the action view of the menu item with id spinner; the cast needs that
        // item's action view to be a Spinner.
        Spinner spinner = (Spinner) MenuItemCompat.getActionView(menu.findItem(R.id.spinner));
        array.clear();
        array.add("History");
        array.add("Brief Profile");
        array.add("University Crest");
        array.add("Vision & Mission");
        array.add("Vice Chancellor");
        array.add("Registrar");
        array.add("Senate");
        array.add("Syndicate");
        array.add("Academic Council");
        // The adapter keeps a reference to array, so it shows the list as filled just above.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, array);
        spinner.setAdapter(adapter);

        // A Spinner normally reports its initial selection too, so position 0 can be loaded
        // without any tap.
        spinner.setOnItemSelectedListener(this);

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The same settings are applied again on every selection before the new page is loaded.
        WebSettings webSettings = binding.aboutweb.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        // Text zoom is a percentage, so 210 shows text at a bit over twice its normal size.
        webSettings.setTextZoom(210);
        webSettings.setJavaScriptEnabled(true);
        // Positions follow the order of the titles added to array; for example position 3 is
        // "Vision & Mission" and loads Constant's Mission string. Positions outside 0 to 8 match
        // no case and leave the current page as it is.
        switch (position) {
            case 0:
                binding.aboutweb.loadData(new Constant().history, "text/html", "UTF-8");
                break;
            case 1:
                binding.aboutweb.loadData(new Constant().brief, "text/html", "UTF-8");
                break;
            case 2:
                binding.aboutweb.loadData(new Constant().Crest, "text/html", "UTF-8");
                break;
            case 3:
                binding.aboutweb.loadData(new Constant().Mission, "text/html", "UTF-8");
                break;
            case 4:
                binding.aboutweb.loadData(new Constant().Chancellor, "text/html", "UTF-8");
                break;
            case 5:
                binding.aboutweb.loadData(new Constant().Registrar, "text/html", "UTF-8");
                break;
            case 6:
                binding.aboutweb.loadData(new Constant().Senate, "text/html", "UTF-8");
                break;
            case 7:
                binding.aboutweb.loadData(new Constant().Syndicate, "text/html", "UTF-8");
                break;
            case 8:
                binding.aboutweb.loadData(new Constant().Council, "text/html", "UTF-8");
                break;

        }

    }

    /**
     * Nothing is done, so the WebView keeps showing the last page loaded.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
