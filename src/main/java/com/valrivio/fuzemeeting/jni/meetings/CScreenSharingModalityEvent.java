/*
 * Wraps a native screen-sharing modality event by address. Java can create it from properties,
 * from an action, or from a Type plus added and removed screen-sharing item collections, then read
 * the type, action, properties and item collections back through meetingsJNI. Construction marks
 * the wrapper as owner. delete frees the native event once, guarded by the swigCMemOwn flag and a
 * zero address, with finalize as the fallback. getType decodes the native number with
 * Type.swigToEnum.
 */
package com.valrivio.fuzemeeting.jni.meetings;

public class CScreenSharingModalityEvent {
  /**
   * 0 means no native event is attached, as after delete.
   */
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  /**
   * With cMemoryOwn false, delete only forgets the address and never frees the native object.
   */
  protected CScreenSharingModalityEvent(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CScreenSharingModalityEvent obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so the finalizer and an explicit call cannot free the same object twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsJNI.delete_CScreenSharingModalityEvent(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public CScreenSharingModalityEvent(SWIGTYPE_p_IScreenSharingModality__Properties _properties) {
    this(meetingsJNI.new_CScreenSharingModalityEvent__SWIG_0(SWIGTYPE_p_IScreenSharingModality__Properties.getCPtr(_properties)), true);
  }

  public CScreenSharingModalityEvent(SWIGTYPE_p_IScreenSharingModality__Action _action) {
    this(meetingsJNI.new_CScreenSharingModalityEvent__SWIG_1(SWIGTYPE_p_IScreenSharingModality__Action.getCPtr(_action)), true);
  }

  /**
   * _eventType travels as its swigValue, so ApplicationItemsCollectionChanged, for example, is
   * sent as 3; it must be non-null, because swigValue() is called on it.
   */
  public CScreenSharingModalityEvent(CScreenSharingModalityEvent.Type _eventType, SWIGTYPE_p_IScreenSharingModality__ScreenSharingItemCollection _addedScreenSharingItems, SWIGTYPE_p_IScreenSharingModality__ScreenSharingItemCollection _removedScreenSharingItems) {
    this(meetingsJNI.new_CScreenSharingModalityEvent__SWIG_2(_eventType.swigValue(), SWIGTYPE_p_IScreenSharingModality__ScreenSharingItemCollection.getCPtr(_addedScreenSharingItems), SWIGTYPE_p_IScreenSharingModality__ScreenSharingItemCollection.getCPtr(_removedScreenSharingItems)), true);
  }

  public CScreenSharingModalityEvent.Type getType() {
    return CScreenSharingModalityEvent.Type.swigToEnum(meetingsJNI.CScreenSharingModalityEvent_getType(swigCPtr, this));
  }

  public SWIGTYPE_p_IScreenSharingModality__Action getAction() {
    return new SWIGTYPE_p_IScreenSharingModality__Action(meetingsJNI.CScreenSharingModalityEvent_getAction(swigCPtr, this), true);
  }

  public SWIGTYPE_p_IScreenSharingModality__Properties getProperties() {
    return new SWIGTYPE_p_IScreenSharingModality__Properties(meetingsJNI.CScreenSharingModalityEvent_getProperties(swigCPtr, this), true);
  }

  /**
   * Returns nothing; any output lives in the native object behind the supplied collection.
   */
  public void getAddedItems(SWIGTYPE_p_IScreenSharingModality__ScreenSharingItemCollection collection) {
    meetingsJNI.CScreenSharingModalityEvent_getAddedItems(swigCPtr, this, SWIGTYPE_p_IScreenSharingModality__ScreenSharingItemCollection.getCPtr(collection));
  }

  public void getRemovedItems(SWIGTYPE_p_IScreenSharingModality__ScreenSharingItemCollection collection) {
    meetingsJNI.CScreenSharingModalityEvent_getRemovedItems(swigCPtr, this, SWIGTYPE_p_IScreenSharingModality__ScreenSharingItemCollection.getCPtr(collection));
  }

  /**
   * Numbered 0 to 3 in declaration order, so MonitorItemsCollectionChanged is 2; reordering
   * changes what the native numbers mean here.
   */
  public enum Type {
    PropertiesChanged,
    ActionCapabilityChanged,
    MonitorItemsCollectionChanged,
    ApplicationItemsCollectionChanged;

    public final long swigValue() {
      return swigValue;
    }

    /**
     * Linear scan; for example, 1 gives ActionCapabilityChanged, and 4 throws
     * IllegalArgumentException.
     */
    public static CScreenSharingModalityEvent.Type swigToEnum(long swigValue) {
      for (CScreenSharingModalityEvent.Type swigEnum : values())
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + CScreenSharingModalityEvent.Type.class + " with value " + swigValue);
    }

    /**
     * Takes the current counter value and then increments it, so each constant gets the next
     * number.
     */
    private Type() {
      this.swigValue = SwigNext.next++;
    }

    /**
     * Sets an explicit number and continues the counter one past it.
     */
    private Type(long swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    private Type(CScreenSharingModalityEvent.Type swigEnum) {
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
