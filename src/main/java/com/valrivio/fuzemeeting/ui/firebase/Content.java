/*
 * Jackson data model for one document or note entry. The no-argument constructors let the mapper
 * build both classes, and unknown keys in the stored data are skipped rather than failing the
 * read.
 */
package com.valrivio.fuzemeeting.ui.firebase;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A document or note of a space: spaces/{spaceId}/docs/{pid}.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Content {
    public Props props;
    /** Text snippet of a note. */
    public String snip;

    public Content() {
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Props {
        /** Kind, "liveminutes/firepad" for a note. */
        public String m;
        /** Thumbnail key of a document. */
        public String k;
        /** Time last updated, in milliseconds since the epoch. */
        public long tt;

        public Props() {
        }
    }
}
