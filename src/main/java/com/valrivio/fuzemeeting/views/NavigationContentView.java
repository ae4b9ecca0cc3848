/*
 * A FrameLayout that takes touch events away from its children when its own X position is nonzero,
 * or when the touch starts within 10 dp of its left edge. disableInterceptTouchEvent(true)
 * restores the default FrameLayout handling.
 */
package com.valrivio.fuzemeeting.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class NavigationContentView extends FrameLayout {

    private boolean mDisableInterceptTouchEvent = false;

    public NavigationContentView(Context context) {
        super(context);
    }

    public NavigationContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void disableInterceptTouchEvent(boolean disable) {
        mDisableInterceptTouchEvent = disable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if(mDisableInterceptTouchEvent) {
            return super.onInterceptTouchEvent(event);
        }

        float x = event.getX();

        float pxdp = getResources().getDisplayMetrics().density;
        // Edge width in pixels: at density 3.0 the threshold is 30 px.
        int dxThreshold = (int) (10 * pxdp);

        // The view's own horizontal position in its parent, translation included; 0 means it is
        // not shifted.
        float left = getX();

        // Intercept while the content is shifted or when the touch is near the left edge
        boolean passThrough = (left == 0 && !(x < dxThreshold));
        if (passThrough) {
            return super.onInterceptTouchEvent(event);
        }
        return true;
    }
}
