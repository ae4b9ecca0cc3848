/*
 * Holds a native address as an opaque handle that offers no access or release of its own; getCPtr
 * yields that address, or zero for a null handle.
 */
package com.valrivio.fuzemeeting.jni.alerts;

public class SWIGTYPE_p_IAlertsManager__AlertCollection {
    private transient long swigCPtr;

    protected SWIGTYPE_p_IAlertsManager__AlertCollection(long cPtr, boolean futureUse) {
        this.swigCPtr = cPtr;
    }

    protected SWIGTYPE_p_IAlertsManager__AlertCollection() {
        this.swigCPtr = 0L;
    }

    protected static long getCPtr(SWIGTYPE_p_IAlertsManager__AlertCollection obj) {
        return (obj == null) ? 0L : obj.swigCPtr;
    }
}
