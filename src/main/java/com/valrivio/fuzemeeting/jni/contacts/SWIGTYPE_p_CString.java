/*
 * Opaque holder for a native string address, used as the search term in IContactSearch.start.
 */
package com.valrivio.fuzemeeting.jni.contacts;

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
