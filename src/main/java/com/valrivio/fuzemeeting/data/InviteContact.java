/*
 * Immutable invitee record of a name and an email. Its toString returns the name, so views that
 * render items by toString show only the name.
 */
package com.valrivio.fuzemeeting.data;

import java.io.Serializable;

/**
 * An invitee: a name and an email address. For text typed into the invitee field both hold that
 * text; the email may be null or empty for a contact without one. Serializable so the token
 * field can keep its tokens when the view state is saved.
 */
public class InviteContact implements Serializable {

    /**
     * Both fields are final and are set only by the constructor, which does no null check.
     */
    private final String name;
    private final String email;

    public InviteContact(String name, String email) {
        this.name = name;
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    @Override
    public String toString() {
        return name;
    }
}
