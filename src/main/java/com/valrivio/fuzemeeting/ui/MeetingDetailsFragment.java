/*
 * Shows the details of one Meeting passed in through setMeetingHandle: subject, formatted id,
 * start and end times, agenda, a settings summary, invitees with avatars, and content items.
 * onCreateView only inflates and wires the layout. The fields are filled in serviceStarted, and
 * only while the meeting is valid. Each content item becomes a MeetingContentItemView with this
 * fragment as its delegate. Checked items gather in mContentItemsToDelete, which controls the
 * delete icon's visibility and which deleteContent removes from the meeting. A
 * MeetingsCollectionChanged event or onPause clears that selection and the content rows.
 */
package com.valrivio.fuzemeeting.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrivio.fuzemeeting.R;
import com.valrivio.fuzemeeting.applayer.model.Application;
import com.valrivio.fuzemeeting.applayer.model.Attendee;
import com.valrivio.fuzemeeting.applayer.model.ContentItem;
import com.valrivio.fuzemeeting.applayer.model.Meeting;
import com.valrivio.fuzemeeting.applayer.model.MeetingInvitation;
import com.valrivio.fuzemeeting.jni.meetings.IMeeting;
import com.valrivio.fuzemeeting.util.BitmapUtils;
import com.valrivio.fuzemeeting.util.DateUtils;
import com.valrivio.fuzemeeting.util.MeetingUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;

public class MeetingDetailsFragment extends BaseNavigationalFragment implements View.OnClickListener, MeetingContentItemView.Delegate {
    private static final String TAG = MeetingDetailsFragment.class.getName();
    /**
     * Set through setMeetingHandle before serviceStarted; most methods here dereference it with no
     * null check.
     */
    private Meeting mMeeting;
    private LinearLayout mContentContainer;
    private ImageView mDeleteContent;
    /**
     * Items the user has checked. It holds no duplicates, because onMeetingContentItemSelected
     * checks contains before adding or removing.
     */
    private ArrayList<ContentItem> mContentItemsToDelete = new ArrayList<ContentItem>();

    public interface Delegate {
	void meetingDetailsJoinMeetingClick(String conferenceID);
    }

    /**
     * Must be set before the start button is used, since joinMeeting calls it unguarded.
     */
    public Delegate mDelegate = null;

    public void setDelegate(Delegate delegate) {
	mDelegate = delegate;
    }

