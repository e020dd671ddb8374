/*
 * Gives serializable entities a toJSONString method that uses Gson to write the object's fields,
 * subclass fields included, as JSON.
 */
package com.ralrarix.motorfans.modules.account.core;

import com.google.gson.Gson;

import java.io.Serializable;

public class BaseEntity implements Serializable {

    public BaseEntity() {
        super();
    }

    public String toJSONString(){
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
