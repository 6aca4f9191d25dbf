package com.allavik.app3333.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allavik.app3333.R;
import com.allavik.app3333.model.Highlight;
import com.squareup.picasso.Callback;

import java.util.ArrayList;

/**
 * Shows highlight rows with a title and a time, and forwards taps to the listener set on it.
 */
public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.DataObjectHolder> {
	private static String LOG_TAG = "HomeNewsListAdapter";
	/**
	 * Held by this adapter alone, so a screen that set it is not kept once the adapter goes.
	 */
	private MyClickListener myClickListener;
    private ArrayList<Highlight> mDataset;

	public class DataObjectHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		TextView titleView;
        TextView timeView;

		public DataObjectHolder(View view) {
			super(view);
            this.titleView = (TextView) view.findViewById(R.id.textView);
            this.timeView = (TextView) view.findViewById(R.id.txt_time);

            ImageView thumbIm = (ImageView) view.findViewById(R.id.img);
			view.setOnClickListener(this);
		}

		/**
		 * setOnItemClickListener must have been called before any tap, or this throws
		 * NullPointerException. A tap on a row removed before it was handled (position -1) is
		 * ignored.
		 */
		public void onClick(View view) {
			if (getAdapterPosition() != RecyclerView.NO_POSITION) {
				myClickListener.onItemClick(getAdapterPosition(), view);
			}
		}
	}

	public void addItem(Highlight dataObj, int position) {
		mDataset.add(position, dataObj);
		notifyItemInserted(position);
	}

	public void deleteItem(int position) {
		mDataset.remove(position);
		notifyItemRemoved(position);
	}

    /**
     * The context is not stored, because this adapter loads no images.
     */
    public VideoAdapter(Context context, ArrayList<Highlight> myDataset) {
        this.mDataset = myDataset;

    }

    public Highlight getItem(int position) {
        return this.mDataset.get(position);
    }

    public int getItemCount() {
        return this.mDataset.size();
    }

	/**
	 * Keeps the given list itself, not a copy, and then redraws every row.
	 */
	public void refresh(ArrayList<Highlight> myDataset) {
		this.mDataset = myDataset;
		notifyDataSetChanged();
	}

    public void setOnItemClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    /**
     * Only the title and time are bound; the row has no image work.
     */
    public void onBindViewHolder(DataObjectHolder holder, int position) {
        holder.titleView.setText(mDataset.get(position).getTitle());
        holder.timeView.setText(mDataset.get(position).getTimeValue());
    }

    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_high_light_list_item, parent, false);
        return new DataObjectHolder(view);
    }

	public interface MyClickListener {
		void onItemClick(int position, View v);
	}

	class ImageCallback implements Callback {
		public void onError() {
		}

		public void onSuccess() {
		}
	}
}
