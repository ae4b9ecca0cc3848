/*
 * Declares an empty public class with no members in this package.
 */
package com.valrivio.fuzemeeting.jni.recordings;

public class recordings {
}
