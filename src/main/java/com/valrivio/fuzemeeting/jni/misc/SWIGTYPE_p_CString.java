/*
 * Opaque holder for the native string addresses that the IDeviceInformation getters return;
 * getCPtr returns the address, or 0 for null.
 */
package com.valrivio.fuzemeeting.jni.misc;

@SuppressWarnings("UnusedDeclaration")
public class SWIGTYPE_p_CString {
  private transient long swigCPtr;

  protected SWIGTYPE_p_CString(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_CString() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_CString obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
