/*
 * Declares no members, so it adds no behavior to the package.
 */
package com.valrivio.fuzemeeting.jni.misc;

public class misc {
}
