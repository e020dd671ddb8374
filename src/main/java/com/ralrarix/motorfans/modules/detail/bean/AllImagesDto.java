package com.ralrarix.motorfans.modules.detail.bean;

import com.ralrarix.motorfans.entity.base.AuthorEntity;
import com.ralrarix.motorfans.entity.base.ImageEntity;

import java.io.Serializable;
import java.util.List;

/**
 * All pictures of a content, handed to the picture preview: the pictures, the content they belong
 * to (id, type), its author and whether the user collected it.
 */
public class AllImagesDto implements Serializable {

    public String id;
    public String type;
    private List<ImageEntity> images;
    private AuthorEntity userInfo;
    private int collectState;
    /** The content's praise state (1 praised), praise count and the user's follow state of its author, as the moment card knew them. */
    public int praise;
    public int praisecnt;
    public int followType;

    private AllImagesDto(Builder builder) {
        id = builder.id;
        type = builder.type;
        images = builder.images;
        userInfo = builder.userInfo;
        collectState = builder.collectState;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public List<ImageEntity> getImages() {
        return images;
    }

    public AuthorEntity getUserInfo() {
        return userInfo;
    }

    public int getCollectState() {
        return collectState;
    }

    public static final class Builder {
        private String id;
        private String type;
        private List<ImageEntity> images;
        private AuthorEntity userInfo;
        private int collectState;

        private Builder() {
        }

        public Builder id(String val) {
            id = val;
            return this;
        }

        public Builder type(String val) {
            type = val;
            return this;
        }

        public Builder images(List<ImageEntity> val) {
            images = val;
            return this;
        }

        public Builder userInfo(AuthorEntity val) {
            userInfo = val;
            return this;
        }

        public Builder collectState(int val) {
            collectState = val;
            return this;
        }

        public AllImagesDto build() {
            return new AllImagesDto(this);
        }
    }
}
