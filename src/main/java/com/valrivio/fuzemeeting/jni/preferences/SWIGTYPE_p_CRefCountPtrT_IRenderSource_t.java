/*
 * Holds a native reference-counted render-source pointer as an opaque long, with no accessors or
 * freeing of its own.
 */
package com.valrivio.fuzemeeting.jni.preferences;

public class SWIGTYPE_p_CRefCountPtrT_IRenderSource_t {
    private transient long swigCPtr;

    protected SWIGTYPE_p_CRefCountPtrT_IRenderSource_t(long cPtr, boolean futureUse) {
        swigCPtr = cPtr;
    }

    protected SWIGTYPE_p_CRefCountPtrT_IRenderSource_t() {
        swigCPtr = 0;
    }

    protected static long getCPtr(SWIGTYPE_p_CRefCountPtrT_IRenderSource_t obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }
}
