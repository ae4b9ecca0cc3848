/*
 * Keeps an expandable list in step with a live Firebase query. A FirebaseRows instance holds the
 * query's children as parallel model and key lists and calls notifyDataSetChanged after every add,
 * change, move or remove. The list view asks for group counts, groups and group keys by position,
 * and these come straight from those lists. Child counts, child values and the row views come from
 * the subclass hooks. Listening starts in the constructor and lasts until cleanup is called.
 */
package com.valrivio.fuzemeeting.ui.firebase.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.firebase.client.Query;

import java.util.Map;

/**
 * Expandable list adapter kept in step with the children of a Firebase query: each child is a
 * group, read as a model of the given class and kept in query order by its key. Subclasses give
 * each group's children as key/value entries and create and fill the rows. Call
 * {@link #cleanup()} to stop listening.
 */
public abstract class FirebaseBaseExpandableAdapter<G, C> extends BaseExpandableListAdapter {
    /**
     * Owns the listener and both lists; models and keys share indexes, so one group position picks
     * both its model and its key.
     */
    private final FirebaseRows<G> mRows;

    public FirebaseBaseExpandableAdapter(Class<G> groupModelClass, Query query) {
        // The method reference sends every data change through this class's notifyDataSetChanged
        // override, so onNotifyDataSetChanged also runs for Firebase updates.
        mRows = new FirebaseRows<G>(groupModelClass, query, this::notifyDataSetChanged);
    }

    public void cleanup() {
        mRows.cleanup();
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Runs after the list has been notified, so a subclass hook sees the new data already in
        // place.
        onNotifyDataSetChanged();
    }

    /**
     * Called after every change of the data.
     */
    protected void onNotifyDataSetChanged() {
    }

    protected abstract int getChildrenCount(G group);

    /**
     * @return the child as a {@code Map.Entry<String, C>} (key, model).
     */
    protected abstract Object getChild(G group, int childPosition);

    protected abstract View createGroupRow(ViewGroup parent);

    protected abstract void populateGroupRow(View view, G group, String groupKey);

    protected abstract View createChildRow(ViewGroup parent);

    protected abstract void populateChildRow(View view, int groupPosition, G group, String groupKey,
                                             int childPosition, Map.Entry<String, C> child, boolean isLastChild);

    @Override
    public int getGroupCount() {
        return mRows.models.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return getChildrenCount(mRows.models.get(groupPosition));
    }

    @Override
    public G getGroup(int groupPosition) {
        return mRows.models.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getChild(mRows.models.get(groupPosition), childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and shift when a group is inserted or removed ahead of them,
        // which is why hasStableIds reports false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, so the populate hooks must set or reset every part
        // they use, because the row may still show an earlier group.
        if (convertView == null) {
            convertView = createGroupRow(parent);
        }
        populateGroupRow(convertView, mRows.models.get(groupPosition), mRows.keys.get(groupPosition));
        return convertView;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = createChildRow(parent);
        }
        G group = mRows.models.get(groupPosition);
        // The subclass getChild must return a Map.Entry; any other object throws
        // ClassCastException here, at the point the row is drawn.
        populateChildRow(convertView, groupPosition, group, mRows.keys.get(groupPosition), childPosition,
                (Map.Entry<String, C>) getChild(group, childPosition), isLastChild);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
