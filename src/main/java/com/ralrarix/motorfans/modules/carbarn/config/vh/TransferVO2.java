package com.ralrarix.motorfans.modules.carbarn.config.vh;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The transmission rows of a motorcycle's config: models1 the gearbox, models2 the drive.
 * Each row is (attribute field of the model's config, shown name); the app's global config
 * (service.ConfigInitializeService) may rename the rows.
 */
public interface TransferVO2 {
    List<Pair<String, String>> models1 = new ArrayList<>(Arrays.asList(
            new Pair<>("goodGearbox", "变速箱"), new Pair<>("goodGearCount", "挡位数"),
            new Pair<>("goodClutch", "离合器")));

    List<Pair<String, String>> models2 = new ArrayList<>(Arrays.asList(
            new Pair<>("goodDriveType", "传动方式"), new Pair<>("goodAbs", "ABS"),
            new Pair<>("goodTcs", "牵引力控制")));
}
