/*
 * Binds news DataItems to a RecyclerView and reports taps. Each holder is built with the shared
 * Picasso instance and the base image url, and renderData fills the row. The tap listener set on
 * each bind passes that row's item to the SetOnNewsItemClick callback.
 */
package com.melvelin.vnsgu.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melvelin.vnsgu.R;
import com.melvelin.vnsgu.models.notemodel.DataItem;
import com.squareup.picasso.Picasso;

import java.util.List;

public class NewsListingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private String url;
    private List<DataItem> listInfo;
    private Context context;
    private Picasso picasso;
    private SetOnNewsItemClick click;

    public NewsListingAdapter(String url, List<DataItem> listInfo, Context context, Picasso picasso, SetOnNewsItemClick click) {
        this.url = url;
        this.listInfo = listInfo;
        this.context = context;
        this.picasso = picasso;
        this.click = click;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_news_listing, parent, false);
        return new NewsListingViewHolder(view, picasso,url);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        DataItem item = listInfo.get(position);
        ((NewsListingViewHolder) holder).renderData(item, position);
        // The listener is replaced on every bind, so a recycled row reports the item it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                click.onNewsClick(item);
            }
        });


    }

    @Override
    public int getItemCount() {
        return listInfo.size();
    }

    /**
     * Implemented by the screen that owns the list to react when a news row is tapped.
     */
    public interface SetOnNewsItemClick {
        void onNewsClick(DataItem dataItem);
    }

}
