/*
 * Declares the static native entry points through which the contacts wrappers reach native
 * contact, contact event, search, search event and manager objects. Native objects cross the
 * boundary only as long handles. Instance calls take the object's handle followed by its Java
 * wrapper, the new_ and createInstance methods return a new handle, and the delete_ methods take a
 * handle alone. The class keeps no state, so any order of calls is left to its callers.
 */
package com.valrivio.fuzemeeting.jni.contacts;

/**
 * No method has a Java body; each is bound at run time to a loaded native library, and calling one
 * that no loaded library provides throws UnsatisfiedLinkError.
 */
public class contactsJNI {
  
  /**
   * The __SWIG_n suffixes number overloads of one native constructor, so the native side tells
   * them apart by name rather than by Java parameter types; each returns the handle of the new
   * event.
   */
  public final static native long new_CContactEvent__SWIG_0(long jarg1);
  
  /**
   * Passing the wrapper jarg1_ next to its handle jarg1 keeps the wrapper reachable for the whole
   * call, because JNI holds a local reference to every argument, so its finalizer cannot release
   * the handle while native code is using it.
   */
  public final static native int CContactEvent_getType(long jarg1, CContactEvent jarg1_);
  
  /**
   * Action and properties come back as handles, not values, so a caller has to wrap each returned
   * long in its own Java object.
   */
  public final static native long CContactEvent_getAction(long jarg1, CContactEvent jarg1_);
  
  public final static native long CContactEvent_getProperties(long jarg1, CContactEvent jarg1_);
  
  public final static native void delete_CContactEvent(long jarg1);
  
  public final static native long new_CContactEvent__SWIG_1(long jarg1);
  
  public final static native long new_CContactsManagerEvent__SWIG_0(long jarg1);
  
  public final static native long new_CContactsManagerEvent__SWIG_1(long jarg1);
  
  /**
   * Unlike the single-handle overloads above, these two take a second handle plus either a boolean
   * or an int.
   */
  public final static native long new_CContactsManagerEvent__SWIG_2(long jarg1, long jarg2, boolean jarg3);
  
  public final static native long new_CContactsManagerEvent__SWIG_3(long jarg1, long jarg2, int jarg3);
  
  public final static native int CContactsManagerEvent_getType(long jarg1, CContactsManagerEvent jarg1_);
  
  public final static native long CContactsManagerEvent_getAction(long jarg1, CContactsManagerEvent jarg1_);
  
  public final static native long CContactsManagerEvent_getProperties(long jarg1, CContactsManagerEvent jarg1_);
  
  /**
   * These return void and take a third handle, so whatever they yield can reach the caller only
   * through the native object behind jarg2.
   */
  public final static native void CContactsManagerEvent_getRemovedContacts(long jarg1, CContactsManagerEvent jarg1_, long jarg2);
  
  public final static native void CContactsManagerEvent_getAddedContacts(long jarg1, CContactsManagerEvent jarg1_, long jarg2);
  
  public final static native void delete_CContactsManagerEvent(long jarg1);
  
  public final static native long IContact_getPhoto(long jarg1, IContact jarg1_);
  
  public final static native long IContact_getLargePhoto(long jarg1, IContact jarg1_);
  
  public final static native long IContact_getName(long jarg1, IContact jarg1_);
  
  public final static native long IContact_getInitials(long jarg1, IContact jarg1_);
  
  public final static native long IContact_getColor(long jarg1, IContact jarg1_);
  
  /**
   * Type, presence and cached presence come back as plain ints, while the other IContact getters
   * return handles.
   */
  public final static native int IContact_getType(long jarg1, IContact jarg1_);
  
  public final static native long IContact_getDescription(long jarg1, IContact jarg1_);
  
  public final static native long IContact_getHomeEmail(long jarg1, IContact jarg1_);
  
  public final static native long IContact_getWorkEmail(long jarg1, IContact jarg1_);
  
  public final static native long IContact_getPreferredEmail(long jarg1, IContact jarg1_);
  
  public final static native long IContact_getIpAddress(long jarg1, IContact jarg1_);
  
  public final static native long IContact_getGateway(long jarg1, IContact jarg1_);
  
  public final static native long IContact_getLabel(long jarg1, IContact jarg1_);
  
  public final static native long IContact_getPhoneNumber(long jarg1, IContact jarg1_);
  
