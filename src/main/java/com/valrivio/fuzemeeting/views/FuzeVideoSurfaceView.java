/*
 * Adds a scene manager mode for a VideoModality to the surface view. The mode is picked from
 * screen orientation at construction and can be changed with setMode. updateMode pushes the
 * requested mode to the modality only after the base setup has attached the render source, and
 * only while both the modality and the render source are valid. It skips the call when the last
 * applied mode already matches.
 */
package com.valrivio.fuzemeeting.views;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;

import com.valrivio.fuzemeeting.applayer.model.VideoModality;
import com.valrivio.fuzemeeting.jni.meetings.IVideoModality.SceneManagerMode;

public class FuzeVideoSurfaceView extends FuzeSurfaceView {
    private VideoModality mVideoModality;
    /**
     * The mode last applied to the modality; null means none yet. It is kept across destroy and
     * setup, so re-attaching with the same modality and mode sends nothing.
     */
    private SceneManagerMode mSceneManagerMode;
    private SceneManagerMode mSceneManagerModeToSet;

    public FuzeVideoSurfaceView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
            mSceneManagerModeToSet = SceneManagerMode.SceneManagerModePhoneLandscapeFull;
        else
            mSceneManagerModeToSet = SceneManagerMode.SceneManagerModePhonePortraitFull;
    }

    public void setVideoModality(VideoModality videoModality) {
        Log("setVideoModality(" + videoModality.toString() + ")");
        // A different modality clears the applied mode, so the requested mode is pushed to it even
        // if it equals the mode sent to the previous modality.
        if(videoModality != mVideoModality)
            mSceneManagerMode = null;
        mVideoModality = videoModality;
        updateMode();
    }

    public void setMode(SceneManagerMode mode) {
        Log("setMode(" + mode.name() + ")");
        mSceneManagerModeToSet = mode;
        updateMode();
    }

    @Override
    protected void setup() {
        super.setup();
        // Runs after super.setup() so that mIsSetupDone shows whether the attach succeeded.
        updateMode();
    }

    private void updateMode() {
        Log("updateMode() mVideoModality=" + (mVideoModality == null ? "null" : mVideoModality.toString()));
        if(!mIsSetupDone || mVideoModality == null || !mVideoModality.isValid() || mRenderSource == null || !mRenderSource.isValid()) {
            Log("Will NOT updateMode" +
                    " mIsSetupDone=" + Boolean.toString(mIsSetupDone) +
                    " mVideoModality=" + (mVideoModality == null ? "null" : mVideoModality.toString()) +
                    " mRenderSource=" + (mRenderSource == null ? "null" : mRenderSource.toString()));
            return;
        }

        if(mSceneManagerMode != null && mSceneManagerMode.swigValue() == mSceneManagerModeToSet.swigValue()) {
            Log("Will NOT updateMode because it has not changed" +
                    " (mSceneManagerMode=" + mSceneManagerMode.name() + " mSceneManagerModeToSet=" + mSceneManagerModeToSet.name()+")");
            return;
        }

        Log("Will update SceneManager updateMode to: " + mSceneManagerModeToSet.name() +
                " (from " + (mSceneManagerMode == null ? "null" : mSceneManagerMode.name()) +")");
        mVideoModality.updateMode(mSceneManagerModeToSet);
        mSceneManagerMode = mSceneManagerModeToSet;
    }
}
