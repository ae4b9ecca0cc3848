/*
 * Reads an application event's SAML URL validation state as a string from its native handle.
 */
package com.valrivio.fuzemeeting.applayer.model;

public class ApplicationEvent extends EventHandle {
  public ApplicationEvent(long handle) {
    super(handle);
  }

  public String getValidateSamlUrlState() {
    return getValidateSamlUrlState(handle());
  }

  protected native String getValidateSamlUrlState(long handle);
}
