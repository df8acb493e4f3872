/*
 * Builds the home screen: a live YouTube player, a banner pager and a grid of six category tiles.
 * onCreateView takes the ViewModel shared with the host activity, builds the tile list and
 * registers a receiver for the "YOUTUBE LIVE" action; onViewCreated then observes the live-video
 * and banner data and wires up the clicks. The live flag decides whether the player is shown and
 * loaded with the sent link. Tile positions are mapped to activities, three of them opening a
 * WebView screen with a URL read from the stored master response. onReceive, the SetOnYouTUbe
 * callback, runs getBanner again, and the receiver is unregistered when the view is destroyed.
 */
package com.melvelin.vnsgu.fragments;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.melvelin.vnsgu.R;
import com.melvelin.vnsgu.activities.CategoriesActivity;
import com.melvelin.vnsgu.activities.CollageActivity;
import com.melvelin.vnsgu.activities.CoursesActivity;
import com.melvelin.vnsgu.activities.DepartmentActivity;
import com.melvelin.vnsgu.activities.WebviewActivity;
import com.melvelin.vnsgu.adapters.BannerAdapter;
import com.melvelin.vnsgu.adapters.CatAdapter;
import com.melvelin.vnsgu.databinding.FragmentHomeBinding;
import com.melvelin.vnsgu.models.CatItem;
import com.melvelin.vnsgu.models.banner.BannerModel;
import com.melvelin.vnsgu.models.livevideo.LiveYT;
import com.melvelin.vnsgu.utility.AppShared;
import com.melvelin.vnsgu.utility.CustPrograssbar;
import com.melvelin.vnsgu.viewMode.NewViewModel;
import com.melvelin.vnsgu.viewMode.SetOnYouTUbe;
import com.melvelin.vnsgu.viewMode.YouLiveNote;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener, SetOnYouTUbe {


    private FragmentHomeBinding binding;
    private List<CatItem> catItems;
    /**
     * Obtained from the activity's ViewModelProvider, so the same instance is shared by every
     * fragment of that activity that asks for NewViewModel that way.
     */
    private NewViewModel model;
    private CustPrograssbar prograssbar;
    /**
     * Registered in getLiveYou and unregistered in onDestroyView; the two calls must stay paired.
     */
    private YouLiveNote note;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        model = new ViewModelProvider(getActivity()).get(NewViewModel.class);
        prograssbar = new CustPrograssbar();
        // Must run before onViewCreated, because setAdapterOfCategories reads catItems.
        createImageList();
        getLiveYou();
        return binding.getRoot();
    }

    private void getLiveYou() {
        note = new YouLiveNote(this);
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within the app itself; the
        // receiver is built with this fragment as its target.
        ContextCompat.registerReceiver(getActivity(), note, new IntentFilter("YOUTUBE LIVE"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getBanner needs getViewLifecycleOwner, which is only valid once the view exists, so the
        // observers are attached here rather than in onCreateView.
        getBanner();
        setAdapterOfCategories();
        setListners();
    }

    private void getBanner() {
        prograssbar.prograssCreate(getContext());
        // The view is the lifecycle owner here, so the observers go when the view is destroyed.
        // LiveData passes its current value to a new observer at once if it holds one.
        model.getLive().observe(getViewLifecycleOwner(), new Observer<LiveYT>() {
            @Override
            public void onChanged(LiveYT liveYT) {
                prograssbar.closePrograssBar();
                // Shows the player only when the active flag equals "1", ignoring case; getData
                // and getIsActive must be non-null on every value delivered.
                if (liveYT.getData().getIsActive().equalsIgnoreCase("1")){
                    // The video loads in the listener's onReady, since the player cannot load
                    // anything before it is ready; the second argument starts playback at 0
                    // seconds.
                    binding.youTube.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
                        @Override
                        public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                            super.onReady(youTubePlayer);
                            youTubePlayer.loadVideo(liveYT.getData().getLink(), 0);
                        }
                    });
                    binding.youTube.setVisibility(View.VISIBLE);
                }else {
                    binding.youTube.setVisibility(View.GONE);
                }
            }
        });

        // A second progress dialog is shown for the banner request, and it is closed by its own
        // observer.
        prograssbar.prograssCreate(getContext());
        model.getBanner().observe(getViewLifecycleOwner(), new Observer<BannerModel>() {
            // The parameter model hides the ViewModel field inside this method.
            @Override public void onChanged(BannerModel model) {
                prograssbar.closePrograssBar();
                setAdapterOfBanner(model);
            }
        });

    }



    private void setListners() {
        binding.btnAll.setOnClickListener(this);
        binding.catGrid.setOnItemClickListener(this);
    }

    private void setAdapterOfBanner(BannerModel model) {
        // A null or empty banner list leaves the pager without an adapter, with no tabs and no
        // auto-scroll.
        if (model.getData() != null && model.getData().size() != 0){
            BannerAdapter adapter = new BannerAdapter(model.getData());
            binding.imgPager.setAdapter(adapter);
            // Links the tab indicator to the pager so the tabs follow the pages set by the
            // adapter.
            binding.tabview.setupWithViewPager(binding.imgPager);
            binding.imgPager.startAutoScroll(2000);
        }
    }

    private void setAdapterOfCategories() {
        CatAdapter adapter = new CatAdapter(catItems);
        binding.catGrid.setAdapter(adapter);
    }
    private void createImageList() {
        catItems = new ArrayList<>();
        // List order sets grid positions: Department 0, College 1, Courses 2, Admission 3,
        // Syllabus 4, Old Paper 5, which onItemClick relies on.
        catItems.add(new CatItem(R.drawable.ic_department, "Department"));
        catItems.add(new CatItem(R.drawable.ic_collage, "College"));
        catItems.add(new CatItem(R.drawable.ic_courses, "Courses"));
        catItems.add(new CatItem(R.drawable.ic_admission, "Admission"));
        catItems.add(new CatItem(R.drawable.ic_syllabus, "Syllabus"));
        catItems.add(new CatItem(R.drawable.ic_old_papers, "Old Paper"));
    }

    @Override
    public void onClick(View v) {
        // Only the btnAll view opens the full category list; any other view id is ignored.
        if (v.getId() == R.id.btnAll) {
            startActivity(new Intent(getActivity(), CategoriesActivity.class));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position is the tile's index in catItems; for example tapping "Syllabus" gives 4 and
        // opens WebviewActivity with the stored syllabus URL and the title "Syllabus". Positions
        // above 5 do nothing.
        switch (position) {
            case 0:
                startActivity(new Intent(getActivity(), DepartmentActivity.class));
                break;
            case 1:
                startActivity(new Intent(getActivity(), CollageActivity.class));
                break;
            case 2:
                startActivity(new Intent(getActivity(), CoursesActivity.class));
                break;
            case 3:
                // The URL comes from the master response saved through AppShared, so that response
                // must already be stored when a tile is tapped.
                startActivity(new Intent(getActivity(), WebviewActivity.class)
                        .putExtra("URL", new AppShared(getContext()).getMasterResponse().getAdmission())
                        .putExtra("TITLE", "Admission"));
                break;
            case 4:
                startActivity(new Intent(getActivity(), WebviewActivity.class)
                        .putExtra("URL", new AppShared(getContext()).getMasterResponse().getSyllabus())
                        .putExtra("TITLE", "Syllabus"));
                break;
            case 5:
                startActivity(new Intent(getActivity(), WebviewActivity.class)
                        .putExtra("URL", new AppShared(getContext()).getMasterResponse().getOldPaper())
                        .putExtra("TITLE", "Old Paper"));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters through the activity that registered the receiver in getLiveYou.
        getActivity().unregisterReceiver(note);
    }

    @Override
    public void onReceive() {
        // A broadcast can arrive while the fragment has no activity. getBanner needs one as
        // context.
        if (getActivity() != null){
            getBanner();
        }
    }
}
