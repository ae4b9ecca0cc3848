/*
 * Opaque holder for a native address typed as an IContactsManager action; the boolean constructor
 * argument is not stored.
 */
package com.valrivio.fuzemeeting.jni.contacts;

public class SWIGTYPE_p_IContactsManager__Action {
  private transient long swigCPtr;

  protected SWIGTYPE_p_IContactsManager__Action(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_IContactsManager__Action() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_IContactsManager__Action obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
