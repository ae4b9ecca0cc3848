/*
 * Shows one chat space, whose id comes from the fragment arguments and is part of every Firebase
 * path built here, so arguments must be set before initUi runs. It keeps the title in step with
 * the space's gp node and lists the latest 25 threads as expandable groups whose children are the
 * thread's messages, sorted by timestamp. New threads and comments are not written into the thread
 * directly; they are pushed as notification records onto a shared queue node. A call-meeting
 * button appears once meeting data is found, either in the space's fuze node or through
 * FuzeApiHelper, and opens a green room. When the green room finishes, an active meeting is joined
 * using the stored preferences. onDestroy detaches the title listener and cleans up the adapter.
 */
package com.valrivio.fuzemeeting.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.firebase.client.DataSnapshot;
import com.firebase.client.FirebaseError;
import com.firebase.client.Query;
import com.firebase.client.ValueEventListener;
import com.valrivio.fuzemeeting.R;
import com.valrivio.fuzemeeting.applayer.model.Application;
import com.valrivio.fuzemeeting.applayer.model.Contact;
import com.valrivio.fuzemeeting.applayer.model.Preferences;
import com.valrivio.fuzemeeting.components.FuzeApiHelper;
import com.valrivio.fuzemeeting.components.ThumbnailStore;
import com.valrivio.fuzemeeting.jni.meetings.IMeeting;
import com.valrivio.fuzemeeting.ui.firebase.Content;
import com.valrivio.fuzemeeting.ui.firebase.FuzeItem;
import com.valrivio.fuzemeeting.ui.firebase.Message;
import com.valrivio.fuzemeeting.ui.firebase.Notification;
import com.valrivio.fuzemeeting.ui.firebase.Space;
import com.valrivio.fuzemeeting.ui.firebase.User;
import com.valrivio.fuzemeeting.ui.firebase.ui.FirebaseBaseExpandableAdapter;
import com.valrivio.fuzemeeting.ui.firebase.ui.FuzeValueEventListener;
import com.valrivio.fuzemeeting.util.DateUtils;
import com.valrivio.fuzemeeting.util.MessageUtils;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.Map;

public class SpaceFragment extends BaseNavigationalFragment implements GreenRoomPagerFragment.Notifications {

    /**
     * Bundle key under which newInstance stores the space id and setArguments reads it back.
     */
    private static String BundleKeySpaceId = "spaceId";
    /**
     * Null until setArguments receives a bundle; initUi builds its title, thread, docs and fuze
     * paths from it.
     */
    private String mSpaceId;
    private ExpandableListView mChatListView;
    /**
     * Groups are Thread values from mSpaceThreadQuery and children are message map entries; its
     * cleanup is called in onDestroy.
     */
    FirebaseBaseExpandableAdapter<com.valrivio.fuzemeeting.ui.firebase.Thread, Message> mChatAdapter;
    /**
     * Tag given to the navigation fragment when the green room is pushed.
     */
    private static final String GREEN_ROOM_FRAGMENT_TAG = "-space";
    private View mCallMeetingButton;
    /**
     * Meeting data for the space, from the fuze node or the API fallback in requestMeetingId;
     * openGreenRoom reads its meetingId.
     */
    private FuzeItem mFuzeItem;

    // We hang on to a reference to this so that we can stop monitoring changes when we are done
    private Query mSpaceGpQuery;
    /**
     * Holds the listener returned by addValueEventListener so that removeListener can detach it;
     * removeListener sets it back to null, so a second call does nothing.
     */
    private ValueEventListener mSpaceGpValueEventListener;
    /**
     * Threads ordered by priority, keeping only the last 25.
     */
    private Query mSpaceThreadQuery;

    /**
     * The id goes into a bundle rather than a field, and the setArguments override below copies it
     * into mSpaceId straight away.
     */
    public static SpaceFragment newInstance(String aSpaceId) {

        Bundle bundle = new Bundle();
        bundle.putString(BundleKeySpaceId, aSpaceId);

        SpaceFragment spaceFragment = new SpaceFragment();
        spaceFragment.setArguments(bundle);

        return spaceFragment;
    }

