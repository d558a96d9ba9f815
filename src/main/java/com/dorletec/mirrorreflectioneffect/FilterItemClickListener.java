package com.dorletec.mirrorreflectioneffect;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.AdapterView;

/**
 * Listener for clicks on the filter list.  Sets the filter name for the
 * clicked position and starts the filter task on the reflection bitmap.
 * Position 0 resets to none.
 */
class FilterItemClickListener implements AdapterView.OnItemClickListener {
    final Reflection reflection;

    FilterItemClickListener(Reflection reflection) {
        this.reflection = reflection;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // filterMode becomes 1 on every click, including positions above 10 that match no branch
        // and start no task.
        AppState.filterMode = 1;

        // Each position from 0 to 10 maps to exactly one filterName string, kept exactly as
        // written. Every matched position starts a new ImageRotator on flippedBitmap, so the
        // current filter result is never used as input.
        if (position == 0) {
            reflection.filterName = "none";
            (reflection.new ImageRotator()).execute(reflection.flippedBitmap);
        } else if (position == 1) {
            reflection.filterName = "britness";
            (reflection.new ImageRotator()).execute(reflection.flippedBitmap);
        } else if (position == 2) {
            reflection.new ImageRotator().execute(reflection.flippedBitmap);
            reflection.filterName = "contras";
        } else if (position == 3) {
            reflection.new ImageRotator().execute(reflection.flippedBitmap);
            reflection.filterName = "invert";
        } else if (position == 4) {
            reflection.new ImageRotator().execute(reflection.flippedBitmap);
            reflection.filterName = "cyan";
        } else if (position == 5) {
            reflection.new ImageRotator().execute(reflection.flippedBitmap);
            reflection.filterName = "yellow";
        } else if (position == 6) {
            reflection.new ImageRotator().execute(reflection.flippedBitmap);
            reflection.filterName = "boost";
        } else if (position == 7) {
            reflection.new ImageRotator().execute(reflection.flippedBitmap);
            reflection.filterName = "colorfilter";
        } else if (position == 8) {
            reflection.new ImageRotator().execute(reflection.flippedBitmap);
            reflection.filterName = "flea";
        } else if (position == 9) {
            reflection.new ImageRotator().execute(reflection.flippedBitmap);
            reflection.filterName = "depth32";
        } else if (position == 10) {
            reflection.new ImageRotator().execute(reflection.flippedBitmap);
            reflection.filterName = "tint";
        }
    }
}
