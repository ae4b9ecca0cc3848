/*
 * Declares another empty public class, holding no fields or methods.
 */
package com.valrivio.fuzemeeting.jni.common;

public class commonJNI {
}
