/*
 * Reads five native audio permission flags as booleans through handle(): dial-in, international
 * dialling, call-me, toll-free and VoIP. There are no event hooks or setters, and each getter
 * queries native code at call time.
 */
package com.valrivio.fuzemeeting.applayer.model;

import com.valrivio.fuzemeeting.applayer.AppLayerHandle;

public class AudioPermissions extends AppLayerHandle {
  public AudioPermissions(long handle) {
    super(handle);
  }

  public boolean getDialIn() {
    return getDialIn(handle());
  }

  public boolean getInternationalDial() {
    return getInternationalDial(handle());
  }

  public boolean getCallMe() {
    return getCallMe(handle());
  }

  public boolean getTollFree() {
    return getTollFree(handle());
  }

  public boolean getVoip() {
    return getVoip(handle());
  }

  protected native boolean getDialIn(long handle);
  protected native boolean getInternationalDial(long handle);
  protected native boolean getCallMe(long handle);
  protected native boolean getTollFree(long handle);
  protected native boolean getVoip(long handle);
}
