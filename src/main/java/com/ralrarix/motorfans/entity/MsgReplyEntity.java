/*
 * Reply response whose single data item reuses the comment bean shape.
 */
package com.ralrarix.motorfans.entity;

public class MsgReplyEntity extends SimpleResult {
    public CommentEntity.DataBean data;
}
