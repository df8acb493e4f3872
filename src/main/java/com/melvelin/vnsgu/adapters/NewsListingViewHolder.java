/*
 * Holds the views of one news row and fills them from a DataItem. The base url given at
 * construction is prefixed to each item's image name, and Picasso loads the result.
 */
package com.melvelin.vnsgu.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvelin.vnsgu.R;
import com.melvelin.vnsgu.models.notemodel.DataItem;
import com.squareup.picasso.Picasso;

public class NewsListingViewHolder extends RecyclerView.ViewHolder {
    private Picasso picasso;
    private TextView textViewTitle, textViewContain, textViewDep, textDate;
    private ImageView imageNews;
    private int position;
    private String url;
    public NewsListingViewHolder(View itemView, Picasso picasso, String url) {
        super(itemView);
        this.url=url;
        this.picasso = picasso;
        textViewTitle = itemView.findViewById(R.id.textViewTitle);
        textViewContain = itemView.findViewById(R.id.textViewContain);
        imageNews = itemView.findViewById(R.id.imageNews);
        textViewDep = itemView.findViewById(R.id.textViewType);
        textDate = itemView.findViewById(R.id.date);

    }

    public void renderData(DataItem model, int position) {
        this.position = position;

        textViewContain.setText(model.getMsg());
        textViewTitle.setText(model.getTitle());
        textViewDep.setText(String.valueOf(model.getDepartment()));
        // Three trailing spaces are appended after the date text.
        textDate.setText(model.getCreateAt()+"   ");
        // An image loads only when the name is non-null, non-empty and not the text "null";
        // otherwise imageNews is left empty. Spaces become %20, so "a b.jpg" loads
        // url + "a%20b.jpg".
        picasso.cancelRequest(imageNews);
        // Cancelling first stops a slower load for an earlier item from finishing into this
        // recycled row. Clearing the drawable keeps the old picture off rows that have no image.
        imageNews.setImageDrawable(null);
        if (model.getImg() != null)
            if (!model.getImg().isEmpty() && !model.getImg().equals("null"))
                picasso.load(url + model.getImg().replace(" ", "%20"))
                        .into(imageNews);
    }
}
