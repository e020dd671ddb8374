/*
 * Adds to PictureHandlerListener a success callback that receives a string-to-string map.
 */
package com.ralrarix.motorfans.util

interface PictureContains30HandlerListener: PictureHandlerListener {

    /**
     * 图片上传成功
     *
     * @param img300Cache 图片上传成功的数据缓存
     */
    fun uploadSuccess30(img300Cache: HashMap<String, String>)

}
