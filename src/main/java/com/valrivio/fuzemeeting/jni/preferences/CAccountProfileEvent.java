/*
 * Lets Java build and read a native event through a raw address: the public constructors allocate
 * it natively and take ownership, the getters forward that address to native calls, and delete
 * frees it at most once. getType turns the native integer into Type through swigToEnum, so a value
 * outside Type throws. After delete the address is 0, and any later getter passes 0 to native
 * code.
 */
package com.valrivio.fuzemeeting.jni.preferences;

/**
 * Java handle to a native account-profile event carrying property, action or action completion
 * changes.
 */
public class CAccountProfileEvent {
  private transient long swigCPtr;
  /**
   * When true, delete frees the native object; when false, delete only forgets the address.
   */
  protected transient boolean swigCMemOwn;

  protected CAccountProfileEvent(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CAccountProfileEvent obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Frees an owned native object when the collector reclaims a wrapper that was never deleted
   * explicitly.
   */
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Cleared before the native free, so a second delete or a later finalize never frees the
        // same object twice.
        swigCMemOwn = false;
        preferencesJNI.delete_CAccountProfileEvent(swigCPtr);
      }
      // Zeroed even when not owned, so getCPtr and later calls see 0 rather than a stale address.
      swigCPtr = 0;
    }
  }

  public CAccountProfileEvent(SWIGTYPE_p_IAccountProfile__Properties changedProperties) {
    this(preferencesJNI.new_CAccountProfileEvent__SWIG_0(SWIGTYPE_p_IAccountProfile__Properties.getCPtr(changedProperties)), true);
  }

  public CAccountProfileEvent(SWIGTYPE_p_IAccountProfile__Action action) {
    this(preferencesJNI.new_CAccountProfileEvent__SWIG_1(SWIGTYPE_p_IAccountProfile__Action.getCPtr(action)), true);
  }

  public CAccountProfileEvent(SWIGTYPE_p_IAccountProfile__Action action, SWIGTYPE_p_ErrorCode error) {
    this(preferencesJNI.new_CAccountProfileEvent__SWIG_2(SWIGTYPE_p_IAccountProfile__Action.getCPtr(action), SWIGTYPE_p_ErrorCode.getCPtr(error)), true);
  }

  public Type getType() {
    // Passing this alongside the address keeps the wrapper reachable, so finalize cannot free the
    // native object mid-call.
    return Type.swigToEnum(preferencesJNI.CAccountProfileEvent_getType(swigCPtr, this));
  }

  public SWIGTYPE_p_IAccountProfile__Action getAction() {
    return new SWIGTYPE_p_IAccountProfile__Action(preferencesJNI.CAccountProfileEvent_getAction(swigCPtr, this), true);
  }

  public SWIGTYPE_p_IAccountProfile__Properties getProperties() {
    return new SWIGTYPE_p_IAccountProfile__Properties(preferencesJNI.CAccountProfileEvent_getProperties(swigCPtr, this), true);
  }

  public SWIGTYPE_p_ErrorCode getErrorCode() {
    return new SWIGTYPE_p_ErrorCode(preferencesJNI.CAccountProfileEvent_getErrorCode(swigCPtr, this), true);
  }

  public enum Type {
    PropertiesChanged,
    ActionCapabilityChanged,
    ActionCompletion;

    public final int swigValue() {
      return swigValue;
    }

    public static Type swigToEnum(int swigValue) {
      Type[] swigValues = Type.class.getEnumConstants();
      // Fast path: values 0, 1 and 2 match their array index, so 2 returns ActionCompletion
      // directly; 5 or -1 fail the bounds check, find no match in the scan and throw.
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (Type swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + Type.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private Type() {
      // Declaration order sets the values: PropertiesChanged 0, ActionCapabilityChanged 1,
      // ActionCompletion 2.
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

    /**
     * Holder class, because an enum constructor may not read the enum's own non-constant static
     * fields.
     */
    private static class SwigNext {
      private static int next = 0;
    }
  }

}
