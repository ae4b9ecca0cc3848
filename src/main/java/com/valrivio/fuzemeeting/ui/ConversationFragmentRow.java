/*
 * Shows one conversation message as a row and keeps it current through two Firebase value
 * listeners: one on the message node fills the time and text, and one on the sender's display-name
 * node fills the owner label and shifts the row left or right. setConversationItem binds a message
 * and starts the message listener, and each message update calls updateMessageOwner to swap the
 * owner listener. reset and removeListener detach both listeners before a new message is bound, so
 * a reused row never shows updates from the message it showed before.
 */
package com.valrivio.fuzemeeting.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.Query;
import com.firebase.client.ValueEventListener;
import com.valrivio.fuzemeeting.R;
import com.valrivio.fuzemeeting.ui.firebase.ConversationItem;
import com.valrivio.fuzemeeting.util.DateUtils;

import java.util.Date;

public class ConversationFragmentRow extends FrameLayout
{
	private TextView mMessageOwner;
	private TextView mMessageTime;
	private TextView mMessageText;

	private Query mFirebaseQuery;
	private View mainLayout;

	private ValueEventListener mFirebaseValueEventListener;
	private Query mOwnerQuery;
	private ValueEventListener mOwnerValueEventListener;
	private String mConversationId;
	private ConversationItem mConversationItem;
	private Activity mActivity;

	public ConversationFragmentRow(Activity activity)
	{
		super(activity);
		mActivity = activity;

		LayoutInflater inflater = mActivity.getLayoutInflater();
		// Inflating with attachToRoot false returns the layout root itself, so the child lookups
		// below search it, and addView then places it under this FrameLayout.
		View v = inflater.inflate(R.layout.conversation_fragment_row, this, false);

		mainLayout = v.findViewById(R.id.conversation_fragment_row_main_layout);
		mMessageOwner = (TextView) v.findViewById(R.id.conversation_message_owner);
		mMessageTime = (TextView) v.findViewById(R.id.conversation_message_time);
		mMessageText = (TextView) v.findViewById(R.id.conversation_message_text);

		addView(v);
	}

	private void reset()
	{
		removeListener();
		mMessageOwner.setText("");
		mMessageTime.setText("");
		mMessageText.setText("");
	}

	private void removeListener()
	{
		if (mFirebaseValueEventListener != null && mFirebaseQuery != null)
		{
			mFirebaseQuery.removeEventListener(mFirebaseValueEventListener);
			mFirebaseValueEventListener = null;
		}
		removeOwnerListener();
	}

	private void removeOwnerListener()
	{
		if (mOwnerValueEventListener != null && mOwnerQuery != null)
		{
			mOwnerQuery.removeEventListener(mOwnerValueEventListener);
			mOwnerValueEventListener = null;
		}
	}

	public void setConversationItem(String conversationId, ConversationItem messageItem)
	{
		// Rebinding happens only for a different key, compared without case; binding the same
		// message again keeps the current listeners and text instead of clearing and reloading
		// them.
		if (mConversationItem == null || mConversationItem.key.compareToIgnoreCase(messageItem.key) != 0)
		{
			// reset must run before the fields are overwritten, because it detaches listeners
			// through the old query objects.
			reset();

			mConversationId = conversationId;
			mConversationItem = messageItem;

			Firebase fb = ((FuzeMainActivity) mActivity).getFirebase();
			final String userId = fb.getAuth().getUid();

			// Listens on conversations/<conversationId>/m/<key>, so every later change to that
			// message node fires onDataChange again.
			mFirebaseQuery = fb.child("conversations/" + mConversationId + "/m/" + messageItem.key);
			mFirebaseValueEventListener = mFirebaseQuery.addValueEventListener(new ValueEventListener()
			{
				@Override
				public void onDataChange(DataSnapshot dataSnapshot)
				{
					ConversationItem conversationItem = dataSnapshot.getValue(ConversationItem.class);
					if (conversationItem != null)
					{
						// The sender id i is turned into a string to build the users/<id> path and
						// to compare with the signed-in uid.
						updateMessageOwner(Integer.toString(conversationItem.i), userId);
						String msgTime = DateUtils.formatedDuration(new Date(conversationItem.t));
						mMessageTime.setText(msgTime);
						mMessageText.setText(conversationItem.m);
					}
				}

				@Override
				public void onCancelled(FirebaseError firebaseError)
				{
				}
			});
		}
	}

	/**
	 * Replaces the previous owner-name lookup, held in mOwnerQuery and mOwnerValueEventListener,
	 * so a later removeListener detaches both this listener and the message one.
	 */
	private void updateMessageOwner(final String messageOwnerId, final String userId)
	{
		Firebase fb = ((FuzeMainActivity) mActivity).getFirebase();

		String url = "users/" + messageOwnerId + "/up/cn";

		// The old listener is removed while mOwnerQuery still points at its query; assigning the
		// new query first would leave the old listener attached.
		removeOwnerListener();
		mOwnerQuery = fb.child(url);

		ValueEventListener ownerNameListener = new ValueEventListener()
		{
			@Override
			public void onDataChange(DataSnapshot dataSnapshot)
			{
				String displayName = dataSnapshot.getValue(String.class);
				FrameLayout.LayoutParams layoutParameters = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
				// Compared without case. Example: signed-in uid 42 and owner 42 give "me, " with
				// margins left 100 and right 10 pixels, pushing the row right; any other owner
				// gets the display name with left 10 and right 100.
				if (userId.equalsIgnoreCase(messageOwnerId))
				{
					mMessageOwner.setText("me, ");

					// set my messages to right side
					layoutParameters.setMargins(100, 5, 10, 5);
				}
				else
				{
					mMessageOwner.setText(displayName + ", ");

					// set others messages to left side
					layoutParameters.setMargins(10, 5, 100, 5);
				}
				mainLayout.setLayoutParams(layoutParameters);
			}

			@Override
			public void onCancelled(FirebaseError firebaseError)
			{
			}
		};

		mOwnerValueEventListener = mOwnerQuery.addValueEventListener(ownerNameListener);
	}
}
