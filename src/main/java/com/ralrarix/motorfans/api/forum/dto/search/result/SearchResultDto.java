package com.ralrarix.motorfans.api.forum.dto.search.result;

import com.ralrarix.motorfans.cars.vo.Agency;
import com.ralrarix.motorfans.entity.base.AuthorEntity;
import com.ralrarix.motorfans.entity.base.IndexDTO;
import com.ralrarix.motorfans.modules.carbarn.bean.MotorModelEntity;
import com.ralrarix.motorfans.modules.carbarn.bean.MotorStyleModelEntity;
import com.ralrarix.motorfans.modules.home.moment.bean.ShortTopicEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The answer of the combined ("all") search: what the word was taken for ({@link #getType()}: "1" a
 * brand, "2" a motor model, "3" a model with its dealers, "4" anything else) and the sections found
 * for it, plus one page of articles (paged by the last article's lastScore).
 */
public class SearchResultDto {
    private String type;
    /** Words the server proposes to search instead. */
    private List<SrRecommendKeywordDto> promoteTextList;
    /** The brand the word names (type 1). */
    private SrBrandDto brand;
    /** The brand's most looked-at models (type 1). */
    private List<MotorModelEntity> popularMotorModels;
    /** The brand's used motors on sale (type 1). */
    private SrSecondHandCarStatisticsDto secondHandCarStatistics;
    /** The model the word names (types 2 and 3). */
    private MotorModelEntity goodsModel;
    /** The model's style that asking a price is about (types 2 and 3). */
    private MotorStyleModelEntity carModel;
    /** Dealers of the model near the user (type 3). */
    private List<Agency> shopList;
    private List<IndexDTO> articleList;
    /** Users and topics whose names hold the word (type 4). */
    private List<AuthorEntity> userList;
    private List<ShortTopicEntity> topicList;

    public String getType() {
        return type;
    }

    public List<SrRecommendKeywordDto> getPromoteTextList() {
        return promoteTextList;
    }

    public SrBrandDto getBrand() {
        return brand;
    }

    public List<MotorModelEntity> getPopularMotorModels() {
        return popularMotorModels;
    }

    public SrSecondHandCarStatisticsDto getSecondHandCarStatistics() {
        return secondHandCarStatistics;
    }

    public MotorModelEntity getGoodsModel() {
        return goodsModel;
    }

    public MotorStyleModelEntity getCarModel() {
        return carModel;
    }

    /** Never null. */
    public List<Agency> getShopList() {
        return shopList == null ? new ArrayList<>() : shopList;
    }

    public List<IndexDTO> getArticleList() {
        return articleList;
    }

    public List<AuthorEntity> getUserList() {
        return userList;
    }

    public List<ShortTopicEntity> getTopicList() {
        return topicList;
    }
}
