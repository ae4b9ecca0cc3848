/*
 * Jackson data model with no stored fields. Every key of the entry is ignored on read, so the
 * object only holds the key the app assigns.
 */
package com.valrivio.fuzemeeting.ui.firebase;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One entry of the signed-in user's conversation list: users/{uid}/conversations/{key}. Only the
 * key is kept; the row reads the entry itself as a {@link Conversation}.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Messages {
    /** Conversation id (the Firebase key), set by the app; not stored. */
    @JsonIgnore
    public String key;

    public Messages() {
    }
}
