/*
 * Declares an empty public class with no members beyond Java's implicit ones.
 */
package com.valrivio.fuzemeeting.jni.preferences;

public class preferences {}
