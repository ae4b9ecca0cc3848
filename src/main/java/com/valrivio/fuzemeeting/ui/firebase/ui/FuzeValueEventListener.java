/*
 * Wraps a value listener with a removed flag and the query it was added to. Once markRemoved is
 * called, onDataChange_ stops at once, even if events still arrive. removeEventListener
 * unregisters from the query given by setQuery and does nothing if none was set.
 */
package com.valrivio.fuzemeeting.ui.firebase.ui;

import com.firebase.client.DataSnapshot;
import com.firebase.client.Query;
import com.firebase.client.ValueEventListener;

/**
 * A value listener that knows the query it listens to, so it can unregister itself, and that
 * drops any data change once it has been marked removed. Subclasses handle data in
 * {@link #onDataChange_(DataSnapshot)}.
 */
public abstract class FuzeValueEventListener implements ValueEventListener {
    private Query mQuery;
    private boolean mRemoved;

    public abstract void onDataChange_(DataSnapshot dataSnapshot);

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        if (!mRemoved) {
            onDataChange_(dataSnapshot);
        }
    }

    public void setQuery(Query query) {
        mQuery = query;
    }

    /**
     * Only suppresses delivery; the listener stays registered until removeEventListener is called.
     */
    public void markRemoved() {
        mRemoved = true;
    }

    public void removeEventListener() {
        if (mQuery != null) {
            mQuery.removeEventListener(this);
        }
    }
}
