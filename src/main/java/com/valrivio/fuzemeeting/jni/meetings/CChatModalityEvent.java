/*
 * SWIG proxy around a native chat-modality event made in one of four shapes: changed properties,
 * an action, added and removed chat-item vectors, or a fetched page. getType says which shape it
 * is. The caller then reads getProperties, getAction or getErrorCode, or copies items with
 * getAddedChatItems and getRemovedChatItems into vectors it supplies. The proxy owns natively
 * created events and frees them once in delete(), with finalize as a fallback.
 */
package com.valrivio.fuzemeeting.jni.meetings;

/**
 * Java wrapper around a native chat-modality event carrying property, action or chat-item
 * collection changes, or a fetched page of older chat items.
 */
public class CChatModalityEvent {
  private transient long swigCPtr;
  /**
   * False after delete() or for proxies made with cMemoryOwn false; in either case the native free
   * is skipped.
   */
  protected transient boolean swigCMemOwn;

  protected CChatModalityEvent(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CChatModalityEvent obj) {
    // Null proxies map to address 0 for native calls.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsJNI.delete_CChatModalityEvent(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public CChatModalityEvent(IChatModality.Properties changedProperties) {
    this(meetingsJNI.new_CChatModalityEvent__SWIG_0(changedProperties.swigValue()), true);
  }

  public CChatModalityEvent(IChatModality.Action action) {
    this(meetingsJNI.new_CChatModalityEvent__SWIG_1(action.swigValue()), true);
  }

  public CChatModalityEvent(SWIGTYPE_p_std__vectorT_CRefCountPtrT_fuzeapp__IChatItem_t_t _addedChatItems, SWIGTYPE_p_std__vectorT_CRefCountPtrT_fuzeapp__IChatItem_t_t _removedChatItems) {
    // Both vectors go across by native address; the matching getters on this event are
    // getAddedChatItems and getRemovedChatItems.
    this(meetingsJNI.new_CChatModalityEvent__SWIG_2(SWIGTYPE_p_std__vectorT_CRefCountPtrT_fuzeapp__IChatItem_t_t.getCPtr(_addedChatItems), SWIGTYPE_p_std__vectorT_CRefCountPtrT_fuzeapp__IChatItem_t_t.getCPtr(_removedChatItems)), true);
  }

  /**
   * A fetched page of older chat items; they are read back with getAddedChatItems.
   */
  public CChatModalityEvent(SWIGTYPE_p_std__vectorT_CRefCountPtrT_fuzeapp__IChatItem_t_t _fetchedChatItems) {
    this(meetingsJNI.new_CChatModalityEvent__SWIG_3(SWIGTYPE_p_std__vectorT_CRefCountPtrT_fuzeapp__IChatItem_t_t.getCPtr(_fetchedChatItems)), true);
  }

  public CChatModalityEvent.Type getType() {
    // Decodes the native number; a number with no matching constant throws
    // IllegalArgumentException.
    return CChatModalityEvent.Type.swigToEnum(meetingsJNI.CChatModalityEvent_getType(swigCPtr, this));
  }

  public IChatModality.Action getAction() {
    return IChatModality.Action.swigToEnum(meetingsJNI.CChatModalityEvent_getAction(swigCPtr, this));
  }

  public IChatModality.Properties getProperties() {
    return IChatModality.Properties.swigToEnum(meetingsJNI.CChatModalityEvent_getProperties(swigCPtr, this));
  }

  /**
   * Copies the added chat items into the caller's vector; the caller keeps ownership of it.
   */
  public void getAddedChatItems(SWIGTYPE_p_std__vectorT_CRefCountPtrT_fuzeapp__IChatItem_t_t collection) {
    meetingsJNI.CChatModalityEvent_getAddedChatItems(swigCPtr, this, SWIGTYPE_p_std__vectorT_CRefCountPtrT_fuzeapp__IChatItem_t_t.getCPtr(collection));
  }

  public void getRemovedChatItems(SWIGTYPE_p_std__vectorT_CRefCountPtrT_fuzeapp__IChatItem_t_t collection) {
    // Fills the caller's vector in the same way as getAddedChatItems.
    meetingsJNI.CChatModalityEvent_getRemovedChatItems(swigCPtr, this, SWIGTYPE_p_std__vectorT_CRefCountPtrT_fuzeapp__IChatItem_t_t.getCPtr(collection));
  }

  public SWIGTYPE_p_ErrorCode getErrorCode() {
    // Each call returns a new proxy that owns the wrapped native error code.
    return new SWIGTYPE_p_ErrorCode(meetingsJNI.CChatModalityEvent_getErrorCode(swigCPtr, this), true);
  }

  public enum Type {
    PropertiesChanged,
    ActionCapabilityChanged,
    ChatItemsCollectionChanged,
    ChatFetchPageCompleted;

    public final long swigValue() {
      return swigValue;
    }

    public static CChatModalityEvent.Type swigToEnum(long swigValue) {
      // Linear scan of values(); e.g. 3 matches ChatFetchPageCompleted on the fourth and last
      // check, and 4 or above throws.
      for (CChatModalityEvent.Type swigEnum : values())
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + CChatModalityEvent.Type.class + " with value " + swigValue);
    }

    private Type() {
      // Declaration order sets the values: PropertiesChanged 0, ActionCapabilityChanged 1,
      // ChatItemsCollectionChanged 2, ChatFetchPageCompleted 3.
      this.swigValue = SwigNext.next++;
    }

    private Type(long swigValue) {
      // An explicit value moves the shared counter, so later implicit constants continue at this
      // value plus one.
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    private Type(CChatModalityEvent.Type swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final long swigValue;

    private static class SwigNext {
      /**
       * A nested holder, since enum constructors cannot use the enum's own mutable statics while
       * the constants are being built.
       */
      private static long next = 0;
    }
  }

}