  public final static native int IContact_getPresence(long jarg1, IContact jarg1_);
  
  public final static native int IContact_getCachedPresence(long jarg1, IContact jarg1_);
  
  /**
   * The action is passed as an int and the answer comes back as a Java boolean; the search and
   * manager versions of isActionAvailable have the same shape.
   */
  public final static native boolean IContact_isActionAvailable(long jarg1, IContact jarg1_, int jarg2, long jarg3);
  
  /**
   * Besides delete_IContact, this is the only IContact method that takes no wrapper: it builds a
   * contact from five handles and returns the new contact's handle.
   */
  public final static native long IContact_createInstance(long jarg1, long jarg2, long jarg3, long jarg4, long jarg5);
  
  public final static native void delete_IContact(long jarg1);
  
  public final static native long new_CContactSearchEvent__SWIG_0(long jarg1);
  
  public final static native long new_CContactSearchEvent__SWIG_1(long jarg1);
  
  public final static native long new_CContactSearchEvent__SWIG_2(long jarg1, long jarg2);
  
  public final static native long new_CContactSearchEvent__SWIG_3(long jarg1, long jarg2);
  
  public final static native int CContactSearchEvent_getType(long jarg1, CContactSearchEvent jarg1_);
  
  public final static native long CContactSearchEvent_getAction(long jarg1, CContactSearchEvent jarg1_);
  
  public final static native long CContactSearchEvent_getProperties(long jarg1, CContactSearchEvent jarg1_);
  
  public final static native long CContactSearchEvent_getErrorCode(long jarg1, CContactSearchEvent jarg1_);
  
  public final static native void CContactSearchEvent_getRemovedContacts(long jarg1, CContactSearchEvent jarg1_, long jarg2);
  
  public final static native void CContactSearchEvent_getAddedContacts(long jarg1, CContactSearchEvent jarg1_, long jarg2);
  
  public final static native void delete_CContactSearchEvent(long jarg1);
  
  /**
   * The type filter and required properties travel as plain ints in both directions, unlike the
   * action, properties and error-code getters, which return handles.
   */
  public final static native void IContactSearch_setTypeFilter(long jarg1, IContactSearch jarg1_, int jarg2);
  
  public final static native int IContactSearch_getTypeFilter(long jarg1, IContactSearch jarg1_);
  
  public final static native void IContactSearch_setRequiredProperties(long jarg1, IContactSearch jarg1_, int jarg2);
  
  public final static native int IContactSearch_getRequiredProperties(long jarg1, IContactSearch jarg1_);
  
  /**
   * start and stop return handles rather than a success flag, and progress is read separately
   * through getIsInProgress; nothing here enforces an order between these calls.
   */
  public final static native long IContactSearch_start(long jarg1, IContactSearch jarg1_, long jarg2);
  
  public final static native long IContactSearch_stop(long jarg1, IContactSearch jarg1_);
  
  public final static native boolean IContactSearch_getIsInProgress(long jarg1, IContactSearch jarg1_);
  
  public final static native long IContactSearch_getErrorCode(long jarg1, IContactSearch jarg1_);
  
  public final static native boolean IContactSearch_isActionAvailable(long jarg1, IContactSearch jarg1_, int jarg2, long jarg3);
  
  public final static native void IContactSearch_getContacts(long jarg1, IContactSearch jarg1_, long jarg2);
  
  public final static native void IContactSearch_getExactMatch(long jarg1, IContactSearch jarg1_, long jarg2);
  
  public final static native void delete_IContactSearch(long jarg1);
  
  public final static native void IContactsManager_getContacts(long jarg1, IContactsManager jarg1_, long jarg2);
  
  public final static native void IContactsManager_getRecentContacts(long jarg1, IContactsManager jarg1_, long jarg2);
  
  public final static native void IContactsManager_getRecentRooms(long jarg1, IContactsManager jarg1_, long jarg2);
  
  /**
   * createSearch takes the manager's handle, its wrapper and a further handle, and returns a new
   * handle.
   */
  public final static native long IContactsManager_createSearch(long jarg1, IContactsManager jarg1_, long jarg2);
  
  public final static native boolean IContactsManager_isActionAvailable(long jarg1, IContactsManager jarg1_, int jarg2, long jarg3);
  
  public final static native void delete_IContactsManager(long jarg1);
  
}
