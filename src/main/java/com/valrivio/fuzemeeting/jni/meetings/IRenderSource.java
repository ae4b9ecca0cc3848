/*
 * Wraps a native render source handle. It exposes a drawing surface and its horizontal and
 * vertical DPI, forwards mouse and key events, and drives rendering through frame, pause, resume
 * and buffer capture calls, each a direct meetingsJNI call carrying the stored address. Every
 * status-returning call hands back a new error code wrapper, and getBuffers reports frame buffers
 * only through the caller's vector. Java checks no call order, such as starting capture before
 * collecting buffers; each method forwards at once.
 */
package com.valrivio.fuzemeeting.jni.meetings;

public class IRenderSource {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  /**
   * Protected, so instances come from a raw address and an ownership flag supplied inside the
   * package or by subclasses.
   */
  protected IRenderSource(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(IRenderSource obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings({"deprecation", "unused"})
  protected void finalize() {
    delete();
  }

  /**
   * Frees the native object at most once and only when owned. Zeroing the address afterwards makes
   * later calls pass 0.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsJNI.delete_IRenderSource(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Unlike the other getters, a zero address yields null, so callers must check before use. The
   * wrapper is built with false as its second argument, where the error code getters pass true.
   */
  public SWIGTYPE_p_void getSurface() {
    long cPtr = meetingsJNI.IRenderSource_getSurface(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_void(cPtr, false);
  }

  /**
   * DPI comes back as a plain int, with no conversion or caching in Java.
   */
  public int getDpiX() {
    return meetingsJNI.IRenderSource_getDpiX(swigCPtr, this);
  }

  public int getDpiY() {
    return meetingsJNI.IRenderSource_getDpiY(swigCPtr, this);
  }

  /**
   * Only the owner's native address crosses over; this class does not keep the Java wrapper
   * object.
   */
  public SWIGTYPE_p_ErrorCode updateRenderOwner(SWIGTYPE_p_void renderOwner) {
    return new SWIGTYPE_p_ErrorCode(meetingsJNI.IRenderSource_updateRenderOwner(swigCPtr, this, SWIGTYPE_p_void.getCPtr(renderOwner)), true);
  }

  public SWIGTYPE_p_ErrorCode onMouseEvent(SWIGTYPE_p_CRefCountPtrT_IMouseEvent_t mouseEvent) {
    return new SWIGTYPE_p_ErrorCode(meetingsJNI.IRenderSource_onMouseEvent(swigCPtr, this, SWIGTYPE_p_CRefCountPtrT_IMouseEvent_t.getCPtr(mouseEvent)), true);
  }

  public SWIGTYPE_p_ErrorCode onKeyEvent(SWIGTYPE_p_CRefCountPtrT_IKeyEvent_t keyEvent) {
    return new SWIGTYPE_p_ErrorCode(meetingsJNI.IRenderSource_onKeyEvent(swigCPtr, this, SWIGTYPE_p_CRefCountPtrT_IKeyEvent_t.getCPtr(keyEvent)), true);
  }

  public SWIGTYPE_p_ErrorCode renderFrame() {
    return new SWIGTYPE_p_ErrorCode(meetingsJNI.IRenderSource_renderFrame(swigCPtr, this), true);
  }

  public SWIGTYPE_p_ErrorCode pauseRendering() {
    return new SWIGTYPE_p_ErrorCode(meetingsJNI.IRenderSource_pauseRendering(swigCPtr, this), true);
  }

  public SWIGTYPE_p_ErrorCode resumeRendering() {
    return new SWIGTYPE_p_ErrorCode(meetingsJNI.IRenderSource_resumeRendering(swigCPtr, this), true);
  }

  public SWIGTYPE_p_ErrorCode startBufferCapture() {
    return new SWIGTYPE_p_ErrorCode(meetingsJNI.IRenderSource_startBufferCapture(swigCPtr, this), true);
  }

  public SWIGTYPE_p_ErrorCode stopBufferCapture() {
    return new SWIGTYPE_p_ErrorCode(meetingsJNI.IRenderSource_stopBufferCapture(swigCPtr, this), true);
  }

  /**
   * Returns nothing; frame buffers reach the caller only through the supplied vector.
   */
  public void getBuffers(SWIGTYPE_p_std__vectorT_CRefCountPtrT_IFrameBuffer_t_t bufferCollection) {
    meetingsJNI.IRenderSource_getBuffers(swigCPtr, this, SWIGTYPE_p_std__vectorT_CRefCountPtrT_IFrameBuffer_t_t.getCPtr(bufferCollection));
  }

  public boolean isActionAvailable(Action action, SWIGTYPE_p_ErrorCode reason) {
    return meetingsJNI.IRenderSource_isActionAvailable(swigCPtr, this, action.swigValue(), SWIGTYPE_p_ErrorCode.getCPtr(reason));
  }

  public enum Properties {
    None(0),
    /**
     * Surface is the only flag bit, at 0x1. swigToEnum throws for any value other than 0 or 1.
     */
    Surface(0x1);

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

  public enum Action {
    ActionNone(0),
    PauseRendering,
    ResumeRendering,
    /**
     * Counting up from ActionNone(0): PauseRendering 1, ResumeRendering 2, RenderFrame 3,
     * ActionMax 4.
     */
    RenderFrame,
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

    /**
     * Each nested enum has its own counter, so the Properties numbering cannot shift these values.
     */
    private static class SwigNext {
      private static long next = 0;
    }
  }

}
