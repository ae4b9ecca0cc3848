/*
 * Wraps one native application event and controls when it is freed. The public constructors ask
 * the native side to build an event and take ownership of the result; getters read the event's
 * type, action, properties, error code and changed collections through the native address. An
 * ownership flag lets delete, called directly or from the finalizer, release the native event at
 * most once and only if this wrapper owns it. The nested Type enum maps native event kinds to Java
 * constants by numeric value.
 */
package com.valrivio.fuzemeeting.jni.application;

public class CApplicationEvent {
    /**
     * Native address of the event; zero once delete has run, or when built from a zero pointer.
     */
    private transient long swigCPtr;
    /**
     * True when this wrapper must free the native event; cleared before the native release so a
     * repeated delete skips it.
     */
    protected transient boolean swigCMemOwn;

    /**
     * Adopts an existing native address; pass true only when nothing else will free it, because
     * delete will release it.
     */
    protected CApplicationEvent(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    /**
     * Lets code in this package hand the address to native calls; a null wrapper yields zero.
     */
    protected static long getCPtr(CApplicationEvent obj) {
        return (obj == null) ? 0L : obj.swigCPtr;
    }

    /**
     * Frees the native event when the collector reclaims this wrapper and delete has not already
     * done so; Java runs a finalizer at most once per object.
     */
    protected void finalize() {
        delete();
    }

    /**
     * Synchronized so two threads cannot both see a nonzero address and release it twice. A
     * wrapper that does not own the event only forgets the address, and the native object stays
     * alive.
     */
    public synchronized void delete() {
        if (this.swigCPtr != 0L) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                applicationJNI.delete_CApplicationEvent(this.swigCPtr);
            }
            this.swigCPtr = 0L;
        }
    }

    /**
     * Constants take values in declaration order from the shared counter: PropertiesChanged is 0,
     * ActionCompletion 2 and NewsItemsCollectionChanged 6. These numbers are exchanged with native
     * code, so reordering or inserting constants changes what each native kind maps to.
     */
    public enum Type {
        PropertiesChanged,
        ActionCapabilityChanged,
        ActionCompletion,
        SpacesCommandsCollectionChanged,
        MeetingSurveyCommandsCollectionChanged,
        SpacesOverlayUrlsCollectionChanged,
        NewsItemsCollectionChanged;

        private final long swigValue;

        Type() {
            this.swigValue = SwigNext.next++;
        }

        /**
         * Fixes an explicit value and restarts numbering after it, so a later constant without one
         * would get swigValue + 1; no constant here uses this form.
         */
        Type(long swigValue) {
            this.swigValue = swigValue;
            SwigNext.next = swigValue + 1L;
        }

        /**
         * Copies another constant's value, so the two share a number, and continues counting after
         * it.
         */
        Type(Type swigEnum) {
            this.swigValue = swigEnum.swigValue;
            SwigNext.next = this.swigValue + 1L;
        }

        /**
         * Linear search over all constants; for example 3 yields SpacesCommandsCollectionChanged,
         * while any value outside 0 to 6 throws IllegalArgumentException.
         */
        public static Type swigToEnum(long swigValue) {
            for (Type swigEnum : values()) {
                if (swigEnum.swigValue == swigValue) {
                    return swigEnum;
                }
            }
            throw new IllegalArgumentException(
                    "No enum " + Type.class + " with value " + swigValue
            );
        }

        public final long swigValue() {
            return swigValue;
        }

        /**
         * The counter sits in a nested class because an enum constructor may not read the enum's
         * own static fields; this class is initialized when the first constant is built.
         */
        private static class SwigNext {
            private static long next = 0L;
        }
    }

    /**
     * Each public constructor creates a native event and passes true, so this wrapper owns it and
     * delete frees it. A null argument is sent as address zero.
     */
    public CApplicationEvent(SWIGTYPE_p_IApplication__Properties changedProperties) {
        this(applicationJNI.new_CApplicationEvent__SWIG_0(
                SWIGTYPE_p_IApplication__Properties.getCPtr(changedProperties)
        ), true);
    }

    public CApplicationEvent(SWIGTYPE_p_IApplication__Action action) {
        this(applicationJNI.new_CApplicationEvent__SWIG_1(
                SWIGTYPE_p_IApplication__Action.getCPtr(action)
        ), true);
    }

    public CApplicationEvent(SWIGTYPE_p_IApplication__Action action, SWIGTYPE_p_ErrorCode error) {
        this(applicationJNI.new_CApplicationEvent__SWIG_2(
                SWIGTYPE_p_IApplication__Action.getCPtr(action), SWIGTYPE_p_ErrorCode.getCPtr(error)
        ), true);
    }

    /**
     * type must not be null, since swigValue() is called on it; the same argument types serve both
     * commands-collection kinds, so type picks between them.
     */
    public CApplicationEvent(SWIGTYPE_p_IApplication__CommandsCollection added,
                             SWIGTYPE_p_IApplication__CommandsCollection removed, Type type) {
        this(applicationJNI.new_CApplicationEvent__SWIG_3(
                SWIGTYPE_p_IApplication__CommandsCollection.getCPtr(added),
                SWIGTYPE_p_IApplication__CommandsCollection.getCPtr(removed),
                type.swigValue()
        ), true);
    }

    /**
     * Same form for news items, with type likewise required non-null.
     */
    public CApplicationEvent(SWIGTYPE_p_IApplication__NewsItemsCollection added,
                             SWIGTYPE_p_IApplication__NewsItemsCollection removed, Type type) {
        this(applicationJNI.new_CApplicationEvent__SWIG_4(
                SWIGTYPE_p_IApplication__NewsItemsCollection.getCPtr(added),
                SWIGTYPE_p_IApplication__NewsItemsCollection.getCPtr(removed), type.swigValue()
        ), true);
    }

    /**
     * Converts the native int through swigToEnum, so an unknown native kind surfaces as
     * IllegalArgumentException.
     */
    public Type getType() {
        return Type.swigToEnum(applicationJNI.CApplicationEvent_getType(this.swigCPtr, this));
    }

    public SWIGTYPE_p_IApplication__Action getAction() {
        return new SWIGTYPE_p_IApplication__Action(applicationJNI.CApplicationEvent_getAction(
                this.swigCPtr, this
        ), true);
    }

    public SWIGTYPE_p_IApplication__Properties getProperties() {
        return new SWIGTYPE_p_IApplication__Properties(applicationJNI.CApplicationEvent_getProperties(
                this.swigCPtr, this
        ), true);
    }

    /**
     * The returned handle ignores its flag and has no release, so this wrapper does not free the
     * native value.
     */
    public SWIGTYPE_p_CString getValidateSamlUrlState() {
        return new SWIGTYPE_p_CString(applicationJNI.CApplicationEvent_getValidateSamlUrlState(
                this.swigCPtr, this
        ), true);
    }

    /**
     * Passes only the address of url; a null url is sent as zero.
     */
    public void setValidateSamlUrlState(SWIGTYPE_p_CString url) {
        applicationJNI.CApplicationEvent_setValidateSamlUrlState(
                this.swigCPtr, this, SWIGTYPE_p_CString.getCPtr(url)
        );
    }

    public SWIGTYPE_p_ErrorCode getErrorCode() {
        return new SWIGTYPE_p_ErrorCode(applicationJNI.CApplicationEvent_getErrorCode(
                this.swigCPtr, this
        ), true);
    }

    /**
     * Returns nothing: the caller must supply the collection, and results come back only through
     * it. The five methods below follow the same form.
     */
    public void getAddedSpacesCommands(SWIGTYPE_p_IApplication__CommandsCollection collection) {
        applicationJNI.CApplicationEvent_getAddedSpacesCommands(
                this.swigCPtr, this, SWIGTYPE_p_IApplication__CommandsCollection.getCPtr(collection)
        );
    }

    public void getRemovedSpacesCommands(SWIGTYPE_p_IApplication__CommandsCollection collection) {
        applicationJNI.CApplicationEvent_getRemovedSpacesCommands(
                this.swigCPtr, this, SWIGTYPE_p_IApplication__CommandsCollection.getCPtr(collection)
        );
    }

    public void getAddedMeetingSurveyCommands(SWIGTYPE_p_IApplication__CommandsCollection collection) {
        applicationJNI.CApplicationEvent_getAddedMeetingSurveyCommands(
                this.swigCPtr, this, SWIGTYPE_p_IApplication__CommandsCollection.getCPtr(collection)
        );
    }

    public void getRemovedMeetingSurveyCommands(SWIGTYPE_p_IApplication__CommandsCollection collection) {
        applicationJNI.CApplicationEvent_getRemovedMeetingSurveyCommands(
                this.swigCPtr, this, SWIGTYPE_p_IApplication__CommandsCollection.getCPtr(collection)
        );
    }

    public void getAddedNewsItems(SWIGTYPE_p_IApplication__NewsItemsCollection collection) {
        applicationJNI.CApplicationEvent_getAddedNewsItems(
                this.swigCPtr, this, SWIGTYPE_p_IApplication__NewsItemsCollection.getCPtr(collection)
        );
    }

    public void getRemovedNewsItems(SWIGTYPE_p_IApplication__NewsItemsCollection collection) {
        applicationJNI.CApplicationEvent_getRemovedNewsItems(
                this.swigCPtr, this, SWIGTYPE_p_IApplication__NewsItemsCollection.getCPtr(collection)
        );
    }
}
