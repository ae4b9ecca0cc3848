/*
 * Wraps a contact held outside the JVM as a long handle and reads its fields through contactsJNI.
 * Strings come back as owned SWIGTYPE_p_CString wrappers, the color as a raw long, and the type
 * and presence as nested enums. createInstance builds a contact from five strings and returns it
 * as an owning SWIGTYPE_p_CRefCountPtrT_fuzeapp__IContact_t rather than an IContact. Properties
 * and ContactType give each constant its own bit, while PresenceState and Action number theirs in
 * order, and all four convert ints back through swigToEnum. delete, called directly or via
 * finalize, releases an owned handle once.
 */
package com.valrivio.fuzemeeting.jni.contacts;

public class IContact {
  /**
   * This handle is passed as the first argument of every instance call, and delete sets it to 0.
   */
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected IContact(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for null, so callers need no null check before passing a wrapper's handle on.
   */
  protected static long getCPtr(IContact obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Only an owned handle reaches delete_IContact; a borrowed one is just cleared.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        contactsJNI.delete_IContact(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public static SWIGTYPE_p_CRefCountPtrT_fuzeapp__IContact_t createInstance(SWIGTYPE_p_CString name, SWIGTYPE_p_CString workEmail, SWIGTYPE_p_CString phone, SWIGTYPE_p_CString ipAddress, SWIGTYPE_p_CString gateway) {
    // A null string argument is passed as handle 0.
    return new SWIGTYPE_p_CRefCountPtrT_fuzeapp__IContact_t(contactsJNI.IContact_createInstance(SWIGTYPE_p_CString.getCPtr(name), SWIGTYPE_p_CString.getCPtr(workEmail), SWIGTYPE_p_CString.getCPtr(phone), SWIGTYPE_p_CString.getCPtr(ipAddress), SWIGTYPE_p_CString.getCPtr(gateway)), true);
  }

  public SWIGTYPE_p_CString getName() {
    return new SWIGTYPE_p_CString(contactsJNI.IContact_getName(swigCPtr, this), true);
  }

  public SWIGTYPE_p_CString getPhoto() {
    return new SWIGTYPE_p_CString(contactsJNI.IContact_getPhoto(swigCPtr, this), true);
  }

  public SWIGTYPE_p_CString getLargePhoto() {
    return new SWIGTYPE_p_CString(contactsJNI.IContact_getLargePhoto(swigCPtr, this), true);
  }

  public long getColor() {
    // Unlike the string getters, this value comes back as a plain long with no wrapper to release.
    return contactsJNI.IContact_getColor(swigCPtr, this);
  }

  public SWIGTYPE_p_CString getInitials() {
    return new SWIGTYPE_p_CString(contactsJNI.IContact_getInitials(swigCPtr, this), true);
  }

  public SWIGTYPE_p_CString getWorkEmail() {
    return new SWIGTYPE_p_CString(contactsJNI.IContact_getWorkEmail(swigCPtr, this), true);
  }

  public SWIGTYPE_p_CString getPreferredEmail() {
    return new SWIGTYPE_p_CString(contactsJNI.IContact_getPreferredEmail(swigCPtr, this), true);
  }

  public SWIGTYPE_p_CString getHomeEmail() {
    return new SWIGTYPE_p_CString(contactsJNI.IContact_getHomeEmail(swigCPtr, this), true);
  }

  public SWIGTYPE_p_CString getPhoneNumber() {
    return new SWIGTYPE_p_CString(contactsJNI.IContact_getPhoneNumber(swigCPtr, this), true);
  }

  public ContactType getType() {
    return ContactType.swigToEnum(contactsJNI.IContact_getType(swigCPtr, this));
  }

  public SWIGTYPE_p_CString getLabel() {
    return new SWIGTYPE_p_CString(contactsJNI.IContact_getLabel(swigCPtr, this), true);
  }

  public SWIGTYPE_p_CString getDescription() {
    return new SWIGTYPE_p_CString(contactsJNI.IContact_getDescription(swigCPtr, this), true);
  }

  public SWIGTYPE_p_CString getIpAddress() {
    return new SWIGTYPE_p_CString(contactsJNI.IContact_getIpAddress(swigCPtr, this), true);
  }

  public SWIGTYPE_p_CString getGateway() {
    return new SWIGTYPE_p_CString(contactsJNI.IContact_getGateway(swigCPtr, this), true);
  }

  public PresenceState getPresence() {
    return PresenceState.swigToEnum(contactsJNI.IContact_getPresence(swigCPtr, this));
  }

  public PresenceState getCachedPresence() {
    // Uses the same conversion as getPresence, so an int outside 0 to 3 makes swigToEnum throw.
    return PresenceState.swigToEnum(contactsJNI.IContact_getCachedPresence(swigCPtr, this));
  }

  public boolean isActionAvailable(IContact.Action action, SWIGTYPE_p_ErrorCode reason) {
    // A null action throws NullPointerException when its swigValue is read, and reason is passed
    // only as a handle.
    return contactsJNI.IContact_isActionAvailable(swigCPtr, this, action.swigValue(), SWIGTYPE_p_ErrorCode.getCPtr(reason));
  }

  /**
   * Each constant is a single bit, and None is 0.
   */
  public enum Properties {
    None(0x0),
    Name(0x1),
    Photo(0x2),
    WorkEmail(0x4),
    HomeEmail(0x8),
    PhoneNumber(0x10),
    Type(0x20),
    Description(0x40),
    IpAddress(0x80),
    Gateway(0x100),
    Presence(0x200),
    CachedPresence(0x400),
    LargePhoto(0x800),
    Color(0x1000),
    Initials(0x2000);

    public final int swigValue() {
      return swigValue;
    }

    public static Properties swigToEnum(int swigValue) {
      Properties[] swigValues = Properties.class.getEnumConstants();
      // WorkEmail shows both paths: its value 4 indexes HomeEmail, whose value is 8, so the scan
      // finds WorkEmail. A combined mask such as 3 (Name plus Photo) matches no constant and
      // throws.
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
      // Setting the counter to this value plus one makes any constant without a value that follows
      // continue from it.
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
   * Values are single bits from 0x1 to 0x10, plus 0 for unknown, and swigToEnum accepts only these
   * exact values.
   */
  public enum ContactType {
    ContactTypeUnknown(0x0),
    ContactTypeFuze(0x1),
    ContactTypeTelepresence(0x2),
    ContactTypeLocalAddressBook(0x4),
    ContactTypeLdap(0x8),
    ContactTypeRoom(0x10);

    public final int swigValue() {
      return swigValue;
    }

    public static ContactType swigToEnum(int swigValue) {
      ContactType[] swigValues = ContactType.class.getEnumConstants();
      // The first three constants sit at the index equal to their value; 4, 8 and 16 fail the
      // indexed check and are found by the scan.
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (ContactType swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + ContactType.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private ContactType() {
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private ContactType(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private ContactType(ContactType swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
      private static int next = 0;
    }
  }

  public enum PresenceState {
    /**
     * No values are given, so the counter numbers these 0 to 3 in declaration order.
     */
    PresenceStateUnknown,
    PresenceStateAvailable,
    PresenceStateBusy,
    PresenceStateOffline;

    public final int swigValue() {
      return swigValue;
    }

    public static PresenceState swigToEnum(int swigValue) {
      PresenceState[] swigValues = PresenceState.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (PresenceState swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + PresenceState.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private PresenceState() {
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private PresenceState(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private PresenceState(PresenceState swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigNext {
      private static int next = 0;
    }
  }

  public enum Action {
    ActionNone(0x0),
    /**
     * ActionNone(0x0) sets the counter to 1, so ActionMax takes the value 1 through the
     * no-argument constructor.
     */
    ActionMax;

    public final int swigValue() {
      return swigValue;
    }

    public static Action swigToEnum(int swigValue) {
      Action[] swigValues = Action.class.getEnumConstants();
      // Values 0 and 1 sit at matching positions, so both constants return from the indexed check.
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (Action swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + Action.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private Action() {
      // Reading and incrementing the shared counter here depends on the constants being built in
      // declaration order, which Java guarantees.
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
      /**
       * The counter is kept in a nested class because an enum constructor cannot read the enum's
       * own non-constant static fields.
       */
      private static int next = 0;
    }
  }

}
