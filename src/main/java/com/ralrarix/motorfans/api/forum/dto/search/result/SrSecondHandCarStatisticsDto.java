package com.ralrarix.motorfans.api.forum.dto.search.result;

/** How many used motors of a brand are on sale. */
public class SrSecondHandCarStatisticsDto {
    private String brandId;
    private String brandName;
    private String carNum;

    public String getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getCarNum() {
        return carNum;
    }
}
