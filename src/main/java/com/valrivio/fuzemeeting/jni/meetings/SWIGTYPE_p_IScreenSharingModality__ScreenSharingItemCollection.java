/*
 * Stores a native address under a distinct Java type so it cannot stand in for other handles; it
 * frees nothing, and getCPtr returns 0 for a null handle.
 */
package com.valrivio.fuzemeeting.jni.meetings;

public class SWIGTYPE_p_IScreenSharingModality__ScreenSharingItemCollection {
  private transient long swigCPtr;

  protected SWIGTYPE_p_IScreenSharingModality__ScreenSharingItemCollection(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_IScreenSharingModality__ScreenSharingItemCollection() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_IScreenSharingModality__ScreenSharingItemCollection obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
