/*
 * Shows a contact page by inflating a layout with a WebView and, once the view exists, loading an
 * HTML string from Constant into it with JavaScript turned on.
 */
package com.melvelin.vnsgu.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.melvelin.vnsgu.databinding.FragmentContactBinding;
import com.melvelin.vnsgu.utility.Constant;

public class ContactFragment extends Fragment {

    private FragmentContactBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is created here and read in onViewCreated, which always runs after this
        // method returns a view.
        binding = FragmentContactBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WebSettings webSettings = binding.webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // The HTML is passed as a string with a text/html MIME type, so no network fetch is made
        // for the page itself.
        binding.webview.loadData(new Constant().html, "text/html", "UTF-8");
    }
}
