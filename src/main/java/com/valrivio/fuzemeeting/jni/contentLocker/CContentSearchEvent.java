/*
 * Wraps a native content search event as a long handle together with an ownership flag. Public
 * constructors create the native event through contentLockerJNI and own it, and the getters and
 * collection methods forward the handle with this wrapper. Ownership is given up in delete, which
 * the finalizer also calls, so the native event is deleted at most once. Type converts the native
 * event kind to and from its int value.
 */
package com.valrivio.fuzemeeting.jni.contentLocker;

public class CContentSearchEvent {
  private transient long swigCPtr;
  /**
   * Only an owning wrapper calls delete_CContentSearchEvent; a borrowed handle is dropped without
   * it.
   */
  protected transient boolean swigCMemOwn;

  protected CContentSearchEvent(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CContentSearchEvent obj) {
    // Returns 0 for null, so callers need no null check of their own before passing a handle on.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * The flag is set to false before the native call, so even if that call throws, a later delete
   * will not attempt a second release.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        contentLockerJNI.delete_CContentSearchEvent(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Each constructor passes true as the ownership flag, so this wrapper must be deleted or
   * finalized for the native event to be released.
   */
  public CContentSearchEvent(SWIGTYPE_p_IContentSearch__Properties changedProperties) {
    this(contentLockerJNI.new_CContentSearchEvent__SWIG_0(SWIGTYPE_p_IContentSearch__Properties.getCPtr(changedProperties)), true);
  }

  public CContentSearchEvent(SWIGTYPE_p_IContentSearch__Action action) {
    this(contentLockerJNI.new_CContentSearchEvent__SWIG_1(SWIGTYPE_p_IContentSearch__Action.getCPtr(action)), true);
  }

  public CContentSearchEvent(SWIGTYPE_p_IContentSearch__Action action, SWIGTYPE_p_ErrorCode error) {
    this(contentLockerJNI.new_CContentSearchEvent__SWIG_2(SWIGTYPE_p_IContentSearch__Action.getCPtr(action), SWIGTYPE_p_ErrorCode.getCPtr(error)), true);
  }

  public CContentSearchEvent(SWIGTYPE_p_IContentSearch__ContentCollection added, SWIGTYPE_p_IContentSearch__ContentCollection removed) {
    // Added and removed collections are passed as handles in that order.
    this(contentLockerJNI.new_CContentSearchEvent__SWIG_3(SWIGTYPE_p_IContentSearch__ContentCollection.getCPtr(added), SWIGTYPE_p_IContentSearch__ContentCollection.getCPtr(removed)), true);
  }

  public Type getType() {
    // The native kind arrives as an int and is converted by swigToEnum, which throws
    // IllegalArgumentException for a number matching no constant.
    return Type.swigToEnum(contentLockerJNI.CContentSearchEvent_getType(swigCPtr, this));
  }

  public SWIGTYPE_p_IContentSearch__Action getAction() {
    return new SWIGTYPE_p_IContentSearch__Action(contentLockerJNI.CContentSearchEvent_getAction(swigCPtr, this), true);
  }

  public SWIGTYPE_p_IContentSearch__Properties getProperties() {
    return new SWIGTYPE_p_IContentSearch__Properties(contentLockerJNI.CContentSearchEvent_getProperties(swigCPtr, this), true);
  }

  public SWIGTYPE_p_ErrorCode getErrorCode() {
    // Each getter wraps the returned handle in a new object with true as its second constructor
    // argument.
    return new SWIGTYPE_p_ErrorCode(contentLockerJNI.CContentSearchEvent_getErrorCode(swigCPtr, this), true);
  }

  /**
   * The caller provides the collection to receive the added contents; there is no return value.
   */
  public void getAddedContents(SWIGTYPE_p_IContentSearch__ContentCollection collection) {
    contentLockerJNI.CContentSearchEvent_getAddedContents(swigCPtr, this, SWIGTYPE_p_IContentSearch__ContentCollection.getCPtr(collection));
  }

  public void getRemovedContents(SWIGTYPE_p_IContentSearch__ContentCollection collection) {
    contentLockerJNI.CContentSearchEvent_getRemovedContents(swigCPtr, this, SWIGTYPE_p_IContentSearch__ContentCollection.getCPtr(collection));
  }

  public enum Type {
    PropertiesChanged,
    ActionCapabilityChanged,
    ActionCompletion,
    ContentsCollectionChanged;

    public final int swigValue() {
      return swigValue;
    }

    public static Type swigToEnum(int swigValue) {
      Type[] swigValues = Type.class.getEnumConstants();
      // Index check first: with positional numbering, 0 gives PropertiesChanged directly; a value
      // of 4 or more, or below 0, skips the index check and, after the search finds nothing,
      // throws.
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (Type swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + Type.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private Type() {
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
      // Copies another constant's number and continues counting after it, so the next unnumbered
      // constant gets that number plus one.
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    /**
     * Holds the running counter outside the enum, since enum constructors cannot touch the enum's
     * own mutable static fields during constant creation.
     */
    private static class SwigNext {
      private static int next = 0;
    }
  }

}
