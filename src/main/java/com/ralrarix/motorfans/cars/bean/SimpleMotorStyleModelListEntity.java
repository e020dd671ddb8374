package com.ralrarix.motorfans.cars.bean;

import com.ralrarix.motorfans.modules.carbarn.bean.MotorStyleModelEntity;

import java.util.List;

/**
 * A group of a model's styles (e.g. a model year, or on sale), as the style pickers list them.
 */
public class SimpleMotorStyleModelListEntity {
    private String title;
    private List<MotorStyleModelEntity> carInfoList;

    public SimpleMotorStyleModelListEntity() {
    }

    public SimpleMotorStyleModelListEntity(String title, List<MotorStyleModelEntity> carInfoList) {
        this.title = title;
        this.carInfoList = carInfoList;
    }

    public String getTitle() {
        return title;
    }

    public List<MotorStyleModelEntity> getCarInfoList() {
        return carInfoList;
    }
}
