/*
 * Joins a meeting as a guest with a screen already shared, through the data and join helpers of
 * MeetingChatTest, and tracks which meeting surfaces are shown. The test first stops the share
 * from the content picker, then taps the remaining video.
 */
package com.valrivio.fuzemeeting.ui;

import android.view.View;

import fuzejni.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.valrivio.fuzemeeting.ui.MeetingChatTest.joinAsGuest;
import static com.valrivio.fuzemeeting.ui.MeetingChatTest.meetingData;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The screen viewer and the meeting video views: a shared screen beside the video, stopped, then a tap on the video. */
@RunWith(RobolectricTestRunner.class)
public class ScreenSharingTest {

    /**
     * Looks the view up by id name in the host's current activity. A view that is not found throws
     * NullPointerException here rather than failing an assertion.
     */
    private static int visibility(Host host, String idName) {
        return MeetingSteps.anyView(host.activity(), idName).getVisibility();
    }

    @Test
    public void sharedScreenThenFullVideo() {
        // Dana shares her screen when the guest joins.
        Host host = joinAsGuest(meetingData("\"activeContent\":\"-2\""));
        assertEquals(View.VISIBLE, visibility(host, "surfaceview_screen_viewer"));
        assertEquals(View.VISIBLE, visibility(host, "surfaceview_scene_manager"));
        assertEquals(View.GONE, visibility(host, "webview_content"));

        // Stopping the share from the content picker leaves the video alone on the screen.
        host.click("share_button").idle(1);
        host.click("add_content_stop_row").idle(1);
        assertEquals(View.GONE, visibility(host, "surfaceview_screen_viewer"));
        assertEquals(View.VISIBLE, visibility(host, "surfaceview_scene_manager"));

        // A tap on the video hides the title and the buttons.
        host.click("surfaceview_scene_manager").idle(1);
        // After the tap, the title and the share button are expected to be missing from the host's
        // view lookup, not merely hidden.
        assertNull(host.view("meeting_title"));
        assertNull(host.view("share_button"));
    }
}
