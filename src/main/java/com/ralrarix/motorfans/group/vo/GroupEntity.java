package com.ralrarix.motorfans.group.vo;

import java.io.Serializable;

/**
 * A group (short topic) a moment is published into, e.g. the riding group of the app's configs.
 */
public class GroupEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    public String id;
    public String name;
}
