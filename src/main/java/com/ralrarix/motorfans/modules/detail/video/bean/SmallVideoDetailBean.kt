package com.ralrarix.motorfans.modules.detail.video.bean

import java.io.Serializable

/** A small video of the video pager: the post it is (id) and its kind (type), whose comments its page lists. */
class SmallVideoDetailBean : Serializable {
    var id: Int = 0
    var type: String? = null
}
