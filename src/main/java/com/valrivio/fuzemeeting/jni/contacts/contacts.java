/*
 * Empty class that only exposes the constant from contactsConstants.
 */
package com.valrivio.fuzemeeting.jni.contacts;

public class contacts implements contactsConstants {

}
