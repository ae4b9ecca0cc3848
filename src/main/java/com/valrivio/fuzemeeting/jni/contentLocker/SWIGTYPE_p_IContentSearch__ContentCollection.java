/*
 * Stores a native address given at construction, with 0 from the default constructor, and getCPtr
 * returns it, treating a null handle as address 0.
 */
package com.valrivio.fuzemeeting.jni.contentLocker;

public class SWIGTYPE_p_IContentSearch__ContentCollection {
  private transient long swigCPtr;

  protected SWIGTYPE_p_IContentSearch__ContentCollection(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_IContentSearch__ContentCollection() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_IContentSearch__ContentCollection obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
