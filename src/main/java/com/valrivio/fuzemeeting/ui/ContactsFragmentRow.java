/*
 * Renders one contact row: the display name comes from a live Firebase listener on
 * users/<key>/up/cn and the avatar from ThumbnailStore. setContact rebinds the row only when the
 * contact key changes, resetting the old listener and display first. Clicking the row flips the
 * view's selected flag, swaps the avatar for a confirm graphic or back, and reports the new state
 * with the key to the Delegate. The name listener is removed on detach and reset, and re-added on
 * attach if it was removed.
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
import com.firebase.client.ValueEventListener;
import com.valrivio.fuzemeeting.R;
import com.valrivio.fuzemeeting.components.ThumbnailStore;
import com.valrivio.fuzemeeting.ui.firebase.User;

public class ContactsFragmentRow extends FrameLayout implements View.OnClickListener {
    public interface Delegate {
        void onContactsListRowSelected(String key, boolean selected);
    }

    private Activity mActivity;
    private Delegate mDelegate;
    private User mUser;
    private TextView mContactName;
    private ImageView mContactThumbnail;
    /**
     * The query and its listener are kept as a pair so removeListener can detach exactly the
     * listener that updateContactName added.
     */
    private Query mFirebaseQuery;
    private ValueEventListener mFirebaseValueEventListener;

    public ContactsFragmentRow(Activity activity, Delegate delegate) {
        super(activity);
        mActivity = activity;
        mDelegate = delegate;

        View view = mActivity.getLayoutInflater().inflate(R.layout.contacts_fragment_row, this, false);
        mContactName = (TextView) view.findViewById(R.id.contact_name);
        mContactThumbnail = (ImageView)view.findViewById(R.id.contact_thumbnail);

        // Listen for clicks on the contact row
        View rowView = view.findViewById(R.id.contact_row_main_layout);
        rowView.setOnClickListener(this);

        addView(view);
    }

    /**
     * Clears the name and thumbnail so nothing from the previous contact shows while the new one
     * loads.
     */
    private void reset() {
        removeListener();

        mContactName.setText("");
        mContactThumbnail.setImageBitmap(null);
    }

    private void removeListener() {
        // Setting the listener to null afterwards is what lets onAttachedToWindow tell that the
        // name listener needs to be added again.
        if( mFirebaseValueEventListener != null && mFirebaseQuery != null) {
            mFirebaseQuery.removeEventListener(mFirebaseValueEventListener);
            mFirebaseValueEventListener = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A row detached and later reattached (e.g. scrolled out and back) gets its name listener
        // back for the contact it already holds.
        if (mUser != null && mFirebaseValueEventListener == null) {
            updateContactName();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeListener();
        super.onDetachedFromWindow();
    }

    /**
     * Keys are compared ignoring case; when the key matches the current contact, nothing changes,
     * including the selected look, so isSelected only applies when the row switches contact.
     */
    public void setContact(User user, boolean isSelected) {
        // Check for the easy out.  If the user hasn't changed then don't
        // update anything
        if (mUser == null || mUser.key.compareToIgnoreCase(user.key) != 0) {
            // Contact name and thumbnail aren't stored on the user model, but only
            // on the profile table.  Remove all the listeners and display properties
            // so that the view is back in it's default state
            reset();

            // Update the user model
            mUser = user;

            // Update the row with latest
            updateContactName();
            updateContactImage();
            // Runs after the avatar request so that a selected row ends with the confirm graphic
            // in place of the thumbnail.
            updateRow(isSelected);
        }
    }

    private void updateContactName() {
        FuzeMainActivity mainActivity = (FuzeMainActivity) mActivity;
        Firebase firebase = mainActivity.getFirebase();
        mFirebaseQuery = firebase.child("users/" + mUser.key + "/up/cn");
        mFirebaseValueEventListener = mFirebaseQuery.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // A missing or null name leaves the current text unchanged, which after reset is
                // empty.
                String displayName = snapshot.getValue(String.class);
                if( displayName != null) {
                    mContactName.setText(displayName);
                }
            }

            @Override public void onCancelled(FirebaseError error) { }
        });
    }

    private void updateContactImage() {
        ThumbnailStore.getInstance().getAvatar(mUser.key, new ThumbnailStore.ThumbnailStoreDelegate() {
            @Override
            public void OnThumbnailAvailable(String userID, String thumbnailId, String thumbnailFileLocation) {
                // The callback can arrive after the row was rebound to another contact, so the
                // bitmap is applied only if it belongs to the current key.
                if (userID.compareToIgnoreCase(mUser.key) == 0) {
                    Bitmap thumbnailBitmap = BitmapFactory.decodeFile(thumbnailFileLocation);
                    mContactThumbnail.setImageBitmap(thumbnailBitmap);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();

        switch (viewId) {
            case R.id.contact_row_main_layout:
                // The row's own selected flag holds the state; a click inverts it, e.g. an
                // unselected row reports true.
                boolean isSelected = !view.isSelected();
                onRowClick(isSelected);
                break;
            default:
                break;
        }
    }

    private void onRowClick(boolean isSelected) {
        updateRow(isSelected);
        // The view is updated first, then the fragment is told the new state for this contact's
        // key.
        mDelegate.onContactsListRowSelected(mUser.key, isSelected);
    }

    private void updateRow(boolean isSelected) {
        View rowView = findViewById(R.id.contact_row_main_layout);
        if( isSelected ) {
            findViewById(R.id.contact_name_layout).setBackgroundColor(getResources().getColor(R.color.fuzeBlue));
            // While selected, the thumbnail shows the confirm graphic; deselecting requests the
            // avatar again from ThumbnailStore.
            mContactThumbnail.setImageResource(R.drawable.gfx_confirm_notification);
            rowView.setSelected(true);
        }
        else {
            findViewById(R.id.contact_name_layout).setBackgroundColor(getResources().getColor(R.color.oom_background));
            updateContactImage();
            rowView.setSelected(false);
        }
    }
}
