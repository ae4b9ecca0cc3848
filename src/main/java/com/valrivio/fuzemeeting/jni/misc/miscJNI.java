/*
 * Native methods behind IDeviceInformation. Each takes the raw object address, and the getters
 * also take the wrapper; they return a native address or, for the device type, an int.
 */
package com.valrivio.fuzemeeting.jni.misc;

public class miscJNI {
  /**
   * Frees the native object at the given address; IDeviceInformation.delete calls it only for
   * objects that wrapper owns.
   */
  public final static native void delete_IDeviceInformation(long jarg1);

  /**
   * Returns the address of the reference-counted instance that getInstance wraps.
   */
  public final static native long IDeviceInformation_getInstance();

  /**
   * The second argument keeps the wrapper reachable while native code uses the address in the
   * first.
   */
  public final static native long IDeviceInformation_getSystemName(long jarg1, IDeviceInformation jarg1_);

  public final static native long IDeviceInformation_getOsVersion(long jarg1, IDeviceInformation jarg1_);

  public final static native long IDeviceInformation_getOsVersionMajor(long jarg1, IDeviceInformation jarg1_);

  public final static native long IDeviceInformation_getOsVersionMinor(long jarg1, IDeviceInformation jarg1_);

  public final static native long IDeviceInformation_getOsVersionRevision(long jarg1, IDeviceInformation jarg1_);

  public final static native long IDeviceInformation_getMacAddress(long jarg1, IDeviceInformation jarg1_);

  public final static native long IDeviceInformation_getUniqueDeviceIdentifier(long jarg1, IDeviceInformation jarg1_);

  public final static native long IDeviceInformation_getDeviceUuid(long jarg1, IDeviceInformation jarg1_);

  public final static native long IDeviceInformation_getDeviceName(long jarg1, IDeviceInformation jarg1_);

  /**
   * Returns the raw enum value that DeviceType.swigToEnum converts.
   */
  public final static native int IDeviceInformation_getDeviceType(long jarg1, IDeviceInformation jarg1_);

  public final static native long IDeviceInformation_getPlatformShortString(long jarg1, IDeviceInformation jarg1_);

  public final static native long IDeviceInformation_getPlatformUserAgent(long jarg1, IDeviceInformation jarg1_);

  public final static native long IDeviceInformation_getManufacturer(long jarg1, IDeviceInformation jarg1_);
}
