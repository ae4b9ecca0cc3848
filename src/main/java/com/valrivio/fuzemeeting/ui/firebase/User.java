/*
 * Jackson data model shared by profiles and contact entries. Only cn is read, other keys are
 * skipped, and key is filled in by the app.
 */
package com.valrivio.fuzemeeting.ui.firebase;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A user's profile (users/{uid}/up) or a contact entry (users/{uid}/contacts/{key}).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class User {
    /** Display name. */
    public String cn;

    /** User id of a contact (the Firebase key), set by the app; not stored. */
    @JsonIgnore
    public String key;

    public User() {
    }
}
