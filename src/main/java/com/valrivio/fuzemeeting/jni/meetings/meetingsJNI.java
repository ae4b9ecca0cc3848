/*
 * Declares the Java half of a JNI bridge to a native meetings library. Each static native method,
 * named Type_method, forwards one operation to a native function and identifies its target object
 * by an address passed as a long. Instance entries take that address plus the Java proxy object
 * that holds it. Every other argument is a long, int, double or boolean. The new_ entries return
 * the long for a newly built event object, and the delete_ entries take only an address, so
 * building, using and releasing an object all meet at one value. Nothing here loads a library, so
 * a call made before the native library is loaded throws UnsatisfiedLinkError.
 */
package com.valrivio.fuzemeeting.jni.meetings;

/**
 * Holds no fields, only public final static native methods, so it acts as a flat table of entry
 * points. The JVM links each entry to a native function by package, class and method name.
 * Renaming or moving any of them still compiles, but the call then fails with UnsatisfiedLinkError
 * rather than at compile time. The order of the declarations has no effect on linking.
 */
public class meetingsJNI {
  /**
   * jarg1 is the address of the native event and jarg1_ is its Java proxy. Passing the proxy as
   * well keeps it reachable as a JNI argument for the whole native call, so no cleanup tied to the
   * proxy being collected can run while native code still uses jarg1. The same address-and-proxy
   * pair opens every instance entry in this class.
   */
  public final static native long CAttendeeEvent_getAction(long jarg1, CAttendeeEvent jarg1_);
  /**
   * Returns nothing but takes a second address, jarg2, so any result has to travel through native
   * memory such as the object at jarg2, not through a return value. That object must stay live for
   * the whole call. The same shape recurs below for the list, statistics, modality and
   * render-source accessors.
   */
  public final static native void CAttendeeEvent_getAttendee(long jarg1, CAttendeeEvent jarg1_, long jarg2);
  public final static native long CAttendeeEvent_getErrorCode(long jarg1, CAttendeeEvent jarg1_);
  public final static native long CAttendeeEvent_getProperties(long jarg1, CAttendeeEvent jarg1_);
  /**
   * All sixteen event classes here have a getType entry returning a long. getAction, getProperties
   * and getErrorCode each appear on only some of them, so code that handles any event generically
   * can count on getType alone.
   */
  public final static native long CAttendeeEvent_getType(long jarg1, CAttendeeEvent jarg1_);
  /**
   * CAudioModalityEvent, like CScreenSharingItemEvent and CScreenSharingModalityEvent, has no
   * getErrorCode entry, so no error code can be read from these events through this class.
   */
  public final static native long CAudioModalityEvent_getAction(long jarg1, CAudioModalityEvent jarg1_);
  public final static native long CAudioModalityEvent_getProperties(long jarg1, CAudioModalityEvent jarg1_);
  public final static native long CAudioModalityEvent_getType(long jarg1, CAudioModalityEvent jarg1_);
  /**
   * CAudioPermissionsEvent exposes nothing but getType. This matches its single constructor entry,
   * new_CAudioPermissionsEvent, which takes no arguments at all.
   */
  public final static native long CAudioPermissionsEvent_getType(long jarg1, CAudioPermissionsEvent jarg1_);
  public final static native long CChatItemEvent_getAction(long jarg1, CChatItemEvent jarg1_);
  public final static native long CChatItemEvent_getErrorCode(long jarg1, CChatItemEvent jarg1_);
  public final static native long CChatItemEvent_getProperties(long jarg1, CChatItemEvent jarg1_);
  public final static native long CChatItemEvent_getType(long jarg1, CChatItemEvent jarg1_);
  public final static native long CChatModalityEvent_getAction(long jarg1, CChatModalityEvent jarg1_);
  /**
   * Added and removed chat items are reached through two separate entries of identical shape, each
   * writing into its own jarg2 target. Reading one list tells a caller nothing about the other.
   */
  public final static native void CChatModalityEvent_getAddedChatItems(long jarg1, CChatModalityEvent jarg1_, long jarg2);
  public final static native long CChatModalityEvent_getErrorCode(long jarg1, CChatModalityEvent jarg1_);
  public final static native long CChatModalityEvent_getProperties(long jarg1, CChatModalityEvent jarg1_);
  public final static native void CChatModalityEvent_getRemovedChatItems(long jarg1, CChatModalityEvent jarg1_, long jarg2);
  public final static native long CChatModalityEvent_getType(long jarg1, CChatModalityEvent jarg1_);
  public final static native long CContentModalityEvent_getAction(long jarg1, CContentModalityEvent jarg1_);
  /**
   * CContentModalityEvent carries two added/removed pairs, one for meeting content items and one
   * for VCards. Each of the four entries fills its own jarg2 target, so reading every list on one
   * event takes four calls.
   */
  public final static native void CContentModalityEvent_getAddedMeetingContentItems(long jarg1, CContentModalityEvent jarg1_, long jarg2);
  public final static native void CContentModalityEvent_getAddedVCards(long jarg1, CContentModalityEvent jarg1_, long jarg2);
  public final static native long CContentModalityEvent_getErrorCode(long jarg1, CContentModalityEvent jarg1_);
  public final static native long CContentModalityEvent_getProperties(long jarg1, CContentModalityEvent jarg1_);
  public final static native void CContentModalityEvent_getRemovedMeetingContentItems(long jarg1, CContentModalityEvent jarg1_, long jarg2);
  public final static native void CContentModalityEvent_getRemovedVCards(long jarg1, CContentModalityEvent jarg1_, long jarg2);
  public final static native long CContentModalityEvent_getType(long jarg1, CContentModalityEvent jarg1_);
  public final static native long CMeetingContentItemEvent_getAction(long jarg1, CMeetingContentItemEvent jarg1_);
  /**
   * The two markup-state accessors appear only on this event type and return plain longs. The
   * content item itself arrives by a different route, through jarg2 at getMeetingContentItem.
   */
  public final static native long CMeetingContentItemEvent_getAddEditMarkupState(long jarg1, CMeetingContentItemEvent jarg1_);
  public final static native void CMeetingContentItemEvent_getAddedVCards(long jarg1, CMeetingContentItemEvent jarg1_, long jarg2);
  public final static native long CMeetingContentItemEvent_getDeleteMarkupState(long jarg1, CMeetingContentItemEvent jarg1_);
  public final static native long CMeetingContentItemEvent_getErrorCode(long jarg1, CMeetingContentItemEvent jarg1_);
  public final static native void CMeetingContentItemEvent_getMeetingContentItem(long jarg1, CMeetingContentItemEvent jarg1_, long jarg2);
  public final static native long CMeetingContentItemEvent_getProperties(long jarg1, CMeetingContentItemEvent jarg1_);
  public final static native void CMeetingContentItemEvent_getRemovedVCards(long jarg1, CMeetingContentItemEvent jarg1_, long jarg2);
  public final static native long CMeetingContentItemEvent_getType(long jarg1, CMeetingContentItemEvent jarg1_);
  /**
   * CMeetingEvent has two added/removed pairs, one for attendees and one for invitations, all in
   * the void-plus-jarg2 shape. Its action, error code, properties and type are returned directly
   * as longs.
   */
  public final static native long CMeetingEvent_getAction(long jarg1, CMeetingEvent jarg1_);
  public final static native void CMeetingEvent_getAddedAttendees(long jarg1, CMeetingEvent jarg1_, long jarg2);
  public final static native void CMeetingEvent_getAddedInvitations(long jarg1, CMeetingEvent jarg1_, long jarg2);
  public final static native long CMeetingEvent_getErrorCode(long jarg1, CMeetingEvent jarg1_);
  public final static native long CMeetingEvent_getProperties(long jarg1, CMeetingEvent jarg1_);
  public final static native void CMeetingEvent_getRemovedAttendees(long jarg1, CMeetingEvent jarg1_, long jarg2);
  public final static native void CMeetingEvent_getRemovedInvitations(long jarg1, CMeetingEvent jarg1_, long jarg2);
  public final static native long CMeetingEvent_getType(long jarg1, CMeetingEvent jarg1_);
  /**
   * Like CAudioPermissionsEvent, CMeetingInvitationEvent exposes only getType and is built by a
   * constructor entry that takes no arguments.
   */
  public final static native long CMeetingInvitationEvent_getType(long jarg1, CMeetingInvitationEvent jarg1_);
  /**
   * CMeetingSearchEvent and CMeetingsManagerEvent both report meetings as an added/removed pair
   * filled through jarg2. This lets the same list-reading code serve either event.
   */
  public final static native long CMeetingSearchEvent_getAction(long jarg1, CMeetingSearchEvent jarg1_);
  public final static native void CMeetingSearchEvent_getAddedMeetings(long jarg1, CMeetingSearchEvent jarg1_, long jarg2);
  public final static native long CMeetingSearchEvent_getErrorCode(long jarg1, CMeetingSearchEvent jarg1_);
  public final static native long CMeetingSearchEvent_getProperties(long jarg1, CMeetingSearchEvent jarg1_);
  public final static native void CMeetingSearchEvent_getRemovedMeetings(long jarg1, CMeetingSearchEvent jarg1_, long jarg2);
  public final static native long CMeetingSearchEvent_getType(long jarg1, CMeetingSearchEvent jarg1_);
  public final static native long CMeetingsManagerEvent_getAction(long jarg1, CMeetingsManagerEvent jarg1_);
  public final static native void CMeetingsManagerEvent_getAddedMeetings(long jarg1, CMeetingsManagerEvent jarg1_, long jarg2);
  public final static native long CMeetingsManagerEvent_getErrorCode(long jarg1, CMeetingsManagerEvent jarg1_);
  /**
   * The two state accessors on CMeetingsManagerEvent have different shapes. The open-green-room
   * state comes back as a returned long, while the validate-meeting state is delivered into the
   * native object at jarg2 by a void entry.
   */
  public final static native long CMeetingsManagerEvent_getOpenGreenRoomState(long jarg1, CMeetingsManagerEvent jarg1_);
  public final static native long CMeetingsManagerEvent_getProperties(long jarg1, CMeetingsManagerEvent jarg1_);
  public final static native void CMeetingsManagerEvent_getRemovedMeetings(long jarg1, CMeetingsManagerEvent jarg1_, long jarg2);
  public final static native long CMeetingsManagerEvent_getType(long jarg1, CMeetingsManagerEvent jarg1_);
  public final static native void CMeetingsManagerEvent_getValidateMeetingState(long jarg1, CMeetingsManagerEvent jarg1_, long jarg2);
  public final static native long CNoteItemEvent_getAction(long jarg1, CNoteItemEvent jarg1_);
  /**
   * The note item event reports its JavaScript command lists as an added/removed pair in the
   * void-plus-jarg2 shape. Its action, error code, properties and type are plain long returns.
   */
  public final static native void CNoteItemEvent_getAddedJavaScriptComands(long jarg1, CNoteItemEvent jarg1_, long jarg2);
  public final static native long CNoteItemEvent_getErrorCode(long jarg1, CNoteItemEvent jarg1_);
  public final static native long CNoteItemEvent_getProperties(long jarg1, CNoteItemEvent jarg1_);
  public final static native void CNoteItemEvent_getRemovedJavaScriptComands(long jarg1, CNoteItemEvent jarg1_, long jarg2);
  public final static native long CNoteItemEvent_getType(long jarg1, CNoteItemEvent jarg1_);
  public final static native long CNoteModalityEvent_getAction(long jarg1, CNoteModalityEvent jarg1_);
  public final static native void CNoteModalityEvent_getAddedNoteItems(long jarg1, CNoteModalityEvent jarg1_, long jarg2);
  public final static native long CNoteModalityEvent_getErrorCode(long jarg1, CNoteModalityEvent jarg1_);
  public final static native long CNoteModalityEvent_getProperties(long jarg1, CNoteModalityEvent jarg1_);
  public final static native void CNoteModalityEvent_getRemovedNoteItems(long jarg1, CNoteModalityEvent jarg1_, long jarg2);
  public final static native long CNoteModalityEvent_getType(long jarg1, CNoteModalityEvent jarg1_);
  /**
   * CScreenSharingItemEvent offers only action, properties and type, with no error code and no
   * lists, so it is the narrowest of the item events.
   */
  public final static native long CScreenSharingItemEvent_getAction(long jarg1, CScreenSharingItemEvent jarg1_);
  public final static native long CScreenSharingItemEvent_getProperties(long jarg1, CScreenSharingItemEvent jarg1_);
  public final static native long CScreenSharingItemEvent_getType(long jarg1, CScreenSharingItemEvent jarg1_);
  public final static native long CScreenSharingModalityEvent_getAction(long jarg1, CScreenSharingModalityEvent jarg1_);
  /**
   * The screen-sharing modality event reports items through an added/removed pair but has no error
   * accessor, unlike the chat, content and note modality events.
   */
  public final static native void CScreenSharingModalityEvent_getAddedItems(long jarg1, CScreenSharingModalityEvent jarg1_, long jarg2);
  public final static native long CScreenSharingModalityEvent_getProperties(long jarg1, CScreenSharingModalityEvent jarg1_);
  public final static native void CScreenSharingModalityEvent_getRemovedItems(long jarg1, CScreenSharingModalityEvent jarg1_, long jarg2);
  public final static native long CScreenSharingModalityEvent_getType(long jarg1, CScreenSharingModalityEvent jarg1_);
  /**
   * CVideoModalityEvent has an error code but no added or removed lists, so everything it reports
   * comes back as direct long returns.
   */
  public final static native long CVideoModalityEvent_getAction(long jarg1, CVideoModalityEvent jarg1_);
  public final static native long CVideoModalityEvent_getErrorCode(long jarg1, CVideoModalityEvent jarg1_);
  public final static native long CVideoModalityEvent_getProperties(long jarg1, CVideoModalityEvent jarg1_);
  public final static native long CVideoModalityEvent_getType(long jarg1, CVideoModalityEvent jarg1_);
  /**
   * Most IAttendee commands, such as accept, mute or remove, take nothing beyond the
   * address-and-proxy pair and return a long. A caller gets a value back from each of them.
   */
  public final static native long IAttendee_accept(long jarg1, IAttendee jarg1_);
  public final static native long IAttendee_disconnect(long jarg1, IAttendee jarg1_);
  public final static native long IAttendee_getAudioId(long jarg1, IAttendee jarg1_);
  public final static native long IAttendee_getAudioStatus(long jarg1, IAttendee jarg1_);
  public final static native long IAttendee_getColor(long jarg1, IAttendee jarg1_);
  public final static native long IAttendee_getEmailAddress(long jarg1, IAttendee jarg1_);
  public final static native long IAttendee_getInitials(long jarg1, IAttendee jarg1_);
  /**
   * Boolean queries return a Java boolean straight from the native side, so no second address or
   * target object is needed for them.
   */
  public final static native boolean IAttendee_getIsSpeaking(long jarg1, IAttendee jarg1_);
  public final static native long IAttendee_getLargePhoto(long jarg1, IAttendee jarg1_);
  public final static native long IAttendee_getMuteState(long jarg1, IAttendee jarg1_);
  public final static native long IAttendee_getName(long jarg1, IAttendee jarg1_);
  public final static native long IAttendee_getPhoneNumber(long jarg1, IAttendee jarg1_);
  public final static native boolean IAttendee_getPhoneOnly(long jarg1, IAttendee jarg1_);
  public final static native long IAttendee_getRole(long jarg1, IAttendee jarg1_);
  public final static native long IAttendee_getSmallPhoto(long jarg1, IAttendee jarg1_);
  public final static native long IAttendee_getStatus(long jarg1, IAttendee jarg1_);
  public final static native long IAttendee_getType(long jarg1, IAttendee jarg1_);
  public final static native long IAttendee_getVideoStatus(long jarg1, IAttendee jarg1_);
  /**
   * Takes two extra native arguments, jarg2 and jarg3, and answers with a plain boolean. The same
   * shape appears on fourteen other interfaces: from IAudioModality through IVideoModality, but
   * not on IAudioPermissions, IKeyEvent, IMeetingInvitation or IMouseEvent. One calling pattern
   * therefore serves all of them.
   */
  public final static native boolean IAttendee_isActionAvailable(long jarg1, IAttendee jarg1_, long jarg2, long jarg3);
  public final static native boolean IAttendee_isFlagRaised(long jarg1, IAttendee jarg1_);
  public final static native boolean IAttendee_isLocal(long jarg1, IAttendee jarg1_);
  public final static native boolean IAttendee_isMobile(long jarg1, IAttendee jarg1_);
  public final static native boolean IAttendee_isMuted(long jarg1, IAttendee jarg1_);
  public final static native boolean IAttendee_isVideoAllowed(long jarg1, IAttendee jarg1_);
  public final static native boolean IAttendee_isWaiting(long jarg1, IAttendee jarg1_);
  public final static native long IAttendee_lowerFlag(long jarg1, IAttendee jarg1_);
  public final static native long IAttendee_makeAttendee(long jarg1, IAttendee jarg1_);
  public final static native long IAttendee_makePresenter(long jarg1, IAttendee jarg1_);
  public final static native long IAttendee_mute(long jarg1, IAttendee jarg1_);
  public final static native long IAttendee_raiseFlag(long jarg1, IAttendee jarg1_);
  public final static native long IAttendee_reject(long jarg1, IAttendee jarg1_);
  public final static native long IAttendee_remove(long jarg1, IAttendee jarg1_);
  public final static native long IAttendee_removeRequest(long jarg1, IAttendee jarg1_);
  /**
   * Unlike every other IAttendee command here, requestChat is void and takes no argument, so the
   * caller gets no value back to check.
   */
  public final static native void IAttendee_requestChat(long jarg1, IAttendee jarg1_);
  public final static native long IAttendee_unmute(long jarg1, IAttendee jarg1_);
  /**
   * Takes two native addresses besides the pair and returns a long. The caller must keep both
   * argument objects alive until the call returns, because only their addresses are passed.
   */
  public final static native long IAudioModality_convertPcmToWav(long jarg1, IAudioModality jarg1_, long jarg2, long jarg3);
  public final static native boolean IAudioModality_getIsVoipCall(long jarg1, IAudioModality jarg1_);
  public final static native boolean IAudioModality_getMicrophoneMuted(long jarg1, IAudioModality jarg1_);
  /**
   * getModalityStatistics has the same void-plus-jarg2 shape here, on IScreenSharingModality and
   * on IVideoModality. One statistics-reading routine can therefore feed any of the three.
   */
  public final static native void IAudioModality_getModalityStatistics(long jarg1, IAudioModality jarg1_, long jarg2);
  public final static native boolean IAudioModality_getSpeakerMuted(long jarg1, IAudioModality jarg1_);
  public final static native long IAudioModality_getState(long jarg1, IAudioModality jarg1_);
  public final static native boolean IAudioModality_isActionAvailable(long jarg1, IAudioModality jarg1_, long jarg2, long jarg3);
  public final static native long IAudioModality_join(long jarg1, IAudioModality jarg1_);
  public final static native long IAudioModality_joinByDialIn(long jarg1, IAudioModality jarg1_);
  /**
   * Of the three audio join entries, only joinByPhone takes an extra argument, one long. join and
   * joinByDialIn take nothing beyond the pair.
   */
  public final static native long IAudioModality_joinByPhone(long jarg1, IAudioModality jarg1_, long jarg2);
  public final static native long IAudioModality_leave(long jarg1, IAudioModality jarg1_);
  /**
   * Takes one native address followed by two booleans. The booleans cross JNI as jboolean values,
   * so their order must match the native function's parameters exactly. The matching stop entry
   * takes no argument.
   */
  public final static native long IAudioModality_startPlayingFileAsMicrophone(long jarg1, IAudioModality jarg1_, long jarg2, boolean jarg3, boolean jarg4);
  /**
   * Recording playout is started with one long argument and stopped with none. Both return a long.
   */
  public final static native long IAudioModality_startRecordingPlayout(long jarg1, IAudioModality jarg1_, long jarg2);
  public final static native long IAudioModality_stopPlayingFileAsMicrophone(long jarg1, IAudioModality jarg1_);
  public final static native long IAudioModality_stopRecordingPlayout(long jarg1, IAudioModality jarg1_);
  /**
   * IAudioPermissions is read-only from Java: it has only getters, either booleans or longs, with
   * no setter, command or isActionAvailable entry.
   */
  public final static native boolean IAudioPermissions_getCallMe(long jarg1, IAudioPermissions jarg1_);
  public final static native boolean IAudioPermissions_getDialIn(long jarg1, IAudioPermissions jarg1_);
  public final static native long IAudioPermissions_getDialInNumber(long jarg1, IAudioPermissions jarg1_);
  public final static native boolean IAudioPermissions_getInternationalDial(long jarg1, IAudioPermissions jarg1_);
  public final static native long IAudioPermissions_getIntlNumbersUrl(long jarg1, IAudioPermissions jarg1_);
  public final static native boolean IAudioPermissions_getInviteUsers(long jarg1, IAudioPermissions jarg1_);
  public final static native long IAudioPermissions_getModeratorPin(long jarg1, IAudioPermissions jarg1_);
  public final static native boolean IAudioPermissions_getShowIntlNumbers(long jarg1, IAudioPermissions jarg1_);
  public final static native boolean IAudioPermissions_getShowTollFreeNumber(long jarg1, IAudioPermissions jarg1_);
  public final static native boolean IAudioPermissions_getTollFree(long jarg1, IAudioPermissions jarg1_);
  public final static native long IAudioPermissions_getTollFreeNumber(long jarg1, IAudioPermissions jarg1_);
  public final static native boolean IAudioPermissions_getVoip(long jarg1, IAudioPermissions jarg1_);
  /**
   * IChatItem entries are all reads apart from isActionAvailable. Sender, recipient, message,
   * message id and timestamp each come back as a long, and the group-to-presenters flag as a
   * boolean.
   */
  public final static native long IChatItem_getFrom(long jarg1, IChatItem jarg1_);
  public final static native boolean IChatItem_getGroupToPresenters(long jarg1, IChatItem jarg1_);
  public final static native long IChatItem_getMessage(long jarg1, IChatItem jarg1_);
  public final static native long IChatItem_getMessageId(long jarg1, IChatItem jarg1_);
  public final static native long IChatItem_getTimeStamp(long jarg1, IChatItem jarg1_);
  public final static native long IChatItem_getTo(long jarg1, IChatItem jarg1_);
  public final static native boolean IChatItem_isActionAvailable(long jarg1, IChatItem jarg1_, long jarg2, long jarg3);
  /**
   * fetchNextPage returns a long and takes no argument, while the chat items themselves are read
   * separately through getChatItems into a jarg2 target.
   */
  public final static native long IChatModality_fetchNextPage(long jarg1, IChatModality jarg1_);
  public final static native void IChatModality_getChatItems(long jarg1, IChatModality jarg1_, long jarg2);
  public final static native boolean IChatModality_getLocked(long jarg1, IChatModality jarg1_);
  public final static native boolean IChatModality_isActionAvailable(long jarg1, IChatModality jarg1_, long jarg2, long jarg3);
  /**
   * A single entry handles the lock state in both directions, taking a boolean. The current state
   * is read back through getLocked.
   */
  public final static native long IChatModality_lock(long jarg1, IChatModality jarg1_, boolean jarg2);
  /**
   * send takes two native arguments after the pair. Both addresses must point to live native
   * objects for the duration of the call.
   */
  public final static native long IChatModality_send(long jarg1, IChatModality jarg1_, long jarg2, long jarg3);
  /**
   * addNote and addWhiteboard take nothing beyond the pair and return a long. makeActive, remove
   * and sendLaserPointerVCard each take one long, and upload takes two.
   */
  public final static native long IContentModality_addNote(long jarg1, IContentModality jarg1_);
  public final static native long IContentModality_addWhiteboard(long jarg1, IContentModality jarg1_);
  public final static native long IContentModality_getActiveContentId(long jarg1, IContentModality jarg1_);
  public final static native long IContentModality_getActiveContentOwner(long jarg1, IContentModality jarg1_);
  public final static native void IContentModality_getMeetingContentItems(long jarg1, IContentModality jarg1_, long jarg2);
  public final static native long IContentModality_getRenderUrl(long jarg1, IContentModality jarg1_);
  public final static native void IContentModality_getVCards(long jarg1, IContentModality jarg1_, long jarg2);
  public final static native boolean IContentModality_isActionAvailable(long jarg1, IContentModality jarg1_, long jarg2, long jarg3);
  public final static native long IContentModality_makeActive(long jarg1, IContentModality jarg1_, long jarg2);
  public final static native long IContentModality_remove(long jarg1, IContentModality jarg1_, long jarg2);
  public final static native long IContentModality_sendLaserPointerVCard(long jarg1, IContentModality jarg1_, long jarg2);
  public final static native long IContentModality_upload(long jarg1, IContentModality jarg1_, long jarg2, long jarg3);
  /**
   * Has no proxy parameter, unlike the instance entries, so it builds a key event without needing
   * an existing IKeyEvent. It takes a long, an int, two longs and an int, in that order, and
   * returns the address of the new object.
   */
  public final static native long IKeyEvent_createInstance(long jarg1, int jarg2, long jarg3, long jarg4, int jarg5);
  /**
   * The key code and time come back as Java ints, signed 32-bit. Modifiers, text and type come
   * back as longs.
   */
  public final static native int IKeyEvent_getCode(long jarg1, IKeyEvent jarg1_);
  public final static native long IKeyEvent_getModifiers(long jarg1, IKeyEvent jarg1_);
  public final static native long IKeyEvent_getText(long jarg1, IKeyEvent jarg1_);
  public final static native int IKeyEvent_getTime(long jarg1, IKeyEvent jarg1_);
  public final static native long IKeyEvent_getType(long jarg1, IKeyEvent jarg1_);
  /**
   * Markup is added or edited, and deleted, through separate entries that each take one long. Only
   * the content item itself is passed as the address-and-proxy pair.
   */
  public final static native long IMeetingContentItem_addEditMarkup(long jarg1, IMeetingContentItem jarg1_, long jarg2);
  public final static native long IMeetingContentItem_cancel(long jarg1, IMeetingContentItem jarg1_);
  public final static native long IMeetingContentItem_deleteMarkup(long jarg1, IMeetingContentItem jarg1_, long jarg2);
  public final static native long IMeetingContentItem_getDownloadState(long jarg1, IMeetingContentItem jarg1_);
  public final static native long IMeetingContentItem_getErrorCode(long jarg1, IMeetingContentItem jarg1_);
  public final static native long IMeetingContentItem_getFileName(long jarg1, IMeetingContentItem jarg1_);
  public final static native long IMeetingContentItem_getId(long jarg1, IMeetingContentItem jarg1_);
  public final static native long IMeetingContentItem_getInitialMarkup(long jarg1, IMeetingContentItem jarg1_);
  public final static native long IMeetingContentItem_getInitializationString(long jarg1, IMeetingContentItem jarg1_);
  public final static native boolean IMeetingContentItem_getIsInitialized(long jarg1, IMeetingContentItem jarg1_);
  /**
   * Progress and size are returned as Java ints, so both are signed 32-bit. A native value above
   * 2147483647 cannot be represented unchanged.
   */
  public final static native int IMeetingContentItem_getProgress(long jarg1, IMeetingContentItem jarg1_);
  public final static native int IMeetingContentItem_getSize(long jarg1, IMeetingContentItem jarg1_);
  public final static native long IMeetingContentItem_getTabName(long jarg1, IMeetingContentItem jarg1_);
  /**
   * The tab order is an int, while the tab name is a long, matching the split between numeric and
   * other values used throughout.
   */
  public final static native int IMeetingContentItem_getTabOrder(long jarg1, IMeetingContentItem jarg1_);
  public final static native long IMeetingContentItem_getType(long jarg1, IMeetingContentItem jarg1_);
  public final static native long IMeetingContentItem_getUploadState(long jarg1, IMeetingContentItem jarg1_);
  public final static native long IMeetingContentItem_getUrl(long jarg1, IMeetingContentItem jarg1_);
  public final static native void IMeetingContentItem_getVCards(long jarg1, IMeetingContentItem jarg1_, long jarg2);
  public final static native boolean IMeetingContentItem_isActionAvailable(long jarg1, IMeetingContentItem jarg1_, long jarg2, long jarg3);
  public final static native long IMeetingContentItem_sendVCard(long jarg1, IMeetingContentItem jarg1_, long jarg2);
  /**
   * IMeetingInvitation offers only three long getters, for email address, id and name, with no
   * commands and no isActionAvailable.
   */
  public final static native long IMeetingInvitation_getEmailAddress(long jarg1, IMeetingInvitation jarg1_);
  public final static native long IMeetingInvitation_getId(long jarg1, IMeetingInvitation jarg1_);
  public final static native long IMeetingInvitation_getName(long jarg1, IMeetingInvitation jarg1_);
  /**
   * A search is started with one long argument and stopped with none. Progress is polled through
   * isInProgress, and results are read into a jarg2 target through getMeetings.
   */
  public final static native long IMeetingSearch_getErrorCode(long jarg1, IMeetingSearch jarg1_);
  public final static native void IMeetingSearch_getMeetings(long jarg1, IMeetingSearch jarg1_, long jarg2);
  public final static native boolean IMeetingSearch_isActionAvailable(long jarg1, IMeetingSearch jarg1_, long jarg2, long jarg3);
  public final static native boolean IMeetingSearch_isInProgress(long jarg1, IMeetingSearch jarg1_);
  public final static native long IMeetingSearch_start(long jarg1, IMeetingSearch jarg1_, long jarg2);
  public final static native long IMeetingSearch_stop(long jarg1, IMeetingSearch jarg1_);
  /**
   * addInvitation takes two longs. clearInvitations takes none, and the current list is read
   * through getInvitations into a jarg2 target.
   */
  public final static native long IMeeting_addInvitation(long jarg1, IMeeting jarg1_, long jarg2, long jarg3);
  /**
   * The three auto-accept modes are chosen by calling one of three argument-free entries, not by
   * passing a value. getMeetingAutoAcceptMode reads the mode back, separately from the boolean
   * setAutoAccept and getAutoAccept pair.
   */
  public final static native long IMeeting_autoAcceptEveryone(long jarg1, IMeeting jarg1_);
  public final static native long IMeeting_autoAcceptNone(long jarg1, IMeeting jarg1_);
  public final static native long IMeeting_autoAcceptPresenters(long jarg1, IMeeting jarg1_);
  public final static native boolean IMeeting_canDoCallMe(long jarg1, IMeeting jarg1_);
  public final static native boolean IMeeting_canDoDialIn(long jarg1, IMeeting jarg1_);
  public final static native boolean IMeeting_canDoVoip(long jarg1, IMeeting jarg1_);
  public final static native long IMeeting_clearInvitations(long jarg1, IMeeting jarg1_);
  /**
   * commit and revert return a long, while the IMeeting setters below are void. A caller therefore
   * gets a result from these two entries but none from the setters themselves.
   */
  public final static native long IMeeting_commit(long jarg1, IMeeting jarg1_);
  /**
   * end takes a single boolean; exit, by contrast, takes nothing beyond the pair. Both return a
   * long.
   */
  public final static native long IMeeting_end(long jarg1, IMeeting jarg1_, boolean jarg2);
  public final static native long IMeeting_exit(long jarg1, IMeeting jarg1_);
  public final static native boolean IMeeting_getAllowInternational(long jarg1, IMeeting jarg1_);
  public final static native boolean IMeeting_getAllowTollFree(long jarg1, IMeeting jarg1_);
  /**
   * Attendees and each modality (audio, chat, content, note, screen sharing and video) are read
   * through void-plus-jarg2 entries. The caller supplies a live target object for each read.
   */
  public final static native void IMeeting_getAttendees(long jarg1, IMeeting jarg1_, long jarg2);
  public final static native boolean IMeeting_getAudioChimes(long jarg1, IMeeting jarg1_);
  public final static native void IMeeting_getAudioModality(long jarg1, IMeeting jarg1_, long jarg2);
  public final static native boolean IMeeting_getAutoAccept(long jarg1, IMeeting jarg1_);
  public final static native boolean IMeeting_getAutoRecord(long jarg1, IMeeting jarg1_);
  public final static native long IMeeting_getBoxUrl(long jarg1, IMeeting jarg1_);
  public final static native void IMeeting_getChatModality(long jarg1, IMeeting jarg1_, long jarg2);
  public final static native void IMeeting_getContentItems(long jarg1, IMeeting jarg1_, long jarg2);
  public final static native void IMeeting_getContentModality(long jarg1, IMeeting jarg1_, long jarg2);
  public final static native long IMeeting_getContentUrl(long jarg1, IMeeting jarg1_);
  public final static native long IMeeting_getDropBoxUrl(long jarg1, IMeeting jarg1_);
  public final static native long IMeeting_getEndTime(long jarg1, IMeeting jarg1_);
  public final static native long IMeeting_getExpiryTime(long jarg1, IMeeting jarg1_);
  public final static native long IMeeting_getHost(long jarg1, IMeeting jarg1_);
  public final static native long IMeeting_getId(long jarg1, IMeeting jarg1_);
  /**
   * The index is an int, unlike most IMeeting values, which come back as longs.
   */
  public final static native int IMeeting_getIndex(long jarg1, IMeeting jarg1_);
  public final static native long IMeeting_getInformation(long jarg1, IMeeting jarg1_);
  public final static native long IMeeting_getInternationalNumbersUrl(long jarg1, IMeeting jarg1_);
  public final static native void IMeeting_getInvitations(long jarg1, IMeeting jarg1_, long jarg2);
  public final static native boolean IMeeting_getIsInstant(long jarg1, IMeeting jarg1_);
  public final static native boolean IMeeting_getIsLocked(long jarg1, IMeeting jarg1_);
  public final static native boolean IMeeting_getIsRecording(long jarg1, IMeeting jarg1_);
  public final static native boolean IMeeting_getIsUpdating(long jarg1, IMeeting jarg1_);
  public final static native boolean IMeeting_getIsViewable(long jarg1, IMeeting jarg1_);
  public final static native void IMeeting_getLocalAttendee(long jarg1, IMeeting jarg1_, long jarg2);
  public final static native long IMeeting_getMeetingAutoAcceptMode(long jarg1, IMeeting jarg1_);
  public final static native long IMeeting_getMode(long jarg1, IMeeting jarg1_);
  public final static native long IMeeting_getModeratorPIN(long jarg1, IMeeting jarg1_);
  public final static native long IMeeting_getMostRecentInstance(long jarg1, IMeeting jarg1_);
  public final static native boolean IMeeting_getMuteOnEntry(long jarg1, IMeeting jarg1_);
  public final static native long IMeeting_getNetworkStatus(long jarg1, IMeeting jarg1_);
  public final static native void IMeeting_getNoteModality(long jarg1, IMeeting jarg1_, long jarg2);
  public final static native long IMeeting_getOverallStatus(long jarg1, IMeeting jarg1_);
  /**
   * The raised-flag count is an int. It pairs with lowerAllFlags here and with raiseFlag and
   * lowerFlag on IAttendee.
   */
  public final static native int IMeeting_getRaisedFlagCount(long jarg1, IMeeting jarg1_);
  public final static native long IMeeting_getRoomId(long jarg1, IMeeting jarg1_);
  public final static native void IMeeting_getScreenSharingModality(long jarg1, IMeeting jarg1_, long jarg2);
  public final static native long IMeeting_getStartTime(long jarg1, IMeeting jarg1_);
  public final static native long IMeeting_getState(long jarg1, IMeeting jarg1_);
  public final static native long IMeeting_getSubject(long jarg1, IMeeting jarg1_);
  public final static native long IMeeting_getSurveyUrl(long jarg1, IMeeting jarg1_);
  public final static native long IMeeting_getTollFreeNumber(long jarg1, IMeeting jarg1_);
  public final static native long IMeeting_getTollNumber(long jarg1, IMeeting jarg1_);
  public final static native long IMeeting_getType(long jarg1, IMeeting jarg1_);
  public final static native long IMeeting_getUrl(long jarg1, IMeeting jarg1_);
  public final static native void IMeeting_getVideoModality(long jarg1, IMeeting jarg1_, long jarg2);
  public final static native boolean IMeeting_getViewDownloadLink(long jarg1, IMeeting jarg1_);
  public final static native long IMeeting_getViewPassword(long jarg1, IMeeting jarg1_);
  public final static native long IMeeting_inviteEmail(long jarg1, IMeeting jarg1_, long jarg2);
  public final static native long IMeeting_invitePhone(long jarg1, IMeeting jarg1_, long jarg2);
  public final static native long IMeeting_inviteTelepresence(long jarg1, IMeeting jarg1_, long jarg2);
  public final static native long IMeeting_inviteUser(long jarg1, IMeeting jarg1_, long jarg2);
  public final static native boolean IMeeting_isActionAvailable(long jarg1, IMeeting jarg1_, long jarg2, long jarg3);
  /**
   * Takes boolean, boolean, long, boolean, long after the pair. IMeetingsManager_joinMeeting,
   * joinMeetingWithInvite and startNewMeeting contain this same run, so a change to one argument
   * list usually has to be mirrored in all four.
   */
  public final static native long IMeeting_join(long jarg1, IMeeting jarg1_, boolean jarg2, boolean jarg3, long jarg4, boolean jarg5, long jarg6);
  public final static native long IMeeting_lockMeeting(long jarg1, IMeeting jarg1_);
  /**
   * Has the same shape as isActionAvailable, with two extra longs and a boolean result. The
   * boolean is its only direct result; anything else has to come through native memory.
   */
  public final static native boolean IMeeting_lookupAttendee(long jarg1, IMeeting jarg1_, long jarg2, long jarg3);
  public final static native long IMeeting_lowerAllFlags(long jarg1, IMeeting jarg1_);
  /**
   * Muting all attendees, mute-locking them and mute-unlocking them are three separate
   * argument-free entries, each returning a long.
   */
  public final static native long IMeeting_muteAllAttendees(long jarg1, IMeeting jarg1_);
  public final static native long IMeeting_muteLockAllAttendees(long jarg1, IMeeting jarg1_);
  public final static native long IMeeting_muteUnlockAllAttendees(long jarg1, IMeeting jarg1_);
  /**
   * Takes four longs and then a boolean after the pair. The argument order must match the native
   * function exactly, because JNI does not check native parameter meaning.
   */
  public final static native long IMeeting_publish(long jarg1, IMeeting jarg1_, long jarg2, long jarg3, long jarg4, long jarg5, boolean jarg6);
  public final static native long IMeeting_revert(long jarg1, IMeeting jarg1_);
  public final static native long IMeeting_revoke(long jarg1, IMeeting jarg1_);
  /**
   * Each IMeeting setter is void and takes one boolean or one long. It reports nothing back, so a
   * caller learns the effect only by reading the matching getter.
   */
  public final static native void IMeeting_setAllowInternational(long jarg1, IMeeting jarg1_, boolean jarg2);
  public final static native void IMeeting_setAllowTollFree(long jarg1, IMeeting jarg1_, boolean jarg2);
  public final static native void IMeeting_setAudioChimes(long jarg1, IMeeting jarg1_, boolean jarg2);
  public final static native void IMeeting_setAutoAccept(long jarg1, IMeeting jarg1_, boolean jarg2);
  public final static native void IMeeting_setAutoRecord(long jarg1, IMeeting jarg1_, boolean jarg2);
  /**
   * Start and end times cross JNI as longs in both directions, through setStartTime, setEndTime,
   * getStartTime and getEndTime.
   */
  public final static native void IMeeting_setEndTime(long jarg1, IMeeting jarg1_, long jarg2);
  public final static native void IMeeting_setInformation(long jarg1, IMeeting jarg1_, long jarg2);
  public final static native void IMeeting_setIsInstant(long jarg1, IMeeting jarg1_, boolean jarg2);
  public final static native void IMeeting_setMode(long jarg1, IMeeting jarg1_, long jarg2);
  public final static native void IMeeting_setMuteOnEntry(long jarg1, IMeeting jarg1_, boolean jarg2);
  public final static native void IMeeting_setStartTime(long jarg1, IMeeting jarg1_, long jarg2);
  public final static native void IMeeting_setSubject(long jarg1, IMeeting jarg1_, long jarg2);
  /**
   * startRecording takes one long and stopRecording takes none. getIsRecording reports the current
   * state as a boolean.
   */
  public final static native long IMeeting_startRecording(long jarg1, IMeeting jarg1_, long jarg2);
  public final static native long IMeeting_stopRecording(long jarg1, IMeeting jarg1_);
  public final static native long IMeeting_useAsDefault(long jarg1, IMeeting jarg1_);
  /**
   * createMeeting, createSearch, deleteMeeting, openGreenRoom and validateMeeting each take one
   * long after the pair and return a long.
   */
  public final static native long IMeetingsManager_createMeeting(long jarg1, IMeetingsManager jarg1_, long jarg2);
  public final static native long IMeetingsManager_createSearch(long jarg1, IMeetingsManager jarg1_, long jarg2);
  public final static native long IMeetingsManager_deleteMeeting(long jarg1, IMeetingsManager jarg1_, long jarg2);
  public final static native void IMeetingsManager_fetchAudioPermissions(long jarg1, IMeetingsManager jarg1_, long jarg2);
  /**
   * Takes two Java ints and a target address, so both group positions are limited to the signed
   * 32-bit range. fetchMeetingGroupTime and fetchMeetingsGroupCount each take one such int.
   */
  public final static native void IMeetingsManager_fetchMeetingFromGroup(long jarg1, IMeetingsManager jarg1_, int jarg2, int jarg3, long jarg4);
  public final static native long IMeetingsManager_fetchMeetingGroupTime(long jarg1, IMeetingsManager jarg1_, int jarg2);
  public final static native int IMeetingsManager_fetchMeetingsGroupCount(long jarg1, IMeetingsManager jarg1_, int jarg2);
  public final static native long IMeetingsManager_fetchNextPage(long jarg1, IMeetingsManager jarg1_);
  public final static native void IMeetingsManager_getActiveMeetings(long jarg1, IMeetingsManager jarg1_, long jarg2);
  public final static native boolean IMeetingsManager_getDownloadingMeetings(long jarg1, IMeetingsManager jarg1_);
  public final static native void IMeetingsManager_getFutureMeetings(long jarg1, IMeetingsManager jarg1_, long jarg2);
  /**
   * Counts here, both the meeting count and the groups count, come back as Java ints. The meeting
   * lists themselves are read through jarg2 targets.
   */
  public final static native int IMeetingsManager_getMeetingCount(long jarg1, IMeetingsManager jarg1_);
  public final static native void IMeetingsManager_getMeetings(long jarg1, IMeetingsManager jarg1_, long jarg2);
  public final static native int IMeetingsManager_getMeetingsGroupsCount(long jarg1, IMeetingsManager jarg1_);
  public final static native void IMeetingsManager_getRecentMeetings(long jarg1, IMeetingsManager jarg1_, long jarg2);
  public final static native void IMeetingsManager_getTodaysMeetings(long jarg1, IMeetingsManager jarg1_, long jarg2);
  public final static native boolean IMeetingsManager_isActionAvailable(long jarg1, IMeetingsManager jarg1_, long jarg2, long jarg3);
  /**
   * Takes one long, then the boolean, boolean, long, boolean, long run shared with IMeeting_join,
   * then two more longs. In total that is seven arguments after the pair.
   */
  public final static native long IMeetingsManager_joinMeeting(long jarg1, IMeetingsManager jarg1_, long jarg2, boolean jarg3, boolean jarg4, long jarg5, boolean jarg6, long jarg7, long jarg8);
  /**
   * Has the same arguments as joinMeeting followed by one extra long, so keeping these two in step
   * avoids mismatched argument positions.
   */
  public final static native long IMeetingsManager_joinMeetingWithInvite(long jarg1, IMeetingsManager jarg1_, long jarg2, boolean jarg3, boolean jarg4, long jarg5, boolean jarg6, long jarg7, long jarg8, long jarg9);
  public final static native long IMeetingsManager_openGreenRoom(long jarg1, IMeetingsManager jarg1_, long jarg2);
  /**
   * Takes two longs before the shared boolean, boolean, long, boolean, long run and one long after
   * it, for eight arguments in all.
   */
  public final static native long IMeetingsManager_startNewMeeting(long jarg1, IMeetingsManager jarg1_, long jarg2, long jarg3, boolean jarg4, boolean jarg5, long jarg6, boolean jarg7, long jarg8);
  public final static native long IMeetingsManager_validateMeeting(long jarg1, IMeetingsManager jarg1_, long jarg2);
  /**
   * Like IKeyEvent_createInstance, this is a static factory with no proxy. It takes a long, two
   * doubles, a long, an int, two doubles and an int, and returns the new event's address.
   */
  public final static native long IMouseEvent_createInstance(long jarg1, double jarg2, double jarg3, long jarg4, int jarg5, double jarg6, double jarg7, int jarg8);
  public final static native long IMouseEvent_getButtons(long jarg1, IMouseEvent jarg1_);
  public final static native int IMouseEvent_getClicks(long jarg1, IMouseEvent jarg1_);
  /**
   * Scroll amounts and pointer positions come back as doubles, while clicks and time come back as
   * ints and buttons and type as longs.
   */
  public final static native double IMouseEvent_getScrollX(long jarg1, IMouseEvent jarg1_);
  public final static native double IMouseEvent_getScrollY(long jarg1, IMouseEvent jarg1_);
  public final static native int IMouseEvent_getTime(long jarg1, IMouseEvent jarg1_);
  public final static native long IMouseEvent_getType(long jarg1, IMouseEvent jarg1_);
  public final static native double IMouseEvent_getX(long jarg1, IMouseEvent jarg1_);
  public final static native double IMouseEvent_getY(long jarg1, IMouseEvent jarg1_);
  /**
   * The note item's JavaScript commands are read into a jarg2 target. Title, URL and modified time
   * are returned directly as longs.
   */
  public final static native void INoteItem_getJavaScriptCommands(long jarg1, INoteItem jarg1_, long jarg2);
  public final static native long INoteItem_getModifiedTime(long jarg1, INoteItem jarg1_);
  public final static native long INoteItem_getTitle(long jarg1, INoteItem jarg1_);
  public final static native long INoteItem_getUrl(long jarg1, INoteItem jarg1_);
  public final static native boolean INoteItem_isActionAvailable(long jarg1, INoteItem jarg1_, long jarg2, long jarg3);
  /**
   * sendLoadReport is void and takes a boolean and an int, so it passes data to native code but
   * returns nothing to the caller.
   */
  public final static native void INoteItem_sendLoadReport(long jarg1, INoteItem jarg1_, boolean jarg2, int jarg3);
  /**
   * add takes nothing and returns a long; remove takes one long. Note items are listed through
   * getNoteItems into a jarg2 target.
   */
  public final static native long INoteModality_add(long jarg1, INoteModality jarg1_);
  public final static native void INoteModality_getNoteItems(long jarg1, INoteModality jarg1_, long jarg2);
  public final static native boolean INoteModality_isActionAvailable(long jarg1, INoteModality jarg1_, long jarg2, long jarg3);
  public final static native long INoteModality_remove(long jarg1, INoteModality jarg1_, long jarg2);
  /**
   * Buffers are read into a jarg2 target. Capture is started and stopped by startBufferCapture and
   * stopBufferCapture, neither of which takes an argument.
   */
  public final static native void IRenderSource_getBuffers(long jarg1, IRenderSource jarg1_, long jarg2);
  public final static native int IRenderSource_getDpiX(long jarg1, IRenderSource jarg1_);
  public final static native int IRenderSource_getDpiY(long jarg1, IRenderSource jarg1_);
  public final static native long IRenderSource_getSurface(long jarg1, IRenderSource jarg1_);
  public final static native boolean IRenderSource_isActionAvailable(long jarg1, IRenderSource jarg1_, long jarg2, long jarg3);
  /**
   * The key or mouse event is passed only as a native address, with no proxy. Nothing in this call
   * keeps that event's Java proxy reachable, so the caller must hold it until the entry returns.
   */
  public final static native long IRenderSource_onKeyEvent(long jarg1, IRenderSource jarg1_, long jarg2);
  public final static native long IRenderSource_onMouseEvent(long jarg1, IRenderSource jarg1_, long jarg2);
  /**
   * pauseRendering, renderFrame and resumeRendering take no argument beyond the pair and each
   * return a long.
   */
  public final static native long IRenderSource_pauseRendering(long jarg1, IRenderSource jarg1_);
  public final static native long IRenderSource_renderFrame(long jarg1, IRenderSource jarg1_);
  public final static native long IRenderSource_resumeRendering(long jarg1, IRenderSource jarg1_);
  public final static native long IRenderSource_startBufferCapture(long jarg1, IRenderSource jarg1_);
  public final static native long IRenderSource_stopBufferCapture(long jarg1, IRenderSource jarg1_);
  /**
   * updateRenderOwner takes one long, the only IRenderSource command that takes an argument
   * besides the key and mouse entries.
   */
  public final static native long IRenderSource_updateRenderOwner(long jarg1, IRenderSource jarg1_, long jarg2);
  public final static native long IScreenSharingItem_getId(long jarg1, IScreenSharingItem jarg1_);
  public final static native long IScreenSharingItem_getName(long jarg1, IScreenSharingItem jarg1_);
  public final static native boolean IScreenSharingItem_isActionAvailable(long jarg1, IScreenSharingItem jarg1_, long jarg2, long jarg3);
  /**
   * Application and monitor items are read separately, each into its own jarg2 target.
   * refreshShareables is a separate argument-free command.
   */
  public final static native void IScreenSharingModality_getApplicationItems(long jarg1, IScreenSharingModality jarg1_, long jarg2);
  public final static native long IScreenSharingModality_getController(long jarg1, IScreenSharingModality jarg1_);
  public final static native long IScreenSharingModality_getId(long jarg1, IScreenSharingModality jarg1_);
  public final static native long IScreenSharingModality_getLocalId(long jarg1, IScreenSharingModality jarg1_);
  public final static native void IScreenSharingModality_getModalityStatistics(long jarg1, IScreenSharingModality jarg1_, long jarg2);
  public final static native void IScreenSharingModality_getMonitorItems(long jarg1, IScreenSharingModality jarg1_, long jarg2);
  /**
   * IScreenSharingModality and IVideoModality both deliver their render source into a jarg2
   * target, so one render-source handling path can serve either.
   */
  public final static native void IScreenSharingModality_getRenderSource(long jarg1, IScreenSharingModality jarg1_, long jarg2);
  public final static native long IScreenSharingModality_getScreenSharingMode(long jarg1, IScreenSharingModality jarg1_);
  public final static native long IScreenSharingModality_getSharer(long jarg1, IScreenSharingModality jarg1_);
  /**
   * The zoom level is read as a long and written through the void setZoomLevel, which takes one
   * long.
   */
  public final static native long IScreenSharingModality_getZoomLevel(long jarg1, IScreenSharingModality jarg1_);
  public final static native boolean IScreenSharingModality_isActionAvailable(long jarg1, IScreenSharingModality jarg1_, long jarg2, long jarg3);
  public final static native long IScreenSharingModality_pauseSharing(long jarg1, IScreenSharingModality jarg1_);
  public final static native long IScreenSharingModality_refreshShareables(long jarg1, IScreenSharingModality jarg1_);
  public final static native long IScreenSharingModality_requestRemoteControl(long jarg1, IScreenSharingModality jarg1_);
  public final static native long IScreenSharingModality_resumeSharing(long jarg1, IScreenSharingModality jarg1_);
  public final static native void IScreenSharingModality_setZoomLevel(long jarg1, IScreenSharingModality jarg1_, long jarg2);
  /**
   * startSharing takes one long; stopSharing, pauseSharing and resumeSharing take none. Remote
   * control is requested and stopped through its own argument-free pair.
   */
  public final static native long IScreenSharingModality_startSharing(long jarg1, IScreenSharingModality jarg1_, long jarg2);
  public final static native long IScreenSharingModality_stopRemoteControl(long jarg1, IScreenSharingModality jarg1_);
  public final static native long IScreenSharingModality_stopSharing(long jarg1, IScreenSharingModality jarg1_);
  /**
   * expandOverflow takes one boolean. The overflow size, potential overflow size and available
   * slots come back as Java ints.
   */
  public final static native long IVideoModality_expandOverflow(long jarg1, IVideoModality jarg1_, boolean jarg2);
  public final static native long IVideoModality_getConferenceId(long jarg1, IVideoModality jarg1_);
  public final static native long IVideoModality_getHost(long jarg1, IVideoModality jarg1_);
  public final static native boolean IVideoModality_getIsInCarMode(long jarg1, IVideoModality jarg1_);
  public final static native boolean IVideoModality_getIsStreaming(long jarg1, IVideoModality jarg1_);
  public final static native void IVideoModality_getModalityStatistics(long jarg1, IVideoModality jarg1_, long jarg2);
  public final static native int IVideoModality_getOverflowSize(long jarg1, IVideoModality jarg1_);
  public final static native long IVideoModality_getParticipantId(long jarg1, IVideoModality jarg1_);
  /**
   * Both ports are Java ints, while the matching hosts, getHost and getSslHost, come back as
   * longs.
   */
  public final static native int IVideoModality_getPort(long jarg1, IVideoModality jarg1_);
  public final static native int IVideoModality_getPotentialOverflowSize(long jarg1, IVideoModality jarg1_);
  public final static native void IVideoModality_getRenderSource(long jarg1, IVideoModality jarg1_, long jarg2);
  public final static native boolean IVideoModality_getRequiresUndock(long jarg1, IVideoModality jarg1_);
  public final static native int IVideoModality_getSlotsAvailable(long jarg1, IVideoModality jarg1_);
  public final static native long IVideoModality_getSslHost(long jarg1, IVideoModality jarg1_);
  public final static native int IVideoModality_getSslPort(long jarg1, IVideoModality jarg1_);
  public final static native long IVideoModality_getState(long jarg1, IVideoModality jarg1_);
  public final static native boolean IVideoModality_isActionAvailable(long jarg1, IVideoModality jarg1_, long jarg2, long jarg3);
  public final static native long IVideoModality_join(long jarg1, IVideoModality jarg1_);
  public final static native long IVideoModality_leave(long jarg1, IVideoModality jarg1_);
  public final static native long IVideoModality_startStreaming(long jarg1, IVideoModality jarg1_);
  public final static native long IVideoModality_stopStreaming(long jarg1, IVideoModality jarg1_);
  /**
   * updateMode takes one long. join, leave, startStreaming and stopStreaming take none, and each
   * returns a long.
   */
  public final static native long IVideoModality_updateMode(long jarg1, IVideoModality jarg1_, long jarg2);
  /**
   * Each delete_ entry takes only an address, with no proxy, and returns nothing. The caller
   * cannot learn from the call whether anything was released. There is one such entry for each of
   * the sixteen event types.
   */
  public final static native void delete_CAttendeeEvent(long jarg1);
  public final static native void delete_CAudioModalityEvent(long jarg1);
  public final static native void delete_CAudioPermissionsEvent(long jarg1);
  public final static native void delete_CChatItemEvent(long jarg1);
  public final static native void delete_CChatModalityEvent(long jarg1);
  public final static native void delete_CContentModalityEvent(long jarg1);
  public final static native void delete_CMeetingContentItemEvent(long jarg1);
  public final static native void delete_CMeetingEvent(long jarg1);
  public final static native void delete_CMeetingInvitationEvent(long jarg1);
  public final static native void delete_CMeetingSearchEvent(long jarg1);
  public final static native void delete_CMeetingsManagerEvent(long jarg1);
  public final static native void delete_CNoteItemEvent(long jarg1);
  public final static native void delete_CNoteModalityEvent(long jarg1);
  public final static native void delete_CScreenSharingItemEvent(long jarg1);
  public final static native void delete_CScreenSharingModalityEvent(long jarg1);
  public final static native void delete_CVideoModalityEvent(long jarg1);
  /**
   * Each of the nineteen I-prefixed types has a delete_ entry but no new_ entry in this class.
   * Apart from the IKeyEvent and IMouseEvent createInstance factories, their addresses cannot come
   * from a constructor entry here.
   */
  public final static native void delete_IAttendee(long jarg1);
  public final static native void delete_IAudioModality(long jarg1);
  public final static native void delete_IAudioPermissions(long jarg1);
  public final static native void delete_IChatItem(long jarg1);
  public final static native void delete_IChatModality(long jarg1);
  public final static native void delete_IContentModality(long jarg1);
  public final static native void delete_IKeyEvent(long jarg1);
  public final static native void delete_IMeeting(long jarg1);
  public final static native void delete_IMeetingContentItem(long jarg1);
  public final static native void delete_IMeetingInvitation(long jarg1);
  public final static native void delete_IMeetingSearch(long jarg1);
  public final static native void delete_IMeetingsManager(long jarg1);
  public final static native void delete_IMouseEvent(long jarg1);
  public final static native void delete_INoteItem(long jarg1);
  public final static native void delete_INoteModality(long jarg1);
  public final static native void delete_IRenderSource(long jarg1);
  public final static native void delete_IScreenSharingItem(long jarg1);
  public final static native void delete_IScreenSharingModality(long jarg1);
  public final static native void delete_IVideoModality(long jarg1);
  /**
   * Constructor overloads are told apart by a numbered suffix, because every argument is a long at
   * this layer. Three entries taking (long, long) could not share one Java method name. Each
   * suffix binds to its own native function.
   */
  public final static native long new_CAttendeeEvent__SWIG_0(long jarg1, long jarg2);
  public final static native long new_CAttendeeEvent__SWIG_1(long jarg1, long jarg2);
  public final static native long new_CAttendeeEvent__SWIG_2(long jarg1, long jarg2);
  public final static native long new_CAudioModalityEvent__SWIG_0(long jarg1);
  public final static native long new_CAudioModalityEvent__SWIG_1(long jarg1);
  /**
   * The two argument-free constructors carry no suffix, since each of these types has exactly one
   * constructor entry.
   */
  public final static native long new_CAudioPermissionsEvent();
  public final static native long new_CChatItemEvent__SWIG_0(long jarg1);
  public final static native long new_CChatItemEvent__SWIG_1(long jarg1);
  public final static native long new_CChatModalityEvent__SWIG_0(long jarg1);
  public final static native long new_CChatModalityEvent__SWIG_1(long jarg1);
  /**
   * CChatModalityEvent has four overloads: suffixes 0, 1 and 3 take one long and suffix 2 takes
   * two. Numbering, not argument count alone, picks the native function.
   */
  public final static native long new_CChatModalityEvent__SWIG_2(long jarg1, long jarg2);
  public final static native long new_CChatModalityEvent__SWIG_3(long jarg1);
  public final static native long new_CContentModalityEvent__SWIG_0(long jarg1);
  public final static native long new_CContentModalityEvent__SWIG_1(long jarg1);
  public final static native long new_CContentModalityEvent__SWIG_2(long jarg1, long jarg2);
  public final static native long new_CContentModalityEvent__SWIG_3(long jarg1, long jarg2);
  public final static native long new_CContentModalityEvent__SWIG_4(long jarg1, long jarg2);
  public final static native long new_CMeetingContentItemEvent__SWIG_0(long jarg1, long jarg2);
  public final static native long new_CMeetingContentItemEvent__SWIG_1(long jarg1, long jarg2);
  /**
   * Suffixes 2 and 3 of CMeetingContentItemEvent each take three longs, while 0 and 1 take two.
   * All four return the new object's address.
   */
  public final static native long new_CMeetingContentItemEvent__SWIG_2(long jarg1, long jarg2, long jarg3);
  public final static native long new_CMeetingContentItemEvent__SWIG_3(long jarg1, long jarg2, long jarg3);
  public final static native long new_CMeetingEvent__SWIG_0(long jarg1);
  public final static native long new_CMeetingEvent__SWIG_1(long jarg1);
  public final static native long new_CMeetingEvent__SWIG_2(long jarg1, long jarg2);
  public final static native long new_CMeetingEvent__SWIG_3(long jarg1, long jarg2);
  public final static native long new_CMeetingEvent__SWIG_4(long jarg1, long jarg2);
  public final static native long new_CMeetingInvitationEvent();
  public final static native long new_CMeetingSearchEvent__SWIG_0(long jarg1);
  public final static native long new_CMeetingSearchEvent__SWIG_1(long jarg1);
  public final static native long new_CMeetingSearchEvent__SWIG_2(long jarg1, long jarg2);
  public final static native long new_CMeetingSearchEvent__SWIG_3(long jarg1, long jarg2);
  public final static native long new_CMeetingsManagerEvent__SWIG_0(long jarg1);
  public final static native long new_CMeetingsManagerEvent__SWIG_1(long jarg1);
  public final static native long new_CMeetingsManagerEvent__SWIG_2(long jarg1, long jarg2);
  /**
   * CMeetingsManagerEvent has six overloads. Suffixes 3, 4 and 5 all take three longs and are
   * distinguishable only by their suffix.
   */
  public final static native long new_CMeetingsManagerEvent__SWIG_3(long jarg1, long jarg2, long jarg3);
  public final static native long new_CMeetingsManagerEvent__SWIG_4(long jarg1, long jarg2, long jarg3);
  public final static native long new_CMeetingsManagerEvent__SWIG_5(long jarg1, long jarg2, long jarg3);
  public final static native long new_CNoteItemEvent__SWIG_0(long jarg1);
  public final static native long new_CNoteItemEvent__SWIG_1(long jarg1);
  public final static native long new_CNoteItemEvent__SWIG_2(long jarg1, long jarg2);
  public final static native long new_CNoteModalityEvent__SWIG_0(long jarg1);
  public final static native long new_CNoteModalityEvent__SWIG_1(long jarg1);
  public final static native long new_CNoteModalityEvent__SWIG_2(long jarg1, long jarg2);
  public final static native long new_CScreenSharingItemEvent__SWIG_0(long jarg1);
  public final static native long new_CScreenSharingItemEvent__SWIG_1(long jarg1);
  public final static native long new_CScreenSharingModalityEvent__SWIG_0(long jarg1);
  public final static native long new_CScreenSharingModalityEvent__SWIG_1(long jarg1);
  /**
   * Suffix 2 of CScreenSharingModalityEvent takes three longs, against one long for suffixes 0 and
   * 1.
   */
  public final static native long new_CScreenSharingModalityEvent__SWIG_2(long jarg1, long jarg2, long jarg3);
  public final static native long new_CVideoModalityEvent__SWIG_0(long jarg1);
  public final static native long new_CVideoModalityEvent__SWIG_1(long jarg1);
  /**
   * The last CVideoModalityEvent overload takes two longs. Like every new_ entry, it returns the
   * address that the matching delete_ entry later takes.
   */
  public final static native long new_CVideoModalityEvent__SWIG_2(long jarg1, long jarg2);
}
