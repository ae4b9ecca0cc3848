/*
 * Wraps a contacts manager event as a long handle and forwards queries to contactsJNI. An event is
 * built from a properties value, from an action, or from added and removed collections tagged
 * either by a boolean or by an explicit Type, and every public constructor owns the new handle.
 * getType converts the returned int through the nested Type enum, and the contact getters pass a
 * caller-supplied collection handle. delete and finalize share one release path that runs at most
 * once per owned handle.
 */
package com.valrivio.fuzemeeting.jni.contacts;

public class CContactsManagerEvent {
  private transient long swigCPtr;
  /**
   * True only while this wrapper is responsible for releasing the handle; the public constructors
   * set it.
   */
  protected transient boolean swigCMemOwn;

  protected CContactsManagerEvent(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CContactsManagerEvent obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    // Releases the handle on garbage collection if delete was never called; otherwise delete's own
    // guard makes this a no-op.
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        contactsJNI.delete_CContactsManagerEvent(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public CContactsManagerEvent(SWIGTYPE_p_IContactsManager__Properties changedProperties) {
    this(contactsJNI.new_CContactsManagerEvent__SWIG_0(SWIGTYPE_p_IContactsManager__Properties.getCPtr(changedProperties)), true);
  }

  public CContactsManagerEvent(SWIGTYPE_p_IContactsManager__Action action) {
    this(contactsJNI.new_CContactsManagerEvent__SWIG_1(SWIGTYPE_p_IContactsManager__Action.getCPtr(action)), true);
  }

  public CContactsManagerEvent(SWIGTYPE_p_IContactsManager__ContactCollection added, SWIGTYPE_p_IContactsManager__ContactCollection removed, boolean isRecentContacts) {
    // The boolean is passed to contactsJNI unchanged, and no Type is chosen on the Java side.
    this(contactsJNI.new_CContactsManagerEvent__SWIG_2(SWIGTYPE_p_IContactsManager__ContactCollection.getCPtr(added), SWIGTYPE_p_IContactsManager__ContactCollection.getCPtr(removed), isRecentContacts), true);
  }

  public CContactsManagerEvent(SWIGTYPE_p_IContactsManager__ContactCollection added, SWIGTYPE_p_IContactsManager__ContactCollection removed, CContactsManagerEvent.Type eventType) {
    // eventType is sent as its int value, so a null eventType throws NullPointerException before
    // contactsJNI is called.
    this(contactsJNI.new_CContactsManagerEvent__SWIG_3(SWIGTYPE_p_IContactsManager__ContactCollection.getCPtr(added), SWIGTYPE_p_IContactsManager__ContactCollection.getCPtr(removed), eventType.swigValue()), true);
  }

  public Type getType() {
    return Type.swigToEnum(contactsJNI.CContactsManagerEvent_getType(swigCPtr, this));
  }

  public SWIGTYPE_p_IContactsManager__Action getAction() {
    return new SWIGTYPE_p_IContactsManager__Action(contactsJNI.CContactsManagerEvent_getAction(swigCPtr, this), true);
  }

  public SWIGTYPE_p_IContactsManager__Properties getProperties() {
    return new SWIGTYPE_p_IContactsManager__Properties(contactsJNI.CContactsManagerEvent_getProperties(swigCPtr, this), true);
  }

  public void getAddedContacts(SWIGTYPE_p_IContactsManager__ContactCollection collection) {
    contactsJNI.CContactsManagerEvent_getAddedContacts(swigCPtr, this, SWIGTYPE_p_IContactsManager__ContactCollection.getCPtr(collection));
  }

  public void getRemovedContacts(SWIGTYPE_p_IContactsManager__ContactCollection collection) {
    contactsJNI.CContactsManagerEvent_getRemovedContacts(swigCPtr, this, SWIGTYPE_p_IContactsManager__ContactCollection.getCPtr(collection));
  }

  public enum Type {
    PropertiesChanged,
    ActionCapabilityChanged,
    ContactsCollectionChanged,
    RecentContactsCollectionChanged,
    RecentRoomsCollectionChanged;

    public final int swigValue() {
      return swigValue;
    }

    public static CContactsManagerEvent.Type swigToEnum(int swigValue) {
      CContactsManagerEvent.Type[] swigValues = CContactsManagerEvent.Type.class.getEnumConstants();
      // For example, 3 indexes RecentContactsCollectionChanged, whose value is 3, so it returns
      // directly; 5 is past the five constants, finds no match in the scan, and throws.
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (CContactsManagerEvent.Type swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + CContactsManagerEvent.Type.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private Type() {
      // Constants here have no explicit values, so they take 0 through 4 from the counter,
      // matching their positions for the indexed check in swigToEnum.
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private Type(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private Type(CContactsManagerEvent.Type swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
      private static int next = 0;
    }
  }

}
