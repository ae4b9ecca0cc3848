/*
 * Reads one alerts-manager event from its native handle: the alerts added, the alerts removed and
 * a URL string. The added and removed lists arrive as native handle arrays, which
 * AppLayer.getItemsFromHandles turns into Alert wrappers.
 */
package com.valrivio.fuzemeeting.applayer.model;

import com.valrivio.fuzemeeting.applayer.AppLayer;

public class AlertsManagerEvent extends EventHandle {
  public AlertsManagerEvent(long handle) {
    super(handle);
  }

  public Alert[] getAddedAlerts() {
    long[] items = getAddedAlerts(handle());
    return AppLayer.getItemsFromHandles(items, Alert.class);
  }

  public Alert[] getRemovedAlerts() {
    long[] items = getRemovedAlerts(handle());
    return AppLayer.getItemsFromHandles(items, Alert.class);
  }

  public String getUrl() {
    return this.getUrl(handle());
  }

  protected native long[] getAddedAlerts(long handle);
  protected native long[] getRemovedAlerts(long handle);
  protected native String getUrl(long handle);
}
