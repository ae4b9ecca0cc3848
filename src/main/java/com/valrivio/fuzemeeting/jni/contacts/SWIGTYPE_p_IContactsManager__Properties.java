/*
 * Opaque holder for a native address typed as IContactsManager properties; construction without
 * arguments leaves the address at zero.
 */
package com.valrivio.fuzemeeting.jni.contacts;

public class SWIGTYPE_p_IContactsManager__Properties {
  private transient long swigCPtr;

  protected SWIGTYPE_p_IContactsManager__Properties(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_IContactsManager__Properties() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_IContactsManager__Properties obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
