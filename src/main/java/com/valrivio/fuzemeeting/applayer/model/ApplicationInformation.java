/*
 * Joins the native app version, branch and commit with single spaces: parts X, Y and Z give "X Y
 * Z", and a null part prints as "null".
 */
package com.valrivio.fuzemeeting.applayer.model;

public class ApplicationInformation {
  public String getVersionString() {
    String appVersion = getAppVersion();
    String gitBranch = getGitBranch();
    String gitCommit = getGitCommit();
    return appVersion + " " + gitBranch + " " + gitCommit;
  }
  public native String getAppVersion();
  public native String getGitBranch();
  public native String getGitCommit();
}
