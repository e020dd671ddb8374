/*
 * Plain holder of an id, a category and an action string, all public and set through the
 * constructor.
 */
package com.ralrarix.motorfans.message.entity;

public class PostMessageEntity {
    public String id;
    public String category;
    public String action;

    public PostMessageEntity(String id, String category, String action) {
        this.id = id;
        this.category = category;
        this.action = action;
    }
}
