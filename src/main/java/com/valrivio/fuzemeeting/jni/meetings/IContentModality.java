/*
 * Wraps an object reached through a long handle and forwards each instance method to a matching
 * static method on meetingsJNI, passing that handle and the Java object. Arguments go in as
 * handles read through their getCPtr methods. Results come back as new SWIGTYPE_p_ wrappers built
 * from the returned longs, with true as the second constructor argument. delete, also run by
 * finalize, ends the handle's use, so every later call passes handle 0. The nested Properties and
 * Action enums map Java constants to the long values exchanged with meetingsJNI.
 */
package com.valrivio.fuzemeeting.jni.meetings;

public class IContentModality {
  /**
   * True when delete must release the handle through meetingsJNI; set by the constructor and
   * cleared by delete.
   */
  protected transient boolean swigCMemOwn;
  /**
   * Handle passed as the first argument of each instance method's meetingsJNI call; set to 0 by
   * delete.
   */
  private transient long swigCPtr;

  protected IContentModality(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IContentModality obj) {
    // A null wrapper maps to handle 0, so null arguments reach meetingsJNI as 0 rather than
    // throwing here.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Releases an owned handle when the object is collected without an explicit delete; because
   * delete checks for 0, running both does no double release.
   */
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so two threads cannot both see a nonzero handle and release it twice; a second
   * call finds swigCPtr already 0 and does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership is dropped before the release call, so the release is never attempted again
        // for this object.
        swigCMemOwn = false;
        meetingsJNI.delete_IContentModality(swigCPtr);
      }
      // Zeroed even for a non-owning wrapper, which detaches it without releasing anything.
      swigCPtr = 0;
    }
  }

  public SWIGTYPE_p_CString getActiveContentId() {
    return new SWIGTYPE_p_CString(meetingsJNI.IContentModality_getActiveContentId(swigCPtr, this), true);
  }

  public SWIGTYPE_p_CString getActiveContentOwner() {
    return new SWIGTYPE_p_CString(meetingsJNI.IContentModality_getActiveContentOwner(swigCPtr, this), true);
  }

  public SWIGTYPE_p_CString getRenderUrl() {
    return new SWIGTYPE_p_CString(meetingsJNI.IContentModality_getRenderUrl(swigCPtr, this), true);
  }

  /**
   * The content id is passed as its handle, so a null contentId is sent as 0.
   */
  public SWIGTYPE_p_ErrorCode makeActive(SWIGTYPE_p_CString contentId) {
    return new SWIGTYPE_p_ErrorCode(meetingsJNI.IContentModality_makeActive(swigCPtr, this, SWIGTYPE_p_CString.getCPtr(contentId)), true);
  }

  public SWIGTYPE_p_ErrorCode addNote() {
    return new SWIGTYPE_p_ErrorCode(meetingsJNI.IContentModality_addNote(swigCPtr, this), true);
  }

  public SWIGTYPE_p_ErrorCode addWhiteboard() {
    return new SWIGTYPE_p_ErrorCode(meetingsJNI.IContentModality_addWhiteboard(swigCPtr, this), true);
  }

  public SWIGTYPE_p_ErrorCode sendLaserPointerVCard(SWIGTYPE_p_CString data) {
    return new SWIGTYPE_p_ErrorCode(meetingsJNI.IContentModality_sendLaserPointerVCard(swigCPtr, this, SWIGTYPE_p_CString.getCPtr(data)), true);
  }

  public SWIGTYPE_p_ErrorCode upload(SWIGTYPE_p_CString fileName, SWIGTYPE_p_CString path) {
    return new SWIGTYPE_p_ErrorCode(meetingsJNI.IContentModality_upload(swigCPtr, this, SWIGTYPE_p_CString.getCPtr(fileName), SWIGTYPE_p_CString.getCPtr(path)), true);
  }

  public SWIGTYPE_p_ErrorCode remove(SWIGTYPE_p_CRefCountPtrT_IMeetingContentItem_t item) {
    return new SWIGTYPE_p_ErrorCode(meetingsJNI.IContentModality_remove(swigCPtr, this, SWIGTYPE_p_CRefCountPtrT_IMeetingContentItem_t.getCPtr(item)), true);
  }

  /**
   * Returns nothing; the caller supplies the collection whose handle is passed to meetingsJNI.
   */
  public void getMeetingContentItems(SWIGTYPE_p_std__vectorT_CRefCountPtrT_IMeetingContentItem_t_t meetingContentItemsCollection) {
    meetingsJNI.IContentModality_getMeetingContentItems(swigCPtr, this, SWIGTYPE_p_std__vectorT_CRefCountPtrT_IMeetingContentItem_t_t.getCPtr(meetingContentItemsCollection));
  }

  public void getVCards(SWIGTYPE_p_std__vectorT_CString_t vcardCollection) {
    meetingsJNI.IContentModality_getVCards(swigCPtr, this, SWIGTYPE_p_std__vectorT_CString_t.getCPtr(vcardCollection));
  }

  /**
   * action.swigValue() is read before the call, so a null action throws NullPointerException in
   * Java; a null reason is sent as handle 0.
   */
  public boolean isActionAvailable(Action action, SWIGTYPE_p_ErrorCode reason) {
    return meetingsJNI.IContentModality_isActionAvailable(swigCPtr, this, action.swigValue(), SWIGTYPE_p_ErrorCode.getCPtr(reason));
  }

  /**
   * Values are single bits, for example RenderUrl is 4, so they can be combined into one mask.
   */
  public enum Properties {
    None(0),
    ActiveContentId(0x00000001),
    ActiveContentOwner(0x00000002),
    RenderUrl(0x00000004);

    public final long swigValue() {
      return swigValue;
    }

    /**
     * Linear scan for an exact match; a combined mask such as 3 (ActiveContentId plus
     * ActiveContentOwner) matches no constant and throws IllegalArgumentException.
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
     * Holds the counter in a nested class because enum constructors may not read the enum's own
     * non-constant static fields; it starts at 0.
     */
    private static class SwigNext {
      private static long next = 0;
    }
  }

  /**
   * ActionNone(0) sets the counter to 1, so the unnumbered constants count on: MakeActive 1,
   * AddNote 2 and so on to Remove 7 and ActionMax 8.
   */
  public enum Action {
    ActionNone(0),
    MakeActive,
    AddNote,
    AddWhiteboard,
    SendLaserPointerVCard,
    Annotate,
    Upload,
    Remove,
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
