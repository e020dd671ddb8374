package com.ralrarix.motorfans.event;

/** A comment on a post (articleId) was published; data is what the server answered for it. */
public class CommentSuccessEvent {
    public final int articleId;
    public final Object data;

    public CommentSuccessEvent(int articleId, Object data) {
        this.articleId = articleId;
        this.data = data;
    }
}
