/*
 * Wraps a native device-information object through the raw address in swigCPtr. Each getter passes
 * that address and this wrapper to the matching static method in miscJNI. It then wraps the
 * returned address in an opaque SWIGTYPE_p_CString, or maps the returned int to a DeviceType.
 * delete, which finalize also runs, frees the native object only when this wrapper owns it. After
 * that the address is 0, and later getters pass 0 to native code.
 */
package com.valrivio.fuzemeeting.jni.misc;

@SuppressWarnings("UnusedDeclaration")
public class IDeviceInformation {
  /**
   * True when this wrapper must free the native object; delete clears it before freeing, so the
   * free happens at most once.
   */
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected IDeviceInformation(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IDeviceInformation obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so a manual call and the finalizer cannot both free the object; a second call
   * finds swigCPtr already 0 and does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        miscJNI.delete_IDeviceInformation(swigCPtr);
      }
      // Zeroed whether or not the object was freed, so getCPtr returns 0 from then on.
      swigCPtr = 0;
    }
  }

  /**
   * Static; it returns the reference-counted native handle as an opaque wrapper, not as an
   * IDeviceInformation.
   */
  public static SWIGTYPE_p_CRefCountPtrT_fuzeapp__IDeviceInformation_t getInstance() {
    return new SWIGTYPE_p_CRefCountPtrT_fuzeapp__IDeviceInformation_t(miscJNI.IDeviceInformation_getInstance(), true);
  }

  public SWIGTYPE_p_CString getSystemName() {
    return new SWIGTYPE_p_CString(miscJNI.IDeviceInformation_getSystemName(swigCPtr, this), true);
  }

  public SWIGTYPE_p_CString getOsVersion() {
    return new SWIGTYPE_p_CString(miscJNI.IDeviceInformation_getOsVersion(swigCPtr, this), true);
  }

  public SWIGTYPE_p_CString getOsVersionMajor() {
    return new SWIGTYPE_p_CString(miscJNI.IDeviceInformation_getOsVersionMajor(swigCPtr, this), true);
  }

  public SWIGTYPE_p_CString getOsVersionMinor() {
    return new SWIGTYPE_p_CString(miscJNI.IDeviceInformation_getOsVersionMinor(swigCPtr, this), true);
  }

  public SWIGTYPE_p_CString getOsVersionRevision() {
    return new SWIGTYPE_p_CString(miscJNI.IDeviceInformation_getOsVersionRevision(swigCPtr, this), true);
  }

  public SWIGTYPE_p_CString getMacAddress() {
    return new SWIGTYPE_p_CString(miscJNI.IDeviceInformation_getMacAddress(swigCPtr, this), true);
  }

  public SWIGTYPE_p_CString getUniqueDeviceIdentifier() {
    return new SWIGTYPE_p_CString(miscJNI.IDeviceInformation_getUniqueDeviceIdentifier(swigCPtr, this), true);
  }

  public SWIGTYPE_p_CString getDeviceUuid() {
    return new SWIGTYPE_p_CString(miscJNI.IDeviceInformation_getDeviceUuid(swigCPtr, this), true);
  }

  public SWIGTYPE_p_CString getDeviceName() {
    return new SWIGTYPE_p_CString(miscJNI.IDeviceInformation_getDeviceName(swigCPtr, this), true);
  }

  /**
   * Converts the native int through DeviceType.swigToEnum, which throws IllegalArgumentException
   * for a value with no matching constant.
   */
  public DeviceType getDeviceType() {
    return DeviceType.swigToEnum(miscJNI.IDeviceInformation_getDeviceType(swigCPtr, this));
  }

  public SWIGTYPE_p_CString getPlatformShortString() {
    return new SWIGTYPE_p_CString(miscJNI.IDeviceInformation_getPlatformShortString(swigCPtr, this), true);
  }

  public SWIGTYPE_p_CString getPlatformUserAgent() {
    return new SWIGTYPE_p_CString(miscJNI.IDeviceInformation_getPlatformUserAgent(swigCPtr, this), true);
  }

  public SWIGTYPE_p_CString getManufacturer() {
    return new SWIGTYPE_p_CString(miscJNI.IDeviceInformation_getManufacturer(swigCPtr, this), true);
  }

  public enum DeviceType {
    DeviceTypeDesktop,
    DeviceTypeTablet,
    DeviceTypePhone;

    public final int swigValue() {
      return swigValue;
    }

    /**
     * Example: DeviceTypeTablet holds 1, so swigToEnum(1) passes the index check and returns
     * swigValues[1] at once; swigToEnum(5) fails that check, the scan finds nothing, and it
     * throws.
     */
    public static DeviceType swigToEnum(int swigValue) {
      DeviceType[] swigValues = DeviceType.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (DeviceType swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + DeviceType.class + " with value " + swigValue);
    }

    private DeviceType() {
      swigValue = SwigNext.next++;
    }

    private DeviceType(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue + 1;
    }

    private DeviceType(DeviceType swigEnum) {
      swigValue = swigEnum.swigValue;
      SwigNext.next = swigValue + 1;
    }

    private final int swigValue;

    /**
     * The counter lives in a nested class because enum constructors cannot read the enum's own
     * non-constant static fields; the constants get 0, 1 and 2 in order.
     */
    private static class SwigNext {
      private static int next = 0;
    }
  }
}
