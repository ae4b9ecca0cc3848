/*
 * Drives FuzeMainActivity through the Host test harness. Alerts are raised on the native side with
 * Alerts.raise, and the harness is idled once so they reach the screen. The banners are then
 * checked by text, colour and what their buttons do. The second test repeats one banner under the
 * Turkish locale and restores the previous default in finally, so later tests run unchanged.
 */
package com.valrivio.fuzemeeting.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import java.util.Locale;

import com.valrivio.fuzemeeting.R;
import com.valrivio.fuzemeeting.jni.alerts.IAlert;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fuzejni.Alerts;
import fuzejni.Host;

/** The alert banners FuzeMainActivity shows for the alerts the native layer raises. */
@RunWith(RobolectricTestRunner.class)
public class AlertsProcessorTest {
    @Test
    public void bannersShowInTheirColourAndCloseOrActAloneOrAsAGroup() {
        Host host = Host.start(null);
        Alerts.raise(IAlert.AlertId.AlertIDProfilePhotoUpdated, "", "", "");
        // Raising only queues the alert; one idle step lets the banner appear.
        host.idle(1);
        TextView message = host.view("alert_view_message_text");
        assertEquals("Your profile photo has been updated.", message.getText().toString());
        assertEquals(host.activity().getResources().getColor(R.color.fuzeGrey), message.getCurrentTextColor());
        host.click("alert_view_close_button");
        assertFalse(host.shows("Your profile photo has been updated."));

        boolean[] admitted = {false};
        // The accept callback sets admitted[0], so the later Accept click can be verified.
        Alerts.raise(IAlert.AlertId.AlertIDParticipantEnterMeetingRequest, "Bob", "", "", () -> admitted[0] = true, null);
        Alerts.raise(IAlert.AlertId.AlertIDParticipantRaisedFlag, "Carol", "", "");
        Alerts.raise(IAlert.AlertId.AlertIDParticipantRaisedFlag, "Dan", "", "");
        host.idle(1);
        assertTrue(host.shows("Dan raised a hand."));
        // Dismiss All closes both raised-hand banners together but leaves the join request, which
        // is accepted afterwards.
        host.click("Dismiss All");
        assertFalse(host.shows("Carol raised a hand."));
        assertFalse(host.shows("Dan raised a hand."));

        host.click("Accept");
        assertTrue(admitted[0]);
        assertFalse(host.shows("Bob is asking to join the meeting."));
    }

    @Test
    public void aBannerKeepsItsTextInATurkishLocale() {
        Locale before = Locale.getDefault();
        // Turkish casing rules differ for the letter i; the banner text must still match exactly.
        Locale.setDefault(new Locale("tr", "TR"));
        try {
            Host host = Host.start(null);
            Alerts.raise(IAlert.AlertId.AlertIDProfilePhotoUpdated, "", "", "");
            host.idle(1);
            assertEquals("Your profile photo has been updated.", host.text("alert_view_message_text"));
        } finally {
            Locale.setDefault(before);
        }
    }
}
