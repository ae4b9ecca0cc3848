/*
 * Manages a native collection of content items through a long handle. It lists, creates and
 * deletes items, refreshes the collection and reports whether content is downloading. Native item
 * handles are wrapped in ContentItem objects, and deleteItem passes an item's own handle back to
 * native code.
 */
package com.valrivio.fuzemeeting.applayer.model;

import com.valrivio.fuzemeeting.applayer.EventObjectBase;
import com.valrivio.fuzemeeting.dispatch.EventSink;

import java.util.ArrayList;

public class ContentManager extends EventObjectBase {

    public ContentManager(long handle) {
        super(handle);
    }


    @Override
    protected long subscribeForEvents_(EventSink eventSink, Object tag) {
        return subscribeForEvents(handle(), eventSink);
    }


    @Override
    protected void unsubscribeForEvents(long eventSinkHandle) {
        unsubscribeForEvents(handle(), eventSinkHandle);
    }


    /**
     * Every call builds fresh ContentItem wrappers, one per native handle and in the same order.
     * An empty array yields an empty result.
     */
    public ContentItem[] getContentItems() {
        long[] handles = getContentItems(handle());
        ArrayList<ContentItem> contentItems = new ArrayList<ContentItem>();
        for(long handle : handles) {
            ContentItem contentItem = new ContentItem(handle);
            contentItems.add(contentItem);
        }
        return contentItems.toArray(new ContentItem[contentItems.size()]);
    }


    public ContentItem createItem() {
        long handle = createItem(handle());
        return new ContentItem(handle);
    }


    /**
     * The item's handle is read on the Java side, so a null contentItem throws
     * NullPointerException before native code runs. force is passed through unchanged.
     */
    public long deleteItem(ContentItem contentItem, boolean force) {
        return deleteItem(handle(), contentItem.handle(), force);
    }



    public long refresh() {
        return refresh(handle());
    }


    public boolean getDownloadingContent() {
        return getDownloadingContent(handle());
    }

    
    //--------------------------------------------------------------------------
    //AppLayberApi
    //--------------------------------------------------------------------------
    protected native long createItem(long handle);
    protected native long deleteItem(long handle, long contentItem, boolean force);
    protected native long[] getContentItems(long handle);
    protected native boolean getDownloadingContent(long handle);
    protected native long refresh(long handle);
    protected native long subscribeForEvents(long handle, EventSink eventSink);
    protected native void unsubscribeForEvents(long handle, long eventSinkHandle);
}
