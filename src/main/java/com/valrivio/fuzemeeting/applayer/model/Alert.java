/*
 * Wraps a native alert held by AppLayerHandle, exposing its three text parameters, its identity,
 * its title and three actions. Each method forwards handle() to a same-named native method. Type,
 * id and dismiss action come back as longs, which are narrowed to int and mapped with swigToEnum.
 * Unlike the event-capable wrappers, it has no subscription hooks and only a handle constructor.
 */
package com.valrivio.fuzemeeting.applayer.model;

import com.valrivio.fuzemeeting.applayer.AppLayerHandle;
import com.valrivio.fuzemeeting.jni.alerts.IAlert;

public class Alert extends AppLayerHandle {
  public Alert(long handle) {
    super(handle);
  }

  public String getParam1() {
    return getParam1(handle());
  }

  public String getParam2() {
    return getParam2(handle());
  }

  public String getParam3() {
    return getParam3(handle());
  }

  public IAlert.AlertType getType() {
    long nativeValue = getType(handle());
    return IAlert.AlertType.swigToEnum((int)nativeValue);
  }

  public IAlert.AlertId getId() {
    long nativeValue = getId(handle());
    return IAlert.AlertId.swigToEnum((int)nativeValue);
  }

  public String getUniqueId() {
    return getUniqueId(handle());
  }

  public String getTitle() {
    return getTitle(handle());
  }

  public IAlert.Action getDismissAction() {
    long nativeValue = getDismissAction(handle());
    return IAlert.Action.swigToEnum((int)nativeValue);
  }

  /**
   * doAction1 to doAction3 return the native call's long result as is, while dismiss returns
   * nothing.
   */
  public long doAction1() {
    return doAction1(handle());
  }

  public long doAction2() {
    return doAction2(handle());
  }

  public long doAction3() {
    return doAction3(handle());
  }

  public void dismiss() {
    dismiss(handle());
  }

  protected native String getParam1(long handle);
  protected native String getParam2(long handle);
  protected native String getParam3(long handle);
  protected native long getType(long handle);
  protected native long getId(long handle);
  protected native String getUniqueId(long handle);
  protected native String getTitle(long handle);
  protected native long getDismissAction(long handle);
  protected native long doAction1(long handle);
  protected native long doAction2(long handle);
  protected native long doAction3(long handle);
  protected native void dismiss(long handle);
}
