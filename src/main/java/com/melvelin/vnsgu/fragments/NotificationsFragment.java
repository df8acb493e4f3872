/*
 * Lists news notifications in a RecyclerView and opens one in NewsActivity when tapped.
 * onCreateView builds a private Picasso instance, takes a fragment-scoped ViewModel, starts
 * observing its notification data and registers a receiver for the "RELOAD" action. Each result
 * either fills the list with a new adapter or, when the result flag is not "true", shows the
 * server message as a toast. A received broadcast calls getNotificationList again, and
 * onDestroyView unregisters the receiver and shuts Picasso down.
 */
package com.melvelin.vnsgu.fragments;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melvelin.vnsgu.activities.NewsActivity;
import com.melvelin.vnsgu.adapters.NewsListingAdapter;
import com.melvelin.vnsgu.databinding.FragmentNotificationsBinding;
import com.melvelin.vnsgu.listners.SetOnReceiveListner;
import com.melvelin.vnsgu.models.notemodel.DataItem;
import com.melvelin.vnsgu.models.notemodel.Response;
import com.melvelin.vnsgu.utility.CustPrograssbar;
import com.melvelin.vnsgu.viewMode.LiveNote;
import com.melvelin.vnsgu.viewMode.NewViewModel;
import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;

public class NotificationsFragment extends Fragment implements SetOnReceiveListner {

    private FragmentNotificationsBinding binding;
    private Picasso picasso;
    private NewViewModel model;
    private CustPrograssbar prograssbar;
    private LiveNote note;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentNotificationsBinding.inflate(inflater, container, false);
        // A Picasso instance of this fragment's own, with its memory cache capped at size 1, so
        // images are barely kept in memory; it is shut down in onDestroyView.
        picasso = new Picasso.Builder(getActivity()).memoryCache(new LruCache(1)).build();

        prograssbar = new CustPrograssbar();
        // The ViewModel is scoped to this fragment, and the observer below to its view.
        model = new ViewModelProvider(this).get(NewViewModel.class);
        getNotificationList();
        startNotificatiom();
        return binding.getRoot();
    }

    private void startNotificatiom() {
        note = new LiveNote(this);
        // Paired with unregisterReceiver in onDestroyView; this receiver calls onReceive for each
        // "RELOAD" broadcast.
        getActivity().registerReceiver(note, new IntentFilter("RELOAD"));
    }

    private void getNotificationList() {
        // Shown before observing and closed inside onChanged for both success and failure.
        prograssbar.prograssCreate(getContext());
        if (getActivity() != null) {
            model.getNotification().observe(getViewLifecycleOwner(), new Observer<Response>() {
                @Override
                public void onChanged(Response response) {
                    prograssbar.closePrograssBar();
                    // Only a result equal to "true", ignoring case, builds the list.
                    if (response.getResult().equalsIgnoreCase("true")){
                        // The response's URL is passed along with the items and is also sent to
                        // NewsActivity as the image base.
                        NewsListingAdapter adapter = new NewsListingAdapter(response.getUrl(),response.getData(),getContext(), picasso, new NewsListingAdapter.SetOnNewsItemClick() {
                            @Override
                            public void onNewsClick(DataItem item) {
                                // The tapped item goes to NewsActivity as the "NEWS" extra, so
                                // DataItem must be a type an Intent can carry.
                                startActivity(new Intent(getActivity(), NewsActivity.class).putExtra("NEWS", item).putExtra("IMAGE", response.getUrl()));
                            }
                        });
                        binding.noteList.setAdapter(adapter);
                        // A vertical LinearLayoutManager is set on each successful result, along
                        // with the new adapter.
                        binding.noteList.setLayoutManager(new LinearLayoutManager(getContext()));
                    }else {
                        // Concatenating with "" turns a null message into the text "null" instead
                        // of failing.
                        Toast.makeText(getContext(), ""+response.getResponseMsg(), Toast.LENGTH_SHORT).show();
                    }

                }
            });
        }
    }

    @Override
    public void onReceive() {
   // Runs the whole load again, including the progress dialog and a fresh observe call.
   getNotificationList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().unregisterReceiver(note);
        // Stops the Picasso instance built in onCreateView, so it must not be used after the view
        // is gone.
        picasso.shutdown();
    }

    @Override
    public void onPause() {
        super.onPause();

    }
}
