/*
 * Jackson data model for a queued backend request. The empty constructor and the pre-built param
 * let callers set param.text and param.r without creating a Param first, and unknown keys are
 * skipped on read.
 */
package com.valrivio.fuzemeeting.ui.firebase;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A request queued for the backend: notification/queue/{pushId}.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Notification {
    /** Space id. */
    public String chid;
    /** Sender's user id. */
    public String uid;
    public String pid;
    public String type;
    public String doNotMerge;
    /** Key of the thread replied to; null for a new thread. */
    public String ref;
    public Param param = new Param();

    public Notification() {
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Param {
        public String text;
        public int r;

        public Param() {
        }
    }
}
