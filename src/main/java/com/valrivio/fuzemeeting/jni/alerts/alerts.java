/*
 * An empty public class that declares no fields, methods or constructors.
 */
package com.valrivio.fuzemeeting.jni.alerts;

public class alerts {

}
