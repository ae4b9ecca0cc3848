/*
 * Opaque holder for the reference-counted handle that IOrientationStateMonitor.getInstance
 * returns; it stores the address, and getCPtr returns it, or 0 for null.
 */
package com.valrivio.fuzemeeting.jni.orientation;

@SuppressWarnings("UnusedDeclaration")
public class SWIGTYPE_p_CRefCountPtrT_fuzeapp__IOrientationStateMonitor_t {
  private transient long swigCPtr;

  protected SWIGTYPE_p_CRefCountPtrT_fuzeapp__IOrientationStateMonitor_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_CRefCountPtrT_fuzeapp__IOrientationStateMonitor_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_CRefCountPtrT_fuzeapp__IOrientationStateMonitor_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
