/*
 * Holds the id, type and author shared by the moment value objects. The fields are
 * package-private, so subclasses here can assign them directly.
 */
package com.ralrarix.motorfans.modules.moment.voImpl;

import com.ralrarix.motorfans.entity.base.AuthorEntity;

public class BaseVoImpl {

    String id;
    String type;

    AuthorEntity authorEntity;

    public String getId() {
        // Null is returned as "", so callers can compare or display the id without a null check.
        // getType follows the same rule, but getAuthorEntity does not.
        if (id==null){
            return "";
        }
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        if (type==null){
            return "";
        }
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public AuthorEntity getAuthorEntity() {
        return authorEntity;
    }

    public void setAuthorEntity(AuthorEntity authorEntity) {
        this.authorEntity = authorEntity;
    }
}
