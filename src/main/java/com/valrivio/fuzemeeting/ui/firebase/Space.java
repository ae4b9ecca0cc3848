/*
 * Jackson data model holding only a space's title; other keys are skipped.
 */
package com.valrivio.fuzemeeting.ui.firebase;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * General properties of a space: spaces/{spaceId}/gp.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Space {
    public String title;

    public Space() {
    }
}
