/*
 * A Gson-mapped serializable holder for one suggestion string, read from the JSON key "content".
 */
package com.ralrarix.motorfans.modules.usedmotor.search.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 联想词Bean
 */
public class MatchTheWordInfo implements Serializable{

    @SerializedName("content")
    public String content;

}
