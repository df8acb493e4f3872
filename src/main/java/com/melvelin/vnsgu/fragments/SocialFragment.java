/*
 * Shows the university's social media links as a grid and opens the tapped one in whatever app
 * handles its URL. onCreateView takes a fragment-scoped ViewModel and an empty list; onViewCreated
 * shows a progress dialog and observes the social-link data. Each non-null response appends six
 * fixed entries, pairing each network name with its URL from the response and an icon, then sets a
 * new adapter and click handler on the grid. The click handler reads the URL from the same shared
 * items list by position. The factory method stores two strings in the fragment arguments, which
 * onCreate reads back.
 */
package com.melvelin.vnsgu.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.melvelin.vnsgu.R;
import com.melvelin.vnsgu.adapters.SocialAdapter;
import com.melvelin.vnsgu.databinding.FragmentSocialBinding;
import com.melvelin.vnsgu.models.SocialLink;
import com.melvelin.vnsgu.models.sociallink.SocialResponce;
import com.melvelin.vnsgu.utility.CustPrograssbar;
import com.melvelin.vnsgu.viewMode.NewViewModel;

import java.util.ArrayList;

public class SocialFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private FragmentSocialBinding binding;
    private NewViewModel model;
    private CustPrograssbar prograssbar;
    private ArrayList<SocialLink> items;

    /**
     * Stores the strings in the arguments bundle, which the framework restores when it recreates
     * the fragment, so onCreate can read them again.
     */
    public static SocialFragment newInstance(String param1, String param2) {
        SocialFragment fragment = new SocialFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the no-argument constructor rather
        // than newInstance, and the two fields then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSocialBinding.inflate(getLayoutInflater(), container, false);
        // Scoped to this fragment, so the ViewModel lasts as long as the fragment, not the
        // activity.
        model = new ViewModelProvider(this).get(NewViewModel.class);
        prograssbar = new CustPrograssbar();
        // Created again for each view, so the list starts empty each time the view is rebuilt.
        items = new ArrayList<>();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Shown here and closed at the end of onChanged, whether the response is null or not.
        prograssbar.prograssCreate(getContext());
        getSocialLinks();

    }

    private void getSocialLinks() {

        // The view is the lifecycle owner, and LiveData passes its current value to a newly
        // added observer at once.
        model.getSocail().observe(getViewLifecycleOwner(), new Observer<SocialResponce>() {
            @Override
            public void onChanged(SocialResponce responce) {
                // A null response leaves the grid without an adapter or click handler but still
                // closes the progress dialog.
                if (responce != null) {
                    // Append order sets grid positions: Facebook 0, Instagram 1, Youtube 2,
                    // Linkedin 3, Twitter 4, Telegram 5. getData must be non-null here.
                    items.add(new SocialLink("Facebook", responce.getData().getFacebook(), R.drawable.ic_fb));
                    items.add(new SocialLink("Instagram", responce.getData().getInstagram(), R.drawable.ic_in));
                    items.add(new SocialLink("Youtube", responce.getData().getYoutube(), R.drawable.ic_yo));
                    items.add(new SocialLink("Linkedin", responce.getData().getLinkedin(), R.drawable.ic_li));
                    items.add(new SocialLink("Twitter", responce.getData().getTwitter(), R.drawable.ic_tw));
                    items.add(new SocialLink("Telegram", responce.getData().getTelegram(), R.drawable.ic_te));
                    // The adapter is given the shared items list, so grid position and list index
                    // refer to the same entry.
                    SocialAdapter adapter = new SocialAdapter(items);
                    binding.socialGrid.setAdapter(adapter);

                    binding.socialGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The position indexes items; for example tapping the second tile
                            // opens the Instagram URL. Uri.parse does not check the string, so the
                            // URL is used exactly as the response gave it.
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(items.get(position).getUrl()));
                            startActivity(browserIntent);
                        }
                    });
                }
                // Runs for every delivered value, so the dialog closes even when nothing is shown.
                prograssbar.closePrograssBar();
            }
        });
    }



}
