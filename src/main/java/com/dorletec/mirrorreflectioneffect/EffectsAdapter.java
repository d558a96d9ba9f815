/*
 * Supplies the effect thumbnails to a Gallery, one item per entry in AppState.effectThumbs. Each
 * call to getView builds a new fixed-size ImageView from the drawable id at that position, and the
 * position doubles as both the item and its id.
 */
package com.dorletec.mirrorreflectioneffect;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

@SuppressWarnings("deprecation")
public class EffectsAdapter extends BaseAdapter {

    public EffectsAdapter(Context context) {
        this.context = context;

    }

    @Override
    public int getCount() {

        // The count follows the array length, so the gallery shows one item per thumbnail resource
        // id and nothing when the array is empty.
        return AppState.effectThumbs.length;

    }

    @Override
    public Object getItem(int position) {

        // The item is the boxed position itself, not a bitmap or resource id, so a click handler
        // gets back the index into AppState.effectThumbs.
        return position;
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @SuppressWarnings("deprecation")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        try {

            // convertView is not reused, so every call creates and decodes a fresh ImageView.
            ImageView imageView = new ImageView(context);
            imageView.setImageResource(AppState.effectThumbs[position]);
            // Each thumbnail cell is 100 by 100 pixels, and FIT_XY stretches the drawable to fill
            // it whatever its aspect ratio.
            imageView.setLayoutParams(new Gallery.LayoutParams(100, 100));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        } catch (OutOfMemoryError e) {
            Log.v("error", e.toString());
            return null;
        }

    }

    private Context context;

}
