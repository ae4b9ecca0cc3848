/*
 * Shows the content locker's items in a list and manages selecting and deleting them. When the
 * service starts, the fragment subscribes to the content manager, asks it to refresh and loads the
 * items. Each collection-changed event reloads them, keeps only the selections whose ids are still
 * present, and installs a new adapter. Rows report checkbox changes into mItemsToDelete, and its
 * size decides whether the shared action button adds content or deletes the selection. Each
 * content manager obtained through Application is released after use, and onDestroy removes the
 * sink only while the app layer is still initialized.
 */
package com.valrivio.fuzemeeting.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.valrivio.fuzemeeting.R;
import com.valrivio.fuzemeeting.applayer.AppLayer;
import com.valrivio.fuzemeeting.applayer.model.Application;
import com.valrivio.fuzemeeting.applayer.model.ContentItem;
import com.valrivio.fuzemeeting.applayer.model.ContentManager;
import com.valrivio.fuzemeeting.dispatch.EventSink;
import com.valrivio.fuzemeeting.jni.contentLocker.CContentManagerEvent;
import com.valrivio.fuzemeeting.util.AddFilesMenuController;
import com.valrivio.fuzemeeting.util.Utils;

import java.util.ArrayList;

public class ContentListFragment extends BaseNavigationalFragment
                                    implements View.OnClickListener,
                                    ContentListFragmentRow.Delegate,
                                    AddFilesMenuController.Delegate {

    private static final String TAG = ContentListFragment.class.getName();
    /**
     * Assigned in initUi. reloadContentItems replaces its adapter on every reload, and onSelectAll
     * reads the items back through that adapter.
     */
    ListView mList;

    /**
     * The current selection. It survives reloads by id, and while it is non-empty the action
     * button switches to delete.
     */
    private ArrayList<ContentItem> mItemsToDelete = new ArrayList<ContentItem>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private AddFilesMenuController addFilesMenuController;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View contentView =  inflater.inflate(R.layout.content_list, container, false);
        initUi(contentView);
        // Created after initUi with this fragment as its delegate. uploadFile, getDropboxUrl and
        // getBoxUrl below are the callbacks it can reach.
        addFilesMenuController = new AddFilesMenuController(getMainActivity(), this, this);
        return contentView;
    }

    /**
     * Forwards content manager events to onContentManagerEvent and drops the data argument. The
     * same instance is passed to subscribe in serviceStarted and to unsubscribe in onDestroy.
     */
    EventSink mContentManagerSink = new EventSink() {
        @Override
        public void onEvent(long who, int what, long arg1, int arg2, long arg3, Object data) {
            onContentManagerEvent(who,what,arg1,arg2,arg3);
        }
    };

    @Override
    public void onDestroy() {
        Application application = new Application();
        // getContentManager_ is called only when the app layer reports it is initialized.
        // Otherwise the unsubscribe and release are skipped.
        if(AppLayer.getInstance().isInitialized()) {
            ContentManager contentManager = application.getContentManager_();
            contentManager.unsubscribeForEvents(mContentManagerSink);
            contentManager.release();
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result goes to the add-files controller, and the request code is not
        // checked here.
        addFilesMenuController.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Connects the hamburger button, the select-all checkbox and the action button to onClick, and
     * fills the sort spinner. No selection listener is set on the spinner here.
     */
    protected void initUi(View contentView) {
        View button = contentView.findViewById(R.id.hamburger_button);
        button.setOnClickListener(this);
        CheckBox checkBox = (CheckBox)contentView.findViewById(R.id.all_content_select);
        checkBox.setOnClickListener(this);
        Spinner spinner = (Spinner)contentView.findViewById(R.id.content_sort);
        spinner.setAdapter(getSortAdapter());
        button = contentView.findViewById(R.id.add_content_buuton);
        button.setOnClickListener(this);
        mList = (ListView)contentView.findViewById(R.id.content_list);
    }

    /**
     * The sort labels in spinner order: name, date, size, kind.
     */
    private ArrayAdapter<String> getSortAdapter() {
        ArrayList<String> list = new ArrayList<String>();
        list.add(getString(R.string.lkid_content_field_name));
        list.add(getString(R.string.lkid_content_field_date));
        list.add(getString(R.string.lkid_content_field_size));
        list.add(getString(R.string.lkid_content_field_kind));
        return new ArrayAdapter<String>(getMainActivity(),
                android.R.layout.simple_spinner_item, list);
    }

    @Override
    public int getIcon() {
        return R.drawable.button_content_selector;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.lkid_contentnosubtext);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.hamburger_button) {
            onHamburgerButton();
        } else if(v.getId() == R.id.add_content_buuton) {
            // The same button adds content when nothing is selected and deletes the selection
            // otherwise, matching the label that updateActionButton sets.
            if(mItemsToDelete.size() == 0) {
                onAddContentButton(v);
            } else {
                onDeleteButton();
            }
        } else if(v.getId() == R.id.all_content_select) {
            // When the click listener runs, isChecked already holds the checkbox's new state.
            onSelectAll(((CheckBox)v).isChecked());
        }
    }

    public void onHamburgerButton() {
        getNavigationFragment().openDrawer();
    }

    private void onDeleteButton() {
        // More than one selected item asks for confirmation, with the count put in place of "{0}";
        // three items puts "3" into the message. onClick calls this only with a non-empty
        // selection, so the else branch deletes exactly one item without a dialog.
        if(mItemsToDelete.size() > 1)
        {
            String msg = getString(R.string.lkid_are_you_sure_that_you_want_to_delete_items);
            msg = msg.replace("{0}",
                    Integer.toString(mItemsToDelete.size()));
            AlertDialog.Builder dlg = new AlertDialog.Builder(getMainActivity());
            dlg.setTitle(R.string.lkid_delete_content_items);
            dlg.setMessage(msg);
            dlg.setPositiveButton(R.string.lkid_ok,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            deleteAllSelectedContentItems();
                                        }
                                    });
            dlg.setNegativeButton(R.string.lkid_cancel, null);
            dlg.show();
        } else {
            deleteAllSelectedContentItems();
        }


    }

    /**
     * Deletes each selected item through one content manager, passing false as the second
     * argument, then releases the manager. The selection is not cleared here. The list and the
     * selection change on the next reload, which drops ids that are no longer present.
     */
    private void deleteAllSelectedContentItems() {
        Application application = new Application();
        ContentManager contentManager = application.getContentManager_();
        for(ContentItem item: mItemsToDelete) {
            contentManager.deleteItem(item, false);
        }
        contentManager.release();
    }

    /**
     * Anchors the add-files menu on the menu_anchor view when the fragment's view has one.
     * Otherwise it falls back to the tapped button.
     */
    private void onAddContentButton(View v)
    {
        if(getView() != null) {
            View anchor = getView().findViewById(R.id.menu_anchor);
            if (anchor != null) {
                addFilesMenuController.addFiles(anchor);
            } else
                addFilesMenuController.addFiles(v);
        } else
            addFilesMenuController.addFiles(v);
    }

    /**
     * The sink is subscribed before refresh is requested, so collection-changed events caused by
     * that refresh reach the fragment. The current items are then loaded straight away.
     */
    @Override
    protected void serviceStarted(boolean isNew) {
        super.serviceStarted(isNew);
        Application application = new Application();
        ContentManager contentManager = application.getContentManager_();
        contentManager.subscribeForEvents(mContentManagerSink);
        contentManager.refresh();
        contentManager.release();
        reloadContentItems();
    }

    /**
     * Takes the items as an array and releases the manager. It then remaps the selection onto the
     * new item objects, restyles the button, and installs a new adapter, so every visible row is
     * rebuilt.
     */
    private void reloadContentItems() {
        Application application = new Application();
        ContentManager contentManager = application.getContentManager_();
        ContentItem[] contentItems = contentManager.getContentItems();
        contentManager.release();
        updateSelectedItems(contentItems);
        updateActionButton();
        ContentListAdapter adapter = new ContentListAdapter(contentItems);
        mList.setAdapter(adapter);
    }

    /**
     * Replaces each selected item with the new item that has the same id, compared ignoring case,
     * and drops selections whose id is gone. Selected ids {a, b} with new items {A, c} leave one
     * selection, the new A. Afterwards the selection holds the same objects that the new adapter
     * hands to its rows.
     */
    private void updateSelectedItems(ContentItem[] contentItems) {
        if (mItemsToDelete.size() >= 1) {
            ArrayList<ContentItem> tempList = new ArrayList<ContentItem>();
            for (ContentItem selectedItem : mItemsToDelete) {
                for (ContentItem item : contentItems) {
                    // A selected item is added once for each new item that shares its id.
                    if (selectedItem.getId().equalsIgnoreCase(item.getId())) {
                        tempList.add(item);
                    }
                }
            }
            mItemsToDelete.clear();
            mItemsToDelete.addAll(tempList);
        }
    }

    @Override
    public void uploadFile(AddFilesMenuController controller,
                           String displayName, String pathName) {
        // Creates a new item and starts its upload with an empty third argument. It then releases
        // both the manager and this local item reference.
        Application application = new Application();
        ContentManager contentManager = application.getContentManager_();
        ContentItem contentItem = contentManager.createItem();
        contentItem.upload(displayName, pathName, "");
        contentManager.release();
        contentItem.release();
    }

    @Override
    public void addContentItemsToMeeting(ArrayList<ContentItem> contentItemsToAdd) {

    }

    @Override
    public String getDropboxUrl() {
        // Each call builds a new Application to read the URL.
        Application application = new Application();
        return application.getDropBoxUrl();
    }

    @Override
    public String getBoxUrl() {
        Application application = new Application();
        return application.getBoxUrl();
    }
