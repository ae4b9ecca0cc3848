/*
 * Mirrors a Firebase query as two parallel lists: models read with the given class, and their
 * keys. They are kept in the order the query reports through previousChildKey. Each child event
 * edits both lists at the same index and then runs the change callback once. Registration happens
 * in the constructor and ends with cleanup.
 */
package com.valrivio.fuzemeeting.ui.firebase.ui;

import com.firebase.client.ChildEventListener;
import com.firebase.client.DataSnapshot;
import com.firebase.client.FirebaseError;
import com.firebase.client.Query;

import java.util.ArrayList;

/**
 * The children of a Firebase query kept in query order by their keys, each read as a model of the
 * given class; the adapters built on it are told after every change.
 */
class FirebaseRows<T> implements ChildEventListener {
    /**
     * Package-visible so adapters can index them directly; the two lists must only ever change
     * together, at the same index.
     */
    final ArrayList<T> models = new ArrayList<T>();
    final ArrayList<String> keys = new ArrayList<String>();
    private final Class<T> mModelClass;
    private final Query mQuery;
    private final Runnable mOnChange;

    FirebaseRows(Class<T> modelClass, Query query, Runnable onChange) {
        mModelClass = modelClass;
        mQuery = query;
        mOnChange = onChange;
        query.addChildEventListener(this);
    }

    void cleanup() {
        mQuery.removeEventListener(this);
    }

    @Override
    public void onChildAdded(DataSnapshot dataSnapshot, String previousChildKey) {
        // Placed right after its previous sibling; no previous sibling means first.
        int index = previousChildKey == null ? 0 : keys.indexOf(previousChildKey) + 1;
        // Example: with keys [a, b] and previous key "a", the index is 1, so the new child lands
        // between a and b. A previous key that is not held gives indexOf -1, and the child goes
        // first.
        models.add(index, dataSnapshot.getValue(mModelClass));
        keys.add(index, dataSnapshot.getKey());
        mOnChange.run();
    }

    @Override
    public void onChildChanged(DataSnapshot dataSnapshot, String previousChildKey) {
        // Changes for keys that are not held are ignored and trigger no callback.
        int index = keys.indexOf(dataSnapshot.getKey());
        if (index != -1) {
            models.set(index, dataSnapshot.getValue(mModelClass));
            mOnChange.run();
        }
    }

    @Override
    public void onChildRemoved(DataSnapshot dataSnapshot) {
        int index = keys.indexOf(dataSnapshot.getKey());
        if (index != -1) {
            keys.remove(index);
            models.remove(index);
            mOnChange.run();
        }
    }

    @Override
    public void onChildMoved(DataSnapshot dataSnapshot, String previousChildKey) {
        // A move is a removal at the old index followed by an add after the new previous key.
        // Example: keys [a, b, c] with c moved after a become [a, b], then [a, c, b]. The callback
        // runs once, from onChildAdded.
        int index = keys.indexOf(dataSnapshot.getKey());
        if (index != -1) {
            keys.remove(index);
            models.remove(index);
        }
        // Runs even when the key was not held, so a move of an unknown child simply adds it.
        onChildAdded(dataSnapshot, previousChildKey);
    }

    /**
     * Errors are ignored; the lists keep the last data received.
     */
    @Override
    public void onCancelled(FirebaseError firebaseError) {
    }
}
