/*
 * Wraps one native content item, held only as a raw address, for Java callers. Each getter or
 * action passes that address and this object to a matching contentLockerJNI call. The result is
 * then wrapped in a pointer type, converted to an enum, or returned as a plain value. The
 * ownership flag set at construction decides whether delete releases the native item. Native ints
 * are mapped to the nested enums through swigToEnum, and Action values are sent to native code
 * through swigValue. Each enum numbers its constants with a shared counter.
 */
package com.valrivio.fuzemeeting.jni.contentLocker;

public class IContentItem {
  /**
   * Native address of the item; it is the first argument to every native call below and becomes 0
   * once delete has run.
   */
  private transient long swigCPtr;
  /**
   * When true, delete must release the native item; it is set from cMemoryOwn and cleared before
   * the release so that release happens at most once.
   */
  protected transient boolean swigCMemOwn;

  protected IContentItem(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Null maps to 0 instead of throwing, so callers can pass an absent wrapper to native code.
   */
  protected static long getCPtr(IContentItem obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so a caller and the finalizer cannot both release the same item. The address is
   * zeroed even for a wrapper that does not own the item, so any later call finds 0 and does
   * nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        contentLockerJNI.delete_IContentItem(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public int getIndex() {
    return contentLockerJNI.IContentItem_getIndex(swigCPtr, this);
  }

  /**
   * SWIGTYPE_p_CString ignores its boolean argument and has no delete, so the returned wrapper
   * holds the string's address but never frees it.
   */
  public SWIGTYPE_p_CString getId() {
    return new SWIGTYPE_p_CString(contentLockerJNI.IContentItem_getId(swigCPtr, this), true);
  }

  public SWIGTYPE_p_CString getTabOrder() {
    return new SWIGTYPE_p_CString(contentLockerJNI.IContentItem_getTabOrder(swigCPtr, this), true);
  }

  public SWIGTYPE_p_CString getTabName() {
    return new SWIGTYPE_p_CString(contentLockerJNI.IContentItem_getTabName(swigCPtr, this), true);
  }

  public SWIGTYPE_p_CString getFileName() {
    return new SWIGTYPE_p_CString(contentLockerJNI.IContentItem_getFileName(swigCPtr, this), true);
  }

  public SWIGTYPE_p_CString getFileExtension() {
    return new SWIGTYPE_p_CString(contentLockerJNI.IContentItem_getFileExtension(swigCPtr, this), true);
  }

  public SWIGTYPE_p_CString getPages() {
    return new SWIGTYPE_p_CString(contentLockerJNI.IContentItem_getPages(swigCPtr, this), true);
  }

  public int getSize() {
    return contentLockerJNI.IContentItem_getSize(swigCPtr, this);
  }

  public SWIGTYPE_p_time_t getTimestamp() {
    return new SWIGTYPE_p_time_t(contentLockerJNI.IContentItem_getTimestamp(swigCPtr, this), true);
  }

  public SWIGTYPE_p_CString getThumbnail() {
    return new SWIGTYPE_p_CString(contentLockerJNI.IContentItem_getThumbnail(swigCPtr, this), true);
  }

  /**
   * Converts the native int with swigToEnum, which throws IllegalArgumentException for any value
   * outside 0 to 5.
   */
  public UploadStates getUploadState() {
    return UploadStates.swigToEnum(contentLockerJNI.IContentItem_getUploadState(swigCPtr, this));
  }

  /**
   * The valid range here is 0 to 4; any other native value throws IllegalArgumentException.
   */
  public DownloadStates getDownloadState() {
    return DownloadStates.swigToEnum(contentLockerJNI.IContentItem_getDownloadState(swigCPtr, this));
  }

  public int getProgress() {
    return contentLockerJNI.IContentItem_getProgress(swigCPtr, this);
  }

  public SWIGTYPE_p_ErrorCode getErrorCode() {
    return new SWIGTYPE_p_ErrorCode(contentLockerJNI.IContentItem_getErrorCode(swigCPtr, this), true);
  }

  /**
   * Each string is passed by its address, and a null argument reaches native code as 0.
   */
  public SWIGTYPE_p_ErrorCode upload(SWIGTYPE_p_CString fileName, SWIGTYPE_p_CString path, SWIGTYPE_p_CString meetingId) {
    return new SWIGTYPE_p_ErrorCode(contentLockerJNI.IContentItem_upload(swigCPtr, this, SWIGTYPE_p_CString.getCPtr(fileName), SWIGTYPE_p_CString.getCPtr(path), SWIGTYPE_p_CString.getCPtr(meetingId)), true);
  }

  public SWIGTYPE_p_ErrorCode download(SWIGTYPE_p_CString path) {
    return new SWIGTYPE_p_ErrorCode(contentLockerJNI.IContentItem_download(swigCPtr, this, SWIGTYPE_p_CString.getCPtr(path)), true);
  }

  public SWIGTYPE_p_ErrorCode cancel() {
    return new SWIGTYPE_p_ErrorCode(contentLockerJNI.IContentItem_cancel(swigCPtr, this), true);
  }

  public SWIGTYPE_p_ErrorCode addToMeeting(SWIGTYPE_p_CString meetingId) {
    return new SWIGTYPE_p_ErrorCode(contentLockerJNI.IContentItem_addToMeeting(swigCPtr, this, SWIGTYPE_p_CString.getCPtr(meetingId)), true);
  }

  public SWIGTYPE_p_ErrorCode removeFromMeeting(SWIGTYPE_p_CString meetingId) {
    return new SWIGTYPE_p_ErrorCode(contentLockerJNI.IContentItem_removeFromMeeting(swigCPtr, this, SWIGTYPE_p_CString.getCPtr(meetingId)), true);
  }

  /**
   * Returns nothing in Java and hands the list over only as its address, so any result can only
   * come back through that list.
   */
  public void getMeetings(SWIGTYPE_p_std__listT_CString_t meetings) {
    contentLockerJNI.IContentItem_getMeetings(swigCPtr, this, SWIGTYPE_p_std__listT_CString_t.getCPtr(meetings));
  }

  /**
   * A null action throws NullPointerException at swigValue before native code runs; a null reason
   * is passed as 0.
   */
  public boolean isActionAvailable(Action action, SWIGTYPE_p_ErrorCode reason) {
    return contentLockerJNI.IContentItem_isActionAvailable(swigCPtr, this, action.swigValue(), SWIGTYPE_p_ErrorCode.getCPtr(reason));
  }

  public enum DownloadStates {
    DownloadStateNone,
    DownloadStateTransferring,
    DownloadStateComplete,
    DownloadStateFailed,
    DownloadStateMax;

    public final int swigValue() {
      return swigValue;
    }

    /**
     * If the constant at index swigValue carries that same value, it is returned directly;
     * otherwise every constant is scanned, and a value with no match throws.
     */
    public static DownloadStates swigToEnum(int swigValue) {
      DownloadStates[] swigValues = DownloadStates.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (DownloadStates swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + DownloadStates.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private DownloadStates() {
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private DownloadStates(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private DownloadStates(DownloadStates swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    /**
     * An enum constructor may not use the enum's own static fields, so the counter sits in this
     * holder class, which all constants of the enum share while they are being built.
     */
    private static class SwigNext {
      private static int next = 0;
    }
  }

  public enum UploadStates {
    UploadStateNone,
    UploadStateTransferring,
    UploadStateProcessing,
    UploadStateComplete,
    UploadStateFailed,
    UploadStateMax;

    public final int swigValue() {
      return swigValue;
    }

    public static UploadStates swigToEnum(int swigValue) {
      UploadStates[] swigValues = UploadStates.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (UploadStates swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + UploadStates.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private UploadStates() {
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private UploadStates(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private UploadStates(UploadStates swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
      private static int next = 0;
    }
  }

  /**
   * After None, each value is a distinct single bit from 0x1 to 0x2000, so most values do not
   * equal their positions.
   */
  public enum Properties {
    None(0),
    Index(1),
    Id(0x2),
    TabOrder(0x4),
    TabName(0x8),
    FileName(0x10),
    FileExtension(0x20),
    Pages(0x40),
    Size(0x80),
    Timestamp(0x100),
    Thumbnail(0x200),
    UploadState(0x400),
    DownloadState(0x800),
    Progress(0x1000),
    Error(0x2000);

    public final int swigValue() {
      return swigValue;
    }

    public static Properties swigToEnum(int swigValue) {
      Properties[] swigValues = Properties.class.getEnumConstants();
      // For 4, index 4 holds TabName (8), so the scan returns TabOrder. For 16, the value is past
      // the 15 constants and the scan finds FileName. A combined value such as 3 matches no
      // constant and throws.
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

  public enum Action {
    /**
     * ActionNone(0) sets the counter to 1, so Upload through ActionMax become 1 to 6, which match
     * their positions, and swigToEnum finds each of them on the direct path.
     */
    ActionNone(0),
    Upload,
    Download,
    Cancel,
    AddToMeeting,
    RemoveFromMeeting,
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

    private static class SwigNext {
      private static int next = 0;
    }
  }

}
