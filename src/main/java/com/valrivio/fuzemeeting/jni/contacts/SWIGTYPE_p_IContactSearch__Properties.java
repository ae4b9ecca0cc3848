/*
 * Opaque holder for a native address typed as IContactSearch properties; it only stores and
 * returns that address.
 */
package com.valrivio.fuzemeeting.jni.contacts;

public class SWIGTYPE_p_IContactSearch__Properties {
  private transient long swigCPtr;

  protected SWIGTYPE_p_IContactSearch__Properties(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_IContactSearch__Properties() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_IContactSearch__Properties obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
