/*
 * Native methods behind IOrientationStateMonitor; each takes the raw address, and the getter also
 * takes the wrapper.
 */
package com.valrivio.fuzemeeting.jni.orientation;

public class contactsJNI {
  public final static native void delete_IOrientationStateMonitor(long jarg1);

  public final static native long IOrientationStateMonitor_getInstance();

  public final static native int IOrientationStateMonitor_getOrientationState(long jarg1, IOrientationStateMonitor jarg1_);
}
