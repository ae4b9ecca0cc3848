/*
 * Opaque holder for a native address typed as an IContact action, with no ownership or cleanup.
 */
package com.valrivio.fuzemeeting.jni.contacts;

public class SWIGTYPE_p_IContact__Action {
  private transient long swigCPtr;

  protected SWIGTYPE_p_IContact__Action(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_IContact__Action() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_IContact__Action obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
