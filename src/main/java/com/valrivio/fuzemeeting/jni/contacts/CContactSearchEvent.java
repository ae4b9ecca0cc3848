/*
 * Wraps a contact search event as a long handle and forwards each query to contactsJNI. The four
 * public constructors take one of four inputs: a properties value, an action, an action plus an
 * error code, or added and removed collections. Each passes the handles of its arguments and takes
 * ownership of the new event. Getters wrap returned handles as owned objects, while the two
 * contact getters hand the caller's collection handle to contactsJNI and return nothing. delete
 * releases an owned handle once, whether it is called directly or by finalize.
 */
package com.valrivio.fuzemeeting.jni.contacts;

public class CContactSearchEvent {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected CContactSearchEvent(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CContactSearchEvent obj) {
    // A null wrapper maps to handle 0, so null arguments reach contactsJNI as 0.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // A second call finds the handle zeroed and does nothing, and a handle that is not owned is
    // only forgotten, not released.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        contactsJNI.delete_CContactSearchEvent(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public CContactSearchEvent(SWIGTYPE_p_IContactSearch__Properties changedProperties) {
    this(contactsJNI.new_CContactSearchEvent__SWIG_0(SWIGTYPE_p_IContactSearch__Properties.getCPtr(changedProperties)), true);
  }

  public CContactSearchEvent(SWIGTYPE_p_IContactSearch__Action action) {
    this(contactsJNI.new_CContactSearchEvent__SWIG_1(SWIGTYPE_p_IContactSearch__Action.getCPtr(action)), true);
  }

  public CContactSearchEvent(SWIGTYPE_p_IContactSearch__Action action, SWIGTYPE_p_ErrorCode error) {
    this(contactsJNI.new_CContactSearchEvent__SWIG_2(SWIGTYPE_p_IContactSearch__Action.getCPtr(action), SWIGTYPE_p_ErrorCode.getCPtr(error)), true);
  }

  public CContactSearchEvent(SWIGTYPE_p_IContactSearch__ContactCollection added, SWIGTYPE_p_IContactSearch__ContactCollection removed) {
    this(contactsJNI.new_CContactSearchEvent__SWIG_3(SWIGTYPE_p_IContactSearch__ContactCollection.getCPtr(added), SWIGTYPE_p_IContactSearch__ContactCollection.getCPtr(removed)), true);
  }

  public Type getType() {
    return Type.swigToEnum(contactsJNI.CContactSearchEvent_getType(swigCPtr, this));
  }

  public SWIGTYPE_p_IContactSearch__Action getAction() {
    return new SWIGTYPE_p_IContactSearch__Action(contactsJNI.CContactSearchEvent_getAction(swigCPtr, this), true);
  }

  public SWIGTYPE_p_IContactSearch__Properties getProperties() {
    return new SWIGTYPE_p_IContactSearch__Properties(contactsJNI.CContactSearchEvent_getProperties(swigCPtr, this), true);
  }

  public SWIGTYPE_p_ErrorCode getErrorCode() {
    return new SWIGTYPE_p_ErrorCode(contactsJNI.CContactSearchEvent_getErrorCode(swigCPtr, this), true);
  }

  public void getAddedContacts(SWIGTYPE_p_IContactSearch__ContactCollection collection) {
    // Returns nothing; only this event's handle and the caller's collection handle are passed
    // along.
    contactsJNI.CContactSearchEvent_getAddedContacts(swigCPtr, this, SWIGTYPE_p_IContactSearch__ContactCollection.getCPtr(collection));
  }

  public void getRemovedContacts(SWIGTYPE_p_IContactSearch__ContactCollection collection) {
    contactsJNI.CContactSearchEvent_getRemovedContacts(swigCPtr, this, SWIGTYPE_p_IContactSearch__ContactCollection.getCPtr(collection));
  }

  public enum Type {
    PropertiesChanged,
    ActionCapabilityChanged,
    ActionCompletion,
    ContactsCollectionChanged;

    public final int swigValue() {
      return swigValue;
    }

    public static Type swigToEnum(int swigValue) {
      Type[] swigValues = Type.class.getEnumConstants();
      // Values 0 to 3 match their positions, so the indexed check returns at once; any other int
      // fails the scan and throws IllegalArgumentException.
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (Type swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + Type.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private Type() {
      // Each constant declared without a value takes the next counter value, from
      // PropertiesChanged as 0 through ContactsCollectionChanged as 3.
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private Type(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private Type(Type swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
      private static int next = 0;
    }
  }

}
