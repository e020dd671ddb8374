package com.ralrarix.motorfans.modules.detail.voImpl;

import com.ralrarix.motorfans.modules.detail.bean.ContentBean;

/**
 * A video of a content (types "6" and "7") in the question page's list of links and videos: its
 * cover (img), duration, id, play link and, for "7", its text (the ContentBean fields).
 */
public class VideoVoImpl extends ContentBean {
}
