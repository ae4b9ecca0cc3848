/*
 * Carries one native address and nothing else. The protected constructors set it to cPtr or to 0,
 * and getCPtr turns a null wrapper into 0 instead of throwing.
 */
package com.valrivio.fuzemeeting.jni.application;

public class SWIGTYPE_p_IApplication__NewsItemsCollection {
  private transient long swigCPtr;

  protected SWIGTYPE_p_IApplication__NewsItemsCollection(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_IApplication__NewsItemsCollection() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_IApplication__NewsItemsCollection obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
