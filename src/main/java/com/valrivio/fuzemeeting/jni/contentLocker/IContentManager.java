/*
 * Wraps a native content manager held as a raw address, forwarding each call with that address to
 * contentLockerJNI. Items are created and deleted through reference-counted item pointers, and
 * searches are created through a search pointer. refresh and the availability check return native
 * results, and getContentItems hands over a native list. Release follows the same pattern as the
 * other wrappers: an ownership flag, a zeroed address and a finalize hook.
 */
package com.valrivio.fuzemeeting.jni.contentLocker;

public class IContentManager {
  /**
   * Native address passed to every call here; it is 0 after delete.
   */
  private transient long swigCPtr;
  /**
   * Decides whether delete releases the native manager.
   */
  protected transient boolean swigCMemOwn;

  protected IContentManager(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IContentManager obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Clears ownership before the native release and always zeroes the address, so repeated calls,
   * including one from finalize, do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        contentLockerJNI.delete_IContentManager(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Returns nothing in Java; the item pointer wrapper is passed only as its address, so a null
   * wrapper reaches native code as 0.
   */
  public void createItem(SWIGTYPE_p_CRefCountPtrT_fuzeapp__IContentItem_t contentItem) {
    contentLockerJNI.IContentManager_createItem(swigCPtr, this, SWIGTYPE_p_CRefCountPtrT_fuzeapp__IContentItem_t.getCPtr(contentItem));
  }

  /**
   * force is passed through unchanged, and the outcome comes back as an error-code wrapper.
   */
  public SWIGTYPE_p_ErrorCode deleteItem(SWIGTYPE_p_CRefCountPtrT_fuzeapp__IContentItem_t contentItem, boolean force) {
    return new SWIGTYPE_p_ErrorCode(contentLockerJNI.IContentManager_deleteItem(swigCPtr, this, SWIGTYPE_p_CRefCountPtrT_fuzeapp__IContentItem_t.getCPtr(contentItem), force), true);
  }

  public SWIGTYPE_p_ErrorCode createSearch(SWIGTYPE_p_CRefCountPtrT_IContentSearch_t search) {
    return new SWIGTYPE_p_ErrorCode(contentLockerJNI.IContentManager_createSearch(swigCPtr, this, SWIGTYPE_p_CRefCountPtrT_IContentSearch_t.getCPtr(search)), true);
  }

  public SWIGTYPE_p_ErrorCode refresh() {
    return new SWIGTYPE_p_ErrorCode(contentLockerJNI.IContentManager_refresh(swigCPtr, this), true);
  }

  public boolean getDownloadingContent() {
    return contentLockerJNI.IContentManager_getDownloadingContent(swigCPtr, this);
  }

  /**
   * The collection is passed by address only; any items can come back only through that native
   * list.
   */
  public void getContentItems(SWIGTYPE_p_std__listT_CRefCountPtrT_fuzeapp__IContentItem_t_t contentItemCollection) {
    contentLockerJNI.IContentManager_getContentItems(swigCPtr, this, SWIGTYPE_p_std__listT_CRefCountPtrT_fuzeapp__IContentItem_t_t.getCPtr(contentItemCollection));
  }

  /**
   * A null action throws NullPointerException before the native call, and a null reason becomes 0.
   */
  public boolean isActionAvailable(Action action, SWIGTYPE_p_ErrorCode reason) {
    return contentLockerJNI.IContentManager_isActionAvailable(swigCPtr, this, action.swigValue(), SWIGTYPE_p_ErrorCode.getCPtr(reason));
  }

  public enum Properties {
    /**
     * Both values, 0 and 0x1, equal their positions, so swigToEnum finds each on its direct path;
     * any other int throws.
     */
    None(0),
    DownloadingContent(0x1);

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

  public enum Action {
    /**
     * ActionNone(0) sets the counter to 1, giving CreateItem 1, DeleteItem 2, Refresh 3 and
     * ActionMax 4.
     */
    ActionNone(0),
    CreateItem,
    DeleteItem,
    Refresh,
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