    /**
     * Overridden so that mSpaceId is filled whenever arguments are set; a null bundle leaves
     * mSpaceId as it was.
     */
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);

        if (bundle != null) {
            mSpaceId = bundle.getString(BundleKeySpaceId);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // attachToRoot is false because the fragment's container adds the returned view itself.
        View view = inflater.inflate(R.layout.space_fragment, container, false);

        initUi(view);

        return view;
    }

    @Override
    protected void initUi(View view) {

        // The back button uses the same path as a system back press, which pops this fragment.
        View backButton = view.findViewById(R.id.back_button);
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });

        final EditText msgEditText = (EditText) view.findViewById(R.id.spaces_chat_new_chat_msg_edit_text);
        msgEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Sends on the IME Done action, or on the key-up event of Enter when a key event
                // is present; the key-down event of the same press falls through unhandled.
                if (actionId == EditorInfo.IME_ACTION_DONE
                        || ((event != null)
                        && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                        && (event.getAction() == KeyEvent.ACTION_UP))
                        ) {
                    // The text is read before setText("") clears the field below.
                    startThread(msgEditText.getText().toString());
                    getMainActivity().hideKeyboard();
                    msgEditText.clearFocus();
                    msgEditText.setText("");
                    handled = true;
                }
                // Returning false for other actions lets the editor's default handling run.
                return handled;
            }
        });

        // Writes 0 to this user's unread counter for the space each time the UI is built.
        resetUnreadMessages();

        // Add a listener to the space gp node to get the title associated with the space
        removeListener();
        // The removeListener call just above detaches a listener left by an earlier initUi run, so
        // only one title listener stays registered on this node.
        mSpaceGpQuery = getFirebase().child("spaces/" + mSpaceId + "/gp");
        // A value listener fires once with the current data and again on every change, so the
        // title follows later edits.
        mSpaceGpValueEventListener = mSpaceGpQuery.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {

                // The callback can arrive after the fragment's view is gone, in which case getView
                // returns null and nothing is updated; a missing gp node leaves the old title.
                View view = getView();
                if (view != null) {
                    Space space = snapshot.getValue(Space.class);
                    TextView title = (TextView) view.findViewById(R.id.space_title);
                    if (space != null) {
                        title.setText(space.title);
                    }
                }
            }

            // Errors are ignored and the title keeps its last value.
            @Override
            public void onCancelled(FirebaseError firebaseError) {

            }
        });

        // Set up the base query to consider.
        mSpaceThreadQuery = getFirebase().child("spaces/" + mSpaceId + "/thread").orderByPriority().limitToLast(25);

        // Each group is one thread snapshot and each child one entry of the thread's c map.
        mChatAdapter = new FirebaseBaseExpandableAdapter<com.valrivio.fuzemeeting.ui.firebase.Thread, Message>(com.valrivio.fuzemeeting.ui.firebase.Thread.class, mSpaceThreadQuery) {

            @Override
            protected int getChildrenCount(com.valrivio.fuzemeeting.ui.firebase.Thread value) {
                // A thread's child count is the number of entries in its c map.
                return value.c.size();
            }

            @Override
            protected Object getChild(com.valrivio.fuzemeeting.ui.firebase.Thread thread, int childPosition) {

                // Change the map of messages to look like a sorted array
                final Map.Entry<String, Message>[] messages = thread.c.entrySet().toArray(new Map.Entry[thread.c.size()]);
                // The map is copied and sorted on every call, so childPosition always indexes
                // messages in timestamp order; for timestamps 300, 100 and 200, position 0 returns
                // the entry with ts 100 and position 2 the one with ts 300.
                Arrays.sort(messages, 0, messages.length, new Comparator<Map.Entry<String, Message>>() {
                    @Override
                    public int compare(Map.Entry<String, Message> left, Map.Entry<String, Message> right) {

                        // Long.compare avoids the overflow that subtracting two long timestamps
                        // into an int could cause; because Arrays.sort on objects is stable, equal
                        // timestamps keep the map's iteration order.
                        return Long.compare(left.getValue().ts, right.getValue().ts);
                    }
                });

                // The returned Map.Entry is what populateChildRow receives as childEntry, key and
                // message together.
                return messages[childPosition];
            }

            @Override
            protected View createGroupRow(ViewGroup viewGroup) {

                // Group rows are empty frames, and populateGroupRow leaves them blank, so a thread
                // shows only as its list of messages.
                View view = new FrameLayout(getMainActivity());
                return view;
            }

            @Override
            protected void populateGroupRow(View view, com.valrivio.fuzemeeting.ui.firebase.Thread thread, String key) {

                // Nothing to do
            }


            // Wraps the inflated row in a FrameLayout and stores a ViewHolder as its tag so
            // populateChildRow can reach the subviews without looking them up again.
            protected View createChildRow(ViewGroup viewGroup) {

                FrameLayout convertView = new FrameLayout(getMainActivity());
                // The wrapper is passed as parent only so layout params are resolved; the row is
                // added to it by addView below.
                View view = getMainActivity().getLayoutInflater().inflate(R.layout.spaces_chat_list_row, convertView, false);
                ViewHolder viewHolder = new ViewHolder();
                viewHolder.timeView = (TextView) view.findViewById(R.id.spaces_chat_list_row_time);
                viewHolder.msgView = (TextView) view.findViewById(R.id.spaces_chat_list_row_msg);
                viewHolder.msgNewView = (TextView) view.findViewById(R.id.spaces_chat_list_row_msg_new);
                viewHolder.rowPaddingView = (ImageView) view.findViewById(R.id.spaces_chat_list_row_padding);
                viewHolder.commentLayout = (LinearLayout) view.findViewById(R.id.thread_comment_layout);
                viewHolder.commentEditText = (EditText) view.findViewById(R.id.thread_comment_edittext);
                viewHolder.rowCommentView = (TextView) view.findViewById(R.id.spaces_chat_list_row_comment);
                viewHolder.sendCommentButton = (TextView) view.findViewById(R.id.thread_comment_send_button);
                viewHolder.cancelCommentButton = (TextView) view.findViewById(R.id.thread_comment_cancel_button);
                viewHolder.avatarImageView = (ImageView) view.findViewById(R.id.left_drawer_meetings_row_icon);
                viewHolder.userNameView = (TextView) view.findViewById(R.id.spaces_chat_list_row_user_name);
                viewHolder.docImageView = (ImageView) view.findViewById(R.id.spaces_chat_list_row_image);
                viewHolder.noteLayout = (LinearLayout) view.findViewById(R.id.spaces_chat_list_row_note);
                viewHolder.noteTimeTextView = (TextView) view.findViewById(R.id.spaces_chat_list_row_note_time);
                viewHolder.noteMsgTextView = (TextView) view.findViewById(R.id.spaces_chat_list_row_note_msg);

                convertView.setTag(viewHolder);
                convertView.addView(view);

                return convertView;
            }

            @Override
            protected void populateChildRow(final View convertView, final int groupPosition, final com.valrivio.fuzemeeting.ui.firebase.Thread thread, final String threadKey, final int childPosition, final Map.Entry<String, Message> childEntry, final boolean isLastChild) {

                // The holder stored by createChildRow.
                final ViewHolder holder = (ViewHolder) convertView.getTag();

                // The adapter reuses rows; binding runs only when the row's cached group/child
                // position, message or last-in-thread flag differs.
                if (groupPosition != holder.groupPosition || childPosition != holder.childPosition
                        || !childEntry.getKey().equals(holder.messageKey) || isLastChild != holder.isLastChild) {
                    // The cached binding state is written before binding so that the asynchronous
                    // avatar and user-name callbacks, which compare against holder.messageKey, see
                    // the row's new message.
                    holder.childPosition = childPosition;
                    holder.groupPosition = groupPosition;
                    holder.messageKey = childEntry.getKey();
                    holder.isLastChild = isLastChild;

                    // The thread keeps its key so that a comment sent from this row can point at
                    // it through the notification's ref.
                    thread.key = threadKey;
                    final String messageKey = childEntry.getKey();
                    final Message message = childEntry.getValue();
                    // A thread's key equals the key of its first message, so only that message has
                    // isFirstMsg true.
                    boolean isFirstMsg = threadKey.compareTo(messageKey) == 0 ? true : false;

                    // message.ts is taken as epoch milliseconds by Date.
                    String msgTime = DateUtils.formatedDuration(new Date(message.ts));
                    holder.timeView.setText(msgTime);

                    // A null or empty formatted message hides the text view rather than leaving an
                    // earlier message's text in a reused row.
                    Spanned msg = MessageUtils.getMessage(message, isFirstMsg);
                    if (msg != null && msg.length() > 0) {
                        holder.msgView.setText(msg);
                        holder.msgView.setVisibility(View.VISIBLE);
                    } else {
                        holder.msgView.setVisibility(View.GONE);
                    }

                    Spanned commentText = MessageUtils.getCommentText(message);
                    if (commentText != null && commentText.length() > 0) {
                        holder.msgNewView.setText(commentText);
                        holder.msgNewView.setVisibility(View.VISIBLE);
                    } else {
                        holder.msgNewView.setVisibility(View.GONE);
                    }

                    // The padding image is hidden on a thread's first message and shown on every
                    // later message.
                    holder.rowPaddingView.setVisibility(isFirstMsg == true ? View.GONE : View.VISIBLE);

                    // Tapping the comment link opens the comment box, focuses it, shows the soft
                    // keyboard and then scrolls to this row.
                    holder.rowCommentView.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {

                            holder.commentLayout.setVisibility(View.VISIBLE);
                            holder.commentEditText.requestFocus();

                            InputMethodManager imm = (InputMethodManager) getMainActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.showSoftInput(holder.commentEditText, InputMethodManager.SHOW_IMPLICIT);

                            // Scroll up to make sure we can see the characters we're typing...
                            Handler handler = new Handler();
                            final Runnable r = new Runnable() {
                                public void run() {
                                    // Uses the group and child positions captured when this row
                                    // was bound.
                                    mChatListView.setSelectedChild(groupPosition, childPosition, true);
                                }
                            };

                            // The selection is posted 300 ms later on the Handler of the current
                            // thread instead of run at once.
                            handler.postDelayed(r, 300);       //time in mili sec
                        }
                    });

                    // The comment link is shown only on a thread's last message, giving each
                    // thread one place to add a comment.
                    holder.rowCommentView.setVisibility(isLastChild == true ? View.VISIBLE : View.GONE);

                    // Whitespace-only text is not sent, but the comment box is hidden and the
                    // keyboard closed either way.
                    holder.sendCommentButton.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {

                            String comment = holder.commentEditText.getText().toString();
                            if (comment.trim().length() > 0) {
                                // Uses the thread captured at bind time, whose key was set above.
                                addComment(comment, thread);
                            }

                            holder.commentLayout.setVisibility(View.GONE);

                            getMainActivity().hideKeyboard();
                        }
                    });

                    // Cancel hides the box and keyboard without clearing the typed text.
                    holder.cancelCommentButton.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            holder.commentLayout.setVisibility(View.GONE);
                            getMainActivity().hideKeyboard();
                        }
                    });

                    // The message author's id keys both the avatar lookup and the user-name read.
                    final String userId = message.uid;
                    ThumbnailStore.getInstance().getAvatar(userId, new ThumbnailStore.ThumbnailStoreDelegate() {
                        @Override
                        public void OnThumbnailAvailable(String aId, String aThumbnailId, String aThumbnailFileLocation) {

                            // The avatar callback may arrive after this row was rebound to another
                            // user, so the row's current message is checked before setting the image.
                            if (messageKey.equals(holder.messageKey) && aId.compareToIgnoreCase(userId) == 0) {
                                // The thumbnail arrives as a file path and is decoded into a
                                // Bitmap here.
                                Bitmap thumbnailBitmap = BitmapFactory.decodeFile(aThumbnailFileLocation);
                                holder.avatarImageView.setImageBitmap(thumbnailBitmap);
                            }

                        }
                    });

                    // Process the user name...
                    getFirebase().child("users/" + userId + "/up").addListenerForSingleValueEvent(new ValueEventListener() {

                        // A single read of the author's profile; the name is shown only if the row
                        // still holds the message it was requested for.
                        @Override
                        public void onDataChange(DataSnapshot snapshot) {
                            User user = snapshot.getValue(User.class);
                            if (messageKey.equals(holder.messageKey)) {
                                holder.userNameView.setText(user.cn);
                            }
                        }

                        @Override
                        public void onCancelled(FirebaseError firebaseError) {

                        }
                    });

                    // Process documents associated with the message
                    if (!MessageUtils.ActivityType.CHAT_MSG.getValue().equalsIgnoreCase(message.et)) {

                        // Documents are looked up only for messages whose type is not a plain chat
                        // message, only on a thread's first message, and only when a pid is
                        // present.
                        final String messagePid = message.pid;
                        if (messagePid != null && isFirstMsg == true) {
                            processDocument(messagePid, holder);
                        }
                    }

                    // Both are reset on every bind so a reused row does not keep another message's
                    // image or note; the callbacks started by processDocument make them visible
                    // again when their data arrives.
                    holder.docImageView.setVisibility(View.GONE);

                    holder.noteLayout.setVisibility(View.GONE);
                }
            }

            // Reads the document record for the pid once, then shows it as a note when its m value
            // is liveminutes/firepad and as a thumbnail otherwise.
            private void processDocument(final String messagePid, final ViewHolder holder) {

                getFirebase().child("spaces/" + mSpaceId + "/docs/" + messagePid).addListenerForSingleValueEvent(new ValueEventListener() {

                    @Override
                    public void onDataChange(DataSnapshot snapshot) {

                        Content document = snapshot.getValue(Content.class);

                        // A missing record or a missing m value shows nothing.
                        if (document != null && document.props.m != null) {

                            if (document.props.m.equalsIgnoreCase("liveminutes/firepad")) {

                                loadNote(document);
                            } else {

                                loadDocument(document);
                            }
                        }
                    }

                    @Override
                    public void onCancelled(FirebaseError firebaseError) {

                    }

                    // Shows the note's tt time and its snippet, hiding the snippet view when
                    // empty, then reveals the note layout with the image_loader animation.
                    private void loadNote(Content note) {

                        String noteUpdateTime = DateUtils.formatedDuration(new Date(note.props.tt));
                        holder.noteTimeTextView.setText(noteUpdateTime);
                        holder.noteTimeTextView.setVisibility(View.VISIBLE);

                        if (note.snip != null && note.snip.length() > 0) {
                            holder.noteMsgTextView.setText(note.snip);
                            holder.noteMsgTextView.setVisibility(View.VISIBLE);
                        } else {
                            holder.noteMsgTextView.setText("");
                            holder.noteMsgTextView.setVisibility(View.GONE);
                        }

                        // Load the animation
                        Animation a = AnimationUtils.
                                loadAnimation(getMainActivity(), R.anim.image_loader);
                        holder.noteLayout.startAnimation(a);

                        holder.noteLayout.setVisibility(View.VISIBLE);
                    }

                    // Without a k value no thumbnail is requested; the reply is shown only when
                    // its id matches the pid, ignoring case.
                    private void loadDocument(Content document) {

                        if (document.props.k != null) {
                            ThumbnailStore.getInstance().getDocumentThumbnail(messagePid, document.props.k, new ThumbnailStore.ThumbnailStoreDelegate() {
                                @Override
                                public void OnThumbnailAvailable(String aId, String aThumbnailId, String aThumbnailFileLocation) {

                                    if (aId.compareToIgnoreCase(messagePid) == 0) {
                                        Bitmap thumbnailBitmap = BitmapFactory.decodeFile(aThumbnailFileLocation);
                                        holder.docImageView.setImageBitmap(thumbnailBitmap);

                                        // Load the animation
                                        Animation a = AnimationUtils.
                                                loadAnimation(getMainActivity(), R.anim.image_loader);
                                        holder.docImageView.startAnimation(a);

                                        holder.docImageView.setVisibility(View.VISIBLE);
                                    }

                                }
                            });
                        }
                    }

                });
            }


            // After each data change every group is expanded and the group indicator removed, so
            // all messages stay visible and threads cannot be collapsed.
            @Override
            protected void onNotifyDataSetChanged() {
                int groupCount = getGroupCount();
                for (int index = 0; index < groupCount; index++) {
                    mChatListView.expandGroup(index);
                    mChatListView.setGroupIndicator(null);
                }
            }

            // Holds the row's subviews plus the group, child, message key and last-child flag it
            // was last bound to.
            class ViewHolder {
                TextView timeView;
                TextView msgView;
                TextView msgNewView;
                ImageView rowPaddingView;
                TextView rowCommentView;
                LinearLayout commentLayout;
                EditText commentEditText;
                TextView sendCommentButton;
                TextView cancelCommentButton;
                ImageView avatarImageView;
                TextView userNameView;
                ImageView docImageView;
                LinearLayout noteLayout;
                TextView noteTimeTextView;
                TextView noteMsgTextView;

                /**
                 * Starting at -1, and with messageKey null, the first populateChildRow call on a
                 * new row always binds.
                 */
                int groupPosition = -1;
                int childPosition = -1;
                String messageKey;
                boolean isLastChild;
            }
        };

        // The adapter's onNotifyDataSetChanged uses mChatListView to expand groups.
        mChatListView = (ExpandableListView) view.findViewById(R.id.spaces_chat_list_view);
        mChatListView.setAdapter(mChatAdapter);

        mCallMeetingButton = view.findViewById(R.id.call_meeting);
        // setMargins takes pixels, so the right margin of 20 is not scaled for screen density.
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) mCallMeetingButton.getLayoutParams();
        param.setMargins(0,0,20,0); //substitute parameters for left, top, right, bottom
        mCallMeetingButton.setLayoutParams(param);
        mCallMeetingButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openGreenRoom();
            }
        });

        // Is there a meeting associated with the space?
        requestMeetingId();
    }

    private void openGreenRoom() {

        // Until the space's fuze node or the API's answer has loaded, mFuzeItem is null and the
        // button does nothing.
        if (mFuzeItem != null) {

            // Open the green room for the space's meeting
            GreenRoomPagerFragment greenRoom;
            // Uses the meetingId held in mFuzeItem, which may be null when only an access path
            // came back.
            greenRoom = GreenRoomPagerFragment.newInstance(mFuzeItem.meetingId);
            // Registering this fragment routes onGreenRoomDone back here when the user chooses how
            // to join.
            greenRoom.setNotifications(this);
            getNavigationFragment().pushFragment(greenRoom, GREEN_ROOM_FRAGMENT_TAG);
        }
    }

    /**
     * Watches the space's fuze node; each change shows the call button when data exists, and
     * otherwise asks FuzeApiHelper for the space's meeting.
     */
    private void requestMeetingId () {

        Query query = getFirebase().child("spaces/" + mSpaceId + "/fuze");
        // addValueEventListener returns the listener passed to it, which is why the cast holds;
        // setQuery below hands that listener its query after registration.
        FuzeValueEventListener listener = (FuzeValueEventListener) query.addValueEventListener(new FuzeValueEventListener() {
            @Override
            public void onDataChange_(DataSnapshot dataSnapshot) {
                // getValue returns null when the fuze node is absent, which leads to the API
                // fallback.
                mFuzeItem = dataSnapshot.getValue(FuzeItem.class);
                if (mFuzeItem != null) {
                    mCallMeetingButton.setVisibility(View.VISIBLE);
                } else {
                    // A new helper is created on each change that finds the node empty.
                    FuzeApiHelper fuzeApiHelper = new FuzeApiHelper();
                    fuzeApiHelper.getSpaceFuzeObject(mSpaceId, new FuzeApiHelper.FuzeObjectDelegate() {
                        @Override
                        public void OnFuzeObject(String aAccountNumber, String aAccessPath, String aMeetingId) {

                            // The button is hidden only when both meeting id and access path are
                            // null; with just one present, for example an access path and a null
                            // id, the button shows and mFuzeItem holds the null id.
                            if (aMeetingId == null && aAccessPath == null) {
                                mCallMeetingButton.setVisibility(View.GONE);
                            } else {
                                mFuzeItem = new FuzeItem(aAccessPath, aMeetingId);
                                mCallMeetingButton.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                // Nothing necessary at this time
            }
        });
        listener.setQuery(query);
    }

    /**
     * Detaches the title listener only when both query and listener are set.
     */
    private void removeListener() {
        if (mSpaceGpQuery != null && mSpaceGpValueEventListener != null) {
            mSpaceGpQuery.removeEventListener(mSpaceGpValueEventListener);
            mSpaceGpValueEventListener = null;
        }
    }

    public String getSpaceId() {
        return mSpaceId;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Detaches the title listener and has the adapter release its own resources before the
     * fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        removeListener();
        mChatAdapter.cleanup();
        super.onDestroy();
    }

    @Override
    public int getIcon() {
        return R.drawable.active_border_white;
    }

    @Override
    public String getTitle(Context context) {
        // A fixed placeholder; the space's real title is written into the space_title view by the
        // gp listener.
        return "Loading...";
    }

    /**
     * Pops this fragment from the navigation stack and returns false.
     */
    @Override
    public boolean onBackPressed() {
        getNavigationFragment().popFragment(this);
        return false;
    }

    /**
     * A null thread means the message starts a new thread, so the notification's ref is null.
     */
    private void startThread(String aMsg) {
        writeNotificationQueueMessage(aMsg,null);
    }

    /**
     * Same queue write as startThread, but ref carries the thread's key so the message becomes a
     * comment on it.
     */
    private void addComment(String aMsg, com.valrivio.fuzemeeting.ui.firebase.Thread aThread) {
        writeNotificationQueueMessage(aMsg,aThread);
    }

    /**
     * Both sends go through this one method; nothing is written to the thread node here, only one
     * record pushed under notification/queue.
     */
    private void writeNotificationQueueMessage(String aMsg, com.valrivio.fuzemeeting.ui.firebase.Thread aThread) {

        Notification notification = new Notification();
        notification.chid = mSpaceId;
        // The sender is the currently signed-in Firebase user.
        notification.uid = getFirebase().getAuth().getUid();
        notification.pid = "chat";
        notification.type = "chat-msg";
        // The current time in milliseconds as a string, so two otherwise identical messages still
        // differ in this field.
        notification.doNotMerge = Long.toString((new Date()).getTime());
        notification.param.text = aMsg;
        notification.param.r = 1;
        notification.ref = aThread == null ? null : aThread.key;

        // push() makes a new child with a generated unique key, so records never overwrite each
        // other.
        getFirebase().child("notification/queue").push().setValue(notification);
    }

    /**
     * Sets this user's unr value for the space to 0 under users/<uid>/spaces/<spaceId>.
     */
    private void resetUnreadMessages() {

        String myuid = getFirebase().getAuth().getUid();
        getFirebase().child("users/" + myuid + "/spaces/" + mSpaceId + "/unr" ).setValue(0);
    }


    /**
     * GreenRoomPagerFragment.Notifications
     *
     */
    @Override
    public void onMeetingValidated(GreenRoomPagerFragment aPager, String aMeetingId, long aErrorCode) {
        // do not care at this moment
    }

    /**
     * Reads the start preferences, maps the green room choice to a join mode and joins through a
     * new ActiveMeetingFragment with the chosen phone number.
     */
    @Override
    public void onGreenRoomDone(GreenRoomPagerFragment aPager, String aMeetingId, GreenRoomFragment.GreenRoomOperation aOperation, String aPhoneNumber, Contact aContact) {

        Application application = new Application();
        Preferences preferences = application.getPreferences_();
        boolean bOpenCamera = preferences.getStartVideo();
        boolean bAudio = preferences.getStartAudio();
        boolean bAudioMute = preferences.getStartAudioMuted();
        boolean bStartInCarMode = preferences.getStartInCarMode();

        ActiveMeetingFragment mActiveMeetingFragment = new ActiveMeetingFragment();
        // The creation callback does nothing.
        mActiveMeetingFragment.notifications = new ActiveMeetingFragment.Notifications() {
            @Override
            public void onActiveMeetingCreated(ActiveMeetingFragment aMeetingView) {
            }
        };

        // Remains JoinModeUnknown for any operation other than audio, call-me or dial-in.
        IMeeting.JoinMode mode = IMeeting.JoinMode.JoinModeUnknown;

        if (aOperation == GreenRoomFragment.GreenRoomOperation.GreenRoomOperationAudio) {
            mode = IMeeting.JoinMode.JoinModeVoip;
        } else if (aOperation == GreenRoomFragment.GreenRoomOperation.GreenRoomOperationCallMe) {
            mode = IMeeting.JoinMode.JoinModeCallMe;
            // Call-me turns audio on even when the start-audio preference is off.
            bAudio = true;
        } else if (aOperation == GreenRoomFragment.GreenRoomOperation.GreenRoomOperationDialIn) {
            mode = IMeeting.JoinMode.JoinModeAutoDialIn;
        }

        mActiveMeetingFragment.joinMeeting(aMeetingId, bAudio, bAudioMute, aPhoneNumber, bOpenCamera, mode, bStartInCarMode, null);

    }

}
