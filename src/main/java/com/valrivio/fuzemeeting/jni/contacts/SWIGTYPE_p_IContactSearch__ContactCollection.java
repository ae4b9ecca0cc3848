/*
 * Opaque holder for the native address of a search's contact collection; the no-argument
 * constructor sets it to zero, which getCPtr also returns for null.
 */
package com.valrivio.fuzemeeting.jni.contacts;

public class SWIGTYPE_p_IContactSearch__ContactCollection {
  private transient long swigCPtr;

  protected SWIGTYPE_p_IContactSearch__ContactCollection(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_IContactSearch__ContactCollection() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_IContactSearch__ContactCollection obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
