/*
 * Opaque holder for the native address of a reference-counted search pointer, passed by address to
 * IContactsManager.createSearch; it has no delete or finalizer.
 */
package com.valrivio.fuzemeeting.jni.contacts;

public class SWIGTYPE_p_CRefCountPtrT_fuzeapp__IContactSearch_t {
  private transient long swigCPtr;

  protected SWIGTYPE_p_CRefCountPtrT_fuzeapp__IContactSearch_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_CRefCountPtrT_fuzeapp__IContactSearch_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_CRefCountPtrT_fuzeapp__IContactSearch_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
