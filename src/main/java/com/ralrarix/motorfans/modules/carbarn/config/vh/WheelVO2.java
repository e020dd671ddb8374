package com.ralrarix.motorfans.modules.carbarn.config.vh;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The wheel and brake rows of a motorcycle's config.
 * Each row is (attribute field of the model's config, shown name); the app's global config
 * (service.ConfigInitializeService) may rename the rows.
 */
public interface WheelVO2 {
    List<Pair<String, String>> models1 = new ArrayList<>(Arrays.asList(
            new Pair<>("goodFrontTire", "前轮规格"), new Pair<>("goodRearTire", "后轮规格"),
            new Pair<>("goodFrontBrake", "前制动"), new Pair<>("goodRearBrake", "后制动"),
            new Pair<>("goodRim", "轮辋")));
}
