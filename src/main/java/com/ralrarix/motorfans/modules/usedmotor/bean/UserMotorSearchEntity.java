package com.ralrarix.motorfans.modules.usedmotor.bean;

import com.ralrarix.motorfans.api.usedmotor.bean.UsedMotorDetailEntity;

import java.util.List;

/** A page of used motorcycles found: the page's motorcycles and how many there are in all (-1: not counted). */
public class UserMotorSearchEntity {
    public List<UsedMotorDetailEntity> listData;
    public int total;
}
