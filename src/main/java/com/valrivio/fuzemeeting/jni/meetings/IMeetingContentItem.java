/*
 * Wraps an object, reached through a long handle, that describes one content item: id, tab order,
 * tab name, file name, size, type, URL, markup, upload and download state, progress and error. It
 * also runs the item's actions (vcard sending, markup edits, cancel). Each method calls the
 * matching meetingsJNI method with the handle and this object. String and error results are
 * wrapped in new SWIGTYPE_p_ objects, and state numbers are turned into UploadStates or
 * DownloadStates through swigToEnum. isActionAvailable takes the Action enum. delete, also run by
 * finalize, releases an owned handle once and zeroes it, so calls after delete pass handle 0.
 */
package com.valrivio.fuzemeeting.jni.meetings;

public class IMeetingContentItem {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  /**
   * cMemoryOwn decides whether delete will release cPtr.
   */
  protected IMeetingContentItem(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IMeetingContentItem obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized and idempotent: the handle is released at most once, and only when owned.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        meetingsJNI.delete_IMeetingContentItem(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Each call builds a new SWIGTYPE_p_CString wrapper from the returned handle, so repeated calls
   * yield distinct wrapper objects.
   */
  public SWIGTYPE_p_CString getId() {
    return new SWIGTYPE_p_CString(meetingsJNI.IMeetingContentItem_getId(swigCPtr, this), true);
  }

  /**
   * Plain int results are returned without conversion.
   */
  public int getTabOrder() {
    return meetingsJNI.IMeetingContentItem_getTabOrder(swigCPtr, this);
  }

  public SWIGTYPE_p_CString getFileName() {
    return new SWIGTYPE_p_CString(meetingsJNI.IMeetingContentItem_getFileName(swigCPtr, this), true);
  }

  public SWIGTYPE_p_CString getTabName() {
    return new SWIGTYPE_p_CString(meetingsJNI.IMeetingContentItem_getTabName(swigCPtr, this), true);
  }

  public int getSize() {
    return meetingsJNI.IMeetingContentItem_getSize(swigCPtr, this);
  }

  public SWIGTYPE_p_CString getType() {
    return new SWIGTYPE_p_CString(meetingsJNI.IMeetingContentItem_getType(swigCPtr, this), true);
  }

  public SWIGTYPE_p_CString getUrl() {
    return new SWIGTYPE_p_CString(meetingsJNI.IMeetingContentItem_getUrl(swigCPtr, this), true);
  }

  public SWIGTYPE_p_CString getInitialMarkup() {
    return new SWIGTYPE_p_CString(meetingsJNI.IMeetingContentItem_getInitialMarkup(swigCPtr, this), true);
  }

  public SWIGTYPE_p_CString getInitializationString() {
    return new SWIGTYPE_p_CString(meetingsJNI.IMeetingContentItem_getInitializationString(swigCPtr, this), true);
  }

  public boolean getIsInitialized() {
    return meetingsJNI.IMeetingContentItem_getIsInitialized(swigCPtr, this);
  }

  /**
   * The returned number is mapped by exact match, for example 3 is UploadStateComplete; a number
   * outside 0 to 5 throws IllegalArgumentException.
   */
  public UploadStates getUploadState() {
    return UploadStates.swigToEnum(meetingsJNI.IMeetingContentItem_getUploadState(swigCPtr, this));
  }

  /**
   * Mapped the same way against DownloadStates, where 0 to 4 are valid.
   */
  public DownloadStates getDownloadState() {
    return DownloadStates.swigToEnum(meetingsJNI.IMeetingContentItem_getDownloadState(swigCPtr, this));
  }

  public int getProgress() {
    return meetingsJNI.IMeetingContentItem_getProgress(swigCPtr, this);
  }

  /**
   * The error comes back wrapped in a new SWIGTYPE_p_ErrorCode, as do the results of the action
   * methods below.
   */
  public SWIGTYPE_p_ErrorCode getErrorCode() {
    return new SWIGTYPE_p_ErrorCode(meetingsJNI.IMeetingContentItem_getErrorCode(swigCPtr, this), true);
  }

  /**
   * A null data argument is sent as handle 0.
   */
  public SWIGTYPE_p_ErrorCode sendVCard(SWIGTYPE_p_CString data) {
    return new SWIGTYPE_p_ErrorCode(meetingsJNI.IMeetingContentItem_sendVCard(swigCPtr, this, SWIGTYPE_p_CString.getCPtr(data)), true);
  }

  public SWIGTYPE_p_ErrorCode addEditMarkup(SWIGTYPE_p_CString data) {
    return new SWIGTYPE_p_ErrorCode(meetingsJNI.IMeetingContentItem_addEditMarkup(swigCPtr, this, SWIGTYPE_p_CString.getCPtr(data)), true);
  }

  public SWIGTYPE_p_ErrorCode deleteMarkup(SWIGTYPE_p_CString data) {
    return new SWIGTYPE_p_ErrorCode(meetingsJNI.IMeetingContentItem_deleteMarkup(swigCPtr, this, SWIGTYPE_p_CString.getCPtr(data)), true);
  }

  /**
   * Takes no argument besides the item's own handle.
   */
  public SWIGTYPE_p_ErrorCode cancel() {
    return new SWIGTYPE_p_ErrorCode(meetingsJNI.IMeetingContentItem_cancel(swigCPtr, this), true);
  }

  /**
   * Returns nothing; the caller passes the collection, whose handle goes to meetingsJNI.
   */
  public void getVCards(SWIGTYPE_p_std__vectorT_CString_t vcardCollection) {
    meetingsJNI.IMeetingContentItem_getVCards(swigCPtr, this, SWIGTYPE_p_std__vectorT_CString_t.getCPtr(vcardCollection));
  }

  /**
   * A null action throws NullPointerException when swigValue() is read; a null reason goes as
   * handle 0.
   */
  public boolean isActionAvailable(Action action, SWIGTYPE_p_ErrorCode reason) {
    return meetingsJNI.IMeetingContentItem_isActionAvailable(swigCPtr, this, action.swigValue(), SWIGTYPE_p_ErrorCode.getCPtr(reason));
  }

  /**
   * No constant has an explicit value, so the counter runs from 0: DownloadStateNone 0,
   * Transferring 1, Complete 2, Failed 3, Max 4.
   */
  public enum DownloadStates {
    DownloadStateNone,
    DownloadStateTransferring,
    DownloadStateComplete,
    DownloadStateFailed,
    DownloadStateMax;

    public final long swigValue() {
      return swigValue;
    }

    /**
     * Exact-match scan, so any value not from 0 to 4 throws IllegalArgumentException.
     */
    public static DownloadStates swigToEnum(long swigValue) {
      DownloadStates[] swigValues = DownloadStates.class.getEnumConstants();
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
    private DownloadStates(long swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private DownloadStates(DownloadStates swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final long swigValue;

    private static class SwigNext {
      private static long next = 0;
    }
  }

  /**
   * Numbered from 0 in order: None 0, Transferring 1, Processing 2, Complete 3, Failed 4, Max 5.
   */
  public enum UploadStates {
    UploadStateNone,
    UploadStateTransferring,
    UploadStateProcessing,
    UploadStateComplete,
    UploadStateFailed,
    UploadStateMax;

    public final long swigValue() {
      return swigValue;
    }

    public static UploadStates swigToEnum(long swigValue) {
      UploadStates[] swigValues = UploadStates.class.getEnumConstants();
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
    private UploadStates(long swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private UploadStates(UploadStates swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final long swigValue;

    private static class SwigNext {
      private static long next = 0;
    }
  }

  /**
   * Single-bit values from Id 1 doubling up to Error at 0x1000 (4096), so any combination fits in
   * one mask.
   */
  public enum Properties {
    None(0),
    Id(0x00000001),
    TabOrder(0x00000002),
    TabName(0x00000004),
    FileName(0x00000008),
    Size(0x00000010),
    Type(0x00000020),
    Url(0x00000040),
    InitialMarkup(0x00000080),
    IsInitialized(0x00000100),
    UploadState(0x00000200),
    DownloadState(0x00000400),
    Progress(0x00000800),
    Error(0x00001000);

    public final long swigValue() {
      return swigValue;
    }

    /**
     * Combined masks such as Id plus Url (1 | 64 = 65) match no constant and throw
     * IllegalArgumentException.
     */
    public static Properties swigToEnum(long swigValue) {
      Properties[] swigValues = Properties.class.getEnumConstants();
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
    private Properties(long swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private Properties(Properties swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final long swigValue;

    /**
     * The counter lives in a nested class because enum constructors cannot read the enum's own
     * non-constant static fields.
     */
    private static class SwigNext {
      private static long next = 0;
    }
  }

  /**
   * ActionNone(0) sets the counter to 1, so SendVCard is 1, AddEditMarkup 2, DeleteMarkup 3,
   * Cancel 4 and ActionMax 5.
   */
  public enum Action {
    ActionNone(0),
    SendVCard,
    AddEditMarkup,
    DeleteMarkup,
    Cancel,
    ActionMax;

    public final long swigValue() {
      return swigValue;
    }

    public static Action swigToEnum(long swigValue) {
      Action[] swigValues = Action.class.getEnumConstants();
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
    private Action(long swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private Action(Action swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final long swigValue;

    private static class SwigNext {
      private static long next = 0;
    }
  }

}
