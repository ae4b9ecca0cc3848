/*
 * Holds a single native address as an opaque handle; the boolean passed in is discarded, the empty
 * form keeps 0, and getCPtr yields 0 for null.
 */
package com.valrivio.fuzemeeting.jni.meetings;

public class SWIGTYPE_p_CRefCountPtrT_IMeetingContentItem_t {
  private transient long swigCPtr;

  protected SWIGTYPE_p_CRefCountPtrT_IMeetingContentItem_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_CRefCountPtrT_IMeetingContentItem_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_CRefCountPtrT_IMeetingContentItem_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
