/*
 * Presents the model and key lists of a FirebaseRows helper as an Android list; FirebaseRows is
 * handed notifyDataSetChanged to call when its data changes. Every row position goes through
 * getIndex, so reversing the order changes only the mapping, not the stored lists. models and keys
 * are read at the same index and so must stay parallel.
 */
package com.valrivio.fuzemeeting.ui.firebase.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.firebase.client.Query;

/**
 * List adapter kept in step with the children of a Firebase query: each child is read as a model
 * of the given class and kept in query order (or reversed) by its key. Subclasses create and fill
 * the rows. Call {@link #cleanup()} to stop listening.
 */
public abstract class FirebaseBaseAdapter<T> extends BaseAdapter {
    private final FirebaseRows<T> mRows;
    private boolean mReverseSort;

    public FirebaseBaseAdapter(Class<T> modelClass, Query query) {
        mRows = new FirebaseRows<T>(modelClass, query, this::notifyDataSetChanged);
    }

    /**
     * Makes the first row show the last child of the query.
     */
    public void setReverseSort(boolean reverseSort) {
        mReverseSort = reverseSort;
        notifyDataSetChanged();
    }

    public void cleanup() {
        mRows.cleanup();
    }

    private int getIndex(int position) {
        // With 5 models and reverse order on, position 0 reads index 4 and position 4 reads index
        // 0.
        return mReverseSort ? mRows.models.size() - 1 - position : position;
    }

    @Override
    public int getCount() {
        return mRows.models.size();
    }

    @Override
    public T getItem(int position) {
        return mRows.models.get(getIndex(position));
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it does not follow a child when children are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = createRow(parent);
        }
        int index = getIndex(position);
        // populateRow runs for reused rows too, so it must set every part of the row that it
        // changes.
        populateRow(convertView, mRows.models.get(index), mRows.keys.get(index));
        return convertView;
    }

    protected abstract View createRow(ViewGroup parent);

    protected abstract void populateRow(View view, T model, String key);
}
