/*
 * Opaque holder for a native address typed as an IContactSearch action; the default constructor
 * leaves the address at zero.
 */
package com.valrivio.fuzemeeting.jni.contacts;

public class SWIGTYPE_p_IContactSearch__Action {
  private transient long swigCPtr;

  protected SWIGTYPE_p_IContactSearch__Action(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_IContactSearch__Action() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_IContactSearch__Action obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
