/*
 * Holds a meeting's access path and id. Jackson fills it through the empty constructor and skips
 * unknown keys, while the two-argument constructor builds one directly in app code.
 */
package com.valrivio.fuzemeeting.ui.firebase;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The meeting linked to a conversation or a space: conversations/{id}/fuze, spaces/{id}/fuze.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FuzeItem {
    public String accessPath;
    public String meetingId;

    public FuzeItem() {
    }

    /** The same link as reported by the API, for a conversation or space without a fuze node. */
    public FuzeItem(String accessPath, String meetingId) {
        this.accessPath = accessPath;
        this.meetingId = meetingId;
    }
}
