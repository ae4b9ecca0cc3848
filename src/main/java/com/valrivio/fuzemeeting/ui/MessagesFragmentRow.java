/*
 * Draws one conversation row and keeps it in sync with live Firebase listeners. setMessages
 * subscribes to users/<uid>/conversations/<key>. Each change to that node updates the avatar, the
 * date and the last message text, and replaces the title listeners, which fill in the other
 * participants' names and the sender's name. Listeners are kept in two lists, conversation and
 * title. removeListener empties both lists, and it runs on reset and when the row is detached from
 * the window. When the row is attached again, it subscribes once more for the model it still
 * holds.
 */
package com.valrivio.fuzemeeting.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.Query;
import com.valrivio.fuzemeeting.R;
import com.valrivio.fuzemeeting.components.ThumbnailStore;
import com.valrivio.fuzemeeting.ui.firebase.Conversation;
import com.valrivio.fuzemeeting.ui.firebase.Messages;
import com.valrivio.fuzemeeting.ui.firebase.ui.FuzeValueEventListener;
import com.valrivio.fuzemeeting.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class MessagesFragmentRow extends FrameLayout implements View.OnClickListener {
    private static final String TAG = MessagesFragmentRow.class.getName();

    private Messages mMessages;
    private Activity mActivity;
    private Delegate mDelegate;
    private TextView mParticipants;
    private TextView mMessage;
    private TextView mMessageTime;
    private TextView mMessageOwner;
    private TextView mSpaceUnreadCountView;
    private FrameLayout mSpacesUnreadCountLayout;
    private ImageView mThumbnail;
    /**
     * Holds the user whose avatar was requested last. A thumbnail callback is applied only if it
     * still matches, so an earlier request cannot overwrite a newer image.
     */
    private String mAvatarUserId;

    /**
     * Holds the listener on the conversation node itself.
     */
    private ArrayList<FuzeValueEventListener> mFuzeValueEventListeners = new ArrayList<FuzeValueEventListener>();

    /**
     * Holds the name listeners, which are replaced on every conversation update.
     */
    private ArrayList<FuzeValueEventListener> mTitleFuzeValueEventListeners = new ArrayList<FuzeValueEventListener>();

    public interface Delegate {
        public void onMessagesListRowSelected(String conversationId);
    }

    public MessagesFragmentRow(Activity activity, Delegate delegate) {
        super(activity);
        mActivity = activity;
        mDelegate = delegate;

        // Inflated without attaching to this row; the result is added as the only child at the end
        // of the constructor.
        View layout = mActivity.getLayoutInflater().inflate(R.layout.messages_fragment_row, this, false);
        mParticipants = (TextView) layout.findViewById(R.id.participants);
        mMessageOwner = (TextView) layout.findViewById(R.id.message_owner);
        mMessage = (TextView) layout.findViewById(R.id.message_text);
        mMessageTime = (TextView) layout.findViewById(R.id.message_time);
        mSpaceUnreadCountView = (TextView) layout.findViewById(R.id.unread_count);
        mSpacesUnreadCountLayout = (FrameLayout) layout.findViewById(R.id.unread_count_layout);
        mThumbnail = (ImageView) layout.findViewById(R.id.message_thumbnail);
        View buttonView = layout.findViewById(R.id.messages_fragment_row_main_layout);
        buttonView.setOnClickListener(this);

        addView(layout);
    }

    /**
     * Detaches every listener and blanks all fields so that a reused row shows nothing stale; the
     * unread badge is hidden.
     */
    private void reset(){
        removeListener();
        mParticipants.setText("");
        mMessageOwner.setText("");
        mMessage.setText("");
        mMessageTime.setText("");
        mSpaceUnreadCountView.setText("");
        mSpacesUnreadCountLayout.setVisibility(View.GONE);
        mThumbnail.setImageBitmap(null);
        mAvatarUserId = null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching removed the listeners. Clearing mMessages first makes the key check in
        // setMessages pass, so the same model subscribes again.
        if (mMessages != null && mFuzeValueEventListeners.isEmpty()) {
            Messages m = mMessages;
            mMessages = null;
            setMessages(m);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeListener();
        super.onDetachedFromWindow();
    }

    private void removeTitleUpdateListener(){
        for(FuzeValueEventListener fel : mTitleFuzeValueEventListeners){
            fel.markRemoved();
            fel.removeEventListener();
        }

        mTitleFuzeValueEventListeners.clear();
    }

    private void removeListener(){

        removeTitleUpdateListener();

        for(FuzeValueEventListener fel : mFuzeValueEventListeners){
            fel.markRemoved();
            fel.removeEventListener();
        }

        mFuzeValueEventListeners.clear();
    }

    public void setMessages(Messages m){
        // A matching key, compared case-insensitively, leaves the existing subscription in place,
        // so rebinding a row to the same conversation costs nothing.
        if(mMessages == null || mMessages.key.compareToIgnoreCase(m.key)!=0) {
            reset();
            mMessages = m;

            Firebase fire = ((FuzeMainActivity) mActivity).getFirebase();
            String userId = fire.getAuth().getUid();
            Query query = fire.child("users/"+userId+"/conversations/" + mMessages.key);
            // addValueEventListener returns the listener it was given, so the cast yields this
            // anonymous FuzeValueEventListener.
            FuzeValueEventListener fv =  (FuzeValueEventListener) query.addValueEventListener(new FuzeValueEventListener() {
                @Override
                public void onDataChange_(DataSnapshot dataSnapshot) {
                    Conversation c = dataSnapshot.getValue(Conversation.class);
                    if (c != null) {

                        updateImage(c.u);

                        // The old name listeners are removed before new ones are added. Otherwise
                        // every conversation update would add another listener per participant,
                        // and their names would be appended again.
                        removeTitleUpdateListener();
                        requestUpdateParticipants(c.s,c.u);
                        requestUpdateMessageOwner(c.s);

                        Date d = new Date(c.t);
                        String time = DateUtils.formatedDateFromUnitTimestamp("LLL d", d);
                        mMessageTime.setText(time);
                        mMessage.setText(c.p);
                    }
                }

                @Override
                public void onCancelled(FirebaseError firebaseError) {

                }
            });

            // The listener is given its query and stored in the list that removeListener walks.
            fv.setQuery(query);
            mFuzeValueEventListeners.add(fv);
        }
    }

    /**
     * Uses the first key of the users map. HashMap iteration order is not sorted, so which
     * participant this is depends on the map.
     */
    private void updateImage(HashMap<Long, Long> usersData) {
        if(usersData != null) {
            final String userId = usersData.keySet().iterator().next().toString();
            mAvatarUserId = userId;
            ThumbnailStore.getInstance().getAvatar(userId, new ThumbnailStore.ThumbnailStoreDelegate() {
                @Override
                public void OnThumbnailAvailable(String uId, String thumbId, String thumbFileLocation) {
                    // Ignores the callback unless it is for the requested user and that user is
                    // still the row's current avatar.
                    if(uId.compareToIgnoreCase(userId)==0 && userId.equals(mAvatarUserId)) {
                        Bitmap b = BitmapFactory.decodeFile(thumbFileLocation);
                        mThumbnail.setImageBitmap(b);
                    }
                }
            });
        }
    }

    /**
     * Clears the label, then adds a name listener for each participant except the signed-in user.
     * Names are appended as they arrive, separated by ", ": if X arrives and then Y, the label
     * reads "X, Y".
     */
    private void requestUpdateParticipants(String messageOwnerId, HashMap<Long,Long> usersData) {
        if(usersData!=null) {
            mParticipants.setText("");
            Firebase fire = ((FuzeMainActivity)mActivity).getFirebase();
            for(Long userId: usersData.keySet()) {
                // Compares numerically, so the auth uid must parse as a long.
                if (Long.parseLong(fire.getAuth().getUid()) == userId.longValue()) {
                    continue;
                }

                // Reads the participant's name, stored as a string under up/cn.
                Query query = fire.child("users/" + userId.toString() + "/up/cn");
                FuzeValueEventListener fv =  (FuzeValueEventListener) query.addValueEventListener(new FuzeValueEventListener() {
                    @Override
                    public void onDataChange_(DataSnapshot dataSnapshot) {
                        String name = dataSnapshot.getValue(String.class);
                        if (name != null) {
                            String lbl = mParticipants.getText().toString();
                            if(lbl.length()>0){
                                mParticipants.append(", ");
                            }
                            mParticipants.append(name);
                        }
                    }

                    @Override
                    public void onCancelled (FirebaseError firebaseError){

                    }
                });
                fv.setQuery(query);
                mTitleFuzeValueEventListeners.add(fv);
            }
        }
    }

    /**
     * Shows the sender's name followed by ": ".
     */
    private void requestUpdateMessageOwner(String messageOwnerId) {
        Firebase fire = ((FuzeMainActivity)mActivity).getFirebase();

        Query query = fire.child("users/"+messageOwnerId+"/up/cn");
        FuzeValueEventListener fv =  (FuzeValueEventListener) query.addValueEventListener(new FuzeValueEventListener() {
            @Override
            public void onDataChange_(DataSnapshot dataSnapshot) {
                String name = dataSnapshot.getValue(String.class);
                if (name != null) {
                    mMessageOwner.setText(name +": ");
                }
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {

            }
        });
        fv.setQuery(query);
        // Kept with the title listeners, so it is replaced along with the participant names on the
        // next conversation update.
        mTitleFuzeValueEventListeners.add(fv);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.messages_fragment_row_main_layout){
            onRowClick();
        }
    }

    /**
     * Reports the key of the model most recently passed to setMessages.
     */
    private void onRowClick(){
        mDelegate.onMessagesListRowSelected(mMessages.key);
    }
}
