/*
 * Shows a meeting's attendee list with host controls for locking the meeting, lowering every
 * raised flag and muting everyone, plus per-row actions to chat with, promote or demote, remove
 * and mute an attendee. Once the service starts, the fragment takes the active meeting, subscribes
 * one sink to its events and rebuilds the list and button states whenever those events arrive.
 * Each row subscribes its own sink on its attendee, so property changes redraw only that row's
 * view. Subscriptions and native handles are released again when the view is destroyed.
 */
package com.valrivio.fuzemeeting.ui;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.valrivio.fuzemeeting.R;
import com.valrivio.fuzemeeting.applayer.AppLayer;
import com.valrivio.fuzemeeting.applayer.model.Application;
import com.valrivio.fuzemeeting.applayer.model.Attendee;
import com.valrivio.fuzemeeting.applayer.model.Meeting;
import com.valrivio.fuzemeeting.applayer.model.MeetingsManager;
import com.valrivio.fuzemeeting.control.ChatManager;
import com.valrivio.fuzemeeting.dispatch.EventSink;
import com.valrivio.fuzemeeting.jni.meetings.CMeetingEvent;
import com.valrivio.fuzemeeting.jni.meetings.IAttendee;
import com.valrivio.fuzemeeting.jni.meetings.IMeeting;
import com.valrivio.fuzemeeting.log.FuzeLogger;
import com.valrivio.fuzemeeting.util.BitmapUtils;
import com.valrivio.fuzemeeting.util.Utils;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

public class ManageParticipantsFragment extends BaseFragment implements View.OnClickListener
{
	private static final String TAG = ManageParticipantsFragment.class.getName();

	/**
	 * Created in initUi and reused for the fragment's lifetime; serviceStarted and the event
	 * handlers assume it is already set.
	 */
	private ListView mAttendeesListView;
	private FuzeAttendeesAdapter mAttendeesAdapter;
	/**
	 * Fetched once in serviceStarted and kept until onDestroyView releases it and sets it back to
	 * null, which makes the next serviceStarted fetch the active meeting again.
	 */
	private Meeting mMeeting;
	/**
	 * Called without a null check when a row's chat action is tapped, so the host must assign it
	 * before then.
	 */
	public Delegate delegate;

	public interface Delegate {
		void onChatFragment();
	}

