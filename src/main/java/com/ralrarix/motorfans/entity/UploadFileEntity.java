/*
 * Upload response; data holds the stored file's relative path string.
 */
package com.ralrarix.motorfans.entity;

public class UploadFileEntity extends SimpleResult {

    /**
     * data : year/month/day/imgname.png
     */

    public String data;

}
