/*
 * Supplies the reflection texture thumbnails to a Gallery, one item per entry in
 * AppState.reflectionThumbs. getView builds a new padded, fixed-size ImageView for each position,
 * and the position serves as both item and id.
 */
package com.dorletec.mirrorreflectioneffect;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

    @SuppressWarnings("deprecation")
public class ReflectionAdapter extends BaseAdapter {

    public ReflectionAdapter(Context context) {
        this.context = context;
    }
    @Override
    public int getCount() {

        // The count follows the array length, and an empty array gives an empty gallery.
        return AppState.reflectionThumbs.length;

    }

    @Override
    public Object getItem(int position) {

        // The item is the boxed position, which is the index into AppState.reflectionThumbs.
        return position;
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @SuppressWarnings("deprecation")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // convertView is not reused, so every call creates a new ImageView.
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(AppState.reflectionThumbs[position]);
        imageView.setLayoutParams(new Gallery.LayoutParams(100, 100));
        // The 5 pixels of padding on each side leave 90x90 of the 100x100 cell for the drawable,
        // which FIT_XY stretches to fill.
        imageView.setPadding(5, 5, 5, 5);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }
    private Context context;

}
