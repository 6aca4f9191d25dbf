/*
 * Binds news items to RecyclerView rows with a title, description, publish time and thumbnail.
 * onCreateViewHolder inflates a row whose holder caches the views, onBindViewHolder fills them
 * from the item at that position, and Picasso fetches the image. The adapter holds the caller's
 * list by reference, so addItem, deleteItem and refresh change or replace that list and then
 * notify the RecyclerView.
 */
package com.allavik.app3333.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allavik.app3333.R;
import com.allavik.app3333.Util.Util;
import com.allavik.app3333.model.NewsObj;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class HomeNewsListAdapter extends RecyclerView.Adapter<HomeNewsListAdapter
        .DataObjectHolder> {
    private static String LOG_TAG = "HomeNewsListAdapter";
    private ArrayList<NewsObj> mDataset;
    /**
     * Held by this adapter alone, so a screen that set it is not kept once the adapter goes.
     */
    private MyClickListener myClickListener;
    /**
     * Needed at bind time for Picasso and for converting dp to pixels.
     */
    Context context;


    /**
     * Static, so it reaches nothing of the adapter; the four views are looked up once per inflated
     * row.
     */
    public static class DataObjectHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        TextView titleText,
                descriptionText,
                publishTimeText;
        ImageView imageView;

        public DataObjectHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.tv_news_title);
            descriptionText = (TextView) itemView.findViewById(R.id
                    .textView);
            publishTimeText = (TextView) itemView.findViewById(R.id.textView2);
            imageView = (ImageView) itemView.findViewById(R.id.img);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
        }
    }

    public void setOnItemClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    public HomeNewsListAdapter(Context context, ArrayList<NewsObj> myDataset) {
        // Stored by reference, not copied.
        mDataset = myDataset;
        this.context = context;

    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, int position) {
        // position lies within 0 to getItemCount() - 1.
        NewsObj newsObj = mDataset.get(position);
        holder.titleText.setText(newsObj.getTitle());
        holder.descriptionText.setText(newsObj.getDescription());
        holder.publishTimeText.setText(newsObj.getPublishTime());
        // Picasso loads asynchronously into the holder's image view, showing the transparent
        // drawable while loading and on failure. centerCrop needs the resize before it, here 200
        // by 150 dp converted with Util.dpToPx. When building the request throws (an empty image
        // URL), the text fields stay bound and the row shows the transparent drawable instead of
        // a recycled row's thumbnail.
        try {
            Picasso.with(context).load(mDataset.get(position).getImageUrl
                    ()).placeholder(R.mipmap
                    .transparent).error(R.mipmap.transparent)
                    .resize(Util.dpToPx(context, 200), Util.dpToPx
                            (context, 150)).noFade()
                    .centerCrop().
                    into(holder.imageView,
                            new ImageCallback(holder));

        } catch (Exception e) {
            Picasso.with(context).cancelRequest(holder.imageView);
            holder.imageView.setImageResource(R.mipmap.transparent);
        }
    }

    public void addItem(NewsObj dataObj, int position) {
        // position may be 0 to size, shifting later items up by one; only that insertion is
        // notified.
        mDataset.add(position, dataObj);
        notifyItemInserted(position);
    }

    public void deleteItem(int position) {
        // position must be 0 to size - 1; ArrayList throws otherwise.
        mDataset.remove(position);
        notifyItemRemoved(position);
    }

    public NewsObj getItem(int position){
        return mDataset.get(position);

    }

    public void refresh(ArrayList<NewsObj> myDataset){
        // A full redraw, since the new list may differ anywhere.
        mDataset = myDataset;
        notifyDataSetChanged();
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int
            viewType) {
        // The parent supplies layout parameters without attaching; RecyclerView attaches the row
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .layout_news_item, parent, false);

        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);
        return dataObjectHolder;
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    public interface MyClickListener {
        public void onItemClick(int position, View v);
    }

    /**
     * Receives Picasso's result for one row's image; it keeps no reference to the holder it is
     * given.
     */
    class ImageCallback implements Callback {

        ImageCallback(DataObjectHolder dataObjectHolder) {
        }

        /**
         * Picasso calls one of these two after the load; both leave the row as Picasso left it.
         */
        @Override
        public void onSuccess() {

        }

        @Override
        public void onError() {

        }
    }
}
