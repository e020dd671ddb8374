package com.ralrarix.motorfans.modules.carbarn.config.vh;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The summary rows of a motorcycle's config: models1 for fuel motorcycles, models2 for electric ones.
 * Each row is (attribute field of the model's config, shown name); the app's global config
 * (service.ConfigInitializeService) may rename the rows.
 */
public interface SummaryVO2 {
    List<Pair<String, String>> models1 = new ArrayList<>(Arrays.asList(
            new Pair<>("goodPrice", "厂商指导价"), new Pair<>("goodCylinder", "气缸数"),
            new Pair<>("goodVolume", "排量"), new Pair<>("goodMaxPower", "最大功率"),
            new Pair<>("goodMaxTorque", "最大扭矩"), new Pair<>("goodWeight", "整备质量"),
            new Pair<>("goodSeatHeight", "座高"), new Pair<>("goodOilBox", "油箱容量")));

    List<Pair<String, String>> models2 = new ArrayList<>(Arrays.asList(
            new Pair<>("goodPrice", "厂商指导价"), new Pair<>("goodMotorPower", "电机功率"),
            new Pair<>("goodBatteryCapacity", "电池容量"), new Pair<>("goodEndurance", "续航里程"),
            new Pair<>("goodChargeTime", "充电时间"), new Pair<>("goodWeight", "整备质量"),
            new Pair<>("goodSeatHeight", "座高"), new Pair<>("goodMaxSpeed", "最高车速")));
}
