/*
 * Signs Ann in from a JSON data file through signedIn, then drives the drawer, the profile slider
 * rows, the alerts and the banners, checking the pages and texts they show. Each test builds only
 * the data it needs: a past meeting, a news item or just the account. The network banner is raised
 * by switching Host's network off and on.
 */
package com.valrivio.fuzemeeting.ui.navigation_fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fuzejni.Host;

/** The signed-in jobs of the navigation screen and its profile slider. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    /**
     * Adds a title so the profile page has a value to edit. The username and password are the ones
     * signedIn uses.
     */
    private static final String ANN = "{\"username\":\"ann@example.com\",\"password\":\"pw-ann-1\","
            + "\"firstName\":\"Ann\",\"lastName\":\"Lee\",\"title\":\"Engineer\",\"firebaseUserId\":\"1001\"}";

    /**
     * The data must hold Ann's account; otherwise answerSignIn answers with invalid credentials
     * and the test's steps find no signed-in screens.
     */
    private static Host signedIn(String data) {
        return Host.start(Host.dataFile(data)).signIn("ann@example.com", "pw-ann-1");
    }

    @Test
    public void drawerRowsSwitchTheScreenAndARecentMeetingOpensItsGreenRoom() {
        // The meeting started 1500 minutes (25 hours) before the run and lasted 45 minutes. It is
        // already over, so it is expected among the drawer's recent meetings.
        Host host = signedIn("{\"accounts\":[" + ANN + "],\"meetings\":[{\"id\":\"456789012\",\"subject\":\"Customer call\","
                + "\"startsInMinutes\":-1500,\"durationMinutes\":45,\"host\":\"ann@example.com\"}]}");
        assertFalse(host.shows("Recordings"));
        host.click("hamburger_button").idle(1).click("Recordings").idle(1);
        // After switching to Recordings, no Content text is expected on screen.
        assertFalse(host.shows("Content"));
        assertTrue(host.shows("Recordings"));

        host.click("hamburger_button").idle(1).click("Customer call").idle(1);
        assertNotNull(host.view("green_room_join_meeting_text"));
    }

    @Test
    public void aboutShowsTheVersionAndHelpAndAccountShowTheirPages() {
        Host host = signedIn("{\"accounts\":[" + ANN + "]}").openProfileRow("About");
        // Here the version text has a space after Version, unlike the welcome screen.
        assertTrue(host.text("about_version").startsWith("Version 1.0"));
        host.openProfileRow("Help");
        assertEquals("https://support.example/categories/20004216", host.webPage());
        host.openProfileRow("My account");
        // Matches AppState.webUrl("/myaccount") for the default prod environment.
        assertEquals("https://www.conference.example/myaccount", host.webPage());
    }

    @Test
    public void profileEditsAreSavedAndAPhotoIsUploadedThenDeleted() {
        Host host = signedIn("{\"accounts\":[" + ANN + "]}").openProfileRow("Profile");
        host.type("profile_first_name", "Annie").type("profile_title", "Director").click("profile_save").idle(1);
        assertEquals("Director", host.text("profile_title"));
        // The drawer title joins first and last name, so the edited Annie plus the unchanged Lee
        // is expected.
        assertEquals("Annie Lee", host.click("hamburger_button").idle(1).text("profile_button_title"));

        // deviceApp is given the capture action before Take photo is chosen, and reply below is
        // expected to find the started request and return a result to it.
        host.openProfileRow("Profile").deviceApp(MediaStore.ACTION_IMAGE_CAPTURE);
        host.click("profile_change_avatar").click("Take photo");
        Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // An 8 by 8 bitmap goes in the data extra, where a capture intent without an output
        // location returns its thumbnail.
        assertNotNull(host.reply(Activity.RESULT_OK, new Intent().putExtra("data", photo)));
        host.idle(2);
        assertTrue(host.shows("Your profile photo has been updated."));

        host.click("profile_change_avatar").click("Delete photo").idle(1);
        host.click("profile_change_avatar");
        // After the delete, the avatar menu must no longer offer Delete photo.
        assertFalse(host.shows("Delete photo"));
    }

    @Test
    public void feedbackEndsInASuccessOrFailureAlert() {
        Host host = signedIn("{\"accounts\":[" + ANN + "]}").openProfileRow("Send feedback");
        // The signed-in username fills the feedback address.
        assertEquals("ann@example.com", host.text("feedback_user_email"));
        host.type("feedback_subject", "Audio").type("feedback_details", "Echo in meetings");
        host.click("feedback_send_button").idle(1);
        assertTrue(host.shows("Thank you. Your feedback has been sent."));

        // The close button dismisses the success alert first. An address that is not an email is
        // then expected to end in the failure alert.
        host.click("alert_view_close_button").type("feedback_user_email", "not an address").click("feedback_send_button").idle(1);
        assertTrue(host.shows("Your feedback could not be sent."));
    }

    @Test
    public void signOutAsksFirstAndTheBannersExitSignsOutAtOnce() {
        Host host = signedIn("{\"accounts\":[" + ANN + "]}").openProfileRow("Sign out");
        assertTrue(host.shows("Are you sure you want to sign out?"));
        host.click("No").idle(1);
        assertFalse(host.shows("Create an account"));
        host.openProfileRow("Sign out").click("Yes").idle(1);
        assertTrue(host.shows("Create an account"));

        // After signing in again, dropping the network raises the banner. Its exit_app button is
        // expected to return to the welcome screen without the sign-out question.
        host.signIn("ann@example.com", "pw-ann-1").network(false).idle(2);
        host.click("exit_app").idle(1);
        assertTrue(host.shows("Create an account"));
    }

    @Test
    public void newsPopupAndNetworkBanner() {
        Host host = signedIn("{\"accounts\":[" + ANN + "],\"news\":[{\"title\":\"Maintenance\","
                + "\"description\":\"Down on Sunday\",\"link\":\"https://status.example.com\"}]}");
        // The news item's description is shown, More info opens its link in a browser, and OK
        // dismisses the popup.
        assertEquals("Down on Sunday", host.text("system_notification_text"));
        host.click("action_button_more_info");
        assertEquals("https://status.example.com", host.browsedUrl());
        host.click("action_button_ok");
        assertNull(host.view("system_notification_text"));

        assertNull(host.view("network_status"));
        // The banner is absent while the network is up, appears once it goes down, and is gone
        // again when it returns.
        host.network(false).idle(2);
        assertNotNull(host.view("network_status"));
        host.network(true).idle(2);
        assertNull(host.view("network_status"));
    }
}
