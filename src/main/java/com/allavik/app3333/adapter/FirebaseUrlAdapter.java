package com.allavik.app3333.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavik.app3333.R;
import com.allavik.app3333.activity.User;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

/**
 * List adapter showing each User's name, with an image downloaded from the URL held in its email
 * field. Images are fetched synchronously inside getView on every bind, with no caching.
 */
public class FirebaseUrlAdapter extends BaseAdapter {

    ArrayList<User> users = new ArrayList<User>();

    LayoutInflater inflater;

    public FirebaseUrlAdapter(Context context, ArrayList<User> users) {
        // Copies the given users into the adapter's own list, so later changes to the caller's
        // list appear only after refresh.
        this.users.addAll(users);
        this.inflater = LayoutInflater.from(context);
    }

    public class ViewHolder {
        public TextView txtUrl;
        public ImageView imgUrl;
    }

    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public User getItem(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same id, 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            // Allows the image download below to run on the main thread
            StrictMode.ThreadPolicy policy = new
                    StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            vh = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_adapter_firebase_url,
                    null);
            vh.txtUrl = (TextView) convertView.findViewById(R.id.txt_url);
            vh.imgUrl = (ImageView) convertView.findViewById(R.id.img_url);

            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        vh.txtUrl.setText(users.get(position).getName());
        vh.imgUrl.setImageBitmap(getImageBitmap(users.get(position)
                .getEmail()));

        return convertView;
    }

    public void refresh(ArrayList<User> userArray){
        users.clear();
        users.addAll(userArray);
        notifyDataSetChanged();
    }

    /**
     * Returns null when the URL is malformed, the connection fails or the stream can't be decoded.
     * setImageBitmap(null) then leaves the row with no image.
     */
    private Bitmap getImageBitmap(String url) {
        Bitmap bm = null;
        try {
            URL aURL = new URL(url);
            URLConnection conn = aURL.openConnection();
            conn.connect();
            InputStream is = conn.getInputStream();
            BufferedInputStream bis = new BufferedInputStream(is);
            bm = BitmapFactory.decodeStream(bis);
            bis.close();
            is.close();
        } catch (IOException e) {
        }
        return bm;
    }
}
