/*
 * Opaque holder for a native reference-counted contact pointer, passed by address to
 * IContactSearch.getExactMatch; it has no delete or finalizer.
 */
package com.valrivio.fuzemeeting.jni.contacts;

public class SWIGTYPE_p_CRefCountPtrT_fuzeapp__IContact_t {
  private transient long swigCPtr;

  protected SWIGTYPE_p_CRefCountPtrT_fuzeapp__IContact_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_CRefCountPtrT_fuzeapp__IContact_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_CRefCountPtrT_fuzeapp__IContact_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
