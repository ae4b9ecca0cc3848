/*
 * Drives a native contact search through a long handle. Callers set a type filter and required
 * properties, start the search with a text, stop it, and read results by count and index. Every
 * method forwards handle() to a same-named native method. Result handles are wrapped in new
 * Contact objects each time they are read.
 */
package com.valrivio.fuzemeeting.applayer.model;

import com.valrivio.fuzemeeting.applayer.EventObjectBase;
import com.valrivio.fuzemeeting.dispatch.EventSink;
import com.valrivio.fuzemeeting.jni.contacts.IContact;

public class ContactSearch extends EventObjectBase {

    public ContactSearch() {}
    public ContactSearch(long handle) {
        super(handle);
    }


    /**
     * The tag is dropped; only the handle and the sink go to native code.
     */
    @Override
    protected long subscribeForEvents_(EventSink eventSink, Object tag) {
        return subscribeForEvents(handle(), eventSink);
    }


    @Override
    protected void unsubscribeForEvents(long sinkNativeHandle) {
        unsubscribeForEvents(handle(), sinkNativeHandle);
    }


    public void setRequiredProperties(long properties) {
        setRequiredProperties(handle(), properties);
    }


    public long start(String text) {
        return start(handle(), text);
    }


    public long stop() {
        return stop(handle());
    }


    public long getContacts_count() {
        return getContacts_count(handle());
    }


    /**
     * Each call builds a new Contact around the native handle at index n, so two reads of the same
     * index give distinct Java objects. No range check is made here; n goes straight to native
     * code.
     */
    public Contact getContacts_atIndex(long n) {
        long handle = getContacts_atIndex(handle(), n);
        return new Contact(handle);
    }


    /**
     * The int filter is widened to long for the native call. getTypeFilter reads it back, narrows
     * it to int and maps it to a ContactType.
     */
    public void setTypeFilter(int typeFilter) {
        setTypeFilter(handle(), typeFilter);
    }


    public IContact.ContactType getTypeFilter() {
        long n = getTypeFilter(handle());
        return IContact.ContactType.swigToEnum((int)n);
    }

    
    //--------------------------------------------------------------------------
    // EventDispatchApi
    //--------------------------------------------------------------------------
    protected native long getContacts_atIndex(long handle, long n);
    protected native long getContacts_count(long handle);
    protected native long getTypeFilter(long handle);
    protected native void setRequiredProperties(long handle, long properties);
    protected native void setTypeFilter(long handle, long typeFilter);
    protected native long start(long handle, String text);
    protected native long stop(long handle);
    protected native long subscribeForEvents(long handle, EventSink eventSink);
    protected native void unsubscribeForEvents(long handle, long sinkNativeHandle);
}
