/*
 * ImageView whose measured height is always set equal to its measured width, giving a square view
 * whatever height the layout asks for. All three constructors only delegate to ImageView.
 */
package com.dorletec.mirrorreflectioneffect;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SquareImageView extends ImageView {
    public SquareImageView(Context context) {
        super(context);
    }
    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass measures first so that getMeasuredWidth returns the width this view
        // settled on.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // For example, a view measured at 300 wide and 500 tall ends up 300 by 300.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth()); //Snap to width
    }
}
