/*
 * Shows a meeting's text chat, with the group chat kept under the empty handle "" and each private
 * conversation kept under an attendee name. Nothing is wired in onCreateView: once serviceStarted
 * runs, it takes the ChatManager singleton, registers this fragment for chat callbacks, subscribes
 * to the local attendee's events and then calls refresh to bind every view. Three inner adapters
 * share that manager's chat table: a strip of conversation avatars, the message list of the open
 * conversation, and a popup of attendees for starting a new private chat. Manager callbacks route
 * each incoming item to the message list, the avatar strip or the group unread alert, depending on
 * which conversation is active. onStop drops the callback and event subscription, and onDestroy
 * undoes the window and popup changes.
 */
package com.valrivio.fuzemeeting.ui;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valrivio.fuzemeeting.R;
import com.valrivio.fuzemeeting.applayer.AppLayer;
import com.valrivio.fuzemeeting.applayer.model.Application;
import com.valrivio.fuzemeeting.applayer.model.Attendee;
import com.valrivio.fuzemeeting.applayer.model.ChatItem;
import com.valrivio.fuzemeeting.applayer.model.Meeting;
import com.valrivio.fuzemeeting.applayer.model.MeetingsManager;
import com.valrivio.fuzemeeting.control.ChatManager;
import com.valrivio.fuzemeeting.data.ChatAttendee;
import com.valrivio.fuzemeeting.dispatch.EventSink;
import com.valrivio.fuzemeeting.interfaces.IChatCallback;
import com.valrivio.fuzemeeting.interfaces.IChatManager;
import com.valrivio.fuzemeeting.jni.meetings.CMeetingEvent;
import com.valrivio.fuzemeeting.jni.meetings.IAttendee;
import com.valrivio.fuzemeeting.jni.meetings.IMeeting;
import com.valrivio.fuzemeeting.log.FuzeLogger;
import com.valrivio.fuzemeeting.util.BitmapUtils;
import com.valrivio.fuzemeeting.util.DateUtils;
import com.valrivio.fuzemeeting.util.Utils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Implements IChatCallback so the manager can push new items and attendee changes, and handles the
 * four header buttons itself through onClick.
 */
