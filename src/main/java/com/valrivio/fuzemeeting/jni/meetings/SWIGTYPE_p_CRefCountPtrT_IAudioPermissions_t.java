/*
 * Opaque native-address holder: the boolean constructor argument is dropped, the empty constructor
 * leaves the address at 0, and getCPtr returns 0 for a null handle.
 */
package com.valrivio.fuzemeeting.jni.meetings;

public class SWIGTYPE_p_CRefCountPtrT_IAudioPermissions_t {
  private transient long swigCPtr;

  protected SWIGTYPE_p_CRefCountPtrT_IAudioPermissions_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_CRefCountPtrT_IAudioPermissions_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_CRefCountPtrT_IAudioPermissions_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
