/*
 * Jackson data model for a thread. c is a HashMap, so iterating it gives no set message order, and
 * key is filled in by the app after the read.
 */
package com.valrivio.fuzemeeting.ui.firebase;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.HashMap;

/**
 * A space thread: spaces/{spaceId}/thread/{key}. Its first message has the thread's key.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Thread {
    /** Messages by key. */
    public HashMap<String, Message> c;

    /** Firebase key of the thread, set by the app; not stored. */
    @JsonIgnore
    public String key;

    public Thread() {
    }
}
