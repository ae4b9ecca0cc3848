/*
 * Opaque holder for a native list of reference-counted contacts, passed by address to the void
 * getContacts, getRecentContacts and getRecentRooms calls of both wrappers.
 */
package com.valrivio.fuzemeeting.jni.contacts;

public class SWIGTYPE_p_std__listT_CRefCountPtrT_fuzeapp__IContact_t_t {
  private transient long swigCPtr;

  protected SWIGTYPE_p_std__listT_CRefCountPtrT_fuzeapp__IContact_t_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_std__listT_CRefCountPtrT_fuzeapp__IContact_t_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_std__listT_CRefCountPtrT_fuzeapp__IContact_t_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
