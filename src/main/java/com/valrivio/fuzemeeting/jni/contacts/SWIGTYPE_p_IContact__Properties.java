/*
 * Opaque holder for a native address typed as IContact properties; getCPtr returns 0 for a null
 * holder.
 */
package com.valrivio.fuzemeeting.jni.contacts;

public class SWIGTYPE_p_IContact__Properties {
  private transient long swigCPtr;

  protected SWIGTYPE_p_IContact__Properties(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_IContact__Properties() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_IContact__Properties obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
