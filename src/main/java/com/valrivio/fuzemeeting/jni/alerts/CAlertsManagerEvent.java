/*
 * SWIG proxy around a native alerts-manager event. Each public constructor builds one kind of
 * native event through alertsJNI and owns it. getType tells which kind it is, and the caller then
 * reads the matching data: getProperties, getAction, getUrl, or getAddedAlerts and
 * getRemovedAlerts for a collection change. delete() or finalize frees the native object once.
 */
package com.valrivio.fuzemeeting.jni.alerts;

/**
 * Java handle to a native alerts-manager event carrying property, action or alert collection
 * changes, or a URL to launch.
 */
public class CAlertsManagerEvent {
  private transient long swigCPtr;
  /**
   * Set false once the native object is freed, or from the start when the proxy was built with
   * cMemoryOwn false.
   */
  protected transient boolean swigCMemOwn;

  protected CAlertsManagerEvent(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CAlertsManagerEvent obj) {
    // A null proxy becomes pointer 0 when it is handed to native calls.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        alertsJNI.delete_CAlertsManagerEvent(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public CAlertsManagerEvent(SWIGTYPE_p_IAlertsManager__Properties changedProperties) {
    this(alertsJNI.new_CAlertsManagerEvent__SWIG_0(SWIGTYPE_p_IAlertsManager__Properties.getCPtr(changedProperties)), true);
  }

  public CAlertsManagerEvent(SWIGTYPE_p_IAlertsManager__Action action) {
    this(alertsJNI.new_CAlertsManagerEvent__SWIG_1(SWIGTYPE_p_IAlertsManager__Action.getCPtr(action)), true);
  }

  public CAlertsManagerEvent(SWIGTYPE_p_IAlertsManager__AlertCollection added, SWIGTYPE_p_IAlertsManager__AlertCollection removed) {
    // Both collections are passed by native address; the matching getters on this event are
    // getAddedAlerts and getRemovedAlerts.
    this(alertsJNI.new_CAlertsManagerEvent__SWIG_2(SWIGTYPE_p_IAlertsManager__AlertCollection.getCPtr(added), SWIGTYPE_p_IAlertsManager__AlertCollection.getCPtr(removed)), true);
  }

  public CAlertsManagerEvent(SWIGTYPE_p_CString url) {
    this(alertsJNI.new_CAlertsManagerEvent__SWIG_3(SWIGTYPE_p_CString.getCPtr(url)), true);
  }

  public Type getType() {
    return Type.swigToEnum(alertsJNI.CAlertsManagerEvent_getType(swigCPtr, this));
  }

  public SWIGTYPE_p_IAlertsManager__Action getAction() {
    return new SWIGTYPE_p_IAlertsManager__Action(alertsJNI.CAlertsManagerEvent_getAction(swigCPtr, this), true);
  }

  public SWIGTYPE_p_IAlertsManager__Properties getProperties() {
    return new SWIGTYPE_p_IAlertsManager__Properties(alertsJNI.CAlertsManagerEvent_getProperties(swigCPtr, this), true);
  }

  public SWIGTYPE_p_CString getUrl() {
    // The returned CString proxy is marked as owner of the native value it wraps, so each call
    // yields its own proxy to be freed.
    return new SWIGTYPE_p_CString(alertsJNI.CAlertsManagerEvent_getUrl(swigCPtr, this), true);
  }

  /**
   * The caller supplies the collection to be filled; nothing is returned.
   */
  public void getAddedAlerts(SWIGTYPE_p_IAlertsManager__AlertCollection collection) {
    alertsJNI.CAlertsManagerEvent_getAddedAlerts(swigCPtr, this, SWIGTYPE_p_IAlertsManager__AlertCollection.getCPtr(collection));
  }

  public void getRemovedAlerts(SWIGTYPE_p_IAlertsManager__AlertCollection collection) {
    // Like getAddedAlerts, this fills the caller's collection instead of returning one.
    alertsJNI.CAlertsManagerEvent_getRemovedAlerts(swigCPtr, this, SWIGTYPE_p_IAlertsManager__AlertCollection.getCPtr(collection));
  }

  public enum Type {
    PropertiesChanged,
    ActionCapabilityChanged,
    AlertsCollectionChanged,
    LaunchUrl;

    public final int swigValue() {
      return swigValue;
    }

    public static Type swigToEnum(int swigValue) {
      Type[] swigValues = Type.class.getEnumConstants();
      // Example: native value 2 indexes swigValues[2], which is AlertsCollectionChanged with value
      // 2, so it returns at once. A value such as 7 falls through the scan and throws
      // IllegalArgumentException.
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (Type swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + Type.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private Type() {
      // Declaration order sets the values: PropertiesChanged 0, ActionCapabilityChanged 1,
      // AlertsCollectionChanged 2, LaunchUrl 3.
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private Type(int swigValue) {
      this.swigValue = swigValue;
      // An explicit value resets the counter, so a following constant declared without a value
      // gets this value plus one.
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private Type(Type swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
      /**
       * Lives in a nested class because enum constructors may not touch the enum's own
       * non-constant statics; it is never reset.
       */
      private static int next = 0;
    }
  }

}
