/*
 * Opaque holder for the native address of a manager's contact collection; it stores the address
 * and exposes it to the package through getCPtr.
 */
package com.valrivio.fuzemeeting.jni.contacts;

public class SWIGTYPE_p_IContactsManager__ContactCollection {
  private transient long swigCPtr;

  protected SWIGTYPE_p_IContactsManager__ContactCollection(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_IContactsManager__ContactCollection() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_IContactsManager__ContactCollection obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
