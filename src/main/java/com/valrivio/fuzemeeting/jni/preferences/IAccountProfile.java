/*
 * Wraps a native account-profile object, held by the handle in swigCPtr, and forwards every
 * profile getter, setter and action to static preferencesJNI calls that take the handle and the
 * wrapper itself. The native object is freed through delete(), which finalize() also calls, and
 * only when swigCMemOwn says this wrapper owns it. Native integers become Java enums through each
 * nested enum's swigToEnum, and Java enums go back out through swigValue(). String, time and error
 * results come back as new SWIGTYPE_p_* wrappers around the returned native pointers.
 */
package com.valrivio.fuzemeeting.jni.preferences;

public class IAccountProfile {
  /**
   * Native address of the wrapped object; zero means none or already released, which makes
   * delete() do nothing.
   */
  private transient long swigCPtr;
  /**
   * True when this wrapper must free the native object; delete() clears it before freeing, so the
   * free cannot run twice.
   */
  protected transient boolean swigCMemOwn;

  /**
   * Callers pass cMemoryOwn true only when delete() is to free cPtr.
   */
  protected IAccountProfile(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Maps a null wrapper to handle 0, so a null argument reaches native code as 0.
   */
  protected static long getCPtr(IAccountProfile obj)
  {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Garbage-collection fallback that frees owned native memory if delete() was never called.
   */
  protected void finalize()
  {
    delete();
  }

  /**
   * After the first call swigCPtr is 0, so a second call or the later finalize() does nothing; a
   * non-owning wrapper only drops its handle.
   */
  public synchronized void delete()
  {
    if (swigCPtr != 0)
    {
      if (swigCMemOwn)
      {
        swigCMemOwn = false;
        preferencesJNI.delete_IAccountProfile(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Single-bit flags, one per profile field; an OR of several gives a value that no constant
   * holds, so swigToEnum rejects such a mask.
   */
  public enum Properties {
    None(0x0000),
    FirstName(0x0001),
    LastName(0x0002),
    FullName(0x0004),
    Title(0x0008),
    Company(0x0010),
    PhoneNumber(0x0020),
    EmailAddress(0x0040),
    SmallAvatar(0x0080),
    LargeAvatar(0x0100),
    Balance(0x0200),
    Prepaid(0x0400),
    UploadState(0x0800),
    UploadProgress(0x1000),
    IsRoomSystem(0x2000),
    CanCreateOpenMeeting(0x4000),
    CanCreatePrivateMeeting(0x8000),
    CanCreateWebinarMeeting(0x10000),
    AccountType(0x20000),
    AccountExpiryDate(0x40000),
    UpgradeUrl(0x80000),
    ShowUpgrade(0x100000);

    public final int swigValue() {
      return swigValue;
    }

    /**
     * The fast path works only where a value equals its position: for 1, index 1 is FirstName with
     * value 1. For 4, index 4 is Title with 8, so the loop scans and finds FullName. A mask such
     * as 3 matches nothing and throws IllegalArgumentException.
     */
    public static Properties swigToEnum(int swigValue) {
      Properties[] swigValues = Properties.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (Properties swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + Properties.class + " with value " + swigValue);
    }

    /**
     * Used by constants listed without a value, which take the counter's next number.
     */
    @SuppressWarnings("unused")
    private Properties() {
      this.swigValue = SwigNext.next++;
    }

    /**
     * Sets the counter just past this value, so the unvalued constants after it continue the
     * sequence.
     */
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

    /**
     * Java forbids enum constructors from reading the enum's own static fields, so the running
     * counter lives in this nested class.
     */
    private static class SwigNext {
      private static int next = 0;
    }
  }

  /**
   * All constants are unvalued, so they are numbered 0 for AccountTypeUnknown through 5 for
   * AccountTypeMax.
   */
  public enum AccountTypes {
    AccountTypeUnknown,
    AccountTypeFree,
    AccountTypePro,
    AccountTypeProTrial,
    AccountTypePremium,
    AccountTypeMax;

    public final int swigValue() {
      return swigValue;
    }

    public static AccountTypes swigToEnum(int swigValue) {
      AccountTypes[] swigValues = AccountTypes.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (AccountTypes swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + AccountTypes.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private AccountTypes() {
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private AccountTypes(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private AccountTypes(AccountTypes swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
      private static int next = 0;
    }
  }

  /**
   * Numbered 0, 1 and 2 in declaration order by this enum's own counter.
   */
  public enum UploadStates {
    UploadStateNone,
    UploadStateTransferring,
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
   * ActionNone sets the counter to 1, so UploadPhoto is 1, RemovePhoto 2, Commit 3, Revert 4 and
   * ActionMax 5; isActionAvailable sends these numbers to native code.
   */
  public enum Action {
    ActionNone(0x0000),
    UploadPhoto,
    RemovePhoto,
    Commit,
    Revert,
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


  /**
   * Each string getter builds a new wrapper around the pointer returned for that call, so repeated
   * calls give distinct Java objects.
   */
  public SWIGTYPE_p_CString getFirstName() {
    return new SWIGTYPE_p_CString(preferencesJNI.IAccountProfile_getFirstName(swigCPtr, this), true);
  }

  /**
   * The argument reaches native code only as the handle from SWIGTYPE_p_CString.getCPtr.
   */
  public void setFirstName(SWIGTYPE_p_CString firstName) {
    preferencesJNI.IAccountProfile_setFirstName(swigCPtr, this, SWIGTYPE_p_CString.getCPtr(firstName));
  }

  public SWIGTYPE_p_CString getLastName() {
    return new SWIGTYPE_p_CString(preferencesJNI.IAccountProfile_getLastName(swigCPtr, this), true);
  }

  public void setLastName(SWIGTYPE_p_CString lastName) {
    preferencesJNI.IAccountProfile_setLastName(swigCPtr, this, SWIGTYPE_p_CString.getCPtr(lastName));
  }

  public SWIGTYPE_p_CString getFullName() {
    return new SWIGTYPE_p_CString(preferencesJNI.IAccountProfile_getFullName(swigCPtr, this), true);
  }

  public SWIGTYPE_p_CString getTitle() {
    return new SWIGTYPE_p_CString(preferencesJNI.IAccountProfile_getTitle(swigCPtr, this), true);
  }

  public void setTitle(SWIGTYPE_p_CString title) {
    preferencesJNI.IAccountProfile_setTitle(swigCPtr, this, SWIGTYPE_p_CString.getCPtr(title));
  }

  public SWIGTYPE_p_CString getCompany() {
    return new SWIGTYPE_p_CString(preferencesJNI.IAccountProfile_getCompany(swigCPtr, this), true);
  }

  public void setCompany(SWIGTYPE_p_CString company) {
    preferencesJNI.IAccountProfile_setCompany(swigCPtr, this, SWIGTYPE_p_CString.getCPtr(company));
  }

  public SWIGTYPE_p_CString getPhoneNumber() {
    return new SWIGTYPE_p_CString(preferencesJNI.IAccountProfile_getPhoneNumber(swigCPtr, this), true);
  }

  public void setPhoneNumber(SWIGTYPE_p_CString phoneNumber) {
    preferencesJNI.IAccountProfile_setPhoneNumber(swigCPtr, this, SWIGTYPE_p_CString.getCPtr(phoneNumber));
  }

  public SWIGTYPE_p_CString getEmailAddress() {
    return new SWIGTYPE_p_CString(preferencesJNI.IAccountProfile_getEmailAddress(swigCPtr, this), true);
  }

  public SWIGTYPE_p_CString getSmallAvatar() {
    return new SWIGTYPE_p_CString(preferencesJNI.IAccountProfile_getSmallAvatar(swigCPtr, this), true);
  }

  public SWIGTYPE_p_CString getLargeAvatar() {
    return new SWIGTYPE_p_CString(preferencesJNI.IAccountProfile_getLargeAvatar(swigCPtr, this), true);
  }

  /**
   * Passing this along with the handle keeps the wrapper reachable during the native call, so
   * finalize() cannot free the object underneath it.
   */
  public int getBalance() {
    return preferencesJNI.IAccountProfile_getBalance(swigCPtr, this);
  }

  public boolean getIsPrepaid() {
    return preferencesJNI.IAccountProfile_getIsPrepaid(swigCPtr, this);
  }

  /**
   * A native state outside 0 to 2 makes swigToEnum throw IllegalArgumentException instead of
   * returning null.
   */
  public UploadStates getUploadState() {
    return UploadStates.swigToEnum(preferencesJNI.IAccountProfile_getUploadState(swigCPtr, this));
  }

  public long getUploadProgress() {
    return preferencesJNI.IAccountProfile_getUploadProgress(swigCPtr, this);
  }

  public boolean getIsRoomSystem() {
    return preferencesJNI.IAccountProfile_getIsRoomSystem(swigCPtr, this);
  }

  public boolean getCanCreateOpenMeeting() {
    return preferencesJNI.IAccountProfile_getCanCreateOpenMeeting(swigCPtr, this);
  }

  public boolean getCanCreatePrivateMeeting() {
    return preferencesJNI.IAccountProfile_getCanCreatePrivateMeeting(swigCPtr, this);
  }

  public boolean getCanCreateWebinarMeeting() {
    return preferencesJNI.IAccountProfile_getCanCreateWebinarMeeting(swigCPtr, this);
  }

  /**
   * The native value is matched against the AccountTypes numbering 0 to 5; any other value throws
   * IllegalArgumentException.
   */
  public AccountTypes getAccountType() {
    return AccountTypes.swigToEnum(preferencesJNI.IAccountProfile_getAccountType(swigCPtr, this));
  }

  public SWIGTYPE_p_time_t getAccountExpiryTime() {
    return new SWIGTYPE_p_time_t(preferencesJNI.IAccountProfile_getAccountExpiryTime(swigCPtr, this), true);
  }

  public SWIGTYPE_p_CString getUpgradeUrl() {
    return new SWIGTYPE_p_CString(preferencesJNI.IAccountProfile_getUpgradeUrl(swigCPtr, this), true);
  }

  public boolean getShowUpgrade() {
    return preferencesJNI.IAccountProfile_getShowUpgrade(swigCPtr, this);
  }

  /**
   * The outcome comes back as a wrapped error code, not as a Java exception.
   */
  public SWIGTYPE_p_ErrorCode uploadPhoto(SWIGTYPE_p_CString photoPath) {
    return new SWIGTYPE_p_ErrorCode(preferencesJNI.IAccountProfile_uploadPhoto(swigCPtr, this, SWIGTYPE_p_CString.getCPtr(photoPath)), true);
  }

  public SWIGTYPE_p_ErrorCode removePhoto() {
    return new SWIGTYPE_p_ErrorCode(preferencesJNI.IAccountProfile_removePhoto(swigCPtr, this), true);
  }

  public SWIGTYPE_p_ErrorCode commit() {
    return new SWIGTYPE_p_ErrorCode(preferencesJNI.IAccountProfile_commit(swigCPtr, this), true);
  }

  public SWIGTYPE_p_ErrorCode revert() {
    return new SWIGTYPE_p_ErrorCode(preferencesJNI.IAccountProfile_revert(swigCPtr, this), true);
  }

  /**
   * A null action throws NullPointerException when swigValue() is called, before any native call.
   */
  public boolean isActionAvailable(Action action, SWIGTYPE_p_ErrorCode reason) {
    return preferencesJNI.IAccountProfile_isActionAvailable(swigCPtr, this, action.swigValue(), SWIGTYPE_p_ErrorCode.getCPtr(reason));
  }

}
