/*
 * Wraps a native content-item event so Java code can build one and read it back. Each public
 * constructor has meetingsJNI create the native event and keeps its address with ownership. Every
 * getter forwards that address to a matching native call. The native event stays alive until
 * delete runs, either called directly or from finalize, and after that the stored address is 0.
 * getType maps the native kind code onto the nested Type enum, while object getters wrap each
 * native result in a new owning wrapper.
 */
package com.valrivio.fuzemeeting.jni.meetings;

public class CMeetingContentItemEvent {
  /**
   * True while delete must free the native event; it is cleared before the free, so the event is
   * released at most once.
   */
  protected transient boolean swigCMemOwn;
  /**
   * Native address of the event; 0 means there is none or it was already deleted.
   */
  private transient long swigCPtr;

  protected CMeetingContentItemEvent(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Null maps to 0, so native calls receive a null address instead of the wrapper failing on a
   * Java null.
   */
  protected static long getCPtr(CMeetingContentItemEvent obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Runs during garbage collection; after an explicit delete the address is 0 and this call does
   * nothing.
   */
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so a direct call and the finalizer cannot both pass the non-zero check and free
   * the event twice. The address is zeroed even when the wrapper does not own the event, which
   * detaches it either way.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsJNI.delete_CMeetingContentItemEvent(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Each constant takes its value from the SwigNext counter in declaration order:
   * PropertiesChanged 0, ActionCapabilityChanged 1, VCardsCollectionChanged 2, ActionCompletion 3.
   */
  public static enum Type {
    PropertiesChanged,
    ActionCapabilityChanged,
    VCardsCollectionChanged,
    ActionCompletion;

    public final long swigValue() {
      return swigValue;
    }

    public static Type swigToEnum(long swigValue) {
      Type[] swigValues = values();
      // Linear scan over the four constants; a code with no match, such as 4, falls through to the
      // exception.
      for (Type swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + Type.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private Type() {
      this.swigValue = SwigNext.next++;
    }

    /**
     * Sets an explicit value and moves the counter to value+1, so any later no-argument constants
     * continue from there; no constant here uses this constructor.
     */
    @SuppressWarnings("unused")
    private Type(long swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private Type(Type swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final long swigValue;

    /**
     * Holds the counter outside the enum because an enum constructor may not read the enum's own
     * non-constant static fields.
     */
    private static class SwigNext {
      private static long next = 0;
    }
  }

  /**
   * Null arguments reach the native constructor as address 0, and the new wrapper owns the event
   * it creates.
   */
  public CMeetingContentItemEvent(SWIGTYPE_p_CRefCountPtrT_IMeetingContentItem_t item, SWIGTYPE_p_IMeetingContentItem__Properties changedProperties) {
    this(meetingsJNI.new_CMeetingContentItemEvent__SWIG_0(SWIGTYPE_p_CRefCountPtrT_IMeetingContentItem_t.getCPtr(item), SWIGTYPE_p_IMeetingContentItem__Properties.getCPtr(changedProperties)), true);
  }

  public CMeetingContentItemEvent(SWIGTYPE_p_CRefCountPtrT_IMeetingContentItem_t item, SWIGTYPE_p_IMeetingContentItem__Action action) {
    this(meetingsJNI.new_CMeetingContentItemEvent__SWIG_1(SWIGTYPE_p_CRefCountPtrT_IMeetingContentItem_t.getCPtr(item), SWIGTYPE_p_IMeetingContentItem__Action.getCPtr(action)), true);
  }

  public CMeetingContentItemEvent(SWIGTYPE_p_CRefCountPtrT_IMeetingContentItem_t item, SWIGTYPE_p_IMeetingContentItem__Action action, SWIGTYPE_p_CString responseData) {
    this(meetingsJNI.new_CMeetingContentItemEvent__SWIG_2(SWIGTYPE_p_CRefCountPtrT_IMeetingContentItem_t.getCPtr(item), SWIGTYPE_p_IMeetingContentItem__Action.getCPtr(action), SWIGTYPE_p_CString.getCPtr(responseData)), true);
  }

  public CMeetingContentItemEvent(SWIGTYPE_p_CRefCountPtrT_IMeetingContentItem_t item, SWIGTYPE_p_IMeetingContentItem__VCardCollection added, SWIGTYPE_p_IMeetingContentItem__VCardCollection removed) {
    this(meetingsJNI.new_CMeetingContentItemEvent__SWIG_3(SWIGTYPE_p_CRefCountPtrT_IMeetingContentItem_t.getCPtr(item), SWIGTYPE_p_IMeetingContentItem__VCardCollection.getCPtr(added), SWIGTYPE_p_IMeetingContentItem__VCardCollection.getCPtr(removed)), true);
  }

  /**
   * Passing this keeps the wrapper reachable for the whole native call, so finalize cannot free
   * the event partway through.
   */
  public Type getType() { return Type.swigToEnum(meetingsJNI.CMeetingContentItemEvent_getType(swigCPtr, this)); }

  public SWIGTYPE_p_IMeetingContentItem__Action getAction() {
    // The returned wrapper is created as owner, so deleting it, or letting it be collected, frees
    // the native object it points to.
    return new SWIGTYPE_p_IMeetingContentItem__Action(meetingsJNI.CMeetingContentItemEvent_getAction(swigCPtr, this), true);
  }

  public SWIGTYPE_p_IMeetingContentItem__Properties getProperties() {
    return new SWIGTYPE_p_IMeetingContentItem__Properties(meetingsJNI.CMeetingContentItemEvent_getProperties(swigCPtr, this), true);
  }

  public SWIGTYPE_p_ErrorCode getErrorCode() {
    return new SWIGTYPE_p_ErrorCode(meetingsJNI.CMeetingContentItemEvent_getErrorCode(swigCPtr, this), true);
  }

  public void getMeetingContentItem(SWIGTYPE_p_CRefCountPtrT_IMeetingContentItem_t item) {
    meetingsJNI.CMeetingContentItemEvent_getMeetingContentItem(swigCPtr, this, SWIGTYPE_p_CRefCountPtrT_IMeetingContentItem_t.getCPtr(item));
  }

  public SWIGTYPE_p_CString getAddEditMarkupState() {
    return new SWIGTYPE_p_CString(meetingsJNI.CMeetingContentItemEvent_getAddEditMarkupState(swigCPtr, this), true);
  }

  public SWIGTYPE_p_CString getDeleteMarkupState() {
    return new SWIGTYPE_p_CString(meetingsJNI.CMeetingContentItemEvent_getDeleteMarkupState(swigCPtr, this), true);
  }

  /**
   * Returns nothing; any result can reach the caller only through the collection object passed in.
   */
  public void getAddedVCards(SWIGTYPE_p_IMeetingContentItem__VCardCollection collection) {
    meetingsJNI.CMeetingContentItemEvent_getAddedVCards(swigCPtr, this, SWIGTYPE_p_IMeetingContentItem__VCardCollection.getCPtr(collection));
  }

  public void getRemovedVCards(SWIGTYPE_p_IMeetingContentItem__VCardCollection collection) {
    meetingsJNI.CMeetingContentItemEvent_getRemovedVCards(swigCPtr, this, SWIGTYPE_p_IMeetingContentItem__VCardCollection.getCPtr(collection));
  }

}
