/*
 * Opaque holder for a native error-code address. getCPtr maps null to 0, and the no-argument
 * constructor also yields address 0.
 */
package com.valrivio.fuzemeeting.jni.alerts;

public class SWIGTYPE_p_ErrorCode {
	  private transient long swigCPtr;
	  
	  protected SWIGTYPE_p_ErrorCode(long cPtr, @SuppressWarnings("unused") boolean futureUse) {
	    swigCPtr = cPtr;
	  }
	  
	  protected SWIGTYPE_p_ErrorCode() {
	    swigCPtr = 0;
	  }
	  
	  protected static long getCPtr(SWIGTYPE_p_ErrorCode obj) {
	    return (obj == null) ? 0 : obj.swigCPtr;
	  }
}
