/*
 * Reads the device address book and passes each usable contact to native code through addContact.
 * loadContacts runs the read on an AsyncTask. The task field doubles as a busy flag, cleared in
 * onPostExecute on the main thread, so a request made while a read is running is refused. The
 * Activity whose ContentResolver is queried is static, set through setActivity and shared by every
 * instance; with no Activity set, the read returns without doing anything.
 */
package com.valrivio.fuzemeeting.applayer;

import android.app.Activity;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.ContactsContract;

import com.valrivio.fuzemeeting.log.FuzeLogger;

public class ContactsMonitor {

    private static final String TAG = ContactsMonitor.class.getName();
        
    static Activity mActivity = null;
    
    private class LoadContactsAsyncTask extends AsyncTask<Object, Object, Object> {
        @Override
        protected Object doInBackground(Object[] params) {
            loadContactsInternal();
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            // Clearing the field here lets the next loadContacts start a new read.
            mLoadContactsAsyncTask = null;
        }
    }
    
    LoadContactsAsyncTask mLoadContactsAsyncTask;
    
    static public void setActivity(Activity act) {
        mActivity = act;
    }
    
    /**
     * load contacts on a separate async task thread
     */
    public void loadContacts() {
        // Keeps this instance from running two reads at the same time.
        if (mLoadContactsAsyncTask != null) {
            FuzeLogger.error("Already loading contacts...");
            return;
        }
        mLoadContactsAsyncTask = new LoadContactsAsyncTask();
        mLoadContactsAsyncTask.execute(null,null,null); 
    }

    public void loadContactsInternal() {

        if (mActivity == null || mActivity.getContentResolver() == null) return;

        String[] projection = { ContactsContract.Data._ID, ContactsContract.Data.DISPLAY_NAME, 
                ContactsContract.Contacts.CONTACT_PRESENCE};

        Cursor cursor = mActivity.getContentResolver().query(
                ContactsContract.Contacts.CONTENT_URI, projection, null,
                null, null);
    
        // For each contact row, two further queries fetch the phone number and the email by
        // contact id. Only the first row of each is used, so a contact with several numbers or
        // addresses contributes just one of each.
        while (cursor.moveToNext()) {
                        
            String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Data._ID));
            String displayName = cursor.getString(cursor.getColumnIndex(ContactsContract.Data.DISPLAY_NAME));
            String presence = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.CONTACT_PRESENCE));

            String emailAddress = null;
            String phoneNumber = null;

        // get phone number
            Cursor phnCursor = mActivity.getContentResolver()
                    .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID +" = "+id,
                    null, null);

            if(phnCursor.moveToFirst())
            {
                phoneNumber = phnCursor.getString(
                        phnCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            }

            phnCursor.close();

            // get email address 
            Cursor emailCursor = mActivity.getContentResolver()
                    .query(ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.Email.CONTACT_ID +" = "+id,
                    null, null);

            if(emailCursor.moveToFirst())
            {
                emailAddress = emailCursor.getString(
                        emailCursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
            }

            emailCursor.close();
            
            if (isValidFuzeContact(displayName, phoneNumber, emailAddress)) {
                // A missing email, phone or presence is sent as an empty string, and the last
                // argument is always empty.
                this.addContact(displayName, makeValid(emailAddress), makeValid(phoneNumber), makeValid(presence), "");
            }
         
        }
               
        cursor.close();
    }

    /**
     * A contact qualifies with a non-empty name plus a non-empty phone or email. Example: name
     * "A", phone null, email "" is rejected; name "A", phone "555", email null passes.
     */
    private boolean isValidFuzeContact(String displayName, String phoneNumber,
            String emailAddress) {
        // needs name, and at least email or phone
        return ((phoneNumber != null && phoneNumber.length() > 0) || 
                (emailAddress != null && emailAddress.length() > 0)) && 
                (displayName != null && displayName.length() > 0);
    }

    private String makeValid(String value) {
        if (value == null) {
            return "";
        }
        else {
            return value;
        }
    }

    public native void addContact(String displayName, String emailAddress, String phoneNumber, String presence, String hash);
   
}
