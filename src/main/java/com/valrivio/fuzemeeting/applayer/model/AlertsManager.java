/*
 * Wraps the native alerts manager. It subscribes event sinks through the EventObjectBase hooks and
 * lists the current alerts, turning the native handle array into Alert wrappers via
 * AppLayer.getItemsFromHandles.
 */
package com.valrivio.fuzemeeting.applayer.model;

import com.valrivio.fuzemeeting.applayer.AppLayer;
import com.valrivio.fuzemeeting.applayer.EventObjectBase;
import com.valrivio.fuzemeeting.dispatch.EventSink;

public class AlertsManager extends EventObjectBase {
  public AlertsManager(long handle) {
    super(handle);
  }

  /**
   * The tag is not forwarded, so only the handle and the sink reach native code.
   */
  @Override
  protected long subscribeForEvents_(EventSink eventSink, Object tag) {
    return subscribeForEvents(handle(), eventSink);
  }

  @Override
  protected void unsubscribeForEvents(long eventSinkHandle) {
    unsubscribeForEvents(handle(), eventSinkHandle);
  }

  public Alert[] getAlerts() {
    long[] items = getAlerts(handle());
    return AppLayer.getItemsFromHandles(items, Alert.class);
  }

  protected native long subscribeForEvents(long handle, EventSink eventSink);
  protected native void unsubscribeForEvents(long handle, long eventSinkHandle);
  protected native long[] getAlerts(long handle);
}
