/*
 * Shows one news item full screen by inflating the news-row layout and filling it through the same
 * view holder used for rows. The item and the image base URL come from the intent.
 */
package com.melvelin.vnsgu.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.melvelin.vnsgu.R;
import com.melvelin.vnsgu.adapters.NewsListingViewHolder;
import com.melvelin.vnsgu.models.notemodel.DataItem;
import com.squareup.picasso.Picasso;

/**
 * Shows the "NEWS" item, with its image from the "IMAGE" base URL, in the layout of a news row.
 */
public class NewsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with a null parent, so the layout's root layout params are not applied.
        View view = getLayoutInflater().inflate(R.layout.adapter_news_listing, null);
        setContentView(view);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // A missing NEWS extra gives null, and getTitle then throws.
        DataItem item = (DataItem) getIntent().getSerializableExtra("NEWS");
        setTitle(item.getTitle());
        new NewsListingViewHolder(view, new Picasso.Builder(this).build(), getIntent().getStringExtra("IMAGE"))
                .renderData(item, 0);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The up arrow acts like the back key; every item still reaches the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
