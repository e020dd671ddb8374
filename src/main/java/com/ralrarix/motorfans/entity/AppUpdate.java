/*
 * Update-check response: data carries a download path, remarks, a status string and a numeric
 * code.
 */
package com.ralrarix.motorfans.entity;

import java.io.Serializable;

public class AppUpdate extends SimpleResult {

    public DataBean data;


    public static class DataBean implements Serializable {

        public String path;
        public String remarks;
        public String updatestatus;
        public int code;



    }
}
