/*
 * Holds the single string constant implemented by the contacts class.
 */
package com.valrivio.fuzemeeting.jni.contacts;

public interface contactsConstants {
  public final static java.lang.String STR_FAKE_CONTACT_LABEL = "<fake contact>";
}
