/*
 * Jackson data model for one conversation message, read through the empty constructor with unknown
 * keys ignored. i is an int, so a sender id that is not a whole number within int range fails the
 * read.
 */
package com.valrivio.fuzemeeting.ui.firebase;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One message of a conversation: conversations/{conversationId}/m/{key}.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ConversationItem {
    /** Message text. */
    public String m;
    /** Sender's user id. */
    public int i;
    /** Time sent, in milliseconds since the epoch. */
    public long t;

    /** Firebase key of the message, set by the app; not stored. */
    @JsonIgnore
    public String key;

    public ConversationItem() {
    }
}
