/*
 * Gives access to the native contact list and recent contacts through a long handle. It turns
 * arrays of native handles into Contact objects, optionally keeping only one contact type, and
 * creates ContactSearch wrappers for searches.
 */
package com.valrivio.fuzemeeting.applayer.model;

import com.valrivio.fuzemeeting.applayer.EventObjectBase;
import com.valrivio.fuzemeeting.dispatch.EventSink;
import com.valrivio.fuzemeeting.jni.contacts.IContact;

import java.util.ArrayList;

public class ContactsManager extends EventObjectBase {

    public ContactsManager(long handle) {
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
     * The native createSearch takes no arguments, so this manager's handle is not passed. The
     * returned handle is wrapped in a new ContactSearch.
     */
    public ContactSearch createSearch_() {
        long handle = createSearch();
        return new ContactSearch(handle);
    }


    public Contact[] getContacts(IContact.ContactType contactType) {
        long[] handles = getContacts(handle());
        return getContactList(handles, contactType);
    }


    public Contact[] getRecentContacts(IContact.ContactType contactType) {
        long[] handles = getRecentContacts(handle());
        return getContactList(handles, contactType);
    }


    /**
     * A null contactType keeps every handle; otherwise each Contact's type is read with one native
     * call and compared. For handles a, b, c with types X, Y, X and filter X, the result is [a,
     * c]. An empty array gives an empty result, and a null array throws NullPointerException at
     * the loop.
     */
    public Contact[] getContactList(long[] handles, IContact.ContactType contactType) {
        ArrayList<Contact> contacts = new ArrayList<Contact>();
        for (long handle : handles) {
            Contact contact = new Contact(handle);
            if (contactType == null || contact.getType() == contactType) {
                contacts.add(contact);
            }
        }
        return contacts.toArray(new Contact[contacts.size()]);
    }

    
    //--------------------------------------------------------------------------
    //AppLayberApi
    //--------------------------------------------------------------------------
    protected native long createSearch();
    protected native long[] getContacts(long handle);
    protected native long[] getRecentContacts(long handle);
    protected native long subscribeForEvents(long handle, EventSink eventSink);
    protected native void unsubscribeForEvents(long handle, long eventSinkHandle);
}
