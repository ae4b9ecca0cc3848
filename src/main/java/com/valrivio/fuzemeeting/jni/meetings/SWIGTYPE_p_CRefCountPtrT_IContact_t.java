/*
 * Carries one native address and nothing else; the boolean argument goes unused, the default
 * constructor stores 0, and getCPtr turns null into 0.
 */
package com.valrivio.fuzemeeting.jni.meetings;

public class SWIGTYPE_p_CRefCountPtrT_IContact_t {
  private transient long swigCPtr;

  protected SWIGTYPE_p_CRefCountPtrT_IContact_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_CRefCountPtrT_IContact_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_CRefCountPtrT_IContact_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
