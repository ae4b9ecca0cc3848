/*
 * Wraps a native note modality handle whose methods add and remove note items, list them, and
 * report whether an action is allowed, each by calling the matching meetingsJNI function with the
 * stored address. The constructor records the address and ownership. delete frees the native
 * object once when it is owned and then zeroes the address. Native results come back as new
 * wrapper instances, and Action constants cross the boundary as longs.
 */
package com.valrivio.fuzemeeting.jni.meetings;

public class INoteModality {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  protected INoteModality(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(INoteModality obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings({"deprecation", "unused"})
  protected void finalize() {
    delete();
  }

  /**
   * Same one-time release as the other wrappers: the owner flag is cleared before the native
   * delete, and the address is zeroed even for a non-owning wrapper.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsJNI.delete_INoteModality(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Each call builds a new error code wrapper around the native result, so two calls never share
   * one.
   */
  public SWIGTYPE_p_ErrorCode add() {
    return new SWIGTYPE_p_ErrorCode(meetingsJNI.INoteModality_add(swigCPtr, this), true);
  }

  public SWIGTYPE_p_ErrorCode remove(SWIGTYPE_p_CRefCountPtrT_INoteItem_t noteItem) {
    return new SWIGTYPE_p_ErrorCode(meetingsJNI.INoteModality_remove(swigCPtr, this, SWIGTYPE_p_CRefCountPtrT_INoteItem_t.getCPtr(noteItem)), true);
  }

  /**
   * The caller supplies the collection; results, if any, come back only through it, since the
   * method returns nothing.
   */
  public void getNoteItems(SWIGTYPE_p_std__vectorT_CRefCountPtrT_INoteItem_t_t noteItemCollection) {
    meetingsJNI.INoteModality_getNoteItems(swigCPtr, this, SWIGTYPE_p_std__vectorT_CRefCountPtrT_INoteItem_t_t.getCPtr(noteItemCollection));
  }

  /**
   * action.swigValue() turns the constant into the long sent to native code; for example, Remove
   * becomes 2.
   */
  public boolean isActionAvailable(Action action, SWIGTYPE_p_ErrorCode reason) {
    return meetingsJNI.INoteModality_isActionAvailable(swigCPtr, this, action.swigValue(), SWIGTYPE_p_ErrorCode.getCPtr(reason));
  }

  public enum Properties {
    /**
     * Only None is defined, so swigToEnum accepts 0 and throws for any other value.
     */
    None(0);

    public final long swigValue() {
      return swigValue;
    }

    public static Properties swigToEnum(long swigValue) {
      for (Properties swigEnum : values())
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + Properties.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private Properties() {
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private Properties(long swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private Properties(Properties swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final long swigValue;

    private static class SwigNext {
      private static long next = 0;
    }
  }

  /**
   * Implicit numbering continues from the last explicit value: ActionNone 0, Add 1, Remove 2,
   * ActionMax 3. Inserting or reordering constants shifts the numbers sent to native code.
   */
  public enum Action {
    ActionNone(0),
    Add,
    Remove,
    ActionMax;

    public final long swigValue() {
      return swigValue;
    }

    public static Action swigToEnum(long swigValue) {
      for (Action swigEnum : values())
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + Action.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private Action() {
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private Action(long swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private Action(Action swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final long swigValue;

    private static class SwigNext {
      private static long next = 0;
    }
  }

}
