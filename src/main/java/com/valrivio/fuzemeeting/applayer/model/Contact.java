/*
 * Wraps a native contact reached through the long handle given to the constructor. Each public
 * getter passes handle() to the native method of the same name and returns its value unchanged.
 * Type and presence are the exceptions: they come back as long codes and are mapped to IContact
 * enums. Event subscription and removal are routed through the same handle, so every call relies
 * on that handle still referring to a live native contact.
 */
package com.valrivio.fuzemeeting.applayer.model;

import com.valrivio.fuzemeeting.applayer.EventObjectBase;
import com.valrivio.fuzemeeting.dispatch.EventSink;
import com.valrivio.fuzemeeting.jni.contacts.IContact;

public class Contact extends EventObjectBase {
    public Contact(long handle) {
        super(handle);
    }

    /**
     * The tag argument is not forwarded. Only this contact's handle and the sink reach native
     * code, and the native long result is returned as is.
     */
    @Override
    protected long subscribeForEvents_(EventSink eventSink, Object tag) {
        return subscribeForEvents(handle(), eventSink);
    }


    @Override
    protected void unsubscribeForEvents(long sinkNativeHandle) {
        unsubscribeForEvents(handle(), sinkNativeHandle);
    }


    public String getName() {
        return getName(handle());
    }


    public String getPhoto() {
        return getPhoto(handle());
    }


    public String getWorkEmail() {
        return getWorkEmail(handle());
    }


    public String getPreferredEmail() {
        return getPreferredEmail(handle());
    }


    public String getHomeEmail() {
        return getHomeEmail(handle());
    }


    public String getPhoneNumber() {
        return getPhoneNumber(handle());
    }


    public IContact.ContactType getType() {
        // The native code is narrowed to int before the lookup, so only values that fit in an int
        // keep their meaning. For example, a code of 2 becomes the ContactType constant whose SWIG
        // value is 2.
        long n = getType(handle());
        return IContact.ContactType.swigToEnum((int)n);
    }


    public String getLabel() {
        return getLabel(handle());
    }


    public String getDescription() {
        return getDescription(handle());
    }


    public String getIpAddress() {
        return getIpAddress(handle());
    }


    public String getGateway() {
        return getGateway(handle());
    }


    public IContact.PresenceState getPresence() {
        // Same narrowing and swigToEnum lookup as getType, but into PresenceState.
        long n = getPresence(handle());
        return IContact.PresenceState.swigToEnum((int)n);
    }


    //--------------------------------------------------------------------------
    //AppLayberApi
    //--------------------------------------------------------------------------
    protected native String getDescription(long handle);
    protected native String getGateway(long handle);
    protected native String getHomeEmail(long handle);
    protected native String getIpAddress(long handle);
    protected native String getLabel(long handle);
    protected native String getName(long handle);
    protected native String getPhoneNumber(long handle);
    protected native String getPhoto(long handle);
    protected native String getPreferredEmail(long handle);
    protected native long getPresence(long handle);
    protected native long getType(long handle);
    protected native String getWorkEmail(long handle);
    protected native long subscribeForEvents(long handle, EventSink eventSink);
    protected native void unsubscribeForEvents(long handle, long sinkNativeHandle);
}
