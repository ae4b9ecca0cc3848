/*
 * Wraps a native video device held as a long pointer, exposing its index, GUID, name, resolution
 * and action availability through preferencesJNI calls that take the pointer and this object. Enum
 * arguments and results cross the boundary as ints via swigValue and swigToEnum. Native memory is
 * freed only by delete, or by finalize through it, and only when the ownership flag given to the
 * constructor is true.
 */
package com.valrivio.fuzemeeting.jni.preferences;

/**
 * IVideoDevice Interface<br>
 *
 */
public class IVideoDevice {
    /**
     * True means delete frees the native device; delete clears it before the native call so a
     * second delete or finalize cannot free again.
     */
    protected transient boolean swigCMemOwn;
    private transient long swigCPtr;

    protected IVideoDevice(long cPtr, boolean cMemoryOwn)
    {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    protected static long getCPtr(IVideoDevice obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    @SuppressWarnings("deprecation")
    protected void finalize() { delete(); }

    /**
     * Synchronized against concurrent frees. Afterwards the pointer is 0 whether or not it was
     * owned, so later getters hand 0 to preferencesJNI.
     */
    public synchronized void delete()
    {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                preferencesJNI.delete_IVideoDevice(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    // Bit flags identifying device properties
    public enum Properties
    {
        None(0),
        Index(1),
        Guid(2),
        Name(4),
        Resolution(8);

        public final int swigValue()
        {
            return swigValue;
        }

        /**
         * The fast path uses the number as an array index and accepts it only if that constant's
         * value matches. 0, 1 and 2 hit it directly. For 4, index 4 holds Resolution with value 8,
         * so the scan finds Name. For 8, the index is past the five constants and the scan finds
         * Resolution. A combined mask such as 3 matches no constant and throws
         * IllegalArgumentException.
         */
        public static Properties swigToEnum(int swigValue)
        {
            Properties[] swigValues = Properties.class.getEnumConstants();
            if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
                return swigValues[swigValue];
            for (Properties swigEnum : swigValues)
                if (swigEnum.swigValue == swigValue)
                    return swigEnum;
            throw new IllegalArgumentException("No enum " + Properties.class + " with value " + swigValue);
        }

        private Properties()
        {
            this.swigValue = SwigNext.next++;
        }

        /**
         * Each explicit value also moves the shared counter to value plus one, so an unvalued
         * constant after Resolution(8) would get 9.
         */
        private Properties(int swigValue)
        {
            this.swigValue = swigValue;
            SwigNext.next = swigValue+1;
        }

        private Properties(Properties swigEnum)
        {
            this.swigValue = swigEnum.swigValue;
            SwigNext.next = this.swigValue+1;
        }

        private final int swigValue;

        /**
         * Enum constructors cannot read the enum's own non-constant static fields, so the counter
         * lives in this holder, one per enum.
         */
        private static class SwigNext
        {
            private static int next = 0;
        }
    }


    public enum DeviceResolution
    {
        DeviceResolutionAuto,
        DeviceResolutionLow,
        DeviceResolutionMedium,
        DeviceResolutionHigh;

        public final int swigValue()
        {
            return swigValue;
        }

        public static DeviceResolution swigToEnum(int swigValue)
        {
            DeviceResolution[] swigValues = DeviceResolution.class.getEnumConstants();
            if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
                return swigValues[swigValue];
            for (DeviceResolution swigEnum : swigValues)
                if (swigEnum.swigValue == swigValue)
                    return swigEnum;
            throw new IllegalArgumentException("No enum " + DeviceResolution.class + " with value " + swigValue);
        }

        /**
         * All four constants lack explicit values, so they take 0 to 3 in declaration order from
         * the counter.
         */
        private DeviceResolution()
        {
            this.swigValue = SwigNext.next++;
        }

        private DeviceResolution(int swigValue)
        {
            this.swigValue = swigValue;
            SwigNext.next = swigValue+1;
        }

        private DeviceResolution(DeviceResolution swigEnum)
        {
            this.swigValue = swigEnum.swigValue;
            SwigNext.next = this.swigValue+1;
        }

        private final int swigValue;

        private static class SwigNext
        {
            private static int next = 0;
        }
    }


    // Available actions
    public enum Action
    {
        ActionNone,
        ActionMax;

        public final int swigValue()
        {
            return swigValue;
        }

        public static Action swigToEnum(int swigValue)
        {
            Action[] swigValues = Action.class.getEnumConstants();
            if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
                return swigValues[swigValue];
            for (Action swigEnum : swigValues)
                if (swigEnum.swigValue == swigValue)
                    return swigEnum;
            throw new IllegalArgumentException("No enum " + Action.class + " with value " + swigValue);
        }

        private Action()
        {
            this.swigValue = SwigNext.next++;
        }

        private Action(int swigValue)
        {
            this.swigValue = swigValue;
            SwigNext.next = swigValue+1;
        }

        private Action(Action swigEnum)
        {
            this.swigValue = swigEnum.swigValue;
            SwigNext.next = this.swigValue+1;
        }

        private final int swigValue;

        private static class SwigNext
        {
            private static int next = 0;
        }
    }

    public int getIndex()
    {
        return preferencesJNI.IVideoDevice_getIndex(swigCPtr, this);
    }

    /**
     * The returned pointer is wrapped with the flag true, but the string wrapper's constructor
     * ignores that flag, keeps only the pointer and defines no delete.
     */
    public SWIGTYPE_p_CString getGuid()
    {
        return new SWIGTYPE_p_CString(preferencesJNI.IVideoDevice_getGuid(swigCPtr, this), true);
    }

    public SWIGTYPE_p_CString getName()
    {
        return new SWIGTYPE_p_CString(preferencesJNI.IVideoDevice_getName(swigCPtr, this), true);
    }

    public DeviceResolution getResolution()
    {
        return DeviceResolution.swigToEnum(preferencesJNI.IVideoDevice_getResolution(swigCPtr, this));
    }

    /**
     * @param resolution
     */
    public void setResolution(DeviceResolution resolution)
    {
        // A null resolution throws NullPointerException at swigValue, before any native call.
        preferencesJNI.IVideoDevice_setResolution(swigCPtr, this, resolution.swigValue());
    }

    /**
     * A null reason is passed to the native side as pointer 0.
     */
    public boolean isActionAvailable(Action action, SWIGTYPE_p_ErrorCode reason)
    {
        return preferencesJNI.IVideoDevice_isActionAvailable(swigCPtr, this, action.swigValue(), SWIGTYPE_p_ErrorCode.getCPtr(reason));
    }
}
