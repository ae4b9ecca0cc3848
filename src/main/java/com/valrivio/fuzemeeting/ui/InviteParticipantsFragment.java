/*
 * Lets the user search contacts or rooms to invite to a meeting or, outside meeting mode, pick a
 * room to join. onCreateView reads the mode flag and initUi wires the views; serviceStarted then
 * creates a ContactSearch, subscribes the event sink and calls refresh, which builds the adapter
 * and replays the active tab. Typing three or more characters schedules a search that starts 2
 * seconds later on a Timer, and search events refresh the adapter and switch between list and
 * empty text. The shared fields mActiveTab and mActiveGroup pick the type filter and whether the
 * single list group shows recent contacts or search results.
 */
package com.valrivio.fuzemeeting.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valrivio.fuzemeeting.R;
import com.valrivio.fuzemeeting.applayer.AppLayer;
import com.valrivio.fuzemeeting.applayer.model.Application;
import com.valrivio.fuzemeeting.applayer.model.Contact;
import com.valrivio.fuzemeeting.applayer.model.ContactSearch;
import com.valrivio.fuzemeeting.applayer.model.ContactsManager;
import com.valrivio.fuzemeeting.dispatch.EventSink;
import com.valrivio.fuzemeeting.jni.contacts.CContactSearchEvent;
import com.valrivio.fuzemeeting.jni.contacts.IContact;
import com.valrivio.fuzemeeting.log.FuzeLogger;
import com.valrivio.fuzemeeting.util.MeetingUtils;
import com.valrivio.fuzemeeting.util.Utils;

import java.util.Timer;
import java.util.TimerTask;

public class InviteParticipantsFragment extends BaseFragment implements View.OnClickListener, InviteParticipantsDetailsFragment.Delegate, InviteParticipantsFragmentListRow.Delegate
{

	private final static String TAG = InviteParticipantsFragment.class.getName();
	/**
	 * Key under which newInstance stores the mode flag in the arguments; onCreateView reads it
	 * back.
	 */
	private static String keyInMeetingMode = "inMeetingMode";
	/**
	 * These two keys hold enum constant names, because onCreate restores them with valueOf.
	 */
	final private String SAVE_INSTANCE_STATE_ACTIVE_TAB = "activeTab";
	final private String SAVE_INSTANCE_STATE_ACTIVE_GROUP = "activeGroup";
	/**
	 * mActiveTab picks the type filter; mActiveGroup picks the adapter source (Recent reads
	 * mRecentContacts, the other groups read the search results) and its name is the group header
	 * text.
	 */
	private TabType mActiveTab = TabType.All;
	private ContactGroup mActiveGroup = ContactGroup.Recent;

	private Button mAllTab;
	private Button mRoomsTab;
	private ExpandableListView mContactsList;
	private EditText mInviteFilter;
	private FuzeContactsAdapter mContactsAdapter;
	private TextView mEmptyViewText;
	private ProgressBar mProgressBar;
	/**
	 * Replaced in serviceStarted by a search created from the ContactsManager.
	 */
	private ContactSearch mContactSearch = new ContactSearch();
	/**
	 * Stays true when the fragment was created without arguments.
	 */
	private boolean mInMeetingMode = true;
	/**
	 * Filled by getRecentContacts and may be null when nothing is returned.
	 */
	private Contact[] mRecentContacts;

	private InviteTextWatcher mTextWatcher = new InviteTextWatcher();

	/**
	 * scheduleSearch replaces both the timer and the task; other methods cancel them while a task
	 * exists.
	 */
	private Timer mSearchTimer;
	private TimerTask mSearchTask;
	/**
	 * Forwards native search events to onContactSearchEvent and drops the tag.
	 */
	EventSink mContactSearchSink = new EventSink() {
		@Override
		public void onEvent(long event, int type, long properties, int action, long errorCode, Object tag) {
			onContactSearchEvent(event, type, properties, action, errorCode);
		}
	};

	/**
	 * Implemented by the parent fragment to receive the room picked in room mode; getDelegate
	 * finds it.
	 */
	public static interface Notifications
	{
		void onJoinInRoomMode(Contact contact);
	}

	private enum ContactGroup
	{
		Recent,
		All,
		Result
	}

	private enum TabType
	{
		All,
		Rooms
	}

