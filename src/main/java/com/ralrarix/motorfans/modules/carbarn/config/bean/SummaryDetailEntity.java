package com.ralrarix.motorfans.modules.carbarn.config.bean;

import java.util.List;

/**
 * A model's main figures (displacement, power, seat height...) over its styles.
 */
public class SummaryDetailEntity {
    public String goodId;
    public List<Attribute> attributes;

    public static class Attribute {
        public String name;
        public String value;
    }
}
