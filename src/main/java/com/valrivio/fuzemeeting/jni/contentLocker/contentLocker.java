/*
 * Empty class whose only member is a public no-argument constructor; it holds no state.
 */
package com.valrivio.fuzemeeting.jni.contentLocker;

public class contentLocker {

    public contentLocker()
    {
    }
}
