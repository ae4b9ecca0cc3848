/*
 * Java handle to a native alerts manager, following the same pattern as IAlert: a native address
 * plus an ownership flag, with each operation forwarded to a static native method in alertsJNI
 * along with the wrapper. It can pass a native alert list to native code, fire a test alert chosen
 * by IAlert.AlertId, and check whether a manager-level action is available. The nested Properties
 * and Action enums hold native integer constants, and this Action is not IAlert.Action.
 */
package com.valrivio.fuzemeeting.jni.alerts;

public class IAlertsManager {

	  /**
	   * Native address of the manager; set to 0 by delete.
	   */
	  private transient long swigCPtr;
	  protected transient boolean swigCMemOwn;
	  
	  protected IAlertsManager(long cPtr, boolean cMemoryOwn) {
	    swigCMemOwn = cMemoryOwn;
	    swigCPtr = cPtr;
	  }
	  
	  protected static long getCPtr(IAlertsManager obj) {
	    return (obj == null) ? 0 : obj.swigCPtr;
	  }
	  
	  @SuppressWarnings("deprecation")
	protected void finalize() {
	    delete();
	  }
	  
	  /**
	   * Frees the native manager only if this wrapper owns it and has not freed it yet. Clearing
	   * the flag first and synchronizing keep an explicit call and the finalizer from freeing
	   * twice.
	   */
	  public synchronized void delete() {
	    if (swigCPtr != 0) {
	      if (swigCMemOwn) {
	        swigCMemOwn = false;
	        alertsJNI.delete_IAlertsManager(swigCPtr);
	      }
	      swigCPtr = 0;
	    }
	  }
	  
	  /**
	   * Returns nothing. The collection reaches native code only as an address through getCPtr,
	   * and a null collection becomes 0.
	   */
	  public void getAlerts(SWIGTYPE_p_std__listT_CRefCountPtrT_fuzeapp__IAlert_t_t alertCollection) {
	    alertsJNI.IAlertsManager_getAlerts(swigCPtr, this, SWIGTYPE_p_std__listT_CRefCountPtrT_fuzeapp__IAlert_t_t.getCPtr(alertCollection));
	  }

	  /**
	   * Sends the alert id's integer value, which equals its ordinal. alertId must not be null.
	   */
	  public void fireTestAlert(IAlert.AlertId alertId) {
	    alertsJNI.IAlertsManager_fireTestAlert(swigCPtr, this, alertId.swigValue());
	  }

	  /**
	   * Action here resolves to the nested IAlertsManager.Action, whose only values are ActionNone
	   * = 0 and ActionMax = 1. A null outErr is passed as address 0.
	   */
	  public boolean isActionAvailable(Action action, SWIGTYPE_p_ErrorCode outErr) {
	    return alertsJNI.IAlertsManager_isActionAvailable(swigCPtr, this, action.swigValue(), SWIGTYPE_p_ErrorCode.getCPtr(outErr));
	  }

	  /**
	   * The single constant None = 0 lets swigToEnum resolve 0 on the fast path; any other value
	   * throws IllegalArgumentException.
	   */
	  public enum Properties {
	    None(0);

	    public final int swigValue() {
	      return swigValue;
	    }

	    public static Properties swigToEnum(int swigValue) {
	      Properties[] swigValues = Properties.class.getEnumConstants();
	      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
	        return swigValues[swigValue];
	      for (Properties swigEnum : swigValues)
	        if (swigEnum.swigValue == swigValue)
	          return swigEnum;
	      throw new IllegalArgumentException("No enum " + Properties.class + " with value " + swigValue);
	    }

	    @SuppressWarnings("unused")
		private Properties() {
	      this.swigValue = SwigNext.next++;
	    }

	    @SuppressWarnings("unused")
		private Properties(int swigValue) {
	      this.swigValue = swigValue;
	      SwigNext.next = swigValue+1;
	    }

	    @SuppressWarnings("unused")
		private Properties(Properties swigEnum) {
	      this.swigValue = swigEnum.swigValue;
	      SwigNext.next = this.swigValue+1;
	    }

	    private final int swigValue;

	    private static class SwigNext {
	      private static int next = 0;
	    }
	  }

	  /**
	   * ActionMax takes its value from the counter that ActionNone(0) set, so it equals 1.
	   */
	  public enum Action {
	    ActionNone(0),
	    ActionMax;

	    public final int swigValue() {
	      return swigValue;
	    }

	    public static Action swigToEnum(int swigValue) {
	      Action[] swigValues = Action.class.getEnumConstants();
	      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
	        return swigValues[swigValue];
	      for (Action swigEnum : swigValues)
	        if (swigEnum.swigValue == swigValue)
	          return swigEnum;
	      throw new IllegalArgumentException("No enum " + Action.class + " with value " + swigValue);
	    }

	    @SuppressWarnings("unused")
		private Action() {
	      this.swigValue = SwigNext.next++;
	    }

	    @SuppressWarnings("unused")
		private Action(int swigValue) {
	      this.swigValue = swigValue;
	      SwigNext.next = swigValue+1;
	    }

	    @SuppressWarnings("unused")
		private Action(Action swigEnum) {
	      this.swigValue = swigEnum.swigValue;
	      SwigNext.next = this.swigValue+1;
	    }

	    private final int swigValue;

	    /**
	     * Holds the counter in a separate class because an enum constructor may not read its own
	     * enum's non-constant static fields.
	     */
	    private static class SwigNext {
	      private static int next = 0;
	    }
	  }

}
