package com.ralrarix.motorfans.service;

import java.util.LinkedHashMap;

/**
 * The "carAttr" part of the app's global config: the display name the server gives each
 * motorcycle attribute, keyed by the attribute's field name (e.g. "goodVolume" -> "排量").
 * MotorAttrConfigHelper puts these names on the config pages' rows.
 */
public class MotorAttrConfig extends LinkedHashMap<String, String> {
}
