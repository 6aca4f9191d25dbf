/*
 * Keeps its own copy of the users, filled in the constructor and replaced wholesale by refresh. It
 * recycles row views through a ViewHolder kept in each view's tag.
 */
package com.allavik.app3333.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavik.app3333.R;
import com.allavik.app3333.activity.User;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * List adapter showing each User's name, with an image loaded through Picasso, off the main
 * thread, from the URL held in its email field.
 */
public class FirebaseUrlAdapter extends BaseAdapter {

    /**
     * Own list, so changes to the caller's list show up only after refresh.
     */
    ArrayList<User> users = new ArrayList<User>();

    LayoutInflater inflater;

    public FirebaseUrlAdapter(Context context, ArrayList<User> users) {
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
        // Every row reports id 0, so ids do not tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // A new row is inflated and its child views are looked up once; a recycled row reuses the
        // holder from its tag.
        if (convertView == null) {
            vh = new ViewHolder();
            // Inflated with no parent, so layout attributes on the row's root in the XML are not
            // applied.
            convertView = inflater.inflate(R.layout.item_adapter_firebase_url,
                    null);
            vh.txtUrl = (TextView) convertView.findViewById(R.id.txt_url);
            vh.imgUrl = (ImageView) convertView.findViewById(R.id.img_url);

            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        vh.txtUrl.setText(users.get(position).getName());
        // A URL Picasso can't take (an empty one) leaves the row with no image.
        try {
            Picasso.with(parent.getContext()).load(users.get(position).getEmail()).into(vh.imgUrl);
        } catch (Exception e) {
            Picasso.with(parent.getContext()).cancelRequest(vh.imgUrl);
            vh.imgUrl.setImageBitmap(null);
        }

        return convertView;
    }

    public void refresh(ArrayList<User> userArray){
        // Clears and copies rather than keeping userArray, so the caller's list stays separate.
        users.clear();
        users.addAll(userArray);
        notifyDataSetChanged();
    }
}
