/*
 * SWIG proxy around a native content-modality event. It is built from changed properties, an
 * action, an action with an error code, added and removed meeting content items, or added and
 * removed vCard strings. getType tells which of the five kinds it is. The caller then reads
 * getProperties or getAction, reads the error with getErrorCode, or fills its own vectors through
 * the added and removed getters. Public constructors own the native object, and delete() frees it
 * once.
 */
package com.valrivio.fuzemeeting.jni.meetings;

/**
 * Java wrapper around a native content-modality event carrying property, action, action
 * completion, meeting-content-item collection or vCard collection changes.
 */
public class CContentModalityEvent {
  private transient long swigCPtr;
  /**
   * Ownership flag, cleared inside delete() before the native free so that the free never runs
   * twice.
   */
  protected transient boolean swigCMemOwn;

  protected CContentModalityEvent(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CContentModalityEvent obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    // Fallback release at garbage collection; an explicit delete() frees native memory sooner and
    // makes this call a no-op.
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsJNI.delete_CContentModalityEvent(swigCPtr);
      }
      // Zeroed even when the proxy does not own the object, so getters used afterwards pass 0 to
      // native code.
      swigCPtr = 0;
    }
  }

  public CContentModalityEvent(IContentModality.Properties changedProperties) {
    this(meetingsJNI.new_CContentModalityEvent__SWIG_0(changedProperties.swigValue()), true);
  }

  public CContentModalityEvent(IContentModality.Action action) {
    this(meetingsJNI.new_CContentModalityEvent__SWIG_1(action.swigValue()), true);
  }

  public CContentModalityEvent(IContentModality.Action action, SWIGTYPE_p_ErrorCode error) {
    // Takes both the action and an error code, unlike the action-only constructor above.
    this(meetingsJNI.new_CContentModalityEvent__SWIG_2(action.swigValue(), SWIGTYPE_p_ErrorCode.getCPtr(error)), true);
  }

  public CContentModalityEvent(SWIGTYPE_p_std__vectorT_CRefCountPtrT_IMeetingContentItem_t_t _addedMeetingContentItems, SWIGTYPE_p_std__vectorT_CRefCountPtrT_IMeetingContentItem_t_t _removedMeetingContentItems) {
    this(meetingsJNI.new_CContentModalityEvent__SWIG_3(SWIGTYPE_p_std__vectorT_CRefCountPtrT_IMeetingContentItem_t_t.getCPtr(_addedMeetingContentItems), SWIGTYPE_p_std__vectorT_CRefCountPtrT_IMeetingContentItem_t_t.getCPtr(_removedMeetingContentItems)), true);
  }

  public CContentModalityEvent(SWIGTYPE_p_std__vectorT_CString_t _addedVCards, SWIGTYPE_p_std__vectorT_CString_t _removedVCards) {
    // vCards travel as a vector of native strings, with added and removed passed separately by
    // address.
    this(meetingsJNI.new_CContentModalityEvent__SWIG_4(SWIGTYPE_p_std__vectorT_CString_t.getCPtr(_addedVCards), SWIGTYPE_p_std__vectorT_CString_t.getCPtr(_removedVCards)), true);
  }

  public CContentModalityEvent.Type getType() {
    // Unknown native numbers make swigToEnum throw IllegalArgumentException.
    return CContentModalityEvent.Type.swigToEnum(meetingsJNI.CContentModalityEvent_getType(swigCPtr, this));
  }

  public IContentModality.Action getAction() {
    return IContentModality.Action.swigToEnum(meetingsJNI.CContentModalityEvent_getAction(swigCPtr, this));
  }

  public IContentModality.Properties getProperties() {
    return IContentModality.Properties.swigToEnum(meetingsJNI.CContentModalityEvent_getProperties(swigCPtr, this));
  }

  public SWIGTYPE_p_ErrorCode getErrorCode() {
    return new SWIGTYPE_p_ErrorCode(meetingsJNI.CContentModalityEvent_getErrorCode(swigCPtr, this), true);
  }

  /**
   * Copies the added meeting content items into the caller's vector; the caller keeps ownership of
   * it.
   */
  public void getAddedMeetingContentItems(SWIGTYPE_p_std__vectorT_CRefCountPtrT_IMeetingContentItem_t_t collection) {
    meetingsJNI.CContentModalityEvent_getAddedMeetingContentItems(swigCPtr, this, SWIGTYPE_p_std__vectorT_CRefCountPtrT_IMeetingContentItem_t_t.getCPtr(collection));
  }

  public void getRemovedMeetingContentItems(SWIGTYPE_p_std__vectorT_CRefCountPtrT_IMeetingContentItem_t_t collection) {
    // Like the added variant, this writes into the caller's vector and returns nothing.
    meetingsJNI.CContentModalityEvent_getRemovedMeetingContentItems(swigCPtr, this, SWIGTYPE_p_std__vectorT_CRefCountPtrT_IMeetingContentItem_t_t.getCPtr(collection));
  }

  public void getAddedVCards(SWIGTYPE_p_std__vectorT_CString_t collection) {
    meetingsJNI.CContentModalityEvent_getAddedVCards(swigCPtr, this, SWIGTYPE_p_std__vectorT_CString_t.getCPtr(collection));
  }

  public void getRemovedVCards(SWIGTYPE_p_std__vectorT_CString_t collection) {
    // Fills the caller's vector with the removed vCards and returns nothing.
    meetingsJNI.CContentModalityEvent_getRemovedVCards(swigCPtr, this, SWIGTYPE_p_std__vectorT_CString_t.getCPtr(collection));
  }

  public enum Type {
    PropertiesChanged,
    ActionCapabilityChanged,
    ActionCompletion,
    MeetingContentItemsCollectionChanged,
    VCardsCollectionChanged;

    public final long swigValue() {
      return swigValue;
    }

    public static CContentModalityEvent.Type swigToEnum(long swigValue) {
      // Linear scan in declaration order; e.g. 4 matches VCardsCollectionChanged on the last
      // check, and any value past 4 throws.
      for (CContentModalityEvent.Type swigEnum : values())
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + CContentModalityEvent.Type.class + " with value " + swigValue);
    }

    private Type() {
      // Declaration order sets the values: PropertiesChanged 0, ActionCapabilityChanged 1,
      // ActionCompletion 2, MeetingContentItemsCollectionChanged 3, VCardsCollectionChanged 4.
      this.swigValue = SwigNext.next++;
    }

    private Type(long swigValue) {
      // Resets the counter, so a constant declared after this one without a value gets swigValue
      // plus one.
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    private Type(CContentModalityEvent.Type swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final long swigValue;

    private static class SwigNext {
      /**
       * Held in a nested class because enum constructors cannot read or write the enum's own
       * non-constant statics.
       */
      private static long next = 0;
    }
  }

}
