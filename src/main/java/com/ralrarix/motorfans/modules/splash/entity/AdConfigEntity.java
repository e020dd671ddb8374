/*
 * Gson model of the splash ad response, holding operator-configured banners, external ad settings
 * and client page lists keyed by string.
 */
package com.ralrarix.motorfans.modules.splash.entity;

import com.google.gson.annotations.SerializedName;
import com.ralrarix.motorfans.ad.bean.ExternalAdvers;
import com.ralrarix.motorfans.business.bean.ClientPageVO;
import com.ralrarix.motorfans.entity.AdEntity;

import java.util.List;
import java.util.Map;

public class AdConfigEntity {

    // 运营配置广告
    @SerializedName("bannerList")
    public List<AdEntity> bannerList;

    //外部广告
    @SerializedName("externalAdvers")
    public ExternalAdvers externalAdvers;

    public Map<String, List<ClientPageVO>> clientPages;
}
