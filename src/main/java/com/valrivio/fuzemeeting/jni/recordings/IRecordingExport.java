/*
 * Wraps a native recording export. The Java object keeps the native address and passes reads and
 * writes of id, name and size, and reads of type, to recordingsJNI. Release follows the same
 * delete pattern as the recording wrapper: it is synchronized and zeroes the address. The nested
 * enums map native integers to Java constants, and swigToEnum uses the value as an array index
 * when that matches and scans the constants otherwise.
 */
package com.valrivio.fuzemeeting.jni.recordings;

public class IRecordingExport {
  /**
   * True when this wrapper must free the native export; it is cleared before the free, so the free
   * runs once.
   */
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected IRecordingExport(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for null, so a method taking an export can receive a missing one as a zero pointer.
   */
  protected static long getCPtr(IRecordingExport obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Frees an owned native export when the wrapper is collected without an explicit delete.
   */
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * A second call, or a call on a non-owning wrapper, frees nothing. The address is still set to
   * 0, so later calls on this object pass 0 to native code.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        recordingsJNI.delete_IRecordingExport(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public SWIGTYPE_p_CString getId() {
    return new SWIGTYPE_p_CString(recordingsJNI.IRecordingExport_getId(swigCPtr, this), true);
  }

  public SWIGTYPE_p_CString getName() {
    return new SWIGTYPE_p_CString(recordingsJNI.IRecordingExport_getName(swigCPtr, this), true);
  }

  public void setName(SWIGTYPE_p_CString name) {
    // Only the native address of name is passed, and a null name arrives as 0.
    recordingsJNI.IRecordingExport_setName(swigCPtr, this, SWIGTYPE_p_CString.getCPtr(name));
  }

  public long getSize() {
    return recordingsJNI.IRecordingExport_getSize(swigCPtr, this);
  }

  /**
   * sz is passed straight through as a long, with no range check on this side.
   */
  public void setSize(long sz) {
    recordingsJNI.IRecordingExport_setSize(swigCPtr, this, sz);
  }

  public RecordingExportType getType() {
    // An integer outside 0 to 2 has no RecordingExportType constant, so swigToEnum throws
    // IllegalArgumentException.
    return RecordingExportType.swigToEnum(recordingsJNI.IRecordingExport_getType(swigCPtr, this));
  }

  public boolean isActionAvailable(IRecordingExport.Action action, SWIGTYPE_p_ErrorCode errorCode) {
    return recordingsJNI.IRecordingExport_isActionAvailable(swigCPtr, this, action.swigValue(), SWIGTYPE_p_ErrorCode.getCPtr(errorCode));
  }

  /**
   * These are bit flags from 0x01 to 0x08. For 4, the index check lands on Type (8) and the scan
   * returns Size; a combined mask such as 0x06 throws.
   */
  public enum Properties {
    None(0x00),
    Id(0x01),
    Name(0x02),
    Size(0x04),
    Type(0x08);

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
   * The counter in SwigNext numbers these 0, 1 and 2, so every valid lookup finds its constant at
   * the matching index.
   */
  public enum RecordingExportType {
    RecordingExportTypeUnknown,
    RecordingExportTypeExport,
    RecordingExportTypeCompositeVideo;

    public final int swigValue() {
      return swigValue;
    }

    public static RecordingExportType swigToEnum(int swigValue) {
      RecordingExportType[] swigValues = RecordingExportType.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (RecordingExportType swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + RecordingExportType.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private RecordingExportType() {
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private RecordingExportType(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private RecordingExportType(RecordingExportType swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
      private static int next = 0;
    }
  }

  /**
   * ActionNone sets the counter to 1, so ActionMax is 1, and these are the only two values
   * isActionAvailable can send.
   */
  public enum Action {
    ActionNone(0x00),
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
      // Resetting the counter makes any following constant without an argument continue one above
      // this value.
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private Action(Action swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
      private static int next = 0;
    }
  }

}
