package com.valrivio.fuzemeeting.ui.firebase.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.firebase.client.ChildEventListener;
import com.firebase.client.DataSnapshot;
import com.firebase.client.FirebaseError;
import com.firebase.client.Query;

import java.util.ArrayList;

/**
 * List adapter kept in step with the children of a Firebase query: each child is read as a model
 * of the given class and kept in query order (or reversed) by its key. Subclasses create and fill
 * the rows. Call {@link #cleanup()} to stop listening.
 */
public abstract class FirebaseBaseAdapter<T> extends BaseAdapter {
    private Query mQuery;
    private Class<T> mModelClass;
    private ChildEventListener mListener;
    private ArrayList<T> mModels = new ArrayList<T>();
    private ArrayList<String> mKeys = new ArrayList<String>();
    private boolean mReverseSort;

    public FirebaseBaseAdapter(Class<T> modelClass, Query query) {
        mModelClass = modelClass;
        mQuery = query;

        mListener = mQuery.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String previousChildKey) {
                // Placed right after its previous sibling; no previous sibling means first.
                int index = previousChildKey == null ? 0 : mKeys.indexOf(previousChildKey) + 1;
                mModels.add(index, dataSnapshot.getValue(mModelClass));
                mKeys.add(index, dataSnapshot.getKey());
                notifyDataSetChanged();
            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String previousChildKey) {
                int index = mKeys.indexOf(dataSnapshot.getKey());
                if (index != -1) {
                    mModels.set(index, dataSnapshot.getValue(mModelClass));
                    notifyDataSetChanged();
                }
            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {
                int index = mKeys.indexOf(dataSnapshot.getKey());
                if (index != -1) {
                    mKeys.remove(index);
                    mModels.remove(index);
                    notifyDataSetChanged();
                }
            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String previousChildKey) {
                String key = dataSnapshot.getKey();
                int index = mKeys.indexOf(key);
                if (index != -1) {
                    mKeys.remove(index);
                    mModels.remove(index);
                }
                int newIndex = previousChildKey == null ? 0 : mKeys.indexOf(previousChildKey) + 1;
                mModels.add(newIndex, dataSnapshot.getValue(mModelClass));
                mKeys.add(newIndex, key);
                notifyDataSetChanged();
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
            }
        });
    }

    /**
     * Makes the first row show the last child of the query.
     */
    public void setReverseSort(boolean reverseSort) {
        mReverseSort = reverseSort;
        notifyDataSetChanged();
    }

    public void cleanup() {
        mQuery.removeEventListener(mListener);
    }

    private int getIndex(int position) {
        return mReverseSort ? mModels.size() - 1 - position : position;
    }

    @Override
    public int getCount() {
        return mModels.size();
    }

    @Override
    public T getItem(int position) {
        return mModels.get(getIndex(position));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = createRow(parent);
        }
        int index = getIndex(position);
        populateRow(convertView, mModels.get(index), mKeys.get(index));
        return convertView;
    }

    protected abstract View createRow(ViewGroup parent);

    protected abstract void populateRow(View view, T model, String key);
}