	public ManageParticipantsFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View fragmentView = inflater.inflate(R.layout.manage_participants, container, false);
		initUi(fragmentView);
		return fragmentView;
	}

	/**
	 * Wires each header action to this fragment's onClick and creates the list adapter;
	 * serviceStarted and refresh depend on the adapter existing.
	 */
	@Override protected void initUi(View view) {
		{
			TextView close = (TextView) view.findViewById(R.id.close);
			close.setOnClickListener(this);
		}
		{
			TextView lockMeeting = (TextView) view.findViewById(R.id.lock_meeting_textview);
			lockMeeting.setOnClickListener(this);
		}
		{
			TextView lowerAllFlags = (TextView) view.findViewById(R.id.lower_all_flags_textview);
			lowerAllFlags.setOnClickListener(this);
		}
		{
			TextView muteAll = (TextView) view.findViewById(R.id.mute_all_textview);
			muteAll.setOnClickListener(this);
		}
		{
			TextView muteLockAll = (TextView) view.findViewById(R.id.mute_lock_all_textview);
			muteLockAll.setOnClickListener(this);
		}
		{
			TextView muteUnlockAll = (TextView) view.findViewById(R.id.mute_unlock_all_textview);
			muteUnlockAll.setOnClickListener(this);
		}

		{
			mAttendeesListView = (ListView) view.findViewById(R.id.attendeesList);
			mAttendeesAdapter = new FuzeAttendeesAdapter();
			mAttendeesListView.setAdapter(mAttendeesAdapter);
		}
	}

	@Override
	protected void serviceStarted(boolean freshStart) {
		// The meeting is subscribed only once; a repeated start just reloads the attendees and the
		// header state.
		if (mMeeting == null) {
			Application application = new Application();
			MeetingsManager meetingsManager = application.getMeetingsManager_();
			mMeeting = meetingsManager.getActiveMeeting();
			mMeeting.subscribeForEvents(mMeetingSink);
			// Only the manager is released here; mMeeting is kept and released later in
			// onDestroyView.
			meetingsManager.release();
		}

		onAttendeesCollectionChanged();
		refresh(getView());
	}

	/**
	 * Gets a fresh attendee array; replace releases the handles it held before taking the new
	 * ones.
	 */
	private void onAttendeesCollectionChanged() {
		Attendee[] attendeesArray = mMeeting.getAttendees();
		mAttendeesAdapter.replace(attendeesArray);
	}

	/**
	 * Also reloads the attendee list, so any meeting event other than AttendeesCollectionChanged
	 * rebuilds both the rows and the header.
	 */
	protected void refresh(View view) {
		Attendee[] attendees = mMeeting.getAttendees();
		mAttendeesAdapter.replace(attendees);

		TextView lockMeeting = (TextView) view.findViewById(R.id.lock_meeting_textview);
		lockMeeting.setEnabled(canLockUnlock());
		// The label shows the current state, not the action: in auto-accept mode the meeting reads
		// as unlocked.
		if (isAutoAccept()) {
			lockMeeting.setText(getString(R.string.lkid_meeting_unlocked));
		} else {
			lockMeeting.setText(getString(R.string.lkid_meeting_locked));
		}

		TextView lowerAllFlags = (TextView) view.findViewById(R.id.lower_all_flags_textview);
		lowerAllFlags.setEnabled(canLowerAllFlags());

		TextView muteAll = (TextView) view.findViewById(R.id.mute_all_textview);
		// The three mute actions are hidden, not only disabled, when the meeting does not offer
		// them.
		boolean canMuteAll = canMuteAll();
		muteAll.setEnabled(canMuteAll);
		muteAll.setVisibility(canMuteAll ? View.VISIBLE : View.GONE);

		TextView muteLockAll = (TextView) view.findViewById(R.id.mute_lock_all_textview);
		boolean canMuteLock = canMuteLock();
		muteLockAll.setEnabled(canMuteLock);
		muteLockAll.setVisibility(canMuteLock ? View.VISIBLE : View.GONE);

		TextView muteUnlockAll = (TextView) view.findViewById(R.id.mute_unlock_all_textview);
		boolean canMuteUnlock = canMuteUnlock();
		muteUnlockAll.setEnabled(canMuteUnlock);
		muteUnlockAll.setVisibility(canMuteUnlock ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.close) {
			onBackPressed();
		} else if (v.getId() == R.id.lock_meeting_textview) {
			onLockMeeting();
		} else if (v.getId() == R.id.lower_all_flags_textview) {
			onLowerAllFlags();
		} else if (v.getId() == R.id.mute_all_textview) {
			onMuteAll();
		} else if (v.getId() == R.id.mute_lock_all_textview) {
			onMuteLockAll();
		} else if (v.getId() == R.id.mute_unlock_all_textview) {
			onMuteUnlockAll();
		}
	}

	@Override
	public boolean onBackPressed() {
		// Pops this fragment and returns false.
		getNavigationFragment().popFragment();
		return false;
	}

	/**
	 * Toggles the lock: an auto-accepting meeting is locked, and a locked one goes back to
	 * auto-accepting everyone. The label catches up through the next meeting event, which calls
	 * refresh.
	 */
	private void onLockMeeting() {
		if(mMeeting.getAutoAccept()){
			mMeeting.lockMeeting();
		} else {
			mMeeting.autoAcceptEveryone();
		}
	}

	private boolean isAutoAccept() {
		return mMeeting.getAutoAccept();
	}

	/**
	 * Lock and unlock are allowed only when the local attendee can perform the Accept action.
	 */
	private boolean canLockUnlock() {
		Attendee localAttendee = mMeeting.getLocalAttendee();
		return localAttendee.isActionAvailable(IAttendee.Action.Accept, 0);
	}

	private boolean canLowerAllFlags() {
		return mMeeting.isActionAvailable(IMeeting.Action.LowerAllFlags, 0);
	}

	private void onLowerAllFlags() {
		mMeeting.lowerAllFlags();
	}

	private boolean canMuteAll() {
		return mMeeting.isActionAvailable(IMeeting.Action.MuteAllAttendees, 0);
	}

	private boolean canMuteLock() {
		return mMeeting.isActionAvailable(IMeeting.Action.MuteLockAllAttendees, 0);
	}

	private boolean canMuteUnlock() {
		return mMeeting.isActionAvailable(IMeeting.Action.MuteUnlockAllAttendees, 0);
	}

	private void onMuteAll() {
		mMeeting.muteAllAttendees();
	}

	private void onMuteLockAll() {
		mMeeting.muteLockAllAttendees();
	}

	private void onMuteUnlockAll() {
		mMeeting.muteUnlockAllAttendees();
	}

	/**
	 * Holds the current Attendee handles and builds one row per attendee. Each attendee's tag
	 * stores the EventSink bound to its row, so that sink can be unsubscribed when the row is
	 * rebuilt or the list is replaced.
	 */
	private class FuzeAttendeesAdapter extends BaseAdapter implements View.OnClickListener {
		public Vector<Attendee> mAttendeeHandles = new Vector<Attendee>();

		public FuzeAttendeesAdapter() {
		}

		/**
		 * Releases every handle currently held before copying in the new array, so the caller
		 * passes ownership of the array's handles to the adapter.
		 */
		public void replace(Attendee[] attendeeArray) {
			clearCurrentAttendees();
			List<Attendee> attendeeHandlesAsList = Arrays.asList(attendeeArray);
			mAttendeeHandles = new Vector<Attendee>(attendeeHandlesAsList);
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return mAttendeeHandles.size();
		}

		@Override
		public Object getItem(int position) {
			return mAttendeeHandles.elementAt(position);
		}

		@Override
		public long getItemId(int position) {
			// Every row reports an id of 0.
			return 0;
		}

		@SuppressLint("ViewHolder")
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			LayoutInflater layoutInflater = getMainActivity().getLayoutInflater();
			final View view = layoutInflater.inflate(R.layout.manage_participants_row, parent, false);

			final Attendee attendee = mAttendeeHandles.elementAt(position);

			// Drops the sink bound to a previous row view so that attendee events only update the
			// current view.
			Object previousTag = attendee.getTag();
			if (previousTag != null) {
				attendee.unsubscribeForEvents((EventSink) previousTag);
			}
			EventSink attendeeEventSink = subscribeForAttendeeEvents(attendee, 0, view);
			attendee.setTag(attendeeEventSink);

			final HorizontalScrollView hsv = (HorizontalScrollView)
					view.findViewById(R.id.hsv_attendee_layout);
			final View swipeView = view.findViewById(R.id.swipe_attendee_layout);
			final View mainView = view.findViewById(R.id.main_attendee_layout);
			// Each layout scrolls the row back to an offset equal to the swipe panel's width, the
			// resting position.
			mainView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
				@Override
				public void onLayoutChange(View v, int left, int top, int right, int bottom,
						int oldLeft, int oldTop, int oldRight, int oldBottom) {
					hsv.scrollTo(swipeView.getWidth(), 0);
				}
			});
			mainView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Tapping the row toggles between the resting offset and 0, which shows the
					// swipe panel.
					if (hsv.getScrollX() == 0) {
						hsv.smoothScrollTo(swipeView.getWidth(), 0);
					} else {
						hsv.smoothScrollTo(0, 0);
					}
				}
			});

			// Adjust the width of the main part of the view to the screen width
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					getDisplayWidth(),
					(int) getResources().getDimension(R.dimen.im_title_height));
			// Because the main part is as wide as the screen, the swipe panel sits outside the
			// visible area until the row is scrolled. If the fragment is detached, getDisplayWidth
			// gives 0.
			mainView.setLayoutParams(lp);

			ImageView micImageView = (ImageView) view.findViewById(R.id.mic_button);
			micImageView.setTag(attendee); // Used by on click listener
			micImageView.setOnClickListener(this);

			TextView chatTextView = (TextView) view.findViewById(R.id.chat_textview);
			chatTextView.setTag(attendee); // Used by on click listener
			chatTextView.setOnClickListener(this);

			TextView demoteTextView = (TextView) view.findViewById(R.id.demote_textview);
			demoteTextView.setTag(attendee); // Used by on click listener
			demoteTextView.setOnClickListener(this);

			TextView removeTextView = (TextView) view.findViewById(R.id.remove_textview);
			removeTextView.setTag(attendee); // Used by on click listener
			removeTextView.setOnClickListener(this);
			removeTextView.setEnabled(canRemove(attendee));

			updateNameAndRole(attendee, view);
			updateFlag(attendee, view);
			updateDemote(attendee, view);
			updateActiveSpeaker(attendee, view);
			updateAvatar(attendee, view);
			updateMicrophone(attendee, view);

			return view;
		}

		/**
		 * Unsubscribes and clears each attendee's row sink, releases each handle and then empties
		 * the vector; onDestroyView and replace both rely on it.
		 */
		public void clearCurrentAttendees() {
			for (Attendee attendee : mAttendeeHandles) {
				Object attendeeTag = attendee.getTag();
				if (attendeeTag != null) {
					EventSink attendeeEventSink = (EventSink) attendeeTag;
					attendee.unsubscribeForEvents(attendeeEventSink);
					attendee.setTag(null);
				}
				attendee.release();
			}
			mAttendeeHandles.removeAllElements();
		}

		private int getDisplayWidth() {
			int width = 0;

			// With no activity attached the width stays 0.
			if (getActivity() != null) {
				DisplayMetrics metrics = getActivity().getResources().getDisplayMetrics();
				width = metrics.widthPixels;
			}

			return width;
		}

		private boolean canMakePresenter(Attendee attendee) {
			return attendee.isActionAvailable(IAttendee.Action.MakePresenter, 0);
		}

		private boolean canMakeAttendee(Attendee attendee) {
			return attendee.isActionAvailable(IAttendee.Action.MakeAttendee, 0);
		}

		private boolean canRemove(Attendee attendee) {
			return attendee.isActionAvailable(IAttendee.Action.Remove, 0);
		}

		private boolean canLowerFlag(Attendee attendee) {
			return attendee.isActionAvailable(IAttendee.Action.LowerFlag, 0);
		}

		private long makePresenter(Attendee attendee) {
			return attendee.makePresenter();
		}

		private long makeAttendee(Attendee attendee) {
			return attendee.makeAttendee();
		}

		private long removeRequest(Attendee attendee) {
			return attendee.removeRequest();
		}

		/**
		 * The attendeeEventSink argument is not read. The row view is passed as the subscription
		 * tag and comes back to onAttendeeEvent as saveTag, which is how events find their row.
		 */
		private EventSink subscribeForAttendeeEvents(final Attendee attendee, long attendeeEventSink, Object tag) {
			EventSink sink = new EventSink() {
				@Override
				public void onEvent(long handle, int type, long properties, int status, long result, Object saveTag) {
					onAttendeeEvent(attendee, handle, type, properties, status, result, saveTag);
				}
			};
			attendee.subscribeForEvents(sink, tag);
			return sink;
		}

		private void updateNameAndRole(Attendee attendee, View v) {
			String attendeeName = attendee.getName();
			IAttendee.AttendeeRole attendeeRole = attendee.getRole();

			String attendeeRoleString = getRoleAsString(attendeeRole);

			TextView name = (TextView) v.findViewById(R.id.attendee_name_textview);
			name.setText(attendeeName);

			TextView role = (TextView) v.findViewById(R.id.attendee_role_textview);
			role.setText(attendeeRoleString);
		}

		private void updateMicrophone(Attendee attendee, View v) {
			ImageView micImageView = (ImageView) v.findViewById(R.id.mic_button);
			// The mic icon shows only while the attendee's audio is connected; otherwise it is
			// hidden whatever the mute state.
			if (attendee.getAudioStatus() != IAttendee.AttendeeAudioStatus.AudioStatusConnected) {
				micImageView.setVisibility(View.GONE);
			} else {
				if (attendee.isMuted()) {
					micImageView.setImageResource(R.drawable.button_mic_off_selector);
				} else {
					micImageView.setImageResource(R.drawable.button_mic_on_selector);
				}
				micImageView.setVisibility(View.VISIBLE);
			}
		}

		private void updateFlag(Attendee attendee, View v) {
			ImageView flagImageView = (ImageView) v.findViewById(R.id.manage_participants_row_flag);

			if (attendee.isFlagRaised()) {
				flagImageView.setVisibility(View.VISIBLE);
			} else {
				flagImageView.setVisibility(View.GONE);
			}
		}

		private void updateDemote(Attendee attendee, View v) {
			TextView demoteTextView = (TextView) v.findViewById(R.id.demote_textview);
			// The button is visible when either role change is available. The label prefers demote
			// when MakeAttendee is available and promote when only MakePresenter is.
			demoteTextView.setVisibility(canMakePresenter(attendee) || canMakeAttendee(attendee)
					? View.VISIBLE : View.GONE);
			if (canMakeAttendee(attendee)) {
				demoteTextView.setText(getString(R.string.lkid_demote));
			} else if (canMakePresenter(attendee)) {
				demoteTextView.setText(getString(R.string.lkid_promote));
			} else {
				demoteTextView.setText("");
			}
		}

		private void updateActiveSpeaker(Attendee attendee, View v) {
			View isSpeakingImageView = v.findViewById(R.id.activespeaker_button);
			if (attendee.getIsSpeaking()) {
				isSpeakingImageView.setVisibility(View.VISIBLE);
			} else {
				isSpeakingImageView.setVisibility(View.GONE);
			}
		}

		private void updateAvatar(Attendee attendee, View v) {
			ImageView avatarImageView = (ImageView) v.findViewById(R.id.attendee_imageview);
			String pathStr = attendee.getSmallPhoto();
			// An empty photo path means a generated avatar of initials on the attendee's colour;
			// any other path is parsed as a URI.
			if (pathStr.length() < 1) {
				long ucolor = attendee.getColor();
				String initials = attendee.getInitials();
				// Clear the lowest byte of the color
				int color = (int) ucolor & 0xFFFFFF00;
				Bitmap avatarBitmap = BitmapUtils.createFuzeAvatarBitmap(initials, color);
				avatarImageView.setImageBitmap(avatarBitmap);
			} else {
				Uri avatarUri = Uri.parse(pathStr);
				avatarImageView.setImageURI(avatarUri);
			}
		}

		private void onAttendeeEvent(Attendee attendee, long handle, int type, long properties, int status, long result, Object saveTag) {
			Utils.logEventMsg(TAG, "onAttendeeEvent", handle, type, properties, status, result);

			// Events that arrive after the handle has been invalidated are dropped without
			// touching the view.
			if (!attendee.isValid()) {
				FuzeLogger.debug("Ignore last attendeeHandle event since the attendeeHandle is invalid.");
				return;
			}

			// saveTag is the row view given to subscribeForAttendeeEvents.
			final View convertView = (View) saveTag;

			// Only PropertiesChanged is handled; every other event type is ignored.
			switch (CMeetingEvent.Type.swigToEnum(type)) {
				case PropertiesChanged:
					// properties is a bit mask, so several flags can be set together and each
					// matching updater runs. A role change also refreshes the promote or demote
					// button.
					if (AppLayer.isFlagSet(properties, IAttendee.Properties.Role.swigValue())) {
						updateNameAndRole(attendee, convertView);
						updateDemote(attendee, convertView);
					}
					if (AppLayer.isFlagSet(properties, IAttendee.Properties.Name.swigValue())) {
						updateNameAndRole(attendee, convertView);
					}
					if (AppLayer.isFlagSet(properties, IAttendee.Properties.FlagRaised.swigValue())) {
						updateFlag(attendee, convertView);
					}
					if (AppLayer.isFlagSet(properties, IAttendee.Properties.AudioStatus.swigValue())
						|| AppLayer.isFlagSet(properties, IAttendee.Properties.Muted.swigValue())) {
						updateMicrophone(attendee, convertView);
					}
					if (AppLayer.isFlagSet(properties, IAttendee.Properties.Speaking.swigValue())) {
						updateActiveSpeaker(attendee, convertView);
					}
					// Changes to the photo, initials or colour all rebuild the avatar, because
					// updateAvatar chooses between photo and initials.
					if (AppLayer.isFlagSet(properties, IAttendee.Properties.SmallPhoto.swigValue())
						|| AppLayer.isFlagSet(properties, IAttendee.Properties.LargePhoto.swigValue())
						|| AppLayer.isFlagSet(properties, IAttendee.Properties.Initials.swigValue())
						|| AppLayer.isFlagSet(properties, IAttendee.Properties.Color.swigValue())) {
						updateAvatar(attendee, convertView);
					}
					break;
			}
		}

		/**
		 * A null role or any value not listed gives an empty string.
		 */
		public String getRoleAsString(IAttendee.AttendeeRole role) {
			String attendeeRoleString = "";
			if (role == null) {
				attendeeRoleString = "";
			}else {
				switch (role) {
					case RoleUnknown:
						attendeeRoleString = getString(R.string.lkid_unknown);
						break;
					case RoleModerator:
						attendeeRoleString = getString(R.string.lkid_host);
						break;
					case RoleDelegate:
						attendeeRoleString = getString(R.string.lkid_host_delegate);
						break;
					case RolePresenter:
						attendeeRoleString = getString(R.string.lkid_presenter);
						break;
					case RoleAnnotator:
						attendeeRoleString = getString(R.string.lkid_annotator);
						break;
					case RoleAttendee:
						attendeeRoleString = getString(R.string.lkid_attendee);
						break;
					default:
						attendeeRoleString = "";
						break;
				}
			}

			return attendeeRoleString;
		}

		/**
		 * Each row control carries its Attendee as its view tag, which these handlers read back.
		 */
		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.chat_textview) {
				onChatButtonClick(v);
			} else if (v.getId() == R.id.demote_textview) {
				onDemoteButtonClick(v);
			} else if (v.getId() == R.id.remove_textview) {
				onRemoveButtonClick(v);
			} else if (v.getId() == R.id.mic_button) {
				onMicButton(v);
			}
		}

		public void onChatButtonClick(final View v) {
			Attendee attendee = (Attendee)v.getTag();

			// The handle stored in the tag can become invalid while the row is still on screen.
			if (!attendee.isValid()) {
				// don't process if object has been destroyed
				return;
			}
			Attendee localAttendee = mMeeting.getLocalAttendee();

			final String attendeeName = attendee.getName();

			String chatAttendee = attendeeName;

			// Are we trying to talk to ourself?
			if (localAttendee.getName().equalsIgnoreCase(attendeeName)) {
				chatAttendee = "";
			}

			// This fragment is popped first, then the chat target is set, and finally the delegate
			// is asked to show chat.
			getNavigationFragment().popFragment();
			ChatManager.getInstance().onChatAttendeeSelected(chatAttendee);
			delegate.onChatFragment();
		}

		public void onDemoteButtonClick(View v) {
			Attendee attendeeHandle = (Attendee) v.getTag();

			if (!attendeeHandle.isValid()) {
				// don't process if object has been destroyed
				return;
			}
			// Promotes when possible and otherwise demotes, whatever label the button shows.
			if (canMakePresenter(attendeeHandle)) {
				makePresenter(attendeeHandle);
			} else {
				makeAttendee(attendeeHandle);
			}
		}

		public void onRemoveButtonClick(View v) {
			Attendee attendeeHandle = (Attendee) v.getTag();

			if (!attendeeHandle.isValid()) {
				// don't process if object has been destroyed
				return;
			}

			// The returned value is ignored; the row changes only through later events.
			removeRequest(attendeeHandle);
		}

			private void onMicButton(View v) {
				Attendee attendee = (Attendee) v.getTag();

				if (!attendee.isValid()) {
					// don't process if object has been destroyed
					return;
				}

				// Toggles mute; the icon updates when the resulting Muted or AudioStatus property
				// event arrives.
				if (!attendee.isMuted()) {
					attendee.mute();
				} else {
					attendee.unmute();
				}
			}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Cleanup runs only while AppLayer is initialized, and mMeeting is reset only in that
		// case.
		if (AppLayer.getInstance().isInitialized()) {
			if (mAttendeesAdapter != null) {
				mAttendeesAdapter.clearCurrentAttendees();
			}
			if (mMeeting != null) {
				mMeeting.unsubscribeForEvents(mMeetingSink);
				mMeeting.release();
			}
			mMeeting = null;
		}
	}

	/**
	 * The shared meeting subscription; it must be the same instance in subscribeForEvents and
	 * unsubscribeForEvents.
	 */
	EventSink mMeetingSink = new EventSink() {
		@Override
		public void onEvent(long handle, int type, long properties, int status, long result, Object tag) {
			onMeetingEvent(handle, type, properties, status, result);
		}
	};

	private void onMeetingEvent(long handle, int type, long properties, int status, long result) {
		Utils.logEventMsg(TAG, "onMeetingEvent", handle, type, properties, status, result);

		switch (CMeetingEvent.Type.swigToEnum(type)) {
			// A change to the attendee collection only reloads the rows. Any other meeting event
			// goes through refresh, which reloads the rows and the header controls.
			case AttendeesCollectionChanged:
				onAttendeesCollectionChanged();
				break;
			default:
				refresh(getView());
				break;
		}
	}
}
