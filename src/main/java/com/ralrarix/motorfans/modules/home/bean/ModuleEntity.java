package com.ralrarix.motorfans.modules.home.bean;

import com.ralrarix.motorfans.entity.base.AuthorEntity;

import java.io.Serializable;

/**
 * An entry of a feed collection (e.g. a recommended rider): the author it shows, whose follow state
 * the feed keeps in step with the app's follow events.
 */
public class ModuleEntity implements Serializable {

    private AuthorEntity author;

    public AuthorEntity getAuthor() {
        return author;
    }
}
