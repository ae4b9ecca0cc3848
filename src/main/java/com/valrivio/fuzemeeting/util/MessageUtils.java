/*
 * Turns activity-feed messages into styled text for display. The message's event-type string
 * selects how it is rendered: chat and comment bodies go through mention-to-HTML conversion,
 * uploads and replies go through title styling, and most other events become a fixed italic
 * phrase. Each method returns a new Spannable and keeps no state between calls.
 */
package com.valrivio.fuzemeeting.util;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.valrivio.fuzemeeting.ui.firebase.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Utility class for message formatting.
 */
public class MessageUtils {
    /**
     * Each constant carries the event-type string that getMessage compares against, ignoring case.
     */
    public enum ActivityType {
        DOC_UPLOADED("doc-uploaded"),
        DOC_CREATED("doc-created"),
        NOTE_CREATED("note-created"),
        NOTE_EDITED("note-edited"),
        MENTION_TEXT("mention-text"),
        COMMENT_NEW("comment-new"),
        CHAT_MSG("chat-msg"),
        WS_INVITED("ws-invited"),
        WS_ACCEPTED("ws-accepted"),
        IM("im");

        private String value;
        ActivityType(String value) {
            this.value = value;
        }
        public String getValue() { return value; }
    }

    /**
     * The message's et field must be non-null. ws-invited, im, unrecognised types, and comment-new
     * when isNameNeeded is false all return an empty Spannable.
     */
    public static Spanned getMessage(Message message, boolean isNameNeeded) {
        String et = message.et;

        Spannable msg = new SpannableString("");
        if (et.equalsIgnoreCase(ActivityType.CHAT_MSG.getValue())) {
            msg = convertChatMsg(message.text);
        } else if (et.equalsIgnoreCase(ActivityType.DOC_UPLOADED.getValue())) {
            msg = convertTitle(message.title, "uploaded ");
        } else if (et.equalsIgnoreCase(ActivityType.DOC_CREATED.getValue())) {
            msg = new SpannableString("created a document");
            msg.setSpan(new StyleSpan(Typeface.ITALIC), 0, msg.length(), 0);
        } else if (et.equalsIgnoreCase(ActivityType.NOTE_CREATED.getValue())) {
            msg = new SpannableString("created a note");
            msg.setSpan(new StyleSpan(Typeface.ITALIC), 0, msg.length(), 0);
        } else if (et.equalsIgnoreCase(ActivityType.NOTE_EDITED.getValue())) {
            msg = new SpannableString("edited a note");
            msg.setSpan(new StyleSpan(Typeface.ITALIC), 0, msg.length(), 0);
        } else if (et.equalsIgnoreCase(ActivityType.MENTION_TEXT.getValue())) {
            msg = new SpannableString("mention");
            msg.setSpan(new StyleSpan(Typeface.ITALIC), 0, msg.length(), 0);
        }else if (et.equalsIgnoreCase(ActivityType.COMMENT_NEW.getValue())) {
            if (isNameNeeded) {
                // The "Reply " prefix is italic, and the title after it is coloured by
                // convertTitle.
                msg = convertTitle(message.title, "Reply ");
            }
        } else if (et.equalsIgnoreCase(ActivityType.WS_INVITED.getValue())) {
        } else if (et.equalsIgnoreCase(ActivityType.WS_ACCEPTED.getValue())) {
            msg = new SpannableString("joined the space");
            msg.setSpan(new StyleSpan(Typeface.ITALIC), 0, msg.length(), 0);
        } else if (et.equalsIgnoreCase(ActivityType.IM.getValue())) {
        }

        return msg;
    }

    /**
     * Returns the body of comment-new messages only; every other event type gives empty text.
     */
    public static Spanned getCommentText(Message message) {
        Spannable msg = new SpannableString("");
        if (message.et.equalsIgnoreCase(ActivityType.COMMENT_NEW.getValue())) {
            msg = convertChatMsg(message.text);
        }

        return msg;
    }

    /**
     * A null text gives an empty Spannable. Otherwise, mentions are replaced with coloured font
     * tags and the result is parsed as HTML.
     */
    private static Spannable convertChatMsg(String msgText) {
        Spannable msg;

        if (msgText == null) {
            msg = new SpannableString("");
        } else {
            // Convert @[mention|name] to @mention (using html span to show blue color)
            String regex_script = "\\@\\[([^\\]]*)\\]";

            StringBuffer sb = new StringBuffer();
            List<String> ml = new ArrayList<>();
            // Matches "@[" followed by any characters up to the first "]". For example, "hi
            // @[bob|Bob]" has group 1 equal to "bob|Bob".
            Pattern pattern = Pattern.compile(regex_script);
            Matcher matcher = pattern.matcher(msgText);
            while (matcher.find()) {
                String str = matcher.group(1);
                ml.add(str);
                // A mention without "|" is shown whole; otherwise only the part before the bar is
                // shown. The replacement passes through
                // appendReplacement, so a "$" or "\" inside a mention is treated as a group
                // reference or escape.
                int bar = str.indexOf("|");
                String replaceWith = "<font color=\"#00C1D5\">@" + (bar < 0 ? str : str.substring(0, bar)) + "</font>";
                matcher.appendReplacement(sb, replaceWith);
            }
            // Copies the text after the last mention, or the whole text when there is none.
            matcher.appendTail(sb);
            // HTML parsing treats a newline as plain whitespace, so each newline is turned into a
            // break tag to keep the line breaks.
            String lastMsg = sb.toString().replaceAll("\\n", "<br/>");
            msg = new SpannableString(Html.fromHtml(lastMsg));
        }

        return msg;
    }

    /**
     * Strips a trailing extension, shows the prefix in italics, and colours the name. A null title
     * or prefix gives empty text.
     */
    public static Spannable convertTitle(String title, String prefix) {
        Spannable msg;
        if (title == null || prefix == null) {
            msg = new SpannableString("");
        } else {
            int lastDotIndex = title.lastIndexOf(".");
            String name;
            // The extension is only stripped when the last dot is at index 2 or later.
            // "report.pdf" becomes "report", while ".bashrc" and "a.b" are kept whole.
            if (lastDotIndex > 1) {
                name = title.substring(0, lastDotIndex);
            } else {
                name = title;
            }
            msg = new SpannableString(prefix + name);
            msg.setSpan(new StyleSpan(Typeface.ITALIC), 0, prefix.length(), 0);
            // Colouring starts one character before the end of the prefix, so it covers the
            // prefix's last character. With "uploaded " (length 9), the colour runs from index 8,
            // the trailing space, to the end.
            int colorStart = (prefix.length() == 0) ? 0 : prefix.length() - 1;
            msg.setSpan(new ForegroundColorSpan(Color.rgb(0, 193, 213)), colorStart, msg.length(), 0);
        }
        return msg;
    }
}
