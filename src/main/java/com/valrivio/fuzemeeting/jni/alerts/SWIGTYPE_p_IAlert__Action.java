/*
 * Opaque holder for the native address of an IAlert action value. It stores nothing but the
 * address, and getCPtr maps null to 0.
 */
package com.valrivio.fuzemeeting.jni.alerts;

public class SWIGTYPE_p_IAlert__Action {
	  private transient long swigCPtr;
	  
	  protected SWIGTYPE_p_IAlert__Action(long cPtr, @SuppressWarnings("unused") boolean futureUse) {
	    swigCPtr = cPtr;
	  }
	  
	  protected SWIGTYPE_p_IAlert__Action() {
	    swigCPtr = 0;
	  }
	  
	  protected static long getCPtr(SWIGTYPE_p_IAlert__Action obj) {
	    return (obj == null) ? 0 : obj.swigCPtr;
	  }
}
