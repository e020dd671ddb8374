package com.ralrarix.motorfans.entity.car;

import java.io.Serializable;
import java.util.List;

/**
 * A group of a model's styles (e.g. one year, or "全部在售"), a tab of the model's style list.
 */
public class CarModelListEntity implements Serializable {
    private String name;
    private boolean checked;
    private List<CarModelInfoEntity> carInfoList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** Whether the group's tab is the selected one. */
    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public List<CarModelInfoEntity> getCarInfoList() {
        return carInfoList;
    }

    public void setCarInfoList(List<CarModelInfoEntity> carInfoList) {
        this.carInfoList = carInfoList;
    }
}
