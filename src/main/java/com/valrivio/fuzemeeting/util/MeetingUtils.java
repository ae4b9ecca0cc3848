/*
 * Backs the meeting share menu: a popup offers copying either the meeting URL or a multi-line
 * summary of the meeting to the system clipboard. Both copy paths accept a null meeting. In that
 * case they fetch the active meeting from a new MeetingsManager and release it after copying. A
 * meeting passed in by the caller is left for the caller to release. The summary text pulls dates
 * from DateUtils and labels from string resources.
 */
package com.valrivio.fuzemeeting.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.valrivio.fuzemeeting.R;
import com.valrivio.fuzemeeting.applayer.model.Meeting;
import com.valrivio.fuzemeeting.applayer.model.MeetingsManager;

import java.util.Date;

public class MeetingUtils {


    /**
     * Anchors the share popup to the given button. The context is kept in a final local so the
     * anonymous listener can use it.
     */
    public static void onMeetingShareButton(Context context, View shareButton, final Meeting meeting) {
        final Context clickContext = context;

        PopupMenu popup = new PopupMenu(context, shareButton);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.share, popup.getMenu());

        popup.show(); //showing popup menu

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                // Returning true marks the item as handled; unknown ids return false so other
                // handling can take place.
                switch(item.getItemId()) {
                    case R.id.share_menu_copy_url:
                        copyMeetingUrl(clickContext, meeting);
                        return true;

                    case R.id.share_menu_copy_meeting_info:
                        copyMeetingInfo(clickContext, meeting);
                        return true;

                    default:
                        return false;
                }
            }
        });
    }

    /**
     * Does nothing when no meeting is passed and none is active.
     */
    public static void copyMeetingUrl(Context context, Meeting meeting) {

        boolean toRelease = false;

        if (meeting == null) {
            MeetingsManager meetingsManager = new MeetingsManager();
            meeting = meetingsManager.getActiveMeeting();

            if (meeting == null)
                return;

            // Only a meeting obtained here is released. The caller owns one that was passed in.
            toRelease = true;
        }

        String meetingUrl = meeting.getUrl();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Meeting Url", meetingUrl);
        // Replaces whatever was on the primary clipboard.
        clipboard.setPrimaryClip(clip);

        if (toRelease)
            meeting.release();
    }

    /**
     * Follows the same null-meeting and release rules as copyMeetingUrl, but copies the full text
     * summary instead.
     */
    private static void copyMeetingInfo(Context context, Meeting meeting) {

        boolean toRelease = false;

        if (meeting == null) {
            MeetingsManager meetingsManager = new MeetingsManager();
            meeting = meetingsManager.getActiveMeeting();

            if (meeting == null)
                return;

            toRelease = true;
        }

        String info = getMeetingInfo(context, meeting);
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Meeting Info", info);
        clipboard.setPrimaryClip(clip);

        if (toRelease)
            meeting.release();
    }

    /**
     * Builds one "label value" line per field, each ending with "\r". The order is subject, date,
     * start time, end time, URL, toll-free number and toll number. A null field is appended as the
     * text "null" by StringBuffer.
     */
    private static String getMeetingInfo(Context contxt, Meeting meeting) {
        StringBuffer bf = new StringBuffer();

        String subject = meeting.getSubject();
        bf.append(contxt.getString(R.string.lkid_meeting_subject));
        bf.append(" ");
        bf.append(subject);
        bf.append("\r");

        final Date meetingStart = meeting.getStartTime();
        // The pattern gives an abbreviated weekday, a stand-alone month name, the day and a
        // four-digit year, in the default locale and time zone.
        String dateString = DateUtils.formatedDateFromUnitTimestamp("EEE, LLL d yyyy", meetingStart);
        bf.append(contxt.getString(R.string.lkid_meeting_date));
        bf.append(" ");
        bf.append(dateString);
        bf.append("\r");

        // Uses a 12-hour clock with seconds and an AM/PM marker; the end time below uses the same
        // pattern.
        String startTimeString = DateUtils.formatedDateFromUnitTimestamp("h:mm:ss a", meetingStart);
        bf.append(contxt.getString(R.string.lkid_meeting_start_time));
        bf.append(" ");
        bf.append(startTimeString);
        bf.append("\r");

        final Date meetingEnd = meeting.getEndTime();
        String endTimeString = DateUtils.formatedDateFromUnitTimestamp("h:mm:ss a", meetingEnd);
        bf.append(contxt.getString(R.string.lkid_meeting_end_time));
        bf.append(" ");
        bf.append(endTimeString);
        bf.append("\r");

        String url = meeting.getUrl();
        bf.append(contxt.getString(R.string.lkid_meeting_url));
        bf.append(" ");
        bf.append(url);
        bf.append("\r");

        String tollFreeNumber = meeting.getTollFreeNumber();
        bf.append(contxt.getString(R.string.lkid_toll_free_number));
        bf.append(" ");
        bf.append(tollFreeNumber);
        bf.append("\r");

        String tollNumber = meeting.getTollNumber();
        bf.append(contxt.getString(R.string.lkid_toll_number));
        bf.append(" ");
        bf.append(tollNumber);
        bf.append("\r");

        return bf.toString();
    }

}
