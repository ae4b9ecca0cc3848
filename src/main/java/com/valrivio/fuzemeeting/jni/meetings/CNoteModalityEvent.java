/*
 * Wraps a native note-modality event by address. Java can build one from a changed property, from
 * an action, or from added and removed note-item vectors, then read its type, action, properties,
 * note items and error code through meetingsJNI. Each public constructor passes true as the
 * ownership flag, so delete, or finalize if delete was skipped, frees the native event once and
 * then zeroes swigCPtr.
 */
package com.valrivio.fuzemeeting.jni.meetings;

public class CNoteModalityEvent {
  /**
   * Zero after delete or for an empty wrapper; getCPtr hands this raw value to native calls.
   */
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected CNoteModalityEvent(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * A null wrapper maps to address 0 rather than throwing.
   */
  protected static long getCPtr(CNoteModalityEvent obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized and guarded by the flag: the first call frees an owned object, and any later call
   * sees swigCPtr 0 and returns.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsJNI.delete_CNoteModalityEvent(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public CNoteModalityEvent(INoteModality.Properties changedProperties) {
    this(meetingsJNI.new_CNoteModalityEvent__SWIG_0(changedProperties.swigValue()), true);
  }

  public CNoteModalityEvent(INoteModality.Action action) {
    this(meetingsJNI.new_CNoteModalityEvent__SWIG_1(action.swigValue()), true);
  }

  /**
   * Both vectors are passed to native code only as raw addresses.
   */
  public CNoteModalityEvent(SWIGTYPE_p_std__vectorT_CRefCountPtrT_INoteItem_t_t _addedNoteItems, SWIGTYPE_p_std__vectorT_CRefCountPtrT_INoteItem_t_t _removedNoteItems) {
    this(meetingsJNI.new_CNoteModalityEvent__SWIG_2(SWIGTYPE_p_std__vectorT_CRefCountPtrT_INoteItem_t_t.getCPtr(_addedNoteItems), SWIGTYPE_p_std__vectorT_CRefCountPtrT_INoteItem_t_t.getCPtr(_removedNoteItems)), true);
  }

  public CNoteModalityEvent.Type getType() {
    // Passing this along with the address keeps the wrapper reachable, so its finalizer cannot
    // free the native event during the call.
    return CNoteModalityEvent.Type.swigToEnum(meetingsJNI.CNoteModalityEvent_getType(swigCPtr, this));
  }

  public INoteModality.Action getAction() {
    return INoteModality.Action.swigToEnum(meetingsJNI.CNoteModalityEvent_getAction(swigCPtr, this));
  }

  public INoteModality.Properties getProperties() {
    return INoteModality.Properties.swigToEnum(meetingsJNI.CNoteModalityEvent_getProperties(swigCPtr, this));
  }

  /**
   * Returns nothing, so any result reaches the caller only through the native object behind the
   * supplied collection.
   */
  public void getAddedNoteItems(SWIGTYPE_p_std__vectorT_CRefCountPtrT_INoteItem_t_t collection) {
    meetingsJNI.CNoteModalityEvent_getAddedNoteItems(swigCPtr, this, SWIGTYPE_p_std__vectorT_CRefCountPtrT_INoteItem_t_t.getCPtr(collection));
  }

  public void getRemovedNoteItems(SWIGTYPE_p_std__vectorT_CRefCountPtrT_INoteItem_t_t collection) {
    meetingsJNI.CNoteModalityEvent_getRemovedNoteItems(swigCPtr, this, SWIGTYPE_p_std__vectorT_CRefCountPtrT_INoteItem_t_t.getCPtr(collection));
  }

  public SWIGTYPE_p_ErrorCode getErrorCode() {
    return new SWIGTYPE_p_ErrorCode(meetingsJNI.CNoteModalityEvent_getErrorCode(swigCPtr, this), true);
  }

  /**
   * Numbered from 0 in declaration order, so NoteItemsCollectionChanged is 2; getType depends on
   * these numbers matching the native ones.
   */
  public enum Type {
    PropertiesChanged,
    ActionCapabilityChanged,
    NoteItemsCollectionChanged;

    public final long swigValue() {
      return swigValue;
    }

    /**
     * Throws IllegalArgumentException, not null, for numbers such as 3 that no constant carries.
     */
    public static CNoteModalityEvent.Type swigToEnum(long swigValue) {
      for (CNoteModalityEvent.Type swigEnum : values())
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + CNoteModalityEvent.Type.class + " with value " + swigValue);
    }

    private Type() {
      this.swigValue = SwigNext.next++;
    }

    private Type(long swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    /**
     * Copies another constant's number, creating an alias, and resumes counting just after it.
     */
    private Type(CNoteModalityEvent.Type swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final long swigValue;

    // Enum constructors cannot touch the enum's own static fields, so the counter lives here
    private static class SwigNext {
      private static long next = 0;
    }
  }

}
