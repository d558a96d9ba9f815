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
        // written. Every matched position starts a new EffectProcessingTask on flippedBitmap, so the
        // current filter result is never used as input.
        if (position == 0) {
            reflection.filterName = "none";
            reflection.new EffectProcessingTask().execute(reflection.flippedBitmap);
        } else if (position == 1) {
            reflection.filterName = "britness";
            reflection.new EffectProcessingTask().execute(reflection.flippedBitmap);
        } else if (position == 2) {
            reflection.filterName = "contras";
            reflection.new EffectProcessingTask().execute(reflection.flippedBitmap);
        } else if (position == 3) {
            reflection.filterName = "invert";
            reflection.new EffectProcessingTask().execute(reflection.flippedBitmap);
        } else if (position == 4) {
            reflection.filterName = "cyan";
            reflection.new EffectProcessingTask().execute(reflection.flippedBitmap);
        } else if (position == 5) {
            reflection.filterName = "yellow";
            reflection.new EffectProcessingTask().execute(reflection.flippedBitmap);
        } else if (position == 6) {
            reflection.filterName = "boost";
            reflection.new EffectProcessingTask().execute(reflection.flippedBitmap);
        } else if (position == 7) {
            reflection.filterName = "colorfilter";
            reflection.new EffectProcessingTask().execute(reflection.flippedBitmap);
        } else if (position == 8) {
            reflection.filterName = "flea";
            reflection.new EffectProcessingTask().execute(reflection.flippedBitmap);
        } else if (position == 9) {
            reflection.filterName = "depth32";
            reflection.new EffectProcessingTask().execute(reflection.flippedBitmap);
        } else if (position == 10) {
            reflection.filterName = "tint";
            reflection.new EffectProcessingTask().execute(reflection.flippedBitmap);
        }
    }
}
