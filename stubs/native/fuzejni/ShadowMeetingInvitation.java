/* Stand-in for FuzeJni's meeting invitations (name and email of an invitee). */
package fuzejni;

import com.valrivio.fuzemeeting.applayer.model.MeetingInvitation;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MeetingInvitation.class)
public class ShadowMeetingInvitation {
    @Implementation
    public String getEmailAddress(long handle) {
        MeetingsState.Invitation i = Fuze.get(handle, MeetingsState.Invitation.class);
        return i == null ? "" : i.email;
    }

    @Implementation
    public String getName(long handle) {
        MeetingsState.Invitation i = Fuze.get(handle, MeetingsState.Invitation.class);
        return i == null ? "" : i.name;
    }
}
