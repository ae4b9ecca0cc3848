/*
 * Declares the static native entry points through which CRecordingEvent, IRecording and the
 * related recording wrapper classes reach native code. Every method except the new_ and delete_
 * ones takes an object's long handle together with its Java wrapper. The new_ methods return a
 * long, and the delete_ methods take a long and return nothing. The methods fall into groups for
 * recordings, exports, searches, the manager and the events each of these raises. The class keeps
 * no state, and a call binds to native code only after FuzeMeetingService has loaded the FuzeJni
 * library; otherwise it throws UnsatisfiedLinkError.
 */
package com.valrivio.fuzemeeting.jni.recordings;

/**
 * The class has no fields and no instance members, so it acts only as a namespace. With default
 * JNI lookup, the package, class name and each method name form the native symbol that gets
 * resolved. Renaming any of them, or changing a parameter list, stops that method from linking.
 */
public class recordingsJNI {
  /**
   * CRecordingEvent, CRecordingsManagerEvent, CRecordingExportEvent and CRecordingSearchEvent
   * share one layout: getAction and getProperties return long, getType returns int, and most also
   * have getErrorCode alongside their numbered constructors and a delete.
   */
  public final static native long CRecordingEvent_getAction(long jarg1, CRecordingEvent jarg1_);
  public final static native int CRecordingEvent_getType(long jarg1, CRecordingEvent jarg1_);
  public final static native void delete_CRecordingEvent(long jarg1);
  /**
   * The numbered new_ variants are told apart by suffix as well as by arity. Here _SWIG_0 and
   * _SWIG_1 both take one long, so the caller picks the native constructor by the suffix it calls,
   * not by the arguments it passes.
   */
  public final static native long new_CRecordingEvent__SWIG_0(long jarg1);
  public final static native long new_CRecordingEvent__SWIG_1(long jarg1);
  public final static native long new_CRecordingEvent__SWIG_2(long jarg1, long jarg2);
  public final static native long CRecordingEvent_getErrorCode(long jarg1, CRecordingEvent jarg1_);
  public final static native long CRecordingEvent_getProperties(long jarg1, CRecordingEvent jarg1_);
  public final static native long CRecordingsManagerEvent_getAction(long jarg1, CRecordingsManagerEvent jarg1_);
  public final static native int CRecordingsManagerEvent_getType(long jarg1, CRecordingsManagerEvent jarg1_);
  public final static native void delete_CRecordingsManagerEvent(long jarg1);
  public final static native long new_CRecordingsManagerEvent__SWIG_0(long jarg1);
  public final static native long new_CRecordingsManagerEvent__SWIG_1(long jarg1);
  public final static native long new_CRecordingsManagerEvent__SWIG_2(long jarg1, long jarg2);
  /**
   * The manager event has four constructor variants, two with one long and two with two longs. As
   * above, the suffix alone selects between variants of equal arity.
   */
  public final static native long new_CRecordingsManagerEvent__SWIG_3(long jarg1, long jarg2);
  public final static native long CRecordingsManagerEvent_getErrorCode(long jarg1, CRecordingsManagerEvent jarg1_);
  /**
   * These two return void and take an extra handle, so their result can reach the caller only
   * through the native object that the extra handle names. The caller must therefore pass a handle
   * to a live object.
   */
  public final static native void CRecordingsManagerEvent_getAddedRecordings(long jarg1, CRecordingsManagerEvent jarg1_, long jarg2);
  public final static native void CRecordingsManagerEvent_getRemovedRecordings(long jarg1, CRecordingsManagerEvent jarg1_, long jarg2);
  public final static native long CRecordingsManagerEvent_getProperties(long jarg1, CRecordingsManagerEvent jarg1_);
  /**
   * Of the IRecording natives, getDownloadState and getProgress return int, getIsViewable and
   * hasVideo return boolean, and the remaining getters and operations return long.
   */
  public final static native int IRecording_getDownloadState(long jarg1, IRecording jarg1_);
  public final static native void delete_IRecording(long jarg1);
  public final static native int IRecording_getProgress(long jarg1, IRecording jarg1_);
  public final static native long IRecording_getId(long jarg1, IRecording jarg1_);
  public final static native long IRecording_getName(long jarg1, IRecording jarg1_);
  public final static native long IRecording_getDescription(long jarg1, IRecording jarg1_);
  public final static native long IRecording_updateDescription(long jarg1, IRecording jarg1_, long jarg2);
  public final static native long IRecording_getExpiryTime(long jarg1, IRecording jarg1_);
  public final static native long IRecording_getMeetingId(long jarg1, IRecording jarg1_);
  public final static native long IRecording_getStartTime(long jarg1, IRecording jarg1_);
  public final static native long IRecording_getDuration(long jarg1, IRecording jarg1_);
  /**
   * The operations that change a recording take their extra inputs as long handles: download and
   * updateDescription take one, publish takes four, and cancel and revoke take none.
   */
  public final static native long IRecording_download(long jarg1, IRecording jarg1_, long jarg2);
  public final static native long IRecording_cancel(long jarg1, IRecording jarg1_);
  public final static native boolean IRecording_getIsViewable(long jarg1, IRecording jarg1_);
  public final static native long IRecording_createExport(long jarg1, IRecording jarg1_);
  public final static native boolean IRecording_hasVideo(long jarg1, IRecording jarg1_);
  public final static native long IRecording_getPassword(long jarg1, IRecording jarg1_);
  public final static native long IRecording_getPlaybackUrl(long jarg1, IRecording jarg1_);
  public final static native long IRecording_publish(long jarg1, IRecording jarg1_, long jarg2, long jarg3, long jarg4, long jarg5);
  public final static native long IRecording_revoke(long jarg1, IRecording jarg1_);
  public final static native long IRecording_getUrl(long jarg1, IRecording jarg1_);
  public final static native long IRecording_getFileName(long jarg1, IRecording jarg1_);
  /**
   * isActionAvailable has the same shape on IRecording, IRecordingExport, IRecordingSearch and
   * IRecordingsManager: the object's handle and wrapper, an int, and a further long, returning
   * boolean.
   */
  public final static native boolean IRecording_isActionAvailable(long jarg1, IRecording jarg1_, int jarg2, long jarg3);
  public final static native long CRecordingExportEvent_getAction(long jarg1, CRecordingExportEvent jarg1_);
  public final static native int CRecordingExportEvent_getType(long jarg1, CRecordingExportEvent jarg1_);
  public final static native void delete_CRecordingExportEvent(long jarg1);
  public final static native long new_CRecordingExportEvent__SWIG_0(long jarg1);
  public final static native long new_CRecordingExportEvent__SWIG_1(long jarg1);
  public final static native long CRecordingExportEvent_getProperties(long jarg1, CRecordingExportEvent jarg1_);
  public final static native int IRecordingExport_getType(long jarg1, IRecordingExport jarg1_);
  public final static native void delete_IRecordingExport(long jarg1);
  public final static native long IRecordingExport_getName(long jarg1, IRecordingExport jarg1_);
  public final static native long IRecordingExport_getSize(long jarg1, IRecordingExport jarg1_);
  /**
   * setName and setSize are the only setters in this class, and both return void.
   */
  public final static native void IRecordingExport_setName(long jarg1, IRecordingExport jarg1_, long jarg2);
  public final static native void IRecordingExport_setSize(long jarg1, IRecordingExport jarg1_, long jarg2);
  public final static native long IRecordingExport_getId(long jarg1, IRecordingExport jarg1_);
  public final static native boolean IRecordingExport_isActionAvailable(long jarg1, IRecordingExport jarg1_, int jarg2, long jarg3);
  public final static native long CRecordingSearchEvent_getAction(long jarg1, CRecordingSearchEvent jarg1_);
  public final static native int CRecordingSearchEvent_getType(long jarg1, CRecordingSearchEvent jarg1_);
  public final static native void delete_CRecordingSearchEvent(long jarg1);
  public final static native long new_CRecordingSearchEvent__SWIG_0(long jarg1);
  public final static native long new_CRecordingSearchEvent__SWIG_1(long jarg1);
  public final static native long new_CRecordingSearchEvent__SWIG_2(long jarg1, long jarg2);
  public final static native long new_CRecordingSearchEvent__SWIG_3(long jarg1, long jarg2);
  public final static native long CRecordingSearchEvent_getErrorCode(long jarg1, CRecordingSearchEvent jarg1_);
  public final static native void CRecordingSearchEvent_getAddedRecordings(long jarg1, CRecordingSearchEvent jarg1_, long jarg2);
  public final static native void CRecordingSearchEvent_getRemovedRecordings(long jarg1, CRecordingSearchEvent jarg1_, long jarg2);
  public final static native long CRecordingSearchEvent_getProperties(long jarg1, CRecordingSearchEvent jarg1_);
  /**
   * IRecordingSearch exposes isInProgress and getErrorCode for polling, start with one handle
   * argument, and stop with none.
   */
  public final static native boolean IRecordingSearch_isInProgress(long jarg1, IRecordingSearch jarg1_);
  public final static native long IRecordingSearch_getErrorCode(long jarg1, IRecordingSearch jarg1_);
  public final static native long IRecordingSearch_start(long jarg1, IRecordingSearch jarg1_, long jarg2);
  public final static native long IRecordingSearch_stop(long jarg1, IRecordingSearch jarg1_);
  /**
   * Like the event accessors above, this returns void and delivers its recordings through the
   * object named by the extra handle. IRecordingsManager_getRecordings follows the same pattern.
   */
  public final static native void IRecordingSearch_getRecordings(long jarg1, IRecordingSearch jarg1_, long jarg2);
  public final static native boolean IRecordingSearch_isActionAvailable(long jarg1, IRecordingSearch jarg1_, int jarg2, long jarg3);
  public final static native void delete_IRecordingSearch(long jarg1);
  public final static native long IRecordingsManager_refresh(long jarg1, IRecordingsManager jarg1_);
  public final static native void IRecordingsManager_getRecordings(long jarg1, IRecordingsManager jarg1_, long jarg2);
  public final static native long IRecordingsManager_deleteRecording(long jarg1, IRecordingsManager jarg1_, long jarg2);
  /**
   * createSearch takes one handle argument and returns a long. Its result has the same form as the
   * handle that the IRecordingSearch methods take.
   */
  public final static native long IRecordingsManager_createSearch(long jarg1, IRecordingsManager jarg1_, long jarg2);
  public final static native long IRecordingsManager_getMaxNameLength(long jarg1, IRecordingsManager jarg1_);
  public final static native void delete_IRecordingsManager(long jarg1);
  public final static native boolean IRecordingsManager_getDownloadingRecordings(long jarg1, IRecordingsManager jarg1_);
  public final static native boolean IRecordingsManager_isActionAvailable(long jarg1, IRecordingsManager jarg1_, int jarg2, long jarg3);
}
