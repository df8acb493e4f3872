/*
 * Opens a page in a WebView built in code, titled from the intent; the action bar's up arrow acts
 * as back.
 */
package com.melvelin.vnsgu.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the "URL" extra in a WebView under the "TITLE" extra.
 */
public class WebviewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView web = new WebView(this);
        setContentView(web);
        setTitle(getIntent().getStringExtra("TITLE"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // JavaScript is turned on for every page loaded here.
        web.getSettings().setJavaScriptEnabled(true);
        // Links open in this WebView rather than in a browser.
        web.setWebViewClient(new WebViewClient());
        // Loads whatever URL the intent carries; with no URL extra the value is null.
        web.loadUrl(getIntent().getStringExtra("URL"));
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
