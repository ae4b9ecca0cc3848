/*
 * Wraps a native contacts manager the same way: each public method calls a contactsJNI native
 * method with the stored address and this wrapper. delete frees the native object only when this
 * wrapper owns it. Search creation and the three contact listings pass caller-supplied handles by
 * address rather than returning Java objects. Codes are mapped to the nested enums by swigValue
 * and swigToEnum.
 */
package com.valrivio.fuzemeeting.jni.contacts;

public class IContactsManager {
  private transient long swigCPtr;
  /**
   * Ownership flag read by delete; it is cleared before the native free, so later delete calls
   * skip it.
   */
  protected transient boolean swigCMemOwn;

  protected IContactsManager(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IContactsManager obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Releases an owned native object when the wrapper is collected, if delete was not called
   * earlier.
   */
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        contactsJNI.delete_IContactsManager(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public enum Action {
    ActionNone(0),
    /**
     * Takes the counter left by ActionNone(0), so its value is 1.
     */
    ActionMax;

    public final int swigValue() {
      return swigValue;
    }

    /**
     * Index fast path first, then a scan; with values 0 and 1, swigToEnum(1) returns ActionMax and
     * any other value throws.
     */
    public static Action swigToEnum(int swigValue) {
      Action[] swigValues = Action.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (int i = 0; i < swigValues.length; i++)
        if (swigValues[i].swigValue == swigValue)
          return swigValues[i];
      throw new IllegalArgumentException("No enum " + Action.class + " with value " + swigValue);
    }

    private Action() {
      this.swigValue = SwigNext.next++;
    }

    private Action(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    private Action(Action swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    // Running counter for constants declared without an explicit value
    private static class SwigNext {
      private static int next = 0;
    }
  }

  public enum Properties {
    /**
     * This is the only constant, so swigToEnum accepts 0 alone and throws IllegalArgumentException
     * for any other code.
     */
    None(0);

    public final int swigValue() {
      return swigValue;
    }

    public static Properties swigToEnum(int swigValue) {
      Properties[] swigValues = Properties.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (int i = 0; i < swigValues.length; i++)
        if (swigValues[i].swigValue == swigValue)
          return swigValues[i];
      throw new IllegalArgumentException("No enum " + Properties.class + " with value " + swigValue);
    }

    private Properties() {
      this.swigValue = SwigNext.next++;
    }

    private Properties(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    private Properties(Properties swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    // Running counter for constants declared without an explicit value
    private static class SwigNext {
      private static int next = 0;
    }
  }

  /**
   * The search handle goes to native code by address, 0 when null, and the returned address is
   * wrapped as an error-code handle.
   */
  public SWIGTYPE_p_ErrorCode createSearch(SWIGTYPE_p_CRefCountPtrT_fuzeapp__IContactSearch_t search) {
    return new SWIGTYPE_p_ErrorCode(contactsJNI.IContactsManager_createSearch(swigCPtr, this, SWIGTYPE_p_CRefCountPtrT_fuzeapp__IContactSearch_t.getCPtr(search)), true);
  }

  /**
   * getContacts, getRecentContacts and getRecentRooms differ only in the native method they call;
   * each passes the caller's list handle by address.
   */
  public void getContacts(SWIGTYPE_p_std__listT_CRefCountPtrT_fuzeapp__IContact_t_t contactCollection) {
    contactsJNI.IContactsManager_getContacts(swigCPtr, this, SWIGTYPE_p_std__listT_CRefCountPtrT_fuzeapp__IContact_t_t.getCPtr(contactCollection));
  }

  public void getRecentContacts(SWIGTYPE_p_std__listT_CRefCountPtrT_fuzeapp__IContact_t_t contactCollection) {
    contactsJNI.IContactsManager_getRecentContacts(swigCPtr, this, SWIGTYPE_p_std__listT_CRefCountPtrT_fuzeapp__IContact_t_t.getCPtr(contactCollection));
  }

  public void getRecentRooms(SWIGTYPE_p_std__listT_CRefCountPtrT_fuzeapp__IContact_t_t contactCollection) {
    contactsJNI.IContactsManager_getRecentRooms(swigCPtr, this, SWIGTYPE_p_std__listT_CRefCountPtrT_fuzeapp__IContact_t_t.getCPtr(contactCollection));
  }

  /**
   * Returns the native answer for the action's integer code; the reason handle crosses by address,
   * 0 when null.
   */
  public boolean isActionAvailable(IContactsManager.Action action, SWIGTYPE_p_ErrorCode reason) {
    return contactsJNI.IContactsManager_isActionAvailable(swigCPtr, this, action.swigValue(), SWIGTYPE_p_ErrorCode.getCPtr(reason));
  }

}
