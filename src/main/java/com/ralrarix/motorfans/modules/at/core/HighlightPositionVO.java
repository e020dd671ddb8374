package com.ralrarix.motorfans.modules.at.core;

/**
 * A user mentioned ("@name") in a text: where the mention stands in the text and whom it names.
 * Posted and returned as JSON in the "highlightPosition" lists.
 */
public class HighlightPositionVO {
    /** Index of the mention's first character (the '@') in the text. */
    public int start;
    /** Index just after the mention's last character. */
    public int end;
    /** Uid of the mentioned user. */
    public int uid;
    /** Name of the mentioned user as shown in the text. */
    public String name;
}
