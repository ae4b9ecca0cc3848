/*
 * Opaque holder for a native string address returned by IAlert getters; it keeps only the address
 * and ignores the boolean flag.
 */
package com.valrivio.fuzemeeting.jni.alerts;

public class SWIGTYPE_p_CString {
	  private transient long swigCPtr;
	  
	  protected SWIGTYPE_p_CString(long cPtr, @SuppressWarnings("unused") boolean futureUse) {
	    swigCPtr = cPtr;
	  }
	  
	  protected SWIGTYPE_p_CString() {
	    swigCPtr = 0;
	  }
	  
	  protected static long getCPtr(SWIGTYPE_p_CString obj) {
	    return (obj == null) ? 0 : obj.swigCPtr;
	  }
}
