/*
 * Declares no members, so it adds no behavior to the package.
 */
package com.valrivio.fuzemeeting.jni.orientation;

public class contacts {
}
