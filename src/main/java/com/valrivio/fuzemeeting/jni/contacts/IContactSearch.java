/*
 * Gives Java code a handle on a native contact search: each public method forwards to a
 * contactsJNI native method, passing the stored native address together with this wrapper. Integer
 * codes crossing the boundary are turned into the nested Action and Properties enums, or into
 * IContact's enums, through swigValue and swigToEnum. Opaque native results come back as
 * SWIGTYPE_p handle objects. Whether the wrapper frees the native object is fixed at construction;
 * delete releases it at most once and zeroes the address, and finalize calls delete.
 */
package com.valrivio.fuzemeeting.jni.contacts;

public class IContactSearch {
  /**
   * Native address of the search object; zero once delete has run or when no object is attached.
   */
  private transient long swigCPtr;
  /**
   * When true, delete frees the native object; it is cleared before the free, so a repeated delete
   * frees nothing.
   */
  protected transient boolean swigCMemOwn;

  protected IContactSearch(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * A null wrapper yields 0, so native calls receive a null address.
   */
  protected static long getCPtr(IContactSearch obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so an explicit delete and the finalizer cannot both pass the owner check; the
   * address is zeroed even for objects this wrapper does not own.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        contactsJNI.delete_IContactSearch(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public enum Action {
    ActionNone(0),
    Start,
    Stop,
    ActionMax;

    public final int swigValue() {
      return swigValue;
    }

    /**
     * Tries the value as an array index first, which works when codes run 0, 1, 2 in declaration
     * order. It then falls back to a linear scan and throws if no constant matches; for Action, 2
     * hits Stop on the fast path.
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

    /**
     * Constants declared without a value take the running counter, so Start, Stop and ActionMax
     * get 1, 2 and 3 after ActionNone(0).
     */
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
    None(0),
    IsInProgress(1),
    Error(2),
    TypeFilter(3);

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

  public SWIGTYPE_p_ErrorCode getErrorCode() {
    // The returned native address is wrapped in a new handle; that handle's constructor ignores
    // the true flag.
    return new SWIGTYPE_p_ErrorCode(contactsJNI.IContactSearch_getErrorCode(swigCPtr, this), true);
  }

  public boolean getIsInProgress() {
    return contactsJNI.IContactSearch_getIsInProgress(swigCPtr, this);
  }

  /**
   * Decodes with IContact.Properties, not this class's Properties; an integer that matches none of
   * its constants throws IllegalArgumentException.
   */
  public IContact.Properties getRequiredProperties() {
    return IContact.Properties.swigToEnum(contactsJNI.IContactSearch_getRequiredProperties(swigCPtr, this));
  }

  public void setRequiredProperties(IContact.Properties requiredProperties) {
    contactsJNI.IContactSearch_setRequiredProperties(swigCPtr, this, requiredProperties.swigValue());
  }

  public IContact.ContactType getTypeFilter() {
    return IContact.ContactType.swigToEnum(contactsJNI.IContactSearch_getTypeFilter(swigCPtr, this));
  }

  public void setTypeFilter(IContact.ContactType typeFilter) {
    contactsJNI.IContactSearch_setTypeFilter(swigCPtr, this, typeFilter.swigValue());
  }

  /**
   * Returns nothing; the caller's handle goes to native code by address, and a null handle is
   * passed as 0.
   */
  public void getExactMatch(SWIGTYPE_p_CRefCountPtrT_fuzeapp__IContact_t exactMatch) {
    contactsJNI.IContactSearch_getExactMatch(swigCPtr, this, SWIGTYPE_p_CRefCountPtrT_fuzeapp__IContact_t.getCPtr(exactMatch));
  }

  public SWIGTYPE_p_ErrorCode start(SWIGTYPE_p_CString searchTerm) {
    return new SWIGTYPE_p_ErrorCode(contactsJNI.IContactSearch_start(swigCPtr, this, SWIGTYPE_p_CString.getCPtr(searchTerm)), true);
  }

  public SWIGTYPE_p_ErrorCode stop() {
    return new SWIGTYPE_p_ErrorCode(contactsJNI.IContactSearch_stop(swigCPtr, this), true);
  }

  public void getContacts(SWIGTYPE_p_std__listT_CRefCountPtrT_fuzeapp__IContact_t_t contactCollection) {
    contactsJNI.IContactSearch_getContacts(swigCPtr, this, SWIGTYPE_p_std__listT_CRefCountPtrT_fuzeapp__IContact_t_t.getCPtr(contactCollection));
  }

  public boolean isActionAvailable(IContactSearch.Action action, SWIGTYPE_p_ErrorCode reason) {
    return contactsJNI.IContactSearch_isActionAvailable(swigCPtr, this, action.swigValue(), SWIGTYPE_p_ErrorCode.getCPtr(reason));
  }

}
