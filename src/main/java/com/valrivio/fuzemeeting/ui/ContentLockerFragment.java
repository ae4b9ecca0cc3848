/*
 * Shows a selectable list of content items fetched from the app layer and reports the user's
 * choice to a Delegate. The list is filled when the service starts: reloadContentItems reads the
 * items and hands them to an inner adapter, which builds one ContentLockerFragmentListRow per item
 * with this fragment as the row delegate. Each row toggle adds or removes its item in
 * contentItemsToAdd, and after each toggle the add button is enabled only while that list is
 * non-empty. Cancel, back and add all call the Delegate, so setDelegate must be called before the
 * user can press them.
 */
package com.valrivio.fuzemeeting.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.valrivio.fuzemeeting.R;
import com.valrivio.fuzemeeting.applayer.model.Application;
import com.valrivio.fuzemeeting.applayer.model.ContentItem;
import com.valrivio.fuzemeeting.applayer.model.ContentManager;

import java.util.ArrayList;

public class ContentLockerFragment extends BaseFragment implements View.OnClickListener, ContentLockerFragmentListRow.Delegate {

    /**
     * Receives cancel and add events; it is used without a null check, so it must be set before
     * any click or back press arrives.
     */
    private Delegate mDelegate;
    private ListView mList;
    private TextView mAddButton;
    /**
     * Items the user has ticked, in tick order and without duplicates; the adapter reads it to
     * restore checkbox state whenever rows are rebuilt.
     */
    private ArrayList<ContentItem> contentItemsToAdd = new ArrayList<ContentItem>();

    public interface Delegate {
        void onContentLockerCancel();

        void onContentLockerAddItems(ArrayList<ContentItem> contentLockerSelectedItems);
    }

    public ContentLockerFragment() {
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.content_locker_fragment, container, false);

        // Animates only on a fresh creation, so a view restored from saved state does not slide in
        // again.
        if (savedInstanceState == null) {
            super.animateView(fragmentView, R.anim.slide_in_up);
        }

        initUi(fragmentView);
        return fragmentView;
    }

    @Override
    protected void initUi(View view) {
        mList = (ListView) view.findViewById(R.id.content_locker_list);

        mAddButton = (TextView) view.findViewById(R.id.content_locker_add);

        view.findViewById(R.id.content_locker_cancel_button).setOnClickListener(this);
        view.findViewById(R.id.content_locker_add).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.content_locker_cancel_button) {
            mDelegate.onContentLockerCancel();
        } else if (v.getId() == R.id.content_locker_add) {
            // Hands over the live selection list itself, not a copy, so toggles made afterwards in
            // this fragment change what the delegate holds.
            mDelegate.onContentLockerAddItems(contentItemsToAdd);
        }
    }

    @Override
    protected void serviceStarted(boolean freshStart) {
        super.serviceStarted(freshStart);
        // Reloads on every service start and replaces the adapter; ticks survive because new rows
        // take their checked state from contentItemsToAdd.
        reloadContentItems();
    }

    @Override
    public boolean onBackPressed() {
        mDelegate.onContentLockerCancel();
        return false;
    }

    private void reloadContentItems() {

        // Takes a snapshot array of items and releases the manager right away; the adapter keeps
        // only the array.
        Application app = new Application();
        ContentManager contentManager = app.getContentManager_();
        ContentItem[] contentItems = contentManager.getContentItems();
        contentManager.release();

        ContentListAdapter listAdapter = new ContentListAdapter(contentItems);
        mList.setAdapter(listAdapter);
    }

    @Override
    public void onContentLockerRowSelected(ContentLockerFragmentListRow row, boolean selected) {
        ContentItem selectedItem = row.getContentItem();
        if (selected) {
            // The contains checks, which rely on ContentItem equality, keep the list free of
            // duplicates if a row reports the same state twice.
            if (!contentItemsToAdd.contains(selectedItem)) {
                contentItemsToAdd.add(selectedItem);
            }
        } else {
            if (contentItemsToAdd.contains(selectedItem)) {
                contentItemsToAdd.remove(selectedItem);
            }
        }

        // E.g. ticking two items and unticking one leaves size 1, so the button stays enabled;
        // unticking the last one disables it.
        mAddButton.setEnabled(contentItemsToAdd.size() > 0);
    }

    /**
     * Adapter over a fixed array whose positions double as item ids.
     */
    private class ContentListAdapter extends BaseAdapter {

        private ContentItem[] _contentItems;

        public ContentListAdapter(ContentItem[] contentItems) {
            _contentItems = contentItems;
        }

        @Override
        public int getCount() {
            return _contentItems.length;
        }

        @Override
        public Object getItem(int i) {
            return _contentItems[i];
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup parent) {

            ContentItem item = (ContentItem) getItem(i);
            boolean selected = contentItemsToAdd.contains(item);
            // Builds a new row on every call instead of reusing convertView; its checked state
            // comes from contentItemsToAdd, so scrolling away and back keeps ticks.
            ContentLockerFragmentListRow row = new ContentLockerFragmentListRow(getMainActivity(), item, selected);
            row.setDelegate(ContentLockerFragment.this);

            return row;
        }
    }
}
