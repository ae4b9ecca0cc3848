package com.valrivio.fuzemeeting.ui.firebase.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.firebase.client.ChildEventListener;
import com.firebase.client.DataSnapshot;
import com.firebase.client.FirebaseError;
import com.firebase.client.Query;

import java.util.ArrayList;
import java.util.Map;

/**
 * Expandable list adapter kept in step with the children of a Firebase query: each child is a
 * group, read as a model of the given class and kept in query order by its key. Subclasses give
 * each group's children as key/value entries and create and fill the rows. Call
 * {@link #cleanup()} to stop listening.
 */
public abstract class FirebaseBaseExpandableAdapter<G, C> extends BaseExpandableListAdapter {
    private Query mQuery;
    private Class<G> mGroupModelClass;
    private ChildEventListener mListener;
    private ArrayList<G> mGroups = new ArrayList<G>();
    private ArrayList<String> mKeys = new ArrayList<String>();

    public FirebaseBaseExpandableAdapter(Class<G> groupModelClass, Query query) {
        mGroupModelClass = groupModelClass;
        mQuery = query;

        mListener = mQuery.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String previousChildKey) {
                // Placed right after its previous sibling; no previous sibling means first.
                int index = previousChildKey == null ? 0 : mKeys.indexOf(previousChildKey) + 1;
                mGroups.add(index, dataSnapshot.getValue(mGroupModelClass));
                mKeys.add(index, dataSnapshot.getKey());
                notifyDataSetChanged();
            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String previousChildKey) {
                int index = mKeys.indexOf(dataSnapshot.getKey());
                if (index != -1) {
                    mGroups.set(index, dataSnapshot.getValue(mGroupModelClass));
                    notifyDataSetChanged();
                }
            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {
                int index = mKeys.indexOf(dataSnapshot.getKey());
                if (index != -1) {
                    mKeys.remove(index);
                    mGroups.remove(index);
                    notifyDataSetChanged();
                }
            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String previousChildKey) {
                String key = dataSnapshot.getKey();
                int index = mKeys.indexOf(key);
                if (index != -1) {
                    mKeys.remove(index);
                    mGroups.remove(index);
                }
                int newIndex = previousChildKey == null ? 0 : mKeys.indexOf(previousChildKey) + 1;
                mGroups.add(newIndex, dataSnapshot.getValue(mGroupModelClass));
                mKeys.add(newIndex, key);
                notifyDataSetChanged();
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
            }
        });
    }

    public void cleanup() {
        mQuery.removeEventListener(mListener);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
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
        return mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return getChildrenCount(mGroups.get(groupPosition));
    }

    @Override
    public G getGroup(int groupPosition) {
        return mGroups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getChild(mGroups.get(groupPosition), childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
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
        if (convertView == null) {
            convertView = createGroupRow(parent);
        }
        populateGroupRow(convertView, mGroups.get(groupPosition), mKeys.get(groupPosition));
        return convertView;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = createChildRow(parent);
        }
        G group = mGroups.get(groupPosition);
        populateChildRow(convertView, groupPosition, group, mKeys.get(groupPosition), childPosition,
                (Map.Entry<String, C>) getChild(group, childPosition), isLastChild);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