public class ChatFragment extends BaseFragment implements View.OnClickListener,
		IChatCallback {

	/**
	 * Log tag passed to Utils.logEventMsg when local attendee events arrive.
	 */
	private static final String TAG = ChatFragment.class.getName();

	/**
	 * Null until serviceStarted assigns it, which is why unregister checks it before use.
	 */
	private IChatManager mChatManager;
	private ConversationAdapter mConversationAdapter;
	private ChatMessagesAdapter mChatMessagesAdapter;
	private FuzeAttendeesAdapter mAttendeesAdapter;
	private ListView mChatMessagesListView;
	private TextView mChatTitle;
	private EditText mChatToEdit;
	private ListView mConvesationListView;
	private ListPopupWindow mListPopupWindow;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	/**
	 * Told through onCloseChatFragmentButtonClick when onBackPressed runs while an activity is
	 * attached; onBackPressed calls it without a null check, so it must be set by then.
	 */
	protected Delegate delegate = null;

	/**
	 * Implemented by the host so it can remove or hide this fragment when the user leaves the
	 * chat.
	 */
	public interface Delegate {

		void onCloseChatFragmentButtonClick();
	}

	/**
	 * Only inflates the layout and applies the look per device class; listeners and adapters are
	 * attached later by refresh, because they need the chat manager.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		FuzeLogger.info("Lifecycle onCreate");

		super.onCreateView(inflater, container, savedInstanceState);
		final View view;

		view = inflater.inflate(R.layout.chat, container, false);

		// The slide-in runs only on a first creation and only on phones or small tablets, so a
		// restored fragment does not animate again.
		if (savedInstanceState == null && !isLargeTablet()) {

			animateView(view, R.anim.slide_in_right_to_left);
		}

		// On large tablets the chat sits beside the meeting, so the back icon becomes a
		// right-pointing arrow instead of sliding the view in.
		if (isLargeTablet()) {
			final ImageView backbtnImageView;
			backbtnImageView = (ImageView) view
					.findViewById(R.id.chat_back_button_icon);

			backbtnImageView
					.setBackgroundResource(R.drawable.button_arrow_white_right_selector);

		}

		initUi(view);
		return view;
	}

	/**
	 * Left empty on purpose: the views depend on chat data, so they are bound in refresh after
	 * serviceStarted.
	 */
	@Override
	protected void initUi(View view) {

	}

	/**
	 * The order matters: refresh reads mChatManager, so it must be assigned first, and the local
	 * attendee must be fetched before the view is drawn, because setChatTo checks its role through
	 * hasPresenterRights.
	 */
	@Override
	protected void serviceStarted(boolean freshStart) {

		mChatManager = ChatManager.getInstance();

		mChatManager.registerCallback(this);

		final Application mApplication;
		final MeetingsManager mMeetingsManager;
		final Meeting mMeeting;

		mApplication = new Application();
		mMeetingsManager = mApplication.getMeetingsManager_();

		mMeeting = mMeetingsManager.getActiveMeeting();

		// Without a valid active meeting, mLocalAttendee keeps its default instance and no role
		// events are subscribed.
		if (mMeeting != null && mMeeting.isValid()) {

			mLocalAttendee = mMeeting.getLocalAttendee();

			mLocalAttendee.subscribeForEvents(mLocalAttendeeSink);

		}

		refresh(getView());

	}

	/**
	 * Rebuilds every adapter and listener from the manager's current state. The chat table must
	 * hold an entry for "" and one for the active handle, since both are dereferenced without null
	 * checks.
	 */
	private void refresh(final View view) {

		final Hashtable<String, ChatAttendee> currentChatData;
		final Attendee[] mCurrentAttendees;
		final String activeChatAttendee;
		final View inChatAlert;
		final View backButton;
		final View addChatButton;
		final View groupChatButton;

		currentChatData = mChatManager.getChatData();
		mCurrentAttendees = mChatManager.getAttendees();
		activeChatAttendee = mChatManager.getActiveChatAttendee();

		backButton = view.findViewById(R.id.back_to_meeting);
		backButton.setOnClickListener(this);

		final View more;
		more = view.findViewById(R.id.more_menu);
		more.setOnClickListener(this);

		addChatButton = view.findViewById(R.id.addchat);
		addChatButton.setOnClickListener(this);

		groupChatButton = view.findViewById(R.id.groupchat);
		groupChatButton.setOnClickListener(this);

		inChatAlert = view.findViewById(R.id.inchat_alert);

		final ChatAttendee currentChatAttendee;

		// the group chat is stored under the empty handle
		currentChatAttendee = currentChatData.get("");

		// The header alert reflects only the group chat; private unread state is drawn per avatar
		// by ConversationAdapter.
		if (currentChatAttendee.hasUnreadMessages()) {
			inChatAlert.setVisibility(View.VISIBLE);
		} else {
			inChatAlert.setVisibility(View.INVISIBLE);
		}

		// set Conversation list
		mConversationAdapter = new ConversationAdapter(
				currentChatData.keySet());
		mConvesationListView = (ListView) view
				.findViewById(R.id.conversation_list);
		mConvesationListView.setAdapter(mConversationAdapter);

		// disable scroll in list conversation
		mConvesationListView.setEnabled(false);

		mConversationAdapter.notifyDataSetChanged();

		// A new popup and attendee list are built on each refresh; addAttendees leaves out the
		// local user and phone-only attendees.
		mListPopupWindow = new ListPopupWindow(getMainActivity());
		mAttendeesAdapter = new FuzeAttendeesAdapter();

		mAttendeesAdapter.addAttendees(mCurrentAttendees);

		mListPopupWindow.setAdapter(mAttendeesAdapter);

		mListPopupWindow.setWidth((int) getResources().getDimension(
				R.dimen.add_conversation_list_width));

		// The negative offset lifts the popup by the title bar height, and the horizontal offset
		// shifts it right by one avatar width from the add-chat anchor.
		mListPopupWindow.setVerticalOffset((-1)
				* (int) getResources().getDimension(R.dimen.im_title_height));

		mListPopupWindow.setHorizontalOffset((int) getResources().getDimension(
				R.dimen.conversation_size));

		// Whatever closes the popup (an outside tap, picking an attendee, going back), this resets
		// the add-chat button, so the toggle in onAddActiveConversation stays in step.
		mListPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {

				updateAddChatButton(false);

			}
		});

		mListPopupWindow.setAnchorView(view.findViewById(R.id.addchat));

		mChatToEdit = (EditText) view.findViewById(R.id.chat_to);

		// Enter fires for both key down and key up, and both return true so no newline is typed.
		// Down sends the text and clears the field; up then finds the field empty and sendMessage
		// skips it.
		mChatToEdit.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				boolean hasSent = false;

				if (keyCode == KeyEvent.KEYCODE_ENTER) {
					sendMessage(v);
					hasSent = true;
				}
				return hasSent;
			}
		});

		mChatTitle = (TextView) view.findViewById(R.id.add_chat_title);

		// mChatTitle and mChatToEdit must be looked up before this call, because setChatTo writes
		// to both.
		setChatTo(activeChatAttendee);

		final ChatAttendee attendee;
		attendee = currentChatData.get(activeChatAttendee);

		mChatMessagesAdapter = new ChatMessagesAdapter(
				attendee.getChatMessages());
		mChatMessagesListView = (ListView) view
				.findViewById(R.id.chat_messages_list);
		mChatMessagesListView.setAdapter(mChatMessagesAdapter);
		mChatMessagesAdapter.notifyDataSetChanged();
		// Opens the list at the newest message, which is the last row.
		mChatMessagesListView.setSelection(mChatMessagesAdapter.getCount() - 1);
		mChatMessagesListView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

			}

			@Override
			public void onScroll(AbsListView view, int first, int visibles,
					int total) {

				// Only a non-empty list updates lastTotalItemCount, so an empty list never overwrites the
				// last known total.
				if (total > 0) {
					chatListDidScroll(total);

				}

				FuzeLogger.debug("onScroll() " + Integer.toString(first) + " "
						+ Integer.toString(visibles) + " "
						+ Integer.toString(total) + " "
						+ Integer.toString(lastTotalItemCount));

				// The first row being visible in a laid-out list means the user reached the oldest
				// loaded message, so older history is requested; the page arrives through
				// onAddChatItem with back set to true.
				if (first == 0 && visibles != 0) {

					mChatManager.fetchNextPage();

				}

			}
		});

		// We should to set the ability to scroll when keyboard is present.
		getMainActivity().getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
	}

	/**
	 * Static, so every instance shares it. It stays -1 until a scroll callback reports a non-empty
	 * list, and addChatMessage reads it to keep the view steady when rows are prepended.
	 */
	static int lastTotalItemCount = -1;

	/** Message text size relative to the layout's, set from the more menu. */
	private float mFontScale = 1f;

	/**
	 * Records the item total reported by the last non-empty scroll callback.
	 */
	private void chatListDidScroll(int total) {

		lastTotalItemCount = total;

	}

	/**
	 * Routes one item by the active conversation, comparing handles without regard to case. In
	 * group mode, group items are shown and private ones only add an avatar. In a private chat
	 * with P, group items only light the alert, items from P or sent by the local user to P are
	 * shown, and others add an avatar. back is passed on as addToTop.
	 */
	@Override
	public void onAddChatItem(ChatItem chatItem, boolean back) {

		final String from;
		final String to;

		from = chatItem.getFrom();
		to = chatItem.getTo();

		if ("".equalsIgnoreCase(mChatManager
				.getActiveChatAttendee())) {
			if ("".equalsIgnoreCase(to)) {
				mChatMessagesAdapter.addChatMessage(chatItem, back);
			} else {
				addConversation(chatItem);
			}
		}

		else {

			if ("".equalsIgnoreCase(to)) {
				if (getView() != null) {
					getView().findViewById(R.id.inchat_alert).setVisibility(
							View.VISIBLE);

				}
			}

			else if (mChatManager.getActiveChatAttendee().equalsIgnoreCase(from)
					|| (mChatManager.getLocalAttendee().getName()
							.equalsIgnoreCase(from) && mChatManager
							.getActiveChatAttendee().equalsIgnoreCase(to))) {

				mChatMessagesAdapter.addChatMessage(chatItem, back);

			} else {
				addConversation(chatItem);

			}

		}

	}

	/**
	 * Only the active conversation is redrawn, and it is reloaded in full from the chat table
	 * rather than from the batch itself; addActiveConversation makes sure its avatar exists and
	 * sets it as active again.
	 */
	@Override
	public void onAddChatItems(ChatItem[] mChatItems) {

		final Hashtable<String, ChatAttendee> chatData;
		final String activeChatAttendee;

		chatData = mChatManager.getChatData();

		activeChatAttendee = mChatManager.getActiveChatAttendee();

		// A batch of items only refreshes the view when a private chat is active. In group mode
		// nothing here changes. An empty page (no older messages left) refreshes nothing, or the
		// relayout at the top would ask for the next page again without end.
		if (!"".equalsIgnoreCase(activeChatAttendee) && mChatItems.length > 0) {

			mConversationAdapter.addActiveConversation(activeChatAttendee);

			final ChatAttendee chatAttendee;
			chatAttendee = chatData.get(activeChatAttendee);
			mChatMessagesAdapter.replace(chatAttendee.getChatMessages());
			setChatTo(activeChatAttendee);

		}

	}

	/**
	 * Two empty arrays mean a full resync: the list is cleared and reloaded from the manager.
	 * Otherwise departures are removed by name before arrivals are added.
	 */
	@Override
	public void onAttendeesCollectionChanged(Attendee[] removedAttendees,
			Attendee[] addedAttendees) {

		final Attendee[] attendeeList;
		
		if(removedAttendees.length==0 && addedAttendees.length==0)
		{
			attendeeList=  mChatManager.getAttendees();
			mAttendeesAdapter.removeAll();
			mAttendeesAdapter.addAttendees(attendeeList);
		}
		else
		{
			//Attendee left
			mAttendeesAdapter.removeAttendees(removedAttendees);
			//Attendee joined
			mAttendeesAdapter.addAttendees(addedAttendees);	
		}
		
		
		mAttendeesAdapter.notifyDataSetChanged();
		
	}

	@Override
	public void onActionCapabilityChanged() {

	}

	/**
	 * The title and hint show the handle as it is, except for "". Then the title names the group
	 * chat, and the hint names the group, or the presenters when a webinar user lacks presenter
	 * rights. The hint is the lkid_chat_to pattern formatted with that name.
	 */
	protected void setChatTo(String activeChatAttendee) {

		String chatTo;

		chatTo = activeChatAttendee;
		String chatName = activeChatAttendee;

		if ("".equalsIgnoreCase(activeChatAttendee)) {
			chatTo = getString(R.string.lkid_group_chat);

			chatName = getString(R.string.lkid_group);

			if (mChatManager.getMeetingMode() == IMeeting.MeetingModes.MeetingModeWebinar) {
				if (!hasPresenterRights()) {

					chatName = getString(R.string.lkid_presenters);

				}
			}

		}

		mChatTitle.setText(chatTo);

		final String hint;

		hint = MessageFormat.format(getString(R.string.lkid_chat_to), chatName);

		mChatToEdit.setHint(hint);

	}

	/**
	 * A default instance until serviceStarted replaces it with the meeting's local attendee;
	 * subscribe, unsubscribe and release are each gated on isValid.
	 */
	private Attendee mLocalAttendee = new Attendee();

	/**
	 * Moderator, delegate and presenter share one branch through fall-through; any other role, or
	 * an attendee that is not valid, gives false.
	 */
	private boolean hasPresenterRights() {

		boolean hasPresenterRights = false;

		if (this.mLocalAttendee.isValid()) {

			switch (mLocalAttendee.getRole()) {
			case RoleModerator:

			case RoleDelegate:

			case RolePresenter:
				hasPresenterRights = true;
				break;

			default:
				break;

			}

		}
		return hasPresenterRights;

	}

	/**
	 * Text that is empty or only whitespace is neither sent nor cleared; anything else is sent
	 * untrimmed, then the field is emptied.
	 */
	private void sendMessage(View v) {

		final String message;
		message = ((EditText) v).getText().toString();

		if (message != null && !"".equals(message.trim())) {
			mChatManager.sendMessage(message);
			((EditText) v).setText("");
		}

	}

	/**
	 * Callbacks and role events stop here, so a stopped fragment's views are not updated; they are
	 * registered again in serviceStarted.
	 */
	@Override
	public void onStop() {
		super.onStop();
		unregister();

	}

	/**
	 * mChatManager is still null if the service never started, so that case is skipped.
	 */
	private void unregister() {
		if (mChatManager != null)
			mChatManager.unregisterCallback(this);

		if (mLocalAttendee.isValid()) {
			mLocalAttendee.unsubscribeForEvents(mLocalAttendeeSink);
		}

	}

	/**
	 * Hides the keyboard and sets ADJUST_PAN back in place of the ADJUST_RESIZE that refresh set.
	 * The local attendee is released only after onStop has already unsubscribed it.
	 */
	@Override
	public void onDestroy() {

		getMainActivity().hideKeyboard();
		getMainActivity().getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

		if (mLocalAttendee.isValid()) {
			mLocalAttendee.release();
		}

		if (mListPopupWindow != null) {
			mListPopupWindow.dismiss();
		}

		super.onDestroy();
	}

	/**
	 * Dispatches the header buttons that refresh registered, by view id; other ids are ignored.
	 */
	@Override
	public void onClick(View view) {

		final int viewId;

		viewId = view.getId();

		if (viewId == R.id.more_menu) {

			onMoreMenu(view);

		} else if (viewId == R.id.back_to_meeting) {

			onBackPressed();

		} else if (viewId == R.id.addchat) {
			onAddActiveConversation(view);

		} else if (viewId == R.id.groupchat) {

			onGroupChat(view);

		}

	}

	/**
	 * Switches to the group chat: resets the title and hint, clears the group alert, loads the
	 * group messages through the adapter, and marks the group button as selected.
	 */
	private void onGroupChat(View view) {

		setChatTo("");

		getView().findViewById(R.id.inchat_alert)
				.setVisibility(View.INVISIBLE);

		mConversationAdapter.onGroupChat();

		updateGroupChatButton(true);

	}

	/**
	 * A new menu is inflated on each tap; setting the listener after show still works, because
	 * item clicks arrive later on the UI thread.
	 */
	private void onMoreMenu(View view) {

		final PopupMenu popup = new PopupMenu(getMainActivity(), view);

		final MenuInflater inflater = popup.getMenuInflater();

		inflater.inflate(R.menu.chat_more_option, popup.getMenu());

		// Showing the popup menu
		popup.show();

		popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				switch (item.getItemId()) {
				case R.id.chat_menu_increase_font:
					// Each step scales by 1.25 with no limit: two increases give 1.5625, and a
					// decrease then gives 1.25. Rows are inflated fresh in getView and the layout
					// size is multiplied there, so redraws do not compound the scale.
					mFontScale *= 1.25f;
					mChatMessagesAdapter.notifyDataSetChanged();
					return true;
				case R.id.chat_menu_decrease_font:
					mFontScale /= 1.25f;
					mChatMessagesAdapter.notifyDataSetChanged();
					return true;
				case R.id.chat_menu_copy:
					// The open conversation, one "name: message" line per message
					final StringBuilder chatText = new StringBuilder();
					// Copies only the rows the adapter holds, using each item's raw sender handle
					// rather than the resolved display name.
					for (int i = 0; i < mChatMessagesAdapter.getCount(); i++) {
						final ChatItem chatItem = (ChatItem) mChatMessagesAdapter.getItem(i);
						chatText.append(chatItem.getFrom()).append(": ").append(chatItem.getMessage()).append('\n');
					}
					((ClipboardManager) getMainActivity().getSystemService(Context.CLIPBOARD_SERVICE))
							.setPrimaryClip(ClipData.newPlainText("Chat", chatText));
					return true;

				case R.id.chat_menu_clear:
					// Clears the open conversation here; the meeting's chat itself is kept
					mChatManager.getChatData().get(mChatManager.getActiveChatAttendee()).getChatMessages().clear();
					mChatMessagesAdapter.replace(new ArrayList<ChatItem>());
					return true;

				}
				return false;
			}
		});
	}

	/**
	 * Returns true only when no activity is attached, so the caller does the default back
	 * handling; otherwise the popup is closed, phones play the slide-out, and the delegate closes
	 * the chat.
	 */
	@Override
	public boolean onBackPressed() {

		boolean callsuper = false;

		if (null == getMainActivity()) {
			callsuper = true;
		}

		else {

			hideListPopupWindow();

			if (!isLargeTablet()) {

				animateView(getView(), R.anim.slide_out_left_to_right);
			}

			delegate.onCloseChatFragmentButtonClick();
		}

		return callsuper;
	}

	/**
	 * The add-chat button's selected state serves as the popup's open flag: showListPopupWindow
	 * sets it and the dismiss listener clears it.
	 */
	private void onAddActiveConversation(View view) {

		if (view.isSelected()) {
			hideListPopupWindow();
		}

		else {
			showListPopupWindow();

		}

	}

	/**
	 * The button is marked selected after show so that the next tap takes the hide branch.
	 */
	private void showListPopupWindow() {

		mListPopupWindow.show();

		updateAddChatButton(true);

	}

	private void hideListPopupWindow() {

		if (mListPopupWindow != null) {
			mListPopupWindow.dismiss();

		}

	}

	/**
	 * Checks getView because the dismiss listener can call this from onDestroy's dismiss, when the
	 * fragment's view may already be gone.
	 */
	private void updateAddChatButton(boolean selected)

	{

		if (getView() != null) {

			final View addChatButton;

			addChatButton = getView().findViewById(R.id.addchat);

			addChatButton.setSelected(selected);

			updateButton(addChatButton.isSelected(), addChatButton,
					R.drawable.button_addchat_on_selector,
					R.drawable.button_addchat_selector);

		}

	}

	/**
	 * Besides the button image, the arrow under it shows that group chat is active;
	 * ConversationAdapter.getView deselects it when it draws the active private avatar.
	 */
	private void updateGroupChatButton(boolean selected) {

		if (getView() != null) {

			final View button;

			button = getView().findViewById(R.id.groupchat);

			button.setSelected(selected);

			updateButton(button.isSelected(), button,
					R.drawable.button_groupchat_on_selector,
					R.drawable.button_groupchat_selector);

			getView().findViewById(R.id.groupchat_arrow).setVisibility(
					selected ? View.VISIBLE : View.INVISIBLE);

		}

	}

	/**
	 * Picks one of two background drawables by the selected flag.
	 */
	private void updateButton(boolean selected, final View button,
			int selectedImage, int deselectedImage) {
		final int buttonDrawable;

		if (selected) {

			buttonDrawable = selectedImage;

		} else {

			buttonDrawable = deselectedImage;

		}

		button.setBackgroundResource(buttonDrawable);

	}

	/**
	 * An empty photo path gives a generated bitmap of initials on the attendee's color, whose long
	 * value is narrowed to an int; any other path is loaded as a URI. A null attendee leaves the
	 * image as inflated.
	 */
	private void updateAvatar(Attendee attendee, ImageView avatarimageView) {

		if (attendee != null) {

			final String pathStr;

			pathStr = attendee.getSmallPhoto();

			if (pathStr.length() < 1) {
				final long avatarColor;
				final String initials;
				final Bitmap avatar;

				avatarColor = attendee.getColor();

				initials = attendee.getInitials();

				avatar = BitmapUtils.createFuzeAvatarBitmap(initials,
						(int) avatarColor);

				avatarimageView.setImageBitmap(avatar);

			} else {

				final Uri uri;

				uri = Uri.parse(pathStr);

				avatarimageView.setImageURI(uri);
			}

		}

	}

	/**
	 * Finds the other party: the recipient if the local user sent the item, otherwise the sender.
	 * Only attendees present in the popup list get an avatar, so the local user, phone-only
	 * attendees and those who left add none.
	 */
	private void addConversation(ChatItem chatItem) {

		final Attendee newChatAttendee;

		if (mChatManager.getLocalAttendee().getName()
				.equalsIgnoreCase(chatItem.getFrom())) {
			newChatAttendee = mAttendeesAdapter.getAttendee(chatItem.getTo());
		} else {
			newChatAttendee = mAttendeesAdapter.getAttendee(chatItem.getFrom());
		}

		if (newChatAttendee != null) {
			mConversationAdapter.addConversation(newChatAttendee.getName());
		}

	}

	/**
	 * Holds private conversation handles in the order they were added, without "" and without
	 * duplicates. Every handle needs an entry in the manager's chat table, because getView reads
	 * it directly.
	 */
	private class ConversationAdapter extends BaseAdapter {

		private Vector<String> mConversationHandles;

		public ConversationAdapter(Collection<String> activeChats) {

			mConversationHandles = new Vector<String>(activeChats);

			mConversationHandles.remove("");
		}

		/**
		 * Besides adding the handle when missing, this makes it the manager's active conversation,
		 * and the redraw moves the arrow to it.
		 */
		public void addActiveConversation(String activeConversation) {

			if (!mConversationHandles.contains(activeConversation)) {
				mConversationHandles.add(activeConversation);
			}

			mChatManager.setActiveChatAttendee(activeConversation);

			notifyDataSetChanged();
		}

		public void addConversation(String conversationToAdd) {
			if (!mConversationHandles.contains(conversationToAdd)) {
				mConversationHandles.add(conversationToAdd);
			}
			notifyDataSetChanged();
		}

		/**
		 * Sets the manager's active handle to "", marks group messages as read and loads them; the
		 * redraw hides the arrow on every private avatar.
		 */
		public void onGroupChat() {

			mChatManager.setActiveChatAttendee("");

			final Hashtable<String, ChatAttendee> chatData;
			chatData = mChatManager.getChatData();

			final ChatAttendee groupChatAttendee;
			groupChatAttendee = chatData.get("");

			groupChatAttendee.setUnreadMessages(false);

			final ArrayList<ChatItem> chatMessages;

			chatMessages = groupChatAttendee.getChatMessages();

			mChatMessagesAdapter.replace(chatMessages);

			notifyDataSetChanged();

		}

		@Override
		public int getCount() {
			return mConversationHandles.size();
		}

		@Override
		public Object getItem(int position) {
			return mConversationHandles.elementAt(position);
		}

		@Override
		public long getItemId(int position) {

			return 0;
		}

		private void clearCurrentConversations() {
			mConversationHandles.removeAllElements();
		}

		/**
		 * Inflates a new row on every call instead of reusing convertView. Tapping an avatar marks
		 * that conversation as read, loads its messages and makes it active.
		 */
		@SuppressLint("ViewHolder")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			final LayoutInflater inflater;
			final View view;
			final String attendeeName;
			final String activeChatHandle;
			final Hashtable<String, ChatAttendee> chatData;
			final ChatAttendee chatAttendee;
			boolean hasUnreadMessages;
			final Attendee attendee;

			inflater = getMainActivity().getLayoutInflater();

			view = inflater.inflate(R.layout.chat_avatar, parent, false);

			// TODO Replace position with Attendee ID
			attendeeName = mConversationHandles.elementAt(position);

			activeChatHandle = mChatManager.getActiveChatAttendee();

			chatData = mChatManager.getChatData();

			chatAttendee = chatData.get(attendeeName);

			hasUnreadMessages = chatAttendee.hasUnreadMessages();

			attendee = chatAttendee.getAttendee();

			final View avatarLayout;

			avatarLayout = view.findViewById(R.id.avatar_layout);

			final ImageView avatarArrow;

			avatarArrow = (ImageView) view.findViewById(R.id.avatar_arrow);

			avatarLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View clickedView) {
					if (chatAttendee != null) {

						ArrayList<ChatItem> chatMessages;

						chatAttendee.setUnreadMessages(false);

						chatMessages = chatAttendee.getChatMessages();

						mChatMessagesAdapter.replace(chatMessages);

						mConversationAdapter
								.addActiveConversation(attendeeName);

						setChatTo(chatAttendee.getAttendee().getName());

					}

				}
			});

			updateAvatar(attendee, (ImageView) view
					.findViewById(R.id.avatar_imageview));

			view.findViewById(R.id.inchat_alert).setVisibility(
					hasUnreadMessages ? View.VISIBLE : View.INVISIBLE);

			// Drawing the active avatar also deselects the group button, so only one conversation
			// looks active at a time.
			if (mChatManager.getActiveChatAttendee()
					.equalsIgnoreCase(attendeeName)) {

				avatarArrow.setVisibility(View.VISIBLE);
				updateGroupChatButton(false);

			} else {
				avatarArrow.setVisibility(View.INVISIBLE);

			}

			return view;
		}

	}

	/**
	 * Keeps its own Vector copy of a conversation's list; items added through addChatMessage go
	 * only into that copy, not into the ChatAttendee's list.
	 */
	private class ChatMessagesAdapter extends BaseAdapter {

		private Vector<ChatItem> mMessages;

		public ChatMessagesAdapter(ArrayList<ChatItem> messagesList) {
			if (messagesList == null) {
				mMessages = new Vector<ChatItem>();
			} else {
				mMessages = new Vector<ChatItem>(messagesList);
			}

		}

		/**
		 * addToTop is used for older history pages, which are prepended; new messages are appended
		 * and the list scrolls to the bottom.
		 */
		public void addChatMessage(ChatItem chatMessageItem, boolean addToTop) {

			if (addToTop) {
				mMessages.add(0, chatMessageItem);
			}

			else {
				mMessages.add(chatMessageItem);
			}

			notifyDataSetChanged();

			if (addToTop) {

				// When older history is prepended, lastTotalItemCount holds the item total from the last
				// scroll callback. Subtracting it from the new count keeps the same message on
				// screen. For example, 40 items before and 60 after gives index 20.
				final int index = this.getCount() - lastTotalItemCount;

				// Posted so that the selection applies after the list has laid out the changed
				// data.
				mChatMessagesListView.post(new Runnable() {

					@Override
					public void run() {

						mChatMessagesListView.setSelection(index);

					}
				});

			}

			else {
				mChatMessagesListView
						.smoothScrollToPosition(this.getCount());

			}

		}

		@Override
		public int getCount() {
			return mMessages.size();
		}

		@Override
		public Object getItem(int position) {

			return mMessages.elementAt(position);
		}

		@Override
		public long getItemId(int position) {

			return 0;
		}

		/**
		 * Takes a new copy of chatItems, so later changes to that list are not seen here until
		 * replace is called again.
		 */
		public void replace(ArrayList<ChatItem> chatItems) {

			clearCurrentMessages();

			mMessages = new Vector<ChatItem>(chatItems);

			notifyDataSetChanged();
		}

		private void clearCurrentMessages() {
			mMessages.removeAllElements();
		}

		/**
		 * The sender handle is resolved to an attendee through the manager, falling back to the
		 * raw handle. A name that matches the local user, ignoring case, gives the outgoing
		 * layout; others give the incoming one, and an unknown sender keeps the layout's default
		 * avatar.
		 */
		@SuppressLint("ViewHolder")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			final String from;
			final String message;
			final LayoutInflater inflater;
			final View view;
			final String avatarName;
			final Attendee localAttendee;
			final Attendee actualAttendee;
			final ChatItem chatItem;
			final TextView timeView;
			final TextView avatarNameView;
			final TextView messageTextView;

			inflater = getMainActivity().getLayoutInflater();
			chatItem = mMessages.elementAt(position);
			localAttendee = mChatManager.getLocalAttendee();

			actualAttendee = mChatManager.getAttendee(chatItem.getFrom());

			if (actualAttendee == null) {
				avatarName = chatItem.getFrom();
			}

			else {

				avatarName = actualAttendee.getName();
			}

			// Check if current user is the one that sent the message
			final String locaName = localAttendee.getName();
			if (locaName.equalsIgnoreCase(avatarName)) {
				view = inflater.inflate(R.layout.chat_out_message_row, parent,
						false);

				final ImageView avatarImage;

				avatarImage = (ImageView) view.findViewById(R.id.avatar_image);
				updateAvatar(localAttendee, avatarImage);
			} else {

				view = inflater.inflate(R.layout.chat_in_message_row, parent,
						false);

				final ImageView avatarImage;

				avatarImage = (ImageView) view.findViewById(R.id.avatar_image);

				if (actualAttendee != null) {

					updateAvatar(actualAttendee, avatarImage);
				}
			}

			timeView = (TextView) view.findViewById(R.id.time);

			final long timestamp;

			timestamp = chatItem.getTimeStamp();

			final String formatedStartTime;

			// The item's timestamp is read as Unix time and formatted by DateUtils for the time
			// label.
			formatedStartTime = DateUtils.formatedTimeFromUnixTimestamp(timestamp);
			timeView.setText(formatedStartTime);

			from = chatItem.getFrom();
			avatarNameView = (TextView) view.findViewById(R.id.avatar_name);

			avatarNameView.setText(from);

			message = chatItem.getMessage();

			messageTextView = (TextView) view.findViewById(R.id.message);

			messageTextView.setText(message);
			messageTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, messageTextView.getTextSize() * mFontScale);
			return view;
		}

	}

	/**
	 * Attendees offered in the new-chat popup. addAttendees keeps the ones it adds and releases
	 * those it filters out; removals drop entries without releasing them.
	 */
	private class FuzeAttendeesAdapter extends BaseAdapter {

		private Vector<Attendee> mAttendeeHandles;

		public FuzeAttendeesAdapter() {

			mAttendeeHandles = new Vector<Attendee>();
		}

		/**
		 * Linear search returning the first attendee whose name matches, ignoring case, or null if
		 * none does.
		 */
		public Attendee getAttendee(String name) {

			for (Attendee att : mAttendeeHandles) {

				if (att.getName().equalsIgnoreCase(name)) {

					return att;

				}

			}

			return null;

		}

		public void removeAll() {
			mAttendeeHandles.removeAllElements();

		}

		/**
		 * Matches by name, so only the first entry with a given name is removed per departure, and
		 * departures without a name are skipped.
		 */
		public void removeAttendees(Attendee[] removedAttendees) {

			String removedName;
			Attendee removedAtt;

			for (int i = 0; i < removedAttendees.length; i++) {

				removedName = removedAttendees[i].getName();

				if (removedName != null) {

					removedAtt = getAttendee(removedName);
					if (removedAtt != null) {
						mAttendeeHandles.remove(removedAtt);
					}
				}
			}

		}

		/**
		 * The local user and phone-only attendees are released rather than listed, and attendees
		 * without a name are neither listed nor released. Duplicate names are not checked.
		 */
		public void addAttendees(Attendee[] addedAttendees) {

			for (int i = 0; i < addedAttendees.length; i++) {

				String addName = addedAttendees[i].getName();

				if (addName != null) {
					if (!addName.equalsIgnoreCase(mChatManager
							.getLocalAttendee().getName())) {
						if (!addedAttendees[i].getPhoneOnly()) {
							mAttendeeHandles.add(addedAttendees[i]);
						} else {
							addedAttendees[i].release();
						}
					} else {
						addedAttendees[i].release();

					}
				}

			}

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

			return 0;
		}

		/**
		 * Tapping a name opens that private chat. If the manager's table has no entry yet, one is
		 * created there, so the avatar strip can find it; the chat is then made active and loaded,
		 * and the popup closes, which also resets the add-chat button.
		 */
		@SuppressLint("ViewHolder")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			final LayoutInflater inflater;
			final View view;

			inflater = getMainActivity().getLayoutInflater();
			view = inflater.inflate(R.layout.chat_participants_row, parent,
					false);

			final Attendee attendee;
			attendee = mAttendeeHandles.elementAt(position);

			final TextView attendeeView;

			attendeeView = (TextView) view.findViewById(R.id.attendee_name);
			attendeeView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {

					final Hashtable<String, ChatAttendee> chatData;
					final String attendeeName;
					ChatAttendee chatAttendee;

					chatData = mChatManager.getChatData();
					attendeeName = attendee.getName();

					ArrayList<ChatItem> chatMessages;

					chatAttendee = chatData.get(attendeeName);
					if (chatAttendee == null) {
						chatAttendee = new ChatAttendee();
						// TODO this should be replace for the id
						chatAttendee.setAttendee(attendee);

						chatData.put(attendeeName, chatAttendee);

					}

					chatAttendee.setUnreadMessages(false);
					mConversationAdapter.addActiveConversation(attendeeName);

					chatMessages = chatData.get(attendeeName)
							.getChatMessages();

					mChatMessagesAdapter.replace(chatMessages);
					setChatTo(attendeeName);
					mListPopupWindow.dismiss();

				}
			});

			attendeeView.setText(attendee.getName());

			return view;
		}
	}

	/**
	 * Only a change to the Role property matters. When the group chat is open, setChatTo runs
	 * again, because the webinar hint depends on presenter rights.
	 */
	private void onAttendeeEvent(final long event,
			final int type, long properties, final int action,
			long errorCode) {

		Utils.logEventMsg(TAG, "onAttendeeEvent", event, type,
				properties, action, errorCode);

		final CMeetingEvent.Type eventType;
		eventType = CMeetingEvent.Type.swigToEnum(type);

		switch (eventType) {

		case PropertiesChanged:

			// properties is a bit mask, and the Role bit is tested against its swig value.
			if (AppLayer.isFlagSet(properties, IAttendee.Properties.Role
					.swigValue())) {

				final String activeChatAttendee;
				activeChatAttendee = mChatManager.getActiveChatAttendee();

				if ("".equalsIgnoreCase(activeChatAttendee)) {
					setChatTo(activeChatAttendee);
				}
			}

			break;
		default:
			break;

		}

	}

	/**
	 * Subscribed in serviceStarted and unsubscribed in unregister; it forwards each local attendee
	 * event to onAttendeeEvent and ignores tag.
	 */
	EventSink mLocalAttendeeSink = new EventSink() {

		@Override
		public void onEvent(long event, int type,
				long properties, int action, long errorCode, Object tag) {

			ChatFragment.this.onAttendeeEvent(event, type,
					properties, action, errorCode);

		}

	};
}
