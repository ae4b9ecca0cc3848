/*
 * Jackson data model for one conversation entry of a user. Jackson builds it through the empty
 * constructor, skips unknown keys, and must parse every key of u as a number.
 */
package com.valrivio.fuzemeeting.ui.firebase;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.HashMap;

/**
 * A conversation entry of a user: users/{uid}/conversations/{conversationId}.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Conversation {
    /** Participants: user id to 1. */
    public HashMap<Long, Long> u;
    /** User id of the sender of the last message. */
    public String s;
    /** Time of the last message, in milliseconds since the epoch. */
    public long t;
    /** Text of the last message. */
    public String p;

    public Conversation() {
    }
}
