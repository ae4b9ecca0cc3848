/*
 * Hosts a native video render target on an Android SurfaceView and turns touches into taps and
 * mouse events. Surface callbacks get a native window handle from AppLayer. setup() and destroy()
 * then attach the current RenderSource to that handle or detach it. setup() only succeeds once
 * both a render source and a nonzero window exist, so setRenderSource and surface creation may
 * come in either order. Touches are sorted into move, single tap or double tap for the Delegate.
 * While the render source is valid, they are also passed to it as left-button mouse events in dp
 * coordinates.
 */
package com.valrivio.fuzemeeting.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.valrivio.fuzemeeting.applayer.AppLayer;
import com.valrivio.fuzemeeting.applayer.model.RenderSource;
import com.valrivio.fuzemeeting.jni.meetings.IMouseEvent;
import com.valrivio.fuzemeeting.log.FuzeLogger;

import java.util.ArrayList;
import java.util.Date;

public class FuzeSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    private final static String TAG = FuzeSurfaceView.class.getName();

    /**
     * Receives gesture results: a single tap arrives 450 ms after release, unless a second tap
     * cancels it, and a double tap arrives right on the second release.
     */
    public interface Delegate {
        void onSurfaceViewTap(SurfaceView surfaceView);
        void onSurfaceViewDoubleTap(SurfaceView surfaceView);
    }

    private Delegate mDelegate;
    protected RenderSource mRenderSource;

    protected String mDebugName;

    private float actionDownX;
    private float actionDownY;
    /**
     * Time of the last release counted as a tap. The epoch value 0 makes the next gap huge, so the
     * following tap can never count as a double tap.
     */
    private Date  lastTouchUpDate = new Date(0);
    private boolean wasMove=false;
    /**
     * Handlers that still hold a pending single-tap post of delayedClicksRunnable; clearOldTaps
     * cancels every one and empties the list.
     */
    private ArrayList<Handler> delayedClicks = new ArrayList<>();
    private Runnable delayedClicksRunnable = new Runnable() {
        @Override
        public void run() {
            Log("processTouchEvent SINGLE TAP");
            mDelegate.onSurfaceViewTap(FuzeSurfaceView.this);
        }
    };

    /**
     * Native window handle from AppLayer; 0 means no surface, and setup() will not attach while it
     * is 0.
     */
    private long mNativeWindow = 0;
    /**
     * True while the render source is attached to mNativeWindow; destroy() only detaches when it
     * is set.
     */
    protected boolean mIsSetupDone = false;
    protected float mDensity;

    public FuzeSurfaceView(Context context, AttributeSet attrs) {
        super(context,attrs);
        mDensity = getDensity(context);
        getHolder().addCallback(this);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void setDebugName(String name) {
        mDebugName = name;
    }

    public static float getDensity(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // Rounds to three decimals: for example 1.33125 gives round(1331.25) = 1331, which becomes
        // 1.331.
        return Math.round(1000 * density) / 1000.0f;
    }

    protected void Log(String string) {
        FuzeLogger.info(mDebugName + " " + string);
    }

    public void setRenderSource(RenderSource renderSource) {
        Log("setRenderSource(" + renderSource.toString() + ")");
        // destroy() runs before the field changes because it acts on mRenderSource, so the old
        // source is detached. The new source is then attached if a window already exists.
        // renderSource must not be null, since toString is called on it.
        destroy();
        mRenderSource = renderSource;
        setup();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Log("onSizeChanged(w=" + w + " h=" + h + " oldw= " + oldw + " oldh=" + oldh);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Log("surfaceCreated(" + holder.toString() + ")");
        final Surface surface = holder.getSurface();
        final AppLayer applayer = AppLayer.getInstance();
        mNativeWindow = applayer.nativeWindowFromSetSurface(surface);
        // Any earlier attachment is dropped before attaching to the newly obtained window.
        destroy();
        setup();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Log("surfaceChanged(" + holder.toString() +
                ", "   + Integer.toString(format) +
                ", "   + Integer.toString(width) +
                ", "   + Integer.toString(height) + ")");
        // Runs the attach again: rendering is paused, the same window is handed to the render
        // source, and rendering resumes.
        setup();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Log("surfaceDestroyed(" + holder.toString() + ")" +
                "  mIsSetupDone=" + Boolean.toString(mIsSetupDone) +
                " mNativeWindow=" + Long.toHexString(mNativeWindow));
        // Returns early when nothing is attached, after releasing the native window.
        if(!mIsSetupDone) {
            FuzeLogger.info("Will not destroy the SurfaceView becuase is has alraedy been setup");
            AppLayer.getInstance().releaseNativeWindow(mNativeWindow);
            mNativeWindow = 0;
            return;
        }
        // The render source is detached before the window is released. Zeroing the handle keeps a
        // later setup() from reusing a released window.
        destroy();
        AppLayer applayer = AppLayer.getInstance();
        applayer.releaseNativeWindow(mNativeWindow);
        mNativeWindow = 0;
    }

    protected void setup() {
        Log("setup()" +
                "  mRenderSource=" + (mRenderSource == null ? "null" : mRenderSource.toString()) +
                " mNativeWindow=" + Long.toHexString(mNativeWindow) +
                " mIsSetupDone=" + Boolean.toString(mIsSetupDone));
        if(mRenderSource == null) {
            FuzeLogger.info("Will not setup the SurfaceView becuase the mRenderSource is not valid");
            return;
        }

        if (mNativeWindow == 0) {
            FuzeLogger.info("Will not setup the SurfaceView becuase the mNativeWindow is NULL");
            return;
        }

        Log("Calling updateRenderOwner(" + Long.toHexString(mNativeWindow) + ", " + Float.toString(mDensity) + ")");
        // Rendering is paused while the owner window changes and resumed only after the change.
        mRenderSource.pauseRendering();
        mRenderSource.updateRenderOwner(mNativeWindow, mDensity);
        mRenderSource.resumeRendering();
        mIsSetupDone = true;
    }

    protected void destroy() {
        Log("destroy()" +
                "  mRenderSource=" + (mRenderSource == null ? "null" : mRenderSource.toString()) +
                " mNativeWindow=" + Long.toHexString(mNativeWindow) +
                " mIsSetupDone=" + Boolean.toString(mIsSetupDone));
        if(mIsSetupDone) {
            if(mRenderSource == null) {
                FuzeLogger.info("Will not destroy the SurfaceView becuase the mRenderSource is not valid");
            }

            Log("Calling updateRenderOwner(0, " + Float.toString(mDensity) + ")");
            // Detaching passes 0 as the window and leaves rendering paused; a later setup()
            // resumes it.
            mRenderSource.pauseRendering();
            mRenderSource.updateRenderOwner(0, mDensity);
            mIsSetupDone = false;
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        processTouchEvent(event);
        super.onTouchEvent(event);
        // Returning true for every event, ACTION_DOWN included, keeps the rest of the gesture
        // coming to this view.
        return true;
    }

    private void clearOldTaps() {
        for (Handler handler:delayedClicks) {
            handler.removeCallbacks(delayedClicksRunnable);
        }
        delayedClicks.clear();
    }

    private void processTouchEvent(MotionEvent event) {

        Log("processTouchEvent(" + event.toString() + ")" +
                "  mRenderSource=" + (mRenderSource == null ? "null" : mRenderSource.toString()) +
                " mNativeWindow=" + Long.toHexString(mNativeWindow) +
                " mIsSetupDone=" + Boolean.toString(mIsSetupDone));

        // An 8 dp movement allowance: at density 2.0, a release within 16 px of the press on both
        // axes still counts as a tap.
        final int            clickMoveThresholdDp  = 8;
        final int            doubleClickIntervalMs = 450;

        // Actions other than down, move and up, such as ACTION_CANCEL, are passed on with these
        // defaults: an Up event with clickCount 1.
        IMouseEvent.MouseEventType appLayerEvent     = IMouseEvent.MouseEventType.MouseEventTypeUp;
        int                  clickCount     = 1;

        long now = new Date().getTime();
        // Milliseconds since the last counted tap release. A press or release less than 450 ms
        // later is marked as a double click.
        long timeBetweenClicks = now - lastTouchUpDate.getTime();

        if(event.getAction() == MotionEvent.ACTION_DOWN) {

            appLayerEvent = IMouseEvent.MouseEventType.MouseEventTypeDown;

            wasMove = false;
            actionDownX = event.getX();
            actionDownY = event.getY();

            if((timeBetweenClicks < doubleClickIntervalMs) && !wasMove) {
                clickCount = 2;
            }else{
                clickCount = 1;
            }
        } else if(event.getAction() == MotionEvent.ACTION_MOVE) {
            appLayerEvent = IMouseEvent.MouseEventType.MouseEventTypeMove;
            wasMove = true;

        } else if(event.getAction() == MotionEvent.ACTION_UP) {
            appLayerEvent = IMouseEvent.MouseEventType.MouseEventTypeUp;

            float moveDiffX = Math.abs(actionDownX - event.getX());
            float moveDiffY = Math.abs(actionDownY - event.getY());
            // A small drift undoes the move flag set by ACTION_MOVE, so a slightly shaky finger
            // still produces a tap.
            if ((moveDiffX < clickMoveThresholdDp * mDensity) &&
                    (moveDiffY < clickMoveThresholdDp * mDensity)) {
                Log("processTouchEvent Cancel Move"  +
                        " moveDiffX=" + Float.toString(moveDiffX) +
                        " moveDiffY=" + Float.toString(moveDiffY));
                wasMove = false;
            }

            if ((timeBetweenClicks < doubleClickIntervalMs) && !wasMove) {
                clickCount = 2;
            }else{
                clickCount = 1;
            }
            // A real drag cancels pending single taps and resets the timer, so the next tap starts
            // fresh.
            if (wasMove) {
                wasMove            = false;
                lastTouchUpDate    = new Date(0);
                clearOldTaps();
                Log("processTouchEvent MOVE");
            }else if (timeBetweenClicks < doubleClickIntervalMs) {
                clearOldTaps();
                mDelegate.onSurfaceViewDoubleTap(this);
                lastTouchUpDate    = new Date(0);
                Log("processTouchEvent DOUBLE TAP");
            } else {
                // On a first tap the single-tap callback is delayed 450 ms, so a second tap can
                // still cancel it. new Handler() binds to the calling thread's looper.
                Handler delayedClickHandler = new Handler();
                delayedClickHandler.postDelayed( delayedClicksRunnable,       doubleClickIntervalMs);
                delayedClicks.add(delayedClickHandler);
                lastTouchUpDate    = new Date();
            }
        }

        Log("processTouchEvent" +
                " name=" + appLayerEvent.name() +
                " clickCount=" + Integer.toString(clickCount) +
                " renderSource=" + (mRenderSource != null && mRenderSource.isValid() ? mRenderSource.toString() : "null"));

        if(mRenderSource != null && mRenderSource.isValid()) {
            // Pixels are divided by density and truncated to dp: for example x = 301 px at density
            // 2.0 gives 150.
            int x = translateClickPoint(event.getX());
            int y = translateClickPoint(event.getY());
            int eventTimestamp = (int)event.getEventTime();
            mRenderSource.onMouseEvent(appLayerEvent, x, y, IMouseEvent.MouseButtons.MouseButtonLeft, clickCount, 0, 0, eventTimestamp);
        }
    }

    private int translateClickPoint(float point) {
        return (int) (point / mDensity);
    }
}
