/*
 * Holds paging parameters for a content query. toRequestParams hands this object to
 * Helper.transform, while the @ApiParam annotations name each request key and mark lastPartId and
 * the author id as optional.
 */
package com.ralrarix.motorfans.api.forum.dto;

import com.zenderen.android.http.ApiParam;
import com.zenderen.android.http.IRequestDto;
import com.zenderen.android.http.ParamState;

import java.util.Map;

public class CircleContentQueryDto implements IRequestDto {
    @ApiParam(name = "lastPartId", state = ParamState.Optional)
    private String lastPartId;
    /**
     * Sent under the key "autherid"; null means no author filter is set.
     */
    @ApiParam(name = "autherid", state = ParamState.Optional)
    private Integer uid;
    /**
     * Always 20 and final. Note that getPageSize returns its own literal 20 rather than reading
     * this field.
     */
    @ApiParam(name = "limit")
    public final int pageSize = 20;


    public String getLastPartId() {
        return lastPartId;
    }

    public void setLastPartId(String lastPartId) {
        this.lastPartId = lastPartId;
    }

    public Integer getUid() {
        return uid;
    }

    public void setUid(Integer uid) {
        this.uid = uid;
    }

    /**
     * 转换为请求参数体
     */
    @Override
    public Map<String, String> toRequestParams() {
        return Helper.transform(this);
    }

    public int getPageSize() {
        return 20;
    }
}