// implementing ContentListFragmentRow.Delegate interface
    @Override
    public void onContentListRowSelected(ContentListFragmentRow row, boolean selected) {
        // Checking adds the row's item and unchecking removes it. Both are guarded by contains, so
        // the list gains no duplicate from a row and a missing item is ignored. The button then
        // follows the new selection size.
        ContentItem selectedItem = row.getContentItem();
        if(selected) {
            if(mItemsToDelete.contains(selectedItem) == false) {
                mItemsToDelete.add(selectedItem);
            }
        } else {
            if(mItemsToDelete.contains(selectedItem)) {
                mItemsToDelete.remove(selectedItem);
            }
        }
        updateActionButton();
    }

    /**
     * Does nothing while the fragment has no view. Otherwise it shows the red delete styling for a
     * non-empty selection and the blue add-content styling for an empty one.
     */
    private void updateActionButton() {
        if(getView() != null )
            {
            TextView actionButton = (TextView)getView().findViewById(R.id.add_content_buuton);
            if(mItemsToDelete.size() > 0) {
                actionButton.setText(getString(R.string.lkid_delete));
                actionButton.setCompoundDrawablesWithIntrinsicBounds(0,
                                R.drawable.button_delete_selector, 0, 0);
                actionButton.setBackgroundResource(R.drawable.red_standard_button_selector);
            } else {
                actionButton.setText(getString(R.string.lkid_add_content));
                actionButton.setCompoundDrawablesWithIntrinsicBounds(0,
                                R.drawable.button_addcontent_selector,
                                0, 0);
                actionButton.setBackgroundResource(R.drawable.blue_standard_button_selector);
            }
        }
    }
    /**
     * Select all adds each adapter item whose id is non-empty and that is not already selected.
     * Clearing empties the whole selection.
     */
    private void onSelectAll(boolean selected) {
        if(selected) {
            int itemSize = mList.getAdapter().getCount();
            for(int i = 0; i < itemSize; i++) {
                ContentItem item = (ContentItem)mList.getAdapter().getItem(i);
                if("".equals(item.getId()) == false && !mItemsToDelete.contains(item)) {
                    mItemsToDelete.add(item);
                }
            }
        } else {
            mItemsToDelete.clear();
        }
        ((ContentListAdapter)mList.getAdapter()).notifyDataSetChanged();
        updateActionButton();
    }

    private void onContentManagerEvent(long who, int what, long arg1, int arg2, long arg3) {
        Utils.logEventMsg(TAG, "onContentManagerEvent", who, what, arg1, arg2, arg3);
        switch (CContentManagerEvent.Type.swigToEnum(what)) {
            // A collection change reloads the whole list.
            case ContentItemsCollectionChanged:
                reloadContentItems();
                break;
            default:
                break;
        }
    }

    /**
     * The adapter builds a new row for every getView call and ignores convertView. Each row
     * subscribes to its item and unsubscribes when the list scraps it or it leaves the window.
     */
    private class ContentListAdapter extends BaseAdapter {

        /**
         * The array given at construction. A position indexes it directly and also serves as the
         * item id.
         */
        private ContentItem _contentItems[];
        public ContentListAdapter(ContentItem contentItems[])
        {
            _contentItems = contentItems;
        }

        @Override
        public int getCount() {
            return _contentItems.length;
        }

        @Override
        public Object getItem(int position) {
            return _contentItems[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ContentItem item = (ContentItem)getItem(position);
            // A row's checkbox state is read from the fragment's selection when the row is built.
            boolean selected = mItemsToDelete.contains(item);
            ContentListFragmentRow row = new ContentListFragmentRow(getMainActivity(), item, selected);
            row.setDelegate(ContentListFragment.this);
            return row;
        }
    }
}
