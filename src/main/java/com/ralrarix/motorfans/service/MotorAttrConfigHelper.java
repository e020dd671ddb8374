package com.ralrarix.motorfans.service;

import android.text.TextUtils;
import android.util.Pair;

import java.util.List;

/**
 * Puts the server's attribute names (MotorAttrConfig) on a list of config rows. Each row is a
 * pair (attribute field, shown name); a row whose field the config names gets that name followed
 * by the separator, the others keep theirs.
 */
public final class MotorAttrConfigHelper {

    private MotorAttrConfigHelper() {
    }

    public static void loadConfig(MotorAttrConfig attrs, List<Pair<String, String>> models, String separator) {
        if (attrs == null || models == null) return;
        for (int i = 0; i < models.size(); i++) {
            Pair<String, String> model = models.get(i);
            if (model == null) continue;
            String name = attrs.get(model.first);
            if (TextUtils.isEmpty(name)) continue;
            models.set(i, new Pair<>(model.first, separator == null ? name : name + separator));
        }
    }
}
