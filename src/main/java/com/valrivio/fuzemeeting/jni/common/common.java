/*
 * Declares an empty public class with no fields or methods.
 */
package com.valrivio.fuzemeeting.jni.common;

public class common {
}