	/**
	 * Runs the threshold check on every edit of the filter field.
	 */
	class InviteTextWatcher implements TextWatcher
	{

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after)
		{
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count)
		{
			// Trimmed before the length test, so "  ab " counts as 2 characters and starts no
			// search.
			String term = s.toString().trim();

			// Below 3 characters only the progress bar is hidden, and the shown results stay as
			// they were.
			if (term.length() >= 3)
			{
				if (mActiveTab == TabType.All)
				{
					// The filter call may schedule a search with the untrimmed field text; the
					// scheduleSearch below cancels and replaces it, so the trimmed term is what
					// gets searched.
					setContactFilter();
				}
				else if (mActiveTab == TabType.Rooms)
				{
					setRoomFilter();
				}

				// Points the adapter at search results instead of the recent list.
				mActiveGroup = ContactGroup.Result;
				scheduleSearch(term);
			}
			else
			{
				showProgress(false);
			}

		}

		@Override
		public void afterTextChanged(Editable s)
		{
		}

	}

	/**
	 * Puts the mode in the arguments so it survives recreation of the fragment.
	 */
	public static InviteParticipantsFragment newInstance(boolean inMeetingMode)
	{
		InviteParticipantsFragment inviteFragment = new InviteParticipantsFragment();

		Bundle args = new Bundle();
		args.putBoolean(keyInMeetingMode, inMeetingMode);

		inviteFragment.setArguments(args);

		return inviteFragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// On recreation the saved tab and group override the defaults.
		if (savedInstanceState != null)
		{
			mActiveTab = TabType.valueOf(savedInstanceState.getString(SAVE_INSTANCE_STATE_ACTIVE_TAB));
			mActiveGroup = ContactGroup.valueOf(savedInstanceState.getString(SAVE_INSTANCE_STATE_ACTIVE_GROUP));
		}

	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
	{
		View fragmentView = inflater.inflate(R.layout.invite_participants, container, false);

		Bundle args = getArguments();

		if (args != null)
		{
			// Read before initUi because nearly every visibility choice there depends on it.
			mInMeetingMode = args.getBoolean(keyInMeetingMode);
		}

		initUi(fragmentView);

		return fragmentView;
	}

	@Override
	protected void initUi(View view)
	{
		View cancelButton = view.findViewById(R.id.cancel);
		cancelButton.setOnClickListener(this);

		TextView title = (TextView) view.findViewById(R.id.title);

		if (mInMeetingMode)
		{
			title.setText(getString(R.string.lkid_invite));
		}
		else
		{
			title.setText(getString(R.string.lkid_right_menu_room_mode));
		}

		View moreButton = view.findViewById(R.id.more_button);
		moreButton.setOnClickListener(this);

		// INVISIBLE keeps the button's space in the layout, unlike the GONE used for the other
		// views.
		moreButton.setVisibility(mInMeetingMode ? View.VISIBLE : View.INVISIBLE);

		View actionButtons = view.findViewById(R.id.action_buttons);
		actionButtons.setVisibility(mInMeetingMode ? View.VISIBLE : View.GONE);

		mAllTab = (Button) view.findViewById(R.id.all_button);
		mAllTab.setOnClickListener(this);

		mRoomsTab = (Button) view.findViewById(R.id.rooms_button);
		mRoomsTab.setOnClickListener(this);

		mInviteFilter = (EditText) view.findViewById(R.id.ivite_edit);

		if (!mInMeetingMode)
		{
			mInviteFilter.setHint(getString(R.string.lkid_search));
		}

		mEmptyViewText = (TextView) view.findViewById(R.id.inviteEmptyView);
		mProgressBar = (ProgressBar) view.findViewById(R.id.search_progress);

		View joinMeeting = view.findViewById(R.id.invite_participants_join_button);
		joinMeeting.setOnClickListener(this);

		joinMeeting.setVisibility(mInMeetingMode ? View.GONE : View.VISIBLE);

		View actionButtonsRoomMode = view.findViewById(R.id.room_mode);
		actionButtonsRoomMode.setVisibility(mInMeetingMode ? View.GONE : View.VISIBLE);

		// Room mode forces the Rooms tab, overriding any tab restored in onCreate.
		if (!mInMeetingMode)
		{
			mActiveTab = TabType.Rooms;
		}

	}

	@Override
	protected void serviceStarted(boolean freshStart)
	{
		// The manager is used only to create the search and is released at once; the search itself
		// lives until unregister releases it.
		Application app = new Application();
		ContactsManager cm = app.getContactsManager_();

		mContactSearch = cm.createSearch_();
		cm.release();

		// Bitwise OR of the property flags each result must carry.
		mContactSearch.setRequiredProperties(IContact.Properties.Name.swigValue() | IContact.Properties.WorkEmail.swigValue() | IContact.Properties.HomeEmail.swigValue()
				| IContact.Properties.PhoneNumber.swigValue() | IContact.Properties.IpAddress.swigValue());

		// Subscribed before refresh, so the search that refresh may start already reports to the
		// sink.
		mContactSearch.subscribeForEvents(mContactSearchSink);
		// Needs the fragment's view, so this must run after onCreateView.
		refresh(getView());
	}

	protected void refresh(View view)
	{
		// Builds a new adapter and attaches the text watcher each time it is called.
		mContactsList = (ExpandableListView) view.findViewById(R.id.inviteContactsList);

		if (mInMeetingMode)
		{
			mContactsList.setSelector(android.R.color.transparent);
		}

		mContactsAdapter = new FuzeContactsAdapter();

		mContactsList.setAdapter(mContactsAdapter);

		mContactsList.setGroupIndicator(null);
		mContactsList.setTextFilterEnabled(true);
		// The adapter has a single group at index 0; expanding it shows the children without a
		// header tap.
		mContactsList.expandGroup(0);

		mContactsList.setOnChildClickListener(new ExpandableListView.OnChildClickListener()
		{
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id)
			{
				// Records the tapped row for the room-mode join; returning false leaves the list's
				// default handling in place.
				mContactsAdapter.onSelectedPosition(childPosition);
				return false;
			}
		});

		mInviteFilter.addTextChangedListener(mTextWatcher);

		// Passes false so that filter text kept across recreation is still applied.
		if (mActiveTab == TabType.All)
		{
			onAllTab(false);
		}
		else if (mActiveTab == TabType.Rooms)
		{
			onRoomsTab(false);
		}
	}

	@Override
	public void onClick(View v)
	{
		if (v.getId() == R.id.cancel)
		{
			onBackPressed();
		}
		else if (v.getId() == R.id.all_button)
		{
			// A tab click goes back to the Recent group and clears the filter text.
			mActiveTab = TabType.All;
			mActiveGroup = ContactGroup.Recent;
			onAllTab(true);
		}
		else if (v.getId() == R.id.rooms_button)
		{
			mActiveTab = TabType.Rooms;
			mActiveGroup = ContactGroup.Recent;
			onRoomsTab(true);
		}
		else if (v.getId() == R.id.more_button)
		{
			MeetingUtils.onMeetingShareButton(getMainActivity(), v, null);
		}
		else if (v.getId() == R.id.invite_participants_join_button)
		{
			onJoinMeeting();
		}
	}

	/**
	 * Stops the search and leaves the screen before notifying the parent; the selected room is
	 * null if no row was tapped.
	 */
	private void onJoinMeeting()
	{
		unregister();
		getNavigationFragment().popFragment();
		Notifications notifications = getDelegate();

		if (notifications != null)
		{
			Contact selectedRoom = mContactsAdapter.getSelectedContact();
			notifications.onJoinInRoomMode(selectedRoom);
		}

	}

	/**
	 * Returns the parent fragment when it implements Notifications, otherwise null.
	 */
	private Notifications getDelegate()
	{
		Notifications notifications = null;

		Fragment fragment = getParentFragment();

		if (fragment instanceof Notifications)
		{
			notifications = (Notifications) fragment;
		}

		return notifications;
	}

	@Override
	public boolean onBackPressed()
	{
		getNavigationFragment().popFragment();
		return false;
	}

	/**
	 * Marks the All tab as active, resets the result area, then shows recent contacts when there
	 * are any, otherwise falls back to a search.
	 */
	private void onAllTab(boolean clearFilter)
	{
		mAllTab.setSelected(true);
		mRoomsTab.setSelected(false);

		mAllTab.setBackgroundResource(R.drawable.tab_selector_on);
		mAllTab.setTextColor(getResources().getColor(R.color.trueWhite));

		mRoomsTab.setBackgroundResource(R.drawable.tab_selector);
		mRoomsTab.setTextColor(getResources().getColor(R.color.fuzeBlue));

		initResultView(clearFilter);

		if (mActiveGroup == ContactGroup.Recent)
		{
			getRecentContacts();

			// With no recent contacts the group becomes All; with an empty filter setContactFilter
			// returns without searching, so the list stays hidden until the user types.
			if (mRecentContacts != null && mRecentContacts.length >= 1)
			{
				showResult(true);
			}
			else
			{
				mActiveGroup = ContactGroup.All;
				setContactFilter();
			}
		}
		else
		{
			setContactFilter();
		}
	}

	/**
	 * Same flow as onAllTab, using recent rooms and the room type filter.
	 */
	private void onRoomsTab(boolean clearFilter)
	{
		mAllTab.setSelected(false);
		mRoomsTab.setSelected(true);

		mAllTab.setBackgroundResource(R.drawable.tab_selector);
		mAllTab.setTextColor(getResources().getColor(R.color.fuzeBlue));

		mRoomsTab.setBackgroundResource(R.drawable.tab_selector_on);
		mRoomsTab.setTextColor(getResources().getColor(R.color.trueWhite));

		initResultView(clearFilter);

		// With no recent rooms and an empty filter, setRoomFilter searches with "" to list rooms.
		if (mActiveGroup == ContactGroup.Recent)
		{
			getRecentRooms();

			if (mRecentContacts != null && mRecentContacts.length >= 1)
			{
				showResult(true);
			}
			else
			{
				mActiveGroup = ContactGroup.All;
				setRoomFilter();
			}
		}
		else
		{
			setRoomFilter();
		}
	}

	/**
	 * Hides the list, empty text and progress and cancels any pending search; clearing the text
	 * fires the watcher, which then only hides the progress bar.
	 */
	private void initResultView(boolean clearFilter)
	{
		mEmptyViewText.setVisibility(View.GONE);
		mContactsList.setVisibility(View.GONE);
		mProgressBar.setVisibility(View.GONE);

		if (mSearchTask != null)
		{
			mSearchTimer.cancel();
			mSearchTask.cancel();
		}

		if (clearFilter)
		{
			mInviteFilter.setText("");
		}
	}

	/**
	 * Stops the running search and limits it to rooms before deciding whether to search again.
	 */
	private void setRoomFilter()
	{
		mContactSearch.stop();
		mContactSearch.setTypeFilter(IContact.ContactType.ContactTypeRoom.swigValue());

		String term = mInviteFilter.getText().toString();

		if (term != null)
		{
			// Empty text lists rooms under All, 1 or 2 characters leave everything unchanged, and
			// 3 or more search under Result.
			if (term.length() == 0)
			{
				mActiveGroup = ContactGroup.All;
			}
			else if (term.length() < 3)
			{
				return;
			}
			else
			{
				mActiveGroup = ContactGroup.Result;
			}

			scheduleSearch(term);
		}
	}

	private void setContactFilter()
	{
		mContactSearch.stop();
		// Covers five contact types, rooms included.
		mContactSearch.setTypeFilter(IContact.ContactType.ContactTypeFuze.swigValue() | IContact.ContactType.ContactTypeTelepresence.swigValue() | IContact.ContactType.ContactTypeLocalAddressBook.swigValue()
				| IContact.ContactType.ContactTypeLdap.swigValue() | IContact.ContactType.ContactTypeRoom.swigValue());

		String term = mInviteFilter.getText().toString();

		if (term != null)
		{

			// Unlike the room filter, empty text starts no search here.
			if (term.length() < 3)
			{
				return;
			}

			mActiveGroup = ContactGroup.Result;

			scheduleSearch(term);
		}
	}

	@Override
	public void onDestroy()
	{
		// Unregistered before super.onDestroy so no search event or timer task arrives after
		// teardown.
		unregister();
		super.onDestroy();
		getMainActivity().hideKeyboard();

	}

	private void unregister()
	{
		// The native search is touched only while the app layer is initialized and the search is
		// still valid.
		if (AppLayer.getInstance().isInitialized() && mContactSearch.isValid())
		{
			mContactSearch.stop();
			mContactSearch.unsubscribeForEvents(mContactSearchSink);
			mContactSearch.release();
		}

		if (mSearchTask != null)
		{
			mSearchTimer.cancel();
			mSearchTask.cancel();
		}

		mInviteFilter.removeTextChangedListener(mTextWatcher);
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);

		// Enum names, read back with valueOf in onCreate.
		outState.putString(SAVE_INSTANCE_STATE_ACTIVE_TAB, mActiveTab.toString());
		outState.putString(SAVE_INSTANCE_STATE_ACTIVE_GROUP, mActiveGroup.toString());
	}

	private void onContactSearchEvent(long event, int type, long properties, int action, long errorCode)
	{
		Utils.logEventMsg(TAG, "onContactSearchEvent", event, type, properties, action, errorCode);

		// Completion and collection changes both refresh the list.
		switch (CContactSearchEvent.Type.swigToEnum(type))
		{
			case ActionCompletion:
			case ContactsCollectionChanged:
			{
				// Ignored while showing Recent, so search events do not replace the recent list on
				// screen.
				if (mActiveGroup != ContactGroup.Recent)
				{
					onContactsCollectionChanged();
				}
			}
				break;

			default:
				break;
		}
	}

	private void onContactsCollectionChanged()
	{
		// The adapter reads the same count in getChildrenCount.
		long contactsCount = mContactSearch.getContacts_count();

		FuzeLogger.debug("Contact search count = " + Long.toString(contactsCount));

		// A single result with all four fields empty skips the adapter update and shows the empty
		// text, and a count of 0 also shows the empty text.
		boolean isFakeContact = isFakeContact(contactsCount);

		if (!isFakeContact)
		{
			mContactsAdapter.notifyDataSetChanged();
		}

		showResult(contactsCount > 0 && !isFakeContact);
	}

	/**
	 * A single result whose name, email, phone number and IP address are all
	 * empty is treated as a fake contact.
	 */
	private boolean isFakeContact(long contactsCount)
	{
		if (contactsCount == 1)
		{
			Contact contact = mContactSearch.getContacts_atIndex(0);
			String name = contact.getName();
			String email = contact.getPreferredEmail();
			String phone = contact.getPhoneNumber();
			String ip = contact.getIpAddress();

			// "".equals returns false for a null field, so a contact with any null field is not
			// treated as fake.
			if ("".equals(name) && "".equals(email) && "".equals(phone) && "".equals(ip))
			{
				return true;
			}
		}
		return false;
	}

	private void showResult(boolean hasResults)
	{
		if (hasResults)
		{
			mEmptyViewText.setVisibility(View.GONE);
			mContactsList.setVisibility(View.VISIBLE);
		}
		else
		{
			mEmptyViewText.setVisibility(View.VISIBLE);
			mContactsList.setVisibility(View.GONE);
		}

		// The progress bar is hidden whether or not there are results.
		mProgressBar.setVisibility(View.GONE);
	}

	private TimerTask createSearchTask(final String initialMatch)
	{

		// Runs on the Timer's own thread, so start is called off the UI thread.
		return new TimerTask() {

			public void run()
			{
				mContactSearch.start(initialMatch);
			}
		};
	}

	/**
	 * Opens the details screen for the tapped row; that screen calls back into onIvitationSent.
	 */
	@Override
	public void onInviteParticipantFragmentListRowSelected(InviteParticipantsFragmentListRow row)
	{
		Contact contact = row.getContact();
		InviteParticipantsDetailsFragment inviteParticipantsDetailsFragment = new InviteParticipantsDetailsFragment();
		inviteParticipantsDetailsFragment.setContact(contact);
		inviteParticipantsDetailsFragment.delegate = this;

		getNavigationFragment().pushFragment(inviteParticipantsDetailsFragment);
	}

	private InviteParticipantsFragmentListRow getRow(Contact contact, boolean selected)
	{
		// A new row view is built on every call; nothing is recycled.
		InviteParticipantsFragmentListRow row = new InviteParticipantsFragmentListRow(getMainActivity(), contact, mInMeetingMode, selected);
		row.setDelegate(this);

		return row;
	}

	private void showProgress(boolean show)
	{
		mProgressBar.setVisibility(show ? View.VISIBLE : View.GONE);

		// Hides the list and empty text only when showing progress and once refresh has set
		// mContactsList.
		if (show && mContactsList != null)
		{
			mEmptyViewText.setVisibility(View.GONE);
			mContactsList.setVisibility(View.GONE);
		}
	}

	/**
	 * Debounces typing: each call cancels the previous timer and task, so typing "abc" then "abcd"
	 * within 2 seconds starts only the "abcd" search, 2000 ms after the last call.
	 */
	private void scheduleSearch(String text)
	{

		showProgress(true);

		// cancel the pending search
		if (mSearchTask != null)
		{
			// The Timer is cancelled as well as the task, because a new Timer is created below for
			// each search.
			mSearchTimer.cancel();
			mSearchTask.cancel();
		}

		mSearchTimer = new Timer();
		mSearchTask = createSearchTask(text);
		mSearchTimer.schedule(mSearchTask, 2000);
	}

	@Override
	public void onIvitationSent()
	{
		onBackPressed();
	}

	private class FuzeContactsAdapter extends BaseExpandableListAdapter
	{

		/**
		 * -1 means no row is selected; the index is not reset when the list contents change.
		 */
		int selectedIndex = -1;
		Contact selectedContact = null;

		public FuzeContactsAdapter()
		{
		}

		public void onSelectedPosition(int pos)
		{
			selectedIndex = pos;
			// Group 0 is passed because the adapter has exactly one group.
			selectedContact = (Contact) getChild(0, pos);
			notifyDataSetChanged();
		}

		public Object getChild(int groupPosition, int childPosition)
		{
			Object result;

			// Same source choice as getChildrenCount, so positions match the shown count.
			if (mActiveGroup == ContactGroup.Recent)
			{
				result = mRecentContacts[childPosition];
			}
			else
			{
				result = mContactSearch.getContacts_atIndex(childPosition);
			}

			return result;
		}

		public long getChildId(int groupPosition, int childPosition)
		{
			// The position serves as the ID, matching the true returned by hasStableIds.
			return childPosition;
		}

		public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent)
		{

			Contact contact;

			if (mActiveGroup == ContactGroup.Recent)
			{
				contact = mRecentContacts[childPosition];
			}
			else
			{
				contact = (Contact) getChild(groupPosition, childPosition);
			}

			// The row is drawn as selected when its position equals the last tapped position.
			return getRow(contact, selectedIndex == childPosition);
		}

		public int getChildrenCount(int groupPosition)
		{
			int count;

			// If the recent array is null while in Recent, the count falls back to the search
			// results.
			if (mActiveGroup == ContactGroup.Recent && mRecentContacts != null)
			{
				count = mRecentContacts.length;
			}
			else
			{
				count = (int) mContactSearch.getContacts_count();
			}

			return count;
		}

		public Object getGroup(int groupPosition)
		{
			return null;
		}

		public int getGroupCount()
		{
			return 1;
		}

		public long getGroupId(int groupPosition)
		{
			return 0;
		}

		public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent)
		{

			// A recycled view is reused only if it carries the group header ID; otherwise a new
			// header is inflated.
			if (view == null || view.getId() != R.id.contact_list_group)
			{
				LayoutInflater layoutInflater = getMainActivity().getLayoutInflater();
				view = layoutInflater.inflate(R.layout.contact_list_group, null);
				view.setOnClickListener(null);
			}

			TextView titleView = (TextView) view.findViewById(R.id.contact_list_group);
			// The header shows the enum name, e.g. "Recent" or "Result".
			titleView.setText(mActiveGroup.name());

			return view;
		}

		public boolean hasStableIds()
		{
			return true;
		}

		public boolean isChildSelectable(int groupPosition, int childPosition)
		{
			return true;
		}

		public Contact getSelectedContact()
		{
			return selectedContact;
		}

	}

	private void getRecentContacts()
	{
		getRecentContacts(null);
	}

	private void getRecentRooms()
	{
		getRecentContacts(IContact.ContactType.ContactTypeRoom);
	}

	/**
	 * A null type fetches recent contacts of any type; ContactTypeRoom fetches recent rooms only.
	 */
	private void getRecentContacts(IContact.ContactType type)
	{
		Application app = new Application();
		ContactsManager cm = app.getContactsManager_();
		mRecentContacts = cm.getRecentContacts(type);
		cm.release();

		// The adapter is notified only when something was returned; an empty or null result leaves
		// the old list as it is.
		if (mRecentContacts != null && mRecentContacts.length > 0)
		{
			mContactsAdapter.notifyDataSetChanged();
		}
	}
}
