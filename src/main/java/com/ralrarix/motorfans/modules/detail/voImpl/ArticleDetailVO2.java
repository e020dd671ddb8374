package com.ralrarix.motorfans.modules.detail.voImpl;

import com.ralrarix.motorfans.modules.detail.bean.ContentBean;

import java.util.List;

/** The rows of an article's content, in order (pictures, text, videos...). */
public class ArticleDetailVO2 {

    public List<ContentBean> contentVo;
}
