/*
 * Static entry points that forward straight to applicationJNI. The token overload hands over the
 * address from SWIGTYPE_p_CString.getCPtr, and the other two calls pass no arguments.
 */
package com.valrivio.fuzemeeting.jni.application;

public class application
{

  public static void initializeApplication(SWIGTYPE_p_CString downloadToken)
  {
    applicationJNI.initializeApplication__SWIG_0(SWIGTYPE_p_CString.getCPtr(downloadToken));
  }

  public static void initializeApplication()
  {
    applicationJNI.initializeApplication__SWIG_1();
  }

  public static void shutdownApplication()
  {
    applicationJNI.shutdownApplication();
  }

}
