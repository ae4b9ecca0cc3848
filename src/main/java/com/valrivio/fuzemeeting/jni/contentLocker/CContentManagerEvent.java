/*
 * Holds a handle to a native content manager event, built through contentLockerJNI and owned by
 * this wrapper when made by a public constructor. The getters pass the handle and this wrapper to
 * native code and wrap each returned handle in a new object, and the collection getters fill a
 * collection the caller supplies. delete and finalize share one release path that frees the event
 * at most once. The nested Type enum maps native kind numbers to Java constants.
 */
package com.valrivio.fuzemeeting.jni.contentLocker;

public class CContentManagerEvent {
  private transient long swigCPtr;
  /**
   * When false, delete only drops the handle and leaves the native event alone.
   */
  protected transient boolean swigCMemOwn;

  protected CContentManagerEvent(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CContentManagerEvent obj) {
    // Used where another wrapper needs this event's raw handle; null gives 0.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // After release, swigCPtr is 0, and any getter called afterwards passes that zero handle to
    // native code.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        contentLockerJNI.delete_CContentManagerEvent(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public CContentManagerEvent(SWIGTYPE_p_IContentManager__Properties changedProperties) {
    this(contentLockerJNI.new_CContentManagerEvent__SWIG_0(SWIGTYPE_p_IContentManager__Properties.getCPtr(changedProperties)), true);
  }

  public CContentManagerEvent(SWIGTYPE_p_IContentManager__Action action) {
    this(contentLockerJNI.new_CContentManagerEvent__SWIG_1(SWIGTYPE_p_IContentManager__Action.getCPtr(action)), true);
  }

  /**
   * The only overload that carries an item handle, alongside the action and error code.
   */
  public CContentManagerEvent(SWIGTYPE_p_IContentManager__Action action, SWIGTYPE_p_ErrorCode error, SWIGTYPE_p_CRefCountPtrT_IContentItem_t item) {
    this(contentLockerJNI.new_CContentManagerEvent__SWIG_2(SWIGTYPE_p_IContentManager__Action.getCPtr(action), SWIGTYPE_p_ErrorCode.getCPtr(error), SWIGTYPE_p_CRefCountPtrT_IContentItem_t.getCPtr(item)), true);
  }

  public CContentManagerEvent(SWIGTYPE_p_IContentManager__ContentItemCollection added, SWIGTYPE_p_IContentManager__ContentItemCollection removed) {
    // Both collection handles go to native code in the order added, then removed.
    this(contentLockerJNI.new_CContentManagerEvent__SWIG_3(SWIGTYPE_p_IContentManager__ContentItemCollection.getCPtr(added), SWIGTYPE_p_IContentManager__ContentItemCollection.getCPtr(removed)), true);
  }

  public Type getType() {
    return Type.swigToEnum(contentLockerJNI.CContentManagerEvent_getType(swigCPtr, this));
  }

  public SWIGTYPE_p_IContentManager__Action getAction() {
    return new SWIGTYPE_p_IContentManager__Action(contentLockerJNI.CContentManagerEvent_getAction(swigCPtr, this), true);
  }

  public SWIGTYPE_p_IContentManager__Properties getProperties() {
    return new SWIGTYPE_p_IContentManager__Properties(contentLockerJNI.CContentManagerEvent_getProperties(swigCPtr, this), true);
  }

  public SWIGTYPE_p_ErrorCode getErrorCode() {
    return new SWIGTYPE_p_ErrorCode(contentLockerJNI.CContentManagerEvent_getErrorCode(swigCPtr, this), true);
  }

  public SWIGTYPE_p_CRefCountPtrT_IContentItem_t getItem() {
    // Returns a fresh wrapper on every call, so two calls give two distinct Java objects even if
    // the handles are equal.
    return new SWIGTYPE_p_CRefCountPtrT_IContentItem_t(contentLockerJNI.CContentManagerEvent_getItem(swigCPtr, this), true);
  }

  /**
   * Returns nothing, so the added items can reach the caller only through the collection passed
   * in.
   */
  public void getAddedContentItems(SWIGTYPE_p_IContentManager__ContentItemCollection collection) {
    contentLockerJNI.CContentManagerEvent_getAddedContentItems(swigCPtr, this, SWIGTYPE_p_IContentManager__ContentItemCollection.getCPtr(collection));
  }

  public void getRemovedContentItems(SWIGTYPE_p_IContentManager__ContentItemCollection collection) {
    contentLockerJNI.CContentManagerEvent_getRemovedContentItems(swigCPtr, this, SWIGTYPE_p_IContentManager__ContentItemCollection.getCPtr(collection));
  }

  public enum Type {
    PropertiesChanged,
    ActionCapabilityChanged,
    ActionCompletion,
    ContentItemsCollectionChanged;

    public final int swigValue() {
      return swigValue;
    }

    public static Type swigToEnum(int swigValue) {
      Type[] swigValues = Type.class.getEnumConstants();
      // Fast path for constants numbered by position: ContentItemsCollectionChanged is fourth, so
      // 3 indexes swigValues[3] directly. Any value that fails the index check falls through to
      // the linear search.
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (Type swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + Type.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private Type() {
      // Each constant declared without a value takes the current counter and advances it, which
      // yields 0, 1, 2, 3 here.
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private Type(int swigValue) {
      this.swigValue = swigValue;
      // Resets the counter so constants after an explicitly numbered one continue from that number
      // plus one.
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
