/*
 * Wraps a raw native address with no other state. getCPtr reads it back and yields 0 for a null
 * wrapper, the same value the no-argument constructor stores.
 */
package com.valrivio.fuzemeeting.jni.application;

public class SWIGTYPE_p_IApplication__CommandsCollection {
  private transient long swigCPtr;

  protected SWIGTYPE_p_IApplication__CommandsCollection(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_IApplication__CommandsCollection() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_IApplication__CommandsCollection obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
