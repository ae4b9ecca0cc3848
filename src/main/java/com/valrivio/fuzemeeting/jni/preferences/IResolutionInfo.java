/*
 * Wraps a native resolution record held as a long pointer, reading its type, width, height and
 * frame rate through preferencesJNI calls that receive both the pointer and this object. Whether
 * delete, or finalize through it, frees the native record depends on the ownership flag given to
 * the constructor.
 */
package com.valrivio.fuzemeeting.jni.preferences;

/**
 * IResolutionInfo Interface<br>
 *
 */
public class IResolutionInfo {
    /**
     * When true, delete frees the native record; delete clears it before freeing, so a repeated
     * call or a later finalize frees nothing a second time.
     */
    protected transient boolean swigCMemOwn;
    private transient long swigCPtr;

    protected IResolutionInfo(long cPtr, boolean cMemoryOwn)
    {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    /**
     * A null wrapper maps to pointer 0.
     */
    protected static long getCPtr(IResolutionInfo obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    @SuppressWarnings("deprecation")
    protected void finalize() { delete(); }

    /**
     * Synchronized so two threads cannot both see an owned, non-zero pointer and free it twice.
     * The pointer is set to 0 even when the record is not owned, so later getters pass 0 to
     * preferencesJNI.
     */
    public synchronized void delete()
    {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                preferencesJNI.delete_IResolutionInfo(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    public enum ResolutionType
    {
        ResolutionTypeAuto,
        ResolutionTypeNormal;

        public final int swigValue()
        {
            return swigValue;
        }

        /**
         * Tries the ordinal as an index first, then scans all constants. With the counter-assigned
         * values 0 and 1 the index path always matches. Any other number throws
         * IllegalArgumentException.
         */
        public static ResolutionType swigToEnum(int swigValue)
        {
            ResolutionType[] swigValues = ResolutionType.class.getEnumConstants();
            if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
                return swigValues[swigValue];
            for (ResolutionType swigEnum : swigValues)
                if (swigEnum.swigValue == swigValue)
                    return swigEnum;
            throw new IllegalArgumentException("No enum " + ResolutionType.class + " with value " + swigValue);
        }

        private ResolutionType()
        {
            this.swigValue = SwigNext.next++;
        }

        private ResolutionType(int swigValue)
        {
            this.swigValue = swigValue;
            SwigNext.next = swigValue+1;
        }

        private ResolutionType(ResolutionType swigEnum)
        {
            this.swigValue = swigEnum.swigValue;
            SwigNext.next = this.swigValue+1;
        }

        private final int swigValue;

        /**
         * Java forbids enum constructors from reading the enum's own non-constant static fields,
         * so the running counter lives in this nested holder.
         */
        private static class SwigNext
        {
            private static int next = 0;
        }
    }

    public ResolutionType getType()
    {
        return ResolutionType.swigToEnum(preferencesJNI.IResolutionInfo_getType(swigCPtr, this));
    }

    public int getWidth()
    {
        return preferencesJNI.IResolutionInfo_getWidth(swigCPtr, this);
    }

    public int getHeight()
    {
        return preferencesJNI.IResolutionInfo_getHeight(swigCPtr, this);
    }

    public int getFrameRate()
    {
        return preferencesJNI.IResolutionInfo_getFrameRate(swigCPtr, this);
    }
}
