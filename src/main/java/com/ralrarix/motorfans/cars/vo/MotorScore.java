package com.ralrarix.motorfans.cars.vo;

import java.io.Serializable;
import java.util.List;

/**
 * Users' score of a motor model: the overall score, how many scored it and the score of each
 * aspect.
 */
public class MotorScore implements Serializable {
    /** The overall score out of 10, as text ("8.6"); empty when nobody scored. */
    public String score;
    /** Number of users who scored the model. */
    public int count;
    /** Share of users who gave a good score, as text ("92%"). */
    public String praiseRate;
    /** The score of each aspect (appearance, power, comfort...). */
    public List<ScoreItem> details;

    /** One aspect's score. */
    public static class ScoreItem implements Serializable {
        public String name;
        public String score;
    }
}
