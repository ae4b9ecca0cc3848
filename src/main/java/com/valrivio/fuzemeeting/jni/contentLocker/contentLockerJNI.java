/*
 * Declares the static native entry points through which Java reaches native content-locker
 * objects: managers, searches, items and their events. Objects cross the boundary as long
 * addresses, and each instance call takes the object's address as jarg1 and its Java wrapper as
 * jarg1_. The new_ overloads return fresh addresses and the delete_ methods take addresses back,
 * so a wrapper's lifetime depends on pairing the two. Every method here is native, so calling one
 * before the library that defines it is loaded throws UnsatisfiedLinkError.
 */
package com.valrivio.fuzemeeting.jni.contentLocker;

public class contentLockerJNI {

  /**
   * The four overloads differ only in argument count, and each returns the address of a new native
   * event object that delete_CContentManagerEvent later takes.
   */
  public final static native long new_CContentManagerEvent__SWIG_0(long jarg1);
  public final static native long new_CContentManagerEvent__SWIG_1(long jarg1);
  public final static native long new_CContentManagerEvent__SWIG_2(long jarg1, long jarg2, long jarg3);
  public final static native long new_CContentManagerEvent__SWIG_3(long jarg1, long jarg2);
  public final static native void delete_CContentManagerEvent(long jarg1);
  /**
   * getType yields a plain int, while the other event getters return long addresses that the
   * caller must wrap in the matching handle type before use.
   */
  public final static native int CContentManagerEvent_getType(long jarg1, CContentManagerEvent jarg1_);
  public final static native long CContentManagerEvent_getAction(long jarg1, CContentManagerEvent jarg1_);
  /**
   * These return void and take an extra address in jarg2, so no Java value comes back, and any
   * result stays in native memory, such as at that address.
   */
  public final static native void CContentManagerEvent_getAddedContentItems(long jarg1, CContentManagerEvent jarg1_, long jarg2);
  public final static native void CContentManagerEvent_getRemovedContentItems(long jarg1, CContentManagerEvent jarg1_, long jarg2);
  public final static native long CContentManagerEvent_getProperties(long jarg1, CContentManagerEvent jarg1_);
  public final static native long CContentManagerEvent_getItem(long jarg1, CContentManagerEvent jarg1_);
  public final static native long CContentManagerEvent_getErrorCode(long jarg1, CContentManagerEvent jarg1_);
  public final static native void IContentManager_getContentItems(long jarg1, IContentManager jarg1_, long jarg2);
  public final static native boolean IContentManager_getDownloadingContent(long jarg1, IContentManager jarg1_);
  /**
   * Answers with a boolean for an int selector plus an address in jarg3; searches and items
   * declare the same shape.
   */
  public final static native boolean IContentManager_isActionAvailable(long jarg1, IContentManager jarg1_, int jarg2, long jarg3);
  public final static native void IContentManager_createItem(long jarg1, IContentManager jarg1_, long jarg2);
  /**
   * Besides the item address in jarg2, a boolean flag goes straight to the native side, and the
   * long result is itself an address.
   */
  public final static native long IContentManager_deleteItem(long jarg1, IContentManager jarg1_, long jarg2, boolean jarg3);
  public final static native long IContentManager_refresh(long jarg1, IContentManager jarg1_);
  public final static native long IContentManager_createSearch(long jarg1, IContentManager jarg1_, long jarg2);
  public final static native void delete_IContentManager(long jarg1);
  /**
   * Follows the same pattern as the manager event: four new_ overloads return addresses, and
   * delete_CContentSearchEvent takes them back.
   */
  public final static native long new_CContentSearchEvent__SWIG_0(long jarg1);
  public final static native long new_CContentSearchEvent__SWIG_1(long jarg1);
  public final static native long new_CContentSearchEvent__SWIG_2(long jarg1, long jarg2);
  public final static native long new_CContentSearchEvent__SWIG_3(long jarg1, long jarg2);
  public final static native void delete_CContentSearchEvent(long jarg1);
  public final static native int CContentSearchEvent_getType(long jarg1, CContentSearchEvent jarg1_);
  public final static native long CContentSearchEvent_getAction(long jarg1, CContentSearchEvent jarg1_);
  public final static native void CContentSearchEvent_getAddedContents(long jarg1, CContentSearchEvent jarg1_, long jarg2);
  public final static native void CContentSearchEvent_getRemovedContents(long jarg1, CContentSearchEvent jarg1_, long jarg2);
  public final static native long CContentSearchEvent_getProperties(long jarg1, CContentSearchEvent jarg1_);
  public final static native long CContentSearchEvent_getErrorCode(long jarg1, CContentSearchEvent jarg1_);
  public final static native boolean IContentSearch_isInProgress(long jarg1, IContentSearch jarg1_);
  public final static native boolean IContentSearch_isActionAvailable(long jarg1, IContentSearch jarg1_, int jarg2, long jarg3);
  /**
   * start takes one address argument and stop takes none; both return a long address rather than a
   * Java status value.
   */
  public final static native long IContentSearch_start(long jarg1, IContentSearch jarg1_, long jarg2);
  public final static native long IContentSearch_stop(long jarg1, IContentSearch jarg1_);
  public final static native void IContentSearch_getContents(long jarg1, IContentSearch jarg1_, long jarg2);
  public final static native long IContentSearch_getErrorCode(long jarg1, IContentSearch jarg1_);
  public final static native void delete_IContentSearch(long jarg1);
  public final static native long new_CContentItemEvent__SWIG_0(long jarg1);
  public final static native long new_CContentItemEvent__SWIG_1(long jarg1);
  public final static native long new_CContentItemEvent__SWIG_2(long jarg1, long jarg2);
  /**
   * Unlike the other overloads, __SWIG_3 takes an int first, followed by two addresses.
   */
  public final static native long new_CContentItemEvent__SWIG_3(int jarg1, long jarg2, long jarg3);
  public final static native void delete_CContentItemEvent(long jarg1);
  public final static native int CContentItemEvent_getType(long jarg1, CContentItemEvent jarg1_);
  public final static native void CContentItemEvent_getAddedMeetings(long jarg1, CContentItemEvent jarg1_, long jarg2);
  public final static native void CContentItemEvent_getRemovedMeetings(long jarg1, CContentItemEvent jarg1_, long jarg2);
  public final static native long CContentItemEvent_getErrorCode(long jarg1, CContentItemEvent jarg1_);
  public final static native long CContentItemEvent_getAction(long jarg1, CContentItemEvent jarg1_);
  public final static native long CContentItemEvent_getProperties(long jarg1, CContentItemEvent jarg1_);
  /**
   * The item getters split by return type: ints for index, states, progress and size, and long
   * addresses for id, names, timestamp, tab data, thumbnail and pages.
   */
  public final static native long IContentItem_getId(long jarg1, IContentItem jarg1_);
  public final static native int IContentItem_getIndex(long jarg1, IContentItem jarg1_);
  public final static native int IContentItem_getDownloadState(long jarg1, IContentItem jarg1_);
  public final static native int IContentItem_getUploadState(long jarg1, IContentItem jarg1_);
  public final static native long IContentItem_getErrorCode(long jarg1, IContentItem jarg1_);
  public final static native int IContentItem_getProgress(long jarg1, IContentItem jarg1_);
  /**
   * The size arrives as a Java int, so it is limited to the signed 32-bit range, at most
   * 2147483647.
   */
  public final static native int IContentItem_getSize(long jarg1, IContentItem jarg1_);
  public final static native long IContentItem_getFileName(long jarg1, IContentItem jarg1_);
  public final static native long IContentItem_getFileExtension(long jarg1, IContentItem jarg1_);
  public final static native long IContentItem_getTimestamp(long jarg1, IContentItem jarg1_);
  public final static native long IContentItem_getTabName(long jarg1, IContentItem jarg1_);
  public final static native long IContentItem_getTabOrder(long jarg1, IContentItem jarg1_);
  public final static native long IContentItem_getThumbnail(long jarg1, IContentItem jarg1_);
  public final static native long IContentItem_getPages(long jarg1, IContentItem jarg1_);
  /**
   * Like the collection getters on the events, getMeetings returns void and takes the address
   * passed as jarg2.
   */
  public final static native void IContentItem_getMeetings(long jarg1, IContentItem jarg1_, long jarg2);
  public final static native boolean IContentItem_isActionAvailable(long jarg1, IContentItem jarg1_, int jarg2, long jarg3);
  /**
   * The item operations take from zero to three address arguments beyond the item itself, and each
   * returns a long address.
   */
  public final static native long IContentItem_download(long jarg1, IContentItem jarg1_, long jarg2);
  public final static native long IContentItem_upload(long jarg1, IContentItem jarg1_, long jarg2, long jarg3, long jarg4);
  public final static native long IContentItem_addToMeeting(long jarg1, IContentItem jarg1_, long jarg2);
  public final static native long IContentItem_removeFromMeeting(long jarg1, IContentItem jarg1_, long jarg2);
  public final static native long IContentItem_cancel(long jarg1, IContentItem jarg1_);
  public final static native void delete_IContentItem(long jarg1);
}
