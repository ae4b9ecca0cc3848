/* Stand-in for FuzeJni's meetings manager (handle-less natives): lists, validation, join, new meetings. */
package fuzejni;

import com.valrivio.fuzemeeting.applayer.model.MeetingsManager;
import com.valrivio.fuzemeeting.dispatch.EventSink;
import com.valrivio.fuzemeeting.jni.meetings.IMeetingsManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.List;

@Implements(MeetingsManager.class)
public class ShadowMeetingsManager {
    @Implementation
    public long subscribeForEvents_(EventSink eventSink) {
        return Fuze.subscribe(MeetingsState.MANAGER, eventSink, null);
    }

    @Implementation
    public void unsubscribeForEvents(long eventSinkHandle) {
        Fuze.unsubscribe(eventSinkHandle);
    }

    @Implementation
    public long[] getTodaysMeetings() {
        return Fuze.ids(MeetingsState.todays());
    }

    @Implementation
    public long[] getRecentMeetings() {
        return Fuze.ids(MeetingsState.recent());
    }

    @Implementation
    public long[] getActiveMeetings() {
        return Fuze.ids(MeetingsState.active());
    }

    @Implementation
    public long fetchMeetingFromGroup(int groupIndex, int meetingIndex) {
        List<MeetingsState.MeetingObj> group = MeetingsState.group(groupIndex);
        return meetingIndex >= 0 && meetingIndex < group.size() ? Fuze.id(group.get(meetingIndex)) : 0;
    }

    @Implementation
    public boolean getDownloadingMeetings() {
        return false;
    }

    @Implementation
    public long createMeeting() {
        return Fuze.id(MeetingsState.newMeeting());
    }

    @Implementation
    public long validateMeeting(String meetingId) {
        MeetingsState.validate(meetingId);
        return Fuze.OK;
    }

    @Implementation
    public long joinMeeting2(String meetingId, boolean startWithAudio, boolean muteAudioOnEntry, String dialOutNumber,
                             boolean startWithVideo, long joinMode, long room) {
        MeetingsState.join(MeetingsState.find(meetingId), IMeetingsManager.Action.JoinMeeting, startWithAudio,
                muteAudioOnEntry, dialOutNumber, startWithVideo, joinMode);
        return Fuze.OK;
    }

    @Implementation
    public long startNewMeeting(String subject, String information, boolean startWithAudio, boolean muteAudioOnEntry,
                                String dialOutNumber, boolean startWithVideo, long joinMode) {
        MeetingsState.startNew(subject, information, startWithAudio, muteAudioOnEntry, dialOutNumber, startWithVideo, joinMode);
        return Fuze.OK;
    }

    @Implementation
    public int getMeetingsGroupsCount() {
        return MeetingsState.groups().size();
    }

    @Implementation
    public int fetchMeetingsGroupCount(int groupIndex) {
        return MeetingsState.group(groupIndex).size();
    }

    @Implementation
    public long fetchMeetingGroupTime(int groupIndex) {
        List<Long> groups = MeetingsState.groups();
        return groupIndex >= 0 && groupIndex < groups.size() ? groups.get(groupIndex) : 0;
    }

    @Implementation
    public long fetchNextPage() {
        MeetingsState.nextPage();
        return Fuze.OK;
    }

    @Implementation
    public long fetchAudioPermissions() {
        return Fuze.id(MeetingsState.permissions());
    }
}