    public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
	    Bundle savedInstanceState) {
	super.onCreateView(inflater, container, savedInstanceState);
	View view = inflater.inflate(R.layout.meeting_details, container, false);
	// initUi only finds views and attaches click listeners; the meeting data is filled in later by
	// serviceStarted.
	initUi(view);
	return view;
    }

    public void setMeetingHandle(Meeting meeting) {
	mMeeting = meeting;
    }

    protected void initUi(View view) {
	mDeleteContent = (ImageView) view.findViewById(R.id.delete_content);
	mDeleteContent.setOnClickListener(this);
	TextView back = (TextView) view.findViewById(R.id.back_to_list);
	back.setOnClickListener(this);
	TextView start = (TextView) view.findViewById(R.id.start_meeting);
	start.setOnClickListener(this);
	ImageView shareImage = (ImageView) view.findViewById(R.id.share_meeting);
	shareImage.setOnClickListener(this);
	mContentContainer = (LinearLayout) view
		.findViewById(R.id.meeting_details_content_container);
    }

    protected void serviceStarted(boolean createdNewService) {
	// update any UI here
	View view = getView();
	// getView is null before onCreateView and after the view is destroyed; the fill is skipped
	// then and also while the meeting is invalid.
	if (view != null && mMeeting.isValid()) {
	    TextView tv = (TextView) view
		    .findViewById(R.id.meeting_details_title);
	    if (tv != null) {
		tv.setText(mMeeting.getSubject());
	    }
	    tv = (TextView) view.findViewById(R.id.meeting_details_id);
	    if (tv != null) {
		// A new Application wrapper is created here only to format the meeting id for display.
		Application application = new Application();
		String id = mMeeting.getId();
		String formatedString = application.fetchFormattedMeeting(id);
		tv.setText(formatedString);
	    }
	    tv = (TextView) view.findViewById(R.id.meeting_details_start_time);
	    Date startTime = mMeeting.getStartTime();
	    // The same pattern is reused for the end time so that both lines read alike.
	    final String formatterDate = "LLLL d, yyyy hh:mm a";
	    String str = DateUtils.formatedDateFromUnitTimestamp(
		    formatterDate, startTime);
	    tv.setText(str);
	    tv = (TextView) view.findViewById(R.id.meeting_details_end_time);
	    Date endTime = mMeeting.getEndTime();
	    str = DateUtils.formatedDateFromUnitTimestamp(formatterDate,
		    endTime);
	    tv.setText(str);
	    tv = (TextView) view.findViewById(R.id.meeting_details_agenda);
	    str = mMeeting.getInformation();
	    // A null or empty agenda is shown as the lkid_none string instead of a blank line.
	    if (str == null || str.length() <= 0) {
		str = getString(R.string.lkid_none);
	    }
	    tv.setText(str);
	    tv = (TextView) view.findViewById(R.id.meeting_details_settings);
	    str = getMeetingSettings();
	    if (str != null && str.length() > 0) {
		tv.setText(str);
	    }
	    setInvitees(view);
	    setContent(view);
	}
    }

    private void setInvitees(View view) {
	MeetingInvitation[] meetingInvitations = mMeeting.getInvitations();
	// One count drives both the heading text and whether the list or the "none" placeholder is
	// built.
	long meetingInvitationsSize = meetingInvitations.length;
	TextView tv = (TextView) view
		.findViewById(R.id.meeting_details_invitees_count);
	if (meetingInvitationsSize > 0) {
	    // MessageFormat formats the long count with locale grouping, so 1200 shows as 1,200 in an
	    // English locale.
	    tv.setText(MessageFormat.format(
		    getString(R.string.lkid_invitees), meetingInvitationsSize));
	} else {
	    tv.setText(getString(R.string.lkid_inviteesnosubtext));
	}
	// set invitees list
	LinearLayout ll = (LinearLayout) view
		.findViewById(R.id.meeting_details_invitees_container);
	// Clearing first keeps repeated serviceStarted calls from stacking duplicate rows.
	ll.removeAllViews();
	if (meetingInvitationsSize > 0) {
	    for (MeetingInvitation meetingInvitation : meetingInvitations) {
		final String inviteeInformation;
		String name = meetingInvitation.getName();
		// The name is preferred and the email is used when the name is null or empty. The chosen
		// string is also the key that getAttendee matches on.
		if (name == null || name.length() <= 0) {
		    inviteeInformation = meetingInvitation.getEmailAddress();
		} else {
		    inviteeInformation = name;
		}
		// The name and email are copied out before release; the invitation object is not touched
		// after this point.
		meetingInvitation.release();
		LayoutInflater inflater = LayoutInflater.from(getActivity());
		View cellView = inflater.inflate(R.layout.attendee_cell, ll,
			false);
		TextView attendeeName = (TextView) cellView
			.findViewById(R.id.attendee_name);
		attendeeName.setText(inviteeInformation);
		ImageView avatar = (ImageView) cellView
			.findViewById(R.id.attendee_avatar);
		updateAvatar(getAttendee(inviteeInformation), avatar);
		ll.addView(cellView);
	    }
	} else {
	    // With no invitations, a single "none" label is added and the base container's background
	    // is made transparent.
	    TextView nameTV = new TextView(getMainActivity());
	    nameTV.setText(getString(R.string.lkid_none));
	    LinearLayout container = (LinearLayout) view
		    .findViewById(R.id.meeting_details_invitees_base_container);
	    container.setBackgroundColor(Color.TRANSPARENT);
	    ll.addView(nameTV);
	}
    }

    /**
     * Linear search that matches identifier case-insensitively against either email or name; the
     * first match wins. Returns null when the meeting is invalid or nothing matches.
     */
    public Attendee getAttendee(String identifier) {
	Attendee a = null;
	if (mMeeting.isValid()) {
	    Attendee[] attendees = mMeeting.getAttendees();
	    for (int i = 0; i < attendees.length; i++) {
		String email = attendees[i].getEmailAddress();
		String name = attendees[i].getName();
		if (identifier.equalsIgnoreCase(email)
			|| identifier.equalsIgnoreCase(name)) {
		    a = attendees[i];
		    break;
		}
	    }
	}
	return a;
    }

    /**
     * A null attendee leaves the ImageView as it came from the layout.
     */
    private void updateAvatar(Attendee attendee, ImageView imageView) {
	if (attendee != null) {
	    String path = attendee.getSmallPhoto();
	    // An empty photo path selects a generated bitmap from the initials and colour. The long
	    // colour is narrowed to int, which keeps its low 32 bits.
	    if (path.length() < 1) {
		long colorInt = attendee.getColor();
		String initials = attendee.getInitials();
		Bitmap avatar = BitmapUtils.createFuzeAvatarBitmap(initials,
			(int) colorInt);
		imageView.setImageBitmap(avatar);
	    } else {
		Uri avatarURI = Uri.parse(path);
		imageView.setImageURI(avatarURI);
	    }
	}
    }

    private void setContent(View view) {
	if (view != null && mMeeting.isValid()) {
	    ContentItem[] ci = mMeeting.getContentItems();
	    TextView tv = (TextView) view
		    .findViewById(R.id.meeting_details_content_count);
	    // Same pattern as the invitee heading: a formatted count when items exist, otherwise the
	    // no-subtext string.
	    if (ci.length > 0) {
		tv.setText(MessageFormat.format(
			getString(R.string.lkid_content), ci.length));
	    } else {
		tv.setText(getString(R.string.lkid_contentnosubtext));
	    }
	    // set content list
	    if (ci.length > 0) {
		updateContentView(ci);
	    } else {
		TextView nameTV = new TextView(getMainActivity());
		nameTV.setText(getString(R.string.lkid_none));
		LinearLayout container = (LinearLayout) view
			.findViewById(R.id.meeting_details_content_base_container);
		container.setBackgroundColor(Color.TRANSPARENT);
		// The placeholder goes into mContentContainer, the same container that holds the rows, so
		// clearContentItems removes it too.
		mContentContainer.addView(nameTV);
	    }
	    // INVISIBLE keeps the icon's layout space. Right after clearContentItems the list is
	    // empty, so the icon is hidden.
	    mDeleteContent
		    .setVisibility(mContentItemsToDelete.size() > 0 ? View.VISIBLE
			    : View.INVISIBLE);
	}
    }

    private void updateContentView(ContentItem[] contentItems) {
	for (final ContentItem contentItem : contentItems) {
	    MeetingContentItemView contentItemView = new MeetingContentItemView(
		    getMainActivity(), contentItem, false);
	    contentItemView.setDelegate(this);
	    mContentContainer.addView(contentItemView);
	}
    }

    @Override
    public void onClick(View v) {
	if (v.getId() == R.id.back_to_list) {
	    onBackPressed();
	} else if (v.getId() == R.id.start_meeting) {
	    joinMeeting(mMeeting.getId());
	} else if (v.getId() == R.id.share_meeting) {
	    MeetingUtils.onMeetingShareButton(getMainActivity(), v, mMeeting);
	} else if (v.getId() == R.id.delete_content) {
	    deleteContent();
	}
    }

    @Override
    public boolean onBackPressed() {
	getNavigationFragment().popFragment(this);
	return false;
    }

    private void joinMeeting(String conferenceID) {
	// The fragment pops itself before the delegate is told to join with the meeting id.
	getNavigationFragment().popFragment(this);
	mDelegate.meetingDetailsJoinMeetingClick(conferenceID);
    }

    private void deleteContent() {
	// Each checked item is asked to remove itself from this meeting by id. The list is left as it
	// is here and is emptied only by clearContentItems.
	for (final ContentItem contentItem : mContentItemsToDelete) {
	    contentItem.removeFromMeeting(mMeeting.getId());
	}
    }

    /**
     * A null mode gives an empty string, and any unlisted value falls back to the private-meeting
     * label, as Regular does.
     */
    private String getModeAsString(IMeeting.MeetingModes mode) {
	String meetingMode = "";
	if (mode == null) {
	    return meetingMode;
	}
	switch (mode) {
	case MeetingModeRegular:
	    meetingMode = getString(R.string.lkid_private_meeting);
	    break;
	case MeetingModeWebinar:
	    meetingMode = getString(R.string.lkid_webinar);
	    break;
	case MeetingModeOpen:
	    meetingMode = getString(R.string.lkid_open_meeting);
	    break;
	case MeetingModeEvent:
	    meetingMode = getString(R.string.lkid_event);
	    break;
	case MeetingModeMax:
	    meetingMode = getString(R.string.lkid_large_meeting);
	    break;
	default:
	    meetingMode = getString(R.string.lkid_private_meeting);
	    break;
	}
	return meetingMode;
    }

    /**
     * Builds "mode | opt | opt ..." in a fixed order. Each enabled option appends its label and
     * the separator, except toll-free, which adds no separator. For example, mode and auto-record
     * alone give "M | R | ", which trim turns into "M | R |".
     */
    private String getMeetingSettings() {
	String meetingSettings = "";
	String mode = getModeAsString(mMeeting.getMode());
	String optionsStr = "";
	final String separator = " | ";
	if (mMeeting.getAutoRecord()) {
	    optionsStr = getString(R.string.lkid_record_this_meeting) + separator;
	}
	if (mMeeting.getAudioChimes()) {
	    optionsStr = optionsStr + getString(R.string.lkid_enabled_on_entry)
		    + separator;
	}
	if (mMeeting.getAutoAccept()) {
	    optionsStr = optionsStr + getString(R.string.lkid_auto_accept_all)
		    + separator;
	}
	if (mMeeting.getAllowInternational()) {
	    optionsStr = optionsStr
		    + getString(R.string.lkid_international_allowed) + separator;
	}
	if (mMeeting.getAllowTollFree()) {
	    optionsStr = optionsStr + getString(R.string.lkid_toll_free);
	}
	meetingSettings = (mode + separator + optionsStr).trim();
	return meetingSettings;
    }

    @Override
    public void onMeetingContentItemSelected(ContentItem contentItem,
	    boolean isChecked) {
	// Adds only when absent and removes only when present, using ContentItem's equals for the
	// comparison.
	if (isChecked) {
	    if (!mContentItemsToDelete.contains(contentItem)) {
		mContentItemsToDelete.add(contentItem);
	    }
	} else {
	    if (mContentItemsToDelete.contains(contentItem)) {
		mContentItemsToDelete.remove(contentItem);
	    }
	}
	mDeleteContent
		.setVisibility(mContentItemsToDelete.size() > 0 ? View.VISIBLE
			: View.INVISIBLE);
    }

    @Override
    public void onMeetingsCollectionChanged() {
	// Clears first so that setContent rebuilds from a fresh getContentItems instead of appending
	// to the old rows.
	clearContentItems();
	setContent(getView());

    }

    private void clearContentItems() {
	mContentContainer.removeAllViews();
	mContentItemsToDelete.clear();
    }

    @Override
    public void onPause() {
	// Rows and selection are rebuilt only when setContent runs again, either through
	// serviceStarted or a collection-change event.
	clearContentItems();
	super.onPause();
    }
}
