/*
 * Declares the native entry points behind the alert wrappers, each a static method implemented
 * outside Java. Native objects travel as long addresses: new_ functions return one, delete_
 * functions take one, and every member call takes the object's address first. Member calls also
 * take the Java wrapper itself, which keeps that wrapper reachable while the native call runs.
 * Kinds and flags come back as int or boolean, while titles, actions, parameters and properties
 * come back as addresses for the caller to wrap.
 */
package com.valrivio.fuzemeeting.jni.alerts;

public class alertsJNI {
    public final static native void delete_CAlertEvent(long jarg1);

    /**
     * The _SWIG_0 and _SWIG_1 suffixes separate constructor overloads that Java could not tell
     * apart, since both take a single long.
     */
    public final static native long new_CAlertEvent__SWIG_0(long jarg1);

    public final static native long new_CAlertEvent__SWIG_1(long jarg1);

    public final static native long CAlertEvent_getAction(long jarg1, CAlertEvent jarg1_);

    public final static native long CAlertEvent_getProperties(long jarg1, CAlertEvent jarg1_);

    public final static native int CAlertEvent_getType(long jarg1, CAlertEvent jarg1_);

    public final static native void delete_CAlertsManagerEvent(long jarg1);

    /**
     * Four overloads build manager events; _SWIG_2 is the only one that takes two addresses.
     */
    public final static native long new_CAlertsManagerEvent__SWIG_0(long jarg1);

    public final static native long new_CAlertsManagerEvent__SWIG_1(long jarg1);

    public final static native long new_CAlertsManagerEvent__SWIG_2(long jarg1, long jarg2);

    public final static native long new_CAlertsManagerEvent__SWIG_3(long jarg1);

    public final static native long CAlertsManagerEvent_getAction(long jarg1, CAlertsManagerEvent jarg1_);

    /**
     * Returns nothing: the caller passes the address of a collection as the third argument, and
     * any added alerts can only come back through it.
     */
    public final static native void CAlertsManagerEvent_getAddedAlerts(long jarg1, CAlertsManagerEvent jarg1_, long jarg2);

    public final static native long CAlertsManagerEvent_getProperties(long jarg1, CAlertsManagerEvent jarg1_);

    /**
     * Same out-argument form as getAddedAlerts, here for removed alerts.
     */
    public final static native void CAlertsManagerEvent_getRemovedAlerts(long jarg1, CAlertsManagerEvent jarg1_, long jarg2);

    public final static native int CAlertsManagerEvent_getType(long jarg1, CAlertsManagerEvent jarg1_);

    public final static native long CAlertsManagerEvent_getUrl(long jarg1, CAlertsManagerEvent jarg1_);

    public final static native void delete_IAlert(long jarg1);

    public final static native void IAlert_dismiss(long jarg1, IAlert jarg1_);

    /**
     * The three action calls and the three parameter getters below differ only by index, and each
     * returns an address rather than a Java value.
     */
    public final static native long IAlert_doAction1(long jarg1, IAlert jarg1_);

    public final static native long IAlert_doAction2(long jarg1, IAlert jarg1_);

    public final static native long IAlert_doAction3(long jarg1, IAlert jarg1_);

    /**
     * Read counterpart of setCanDismissNow; getDismissWhenPossible and setDismissWhenPossible pair
     * up the same way.
     */
    public final static native boolean IAlert_getCanDismissNow(long jarg1, IAlert jarg1_);

    public final static native int IAlert_getDismissAction(long jarg1, IAlert jarg1_);

    public final static native boolean IAlert_getDismissWhenPossible(long jarg1, IAlert jarg1_);

    public final static native int IAlert_getId(long jarg1, IAlert jarg1_);

    public final static native long IAlert_getParam1(long jarg1, IAlert jarg1_);

    public final static native long IAlert_getParam2(long jarg1, IAlert jarg1_);

    public final static native long IAlert_getParam3(long jarg1, IAlert jarg1_);

    public final static native long IAlert_getTitle(long jarg1, IAlert jarg1_);

    public final static native int IAlert_getType(long jarg1, IAlert jarg1_);

    public final static native long IAlert_getUniqueId(long jarg1, IAlert jarg1_);

    public final static native int IAlert_getVisibilityMask(long jarg1, IAlert jarg1_);

    public final static native boolean IAlert_hasTimeout(long jarg1, IAlert jarg1_);

    /**
     * Besides the alert, takes an int and a second address, and answers with a boolean; the
     * manager has a call of the same shape.
     */
    public final static native boolean IAlert_isActionAvailable(long jarg1, IAlert jarg1_, int jarg2, long jarg3);

    public final static native void IAlert_setCanDismissNow(long jarg1, IAlert jarg1_, boolean jarg2);

    public final static native void IAlert_setDismissWhenPossible(long jarg1, IAlert jarg1_, boolean jarg2);

    public final static native void delete_IAlertsManager(long jarg1);

    public final static native void IAlertsManager_fireTestAlert(long jarg1, IAlertsManager jarg1_, int jarg2);

    /**
     * Like the event getters, fills a caller-supplied collection given by the third address
     * instead of returning one.
     */
    public final static native void IAlertsManager_getAlerts(long jarg1, IAlertsManager jarg1_, long jarg2);

    public final static native boolean IAlertsManager_isActionAvailable(long jarg1, IAlertsManager jarg1_, int jarg2, long jarg3);
}
