package com.ralrarix.motorfans.modules.carbarn.config.vh;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The power rows of a motorcycle's config: models1 the engine, models2 the electric motor, models3 the battery.
 * Each row is (attribute field of the model's config, shown name); the app's global config
 * (service.ConfigInitializeService) may rename the rows.
 */
public interface PowerVO2 {
    List<Pair<String, String>> models1 = new ArrayList<>(Arrays.asList(
            new Pair<>("goodEngineType", "发动机"), new Pair<>("goodCylinder", "气缸数"),
            new Pair<>("goodVolume", "排量"), new Pair<>("goodMaxPower", "最大功率"),
            new Pair<>("goodMaxTorque", "最大扭矩"), new Pair<>("goodCooling", "冷却方式"),
            new Pair<>("goodFuelSupply", "供油方式")));

    List<Pair<String, String>> models2 = new ArrayList<>(Arrays.asList(
            new Pair<>("goodMotorBrand", "电机品牌"), new Pair<>("goodMotorPower", "电机功率"),
            new Pair<>("goodMotorMaxPower", "电机最大功率"), new Pair<>("goodMotorTorque", "电机扭矩")));

    List<Pair<String, String>> models3 = new ArrayList<>(Arrays.asList(
            new Pair<>("goodBatteryType", "电池类型"), new Pair<>("goodBatteryCapacity", "电池容量"),
            new Pair<>("goodChargeTime", "充电时间"), new Pair<>("goodEndurance", "续航里程")));
}
