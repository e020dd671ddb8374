/*
 * Holds one record of an item's identity, its page, and its exposure and click counts, all kept as
 * strings. Every getter turns null into an empty string, so an unset field reads as "". Setters
 * store whatever they are given, null included.
 */
package com.ralrarix.motorfans.data.ctr;

public class CtrUpdateEntity {

    String reality_id;
    String reality_type;
    String reality_name;
    String page_id;
    /**
     * Counts are stored as strings and are never parsed or range-checked here.
     */
    String exposure_times;
    String click_times;

    public String getReality_id() {
        return reality_id == null ? "" : reality_id;
    }

    public void setReality_id(String reality_id) {
        this.reality_id = reality_id;
    }

    public String getReality_type() {
        return reality_type == null ? "" : reality_type;
    }

    public void setReality_type(String reality_type) {
        this.reality_type = reality_type;
    }

    public String getReality_name() {
        return reality_name == null ? "" : reality_name;
    }

    public void setReality_name(String reality_name) {
        this.reality_name = reality_name;
    }

    public String getPage_id() {
        return page_id == null ? "" : page_id;
    }

    public void setPage_id(String page_id) {
        this.page_id = page_id;
    }

    public String getExposure_times() {
        return exposure_times == null ? "" : exposure_times;
    }

    public void setExposure_times(String exposure_times) {
        this.exposure_times = exposure_times;
    }

    public String getClick_times() {
        return click_times == null ? "" : click_times;
    }

    public void setClick_times(String click_times) {
        this.click_times = click_times;
    }
}
