/*
 * Lets the user choose a crop by dragging a picture that is scaled once to cover the view.
 * setImageBitmap and onSizeChanged both call fill, which sets the scale and centres the picture
 * once both a picture and a size exist. moveTo clamps every new position and hands it to the image
 * matrix. getCroppedBitmap maps the view's rectangle back to picture pixels through the same scale
 * and offsets.
 */
package com.dorletec.mirrorreflectioneffect.CropClasses;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Shows the picture scaled to fill the view. Dragging moves the picture, always keeping the view
 * covered, to choose which part lies inside; getCroppedBitmap cuts that part out of the picture at
 * its own resolution.
 */
public class CropperView extends ImageView {
    private Bitmap bitmap;
    // The picture's scale and the view position of its top-left corner, which is never above 0.
    private float scale = 1, offsetX, offsetY;
    private float lastX, lastY;

    public CropperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // MATRIX lets setImageMatrix alone decide where the picture is drawn.
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        super.setImageBitmap(bitmap);
        fill();
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        fill();
    }

    // Scales the picture to cover the whole view and centres it.
    private void fill() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0)
            return;
        // For example, a 1000 by 500 picture in a 400 by 400 view gets scale max(0.4, 0.8) = 0.8,
        // is drawn 800 by 400, and sits at offset (-200, 0).
        scale = Math.max((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        moveTo((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
    }

    private void moveTo(float x, float y) {
        // Offsets stay between the view size minus the scaled size and 0, so no gap opens at
        // either edge; in the example offsetX stays within -400..0.
        offsetX = Math.min(0, Math.max(getWidth() - bitmap.getWidth() * scale, x));
        offsetY = Math.min(0, Math.max(getHeight() - bitmap.getHeight() * scale, y));
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate(offsetX, offsetY);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null)
            return false;
        // Only MOVE shifts the picture; DOWN and UP just record the point, so each drag starts
        // from where the finger went down.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE)
            moveTo(offsetX + event.getX() - lastX, offsetY + event.getY() - lastY);
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    /** The part of the picture inside the view, or null when there is no picture. */
    public Bitmap getCroppedBitmap() {
        if (bitmap == null)
            return null;
        // In the example, offset -200 gives x = 250 and width min(500, 750) = 500; the min keeps
        // rounding from running past the picture's edge, which createBitmap rejects.
        int x = Math.round(-offsetX / scale), y = Math.round(-offsetY / scale);
        int width = Math.min(Math.round(getWidth() / scale), bitmap.getWidth() - x);
        int height = Math.min(Math.round(getHeight() / scale), bitmap.getHeight() - y);
        return Bitmap.createBitmap(bitmap, x, y, width, height);
    }
}
