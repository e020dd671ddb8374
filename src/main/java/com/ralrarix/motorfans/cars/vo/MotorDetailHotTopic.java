package com.ralrarix.motorfans.cars.vo;

import java.util.List;

/**
 * The hot short topics (discussions) about a model.
 */
public class MotorDetailHotTopic {
    public List<Topic> list;

    public static class Topic {
        public String id;
        public String title;
        public int viewCount;
    }
}
