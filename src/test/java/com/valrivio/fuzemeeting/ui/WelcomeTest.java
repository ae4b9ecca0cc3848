/*
 * Exercises the signed-out flows: welcome, sign-in, remembered passwords, corporate and partner
 * sign-in, account creation, meeting links, the password-word server switch and the external
 * links. Each test starts Host from a JSON data file that supplies the accounts, meetings and
 * client settings of the server side. The expected names and messages follow from the account
 * fields defined here.
 */
package com.valrivio.fuzemeeting.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fuzejni.Host;

/** The signed-out jobs through FuzeMainActivity and its welcome screen. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {
    /**
     * The one server-side account. Its username and password are the credentials every signIn
     * below uses, and its first plus last name give the expected drawer title "Ann Lee".
     */
    private static final String ANN = "{\"username\":\"ann@example.com\",\"password\":\"pw-ann-1\","
            + "\"firstName\":\"Ann\",\"lastName\":\"Lee\",\"firebaseUserId\":\"1001\"}";
    private static final String DATA = "{\"accounts\":[" + ANN + "]}";

    @Test
    public void startShowsWelcomeAndVersionThenNavigationWhenAlreadySignedIn() {
        Host host = Host.start(Host.dataFile(DATA));
        assertTrue(host.shows("Create an account"));
        // The welcome screen's version text is matched with no space after Version, unlike the
        // About page in NavigationTest.
        assertTrue(host.text("app_version_view").startsWith("Version1.0"));
        assertNull(host.view("splash_layout"));

        // restart after signIn checks that being signed in outlives a new start: the welcome
        // screen is gone and the drawer shows the account's name.
        host.signIn("ann@example.com", "pw-ann-1").restart();
        assertFalse(host.shows("Create an account"));
        assertEquals("Ann Lee", host.click("hamburger_button").idle(1).text("profile_button_title"));
    }

    @Test
    public void wrongPasswordShowsErrorAndSigningInCanBeCancelledOrCompleted() {
        Host host = Host.start(Host.dataFile(DATA)).signIn("ann@example.com", "wrong");
        // The account exists but its password differs, which is the E_INVALID_CREDENTIALS branch
        // of AppState.answerSignIn. That branch also empties the stored password and returns the
        // state to SignedOut.
        assertEquals("The username or password is wrong.", host.text("error_text"));

        host.type("signin_password_edit", "pw-ann-1").click("signin_button");
        // There is no idle between the click and this check. The answer comes SERVER_DELAY_MS
        // after SigningIn, so the loader is still up and can be cancelled.
        assertTrue(host.shows("Signing in..."));
        host.click("cancel_loader").idle(1);
        assertFalse(host.shows("Signing in..."));
        // answerSignIn drops its answer once the state has left SigningIn, so the correct password
        // typed before the cancel must not lead to a signed-in profile.
        assertNull(host.view("profile_layout"));

        host.type("signin_password_edit", "pw-ann-1").click("signin_button").idle(1);
        assertFalse(host.shows("Create an account"));
        assertEquals("Ann Lee", host.click("hamburger_button").idle(1).text("profile_button_title"));
    }

    @Test
    public void rememberedPasswordFillsTheFormOnTheNextStartAndBelongsToItsUser() {
        Host host = Host.start(Host.dataFile(DATA));
        // The remember box is ticked before signing in, then the user signs out with Yes. The form
        // can only be filled after the restart if the credentials were kept across both sign-out
        // and restart.
        host.click("signin_layout").idle(1).click("signin_remember_checkbox");
        host.signIn("ann@example.com", "pw-ann-1").openProfileRow("Sign out").click("Yes").idle(1);

        host.restart().click("signin_layout").idle(1);
        assertTrue(((CheckBox) host.view("signin_remember_checkbox")).isChecked());
        assertEquals("ann@example.com", host.text("signin_user_name_edit"));
        String mask = host.text("signin_password_edit");
        // Only checks that the password field is not empty; its masked text is never compared with
        // the real password.
        assertFalse(mask.isEmpty());

        // the stored password is not another user's: an empty password is asked for
        host.type("signin_user_name_edit", "bob@example.com").click("signin_button").idle(1);
        // The expected message is the one answerSignIn gives for an empty username or password,
        // not the invalid-credentials one. A pass therefore means the remembered password was
        // withheld once the name changed.
        assertEquals("Please fill in the required information.", host.text("error_text"));

        // Both fields are typed again because the password is expected to be empty after the
        // failed attempt.
        host.type("signin_user_name_edit", "ann@example.com").type("signin_password_edit", "pw-ann-1");
        host.click("signin_button").idle(1);
        assertEquals("Ann Lee", host.click("hamburger_button").idle(1).text("profile_button_title"));
    }

    @Test
    public void corporateAddressIsValidatedAndPartnerSignInOpensItsPage() {
        // The settings give a partner signinUrl and one sso entry. The test expects an address
        // typed into the corporate form to be accepted only when it equals the entry's url, which
        // then opens the entry's loginUrl.
        String data = "{\"accounts\":[" + ANN + "],\"server\":{\"signinUrl\":\"https://partner.example.org/signin\","
                + "\"sso\":[{\"url\":\"http://sso.example.com\",\"loginUrl\":\"https://sso.example.com/login\"}]}}";
        Host host = Host.start(Host.dataFile(data));
        host.click("signin_layout").idle(1).click("corporate_signin_text");
        host.type("corporate_signin_edit", "http://other.example.com").click("signin_button").idle(1);
        assertEquals("This sign-in address is not valid.", host.text("error_text"));
        host.type("corporate_signin_edit", "http://sso.example.com").click("signin_button").idle(1);
        // This is checked with browsedUrl, whereas the partner page below is checked with webPage.
        assertEquals("https://sso.example.com/login", host.browsedUrl());

        host.click("Partner sign in").idle(1);
        assertEquals("https://partner.example.org/signin", host.webPage());
    }

    @Test
    public void createAccountShowsTheServersErrorOrSignsTheNewAccountIn() {
        Host host = Host.start(Host.dataFile(DATA)).click("create_account_layout").idle(1);
        host.type("first_name_edit", "Dan").type("last_name_edit", "Ray").type("email_edit", "ann@example.com");
        host.type("password_edit", "secret-123").type("confirm_password_edit", "secret-124").type("last_name_edit", "Ray");
        assertFalse("a confirmation that differs keeps Register off", host.view("join_meeting_button").isEnabled());
        host.type("confirm_password_edit", "secret-123");
        host.click("join_meeting_button").idle(1);
        assertEquals("An account with this email address already exists.", host.text("error_text"));

        // Only the email changes. The new account is signed in at once through AppState.enter, so
        // the drawer shows "Dan Ray". Its firebaseUserId is one above the largest numeric id: 1001
        // + 1 = 1002.
        host.type("email_edit", "dan@example.com").click("join_meeting_button").idle(1);
        assertEquals("Dan Ray", host.click("hamburger_button").idle(1).text("profile_button_title"));
    }

    @Test
    public void meetingLinkFillsTheJoinFormAndGoesOnToTheGreenRoomForAKnownGuest() {
        // The data holds two meetings and no accounts, so the user joins as a guest and each link
        // points to a meeting in the data.
        String data = "{\"meetings\":[{\"id\":\"123456789\",\"subject\":\"Sync\",\"startsInMinutes\":60,"
                + "\"durationMinutes\":30,\"host\":\"bob@example.com\"},{\"id\":\"234567890\",\"subject\":\"Review\","
                + "\"startsInMinutes\":90,\"durationMinutes\":30,\"host\":\"bob@example.com\"}]}";
        Host host = Host.start(Host.dataFile(data), "https://conference.example/join/123456789");
        // The expected text matches AppState.meetingIdOf, which keeps the digits of the last path
        // segment (123456789), and formatMeetingId, which groups nine digits 3-3-3. A ten-digit id
        // would end in a group of four: 123-456-7890.
        assertEquals("123-456-789", host.text("meeting_number_edit"));
        host.type("your_name_edit", "Guest").click("join_meeting_button").idle(1);
        assertNotNull(host.view("green_room_join_meeting_text"));

        // back leaves the green room, then a second link is opened. processUrl clears the first
        // link's pending meeting at once before setting the new id, so the form must show
        // 234-567-890.
        host.back().openLink("https://conference.example/join/234567890");
        assertNotNull(host.view("green_room_join_meeting_text"));
        assertEquals("234-567-890", host.back().text("meeting_number_edit"));
    }

    @Test
    public void passwordWordsSwitchTheServerAndShowItsName() {
        Host host = Host.start(Host.dataFile(DATA)).click("signin_layout").idle(1);
        // The stage word typed as a password is expected to be consumed, leaving the field empty.
        // The server switches to stage, whose serverName is stage prefixed to
        // ims.conference.example.
        host.type("signin_password_edit", "takemetostage");
        assertEquals("", host.text("signin_password_edit"));
        assertEquals("stageims.conference.example", host.text("server_textview"));
        host.type("signin_password_edit", "takemetoprod");
        // After the prod word, the test only expects no text containing ims.conference.example on
        // screen, not any particular prod name.
        assertFalse(host.shows("ims.conference.example"));
    }

    @Test
    public void linksOpenTheirPagesInABrowser() {
        Host host = Host.start(Host.dataFile(DATA)).click("signin_layout").idle(1);
        host.click("signin_forgot_pass_text");
        // In the prod environment AppState.webUrl puts www before .conference.example, which gives
        // these addresses.
        assertEquals("https://www.conference.example/forgot-password", host.browsedUrl());
        host.click("Terms of Service");
        assertEquals("https://www.conference.example/terms", host.browsedUrl());

        host.signIn("ann@example.com", "pw-ann-1").openProfileRow("About");
        host.click("about_privacy_policy");
        assertEquals("https://www.conference.example/privacy", host.browsedUrl());
        host.click("about_acknowledgments");
        // The acknowledgments address is not fixed by the test; any opened URL passes.
        assertNotNull(host.browsedUrl());
    }
}
