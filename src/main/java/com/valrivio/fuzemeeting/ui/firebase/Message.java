/*
 * Jackson data model for one space thread message. The mapper uses the empty constructor and skips
 * unknown keys, and ts stays 0 when the stored entry has none.
 */
package com.valrivio.fuzemeeting.ui.firebase;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One message of a space thread: spaces/{spaceId}/thread/{threadKey}/c/{messageKey}.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Message {
    /** Event type, e.g. "chat-msg" (see MessageUtils.ActivityType). */
    public String et;
    public String text;
    public String title;
    /** Author's user id. */
    public String uid;
    /** Id of the document the message is about, if any. */
    public String pid;
    /** Time, in milliseconds since the epoch. */
    public long ts;

    public Message() {
    }
}
