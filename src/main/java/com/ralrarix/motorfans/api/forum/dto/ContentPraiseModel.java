package com.ralrarix.motorfans.api.forum.dto;

import java.util.HashMap;
import java.util.Map;

/**
 * A praise of a content (or its taking back), as ForumApi's postPraise takes it.
 */
public class ContentPraiseModel {
    public String id;
    /** The content's type (essay_detail...). */
    public String idtype;
    /** "collect" praises, "cancel" takes the praise back. */
    public String code;
    public int autherId;
    /** 1 when the content's author is not told of the praise; null sends no flag. */
    private Integer notSendMessage;

    public void setId(String id) {
        this.id = id;
    }

    public void setIdtype(String idtype) {
        this.idtype = idtype;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setAutherId(int autherId) {
        this.autherId = autherId;
    }

    public void setNotSendMessage(Integer notSendMessage) {
        this.notSendMessage = notSendMessage;
    }

    public Map<String, String> toRequestParams() {
        Map<String, String> params = new HashMap<>();
        params.put("autherid", String.valueOf(autherId));
        params.put("code", code);
        params.put("id", id);
        params.put("idtype", idtype);
        if (notSendMessage != null) params.put("notSendMessage", String.valueOf(notSendMessage));
        return params;
    }
}
