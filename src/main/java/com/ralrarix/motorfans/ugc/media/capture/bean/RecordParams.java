/*
 * Carries the settings for one recording together with its output file. Builder starts from
 * defaults and lets callers override them. The object it builds copies every value and lets only
 * home orientation and render rotation change afterwards. The public File constructor skips the
 * builder entirely.
 */
package com.ralrarix.motorfans.ugc.media.capture.bean;

import java.io.File;
import java.io.Serializable;

/**
 * 录制的配置
 */
public class RecordParams implements Serializable {
    private final File output;

    private int mMinDuration;
    private int mMaxDuration;
    private int mAspectRatio;
    private int mRecordResolution;
    /**
     * These initializers matter only for the public File constructor; the builder path overwrites
     * both fields with the builder's values.
     */
    private int mHomeOrientation = 1;
    private int mRenderRotation = 0;
    private int mBiteRate;
    private int mFps;            ///< frame per second
    private int mGop;            ///< IDR frame interval (second)
    private String mBGMPath;
    private int mBGMDuration;

    private RecordParams(Builder builder) {
        mMinDuration = builder.mMinDuration;
        mMaxDuration = builder.mMaxDuration;
        mAspectRatio = builder.mAspectRatio;
        mRecordResolution = builder.mRecordResolution;
        mHomeOrientation = builder.mHomeOrientation;
        mRenderRotation = builder.mRenderRotation;
        mBiteRate = builder.mBiteRate;
        mFps = builder.mFps;
        mGop = builder.mGop;
        mBGMPath = builder.mBGMPath;
        mBGMDuration = builder.mBGMDuration;
        this.output = builder.output;
    }

    /**
     * Bypasses the builder defaults: every field except home orientation (1) and render rotation
     * (0) stays zero or null, so for instance getMaxDuration and getFps both return 0.
     */
    public RecordParams(File output) {
        this.output = output;
    }

    /**
     * One of only two settings that can change after construction.
     */
    public void setHomeOrientation(int mHomeOrientation) {
        this.mHomeOrientation = mHomeOrientation;
    }

    public void setRenderRotation(int mRenderRotation) {
        this.mRenderRotation = mRenderRotation;
    }

    public int getMinDuration() {
        return mMinDuration;
    }

    public int getMaxDuration() {
        return mMaxDuration;
    }

    public int getAspectRatio() {
        return mAspectRatio;
    }

    public int getRecordResolution() {
        return mRecordResolution;
    }

    public int getHomeOrientation() {
        return mHomeOrientation;
    }

    public int getRenderRotation() {
        return mRenderRotation;
    }

    public int getBiteRate() {
        return mBiteRate;
    }

    public int getFps() {
        return mFps;
    }

    public int getGop() {
        return mGop;
    }

    public String getBGMPath() {
        return mBGMPath;
    }

    public int getBGMDuration() {
        return mBGMDuration;
    }

    public File getOutput() {
        return output;
    }

    public static Builder newBuilder(File file) {
        return new Builder(file);
    }


    /**
     * Each setter stores its argument and returns the builder for chaining. build copies the
     * current values, so one builder can produce several RecordParams.
     */
    public static final class Builder {
        private final File output;

        private int mMinDuration = 0;
        /**
         * Defaults to 30 * 1000, which is 30000, in the same unit as mMinDuration.
         */
        private int mMaxDuration = 30 * 1000;
        private int mAspectRatio = 0;
        private int mRecordResolution = 2;
        private int mHomeOrientation = 1;
        private int mRenderRotation = 0;
        private int mBiteRate = 10000;
        private int mFps = 30;       ///< frame per second
        private int mGop = 3;        ///< IDR frame interval (second)
        /**
         * Background music path and duration stay null and 0 unless set.
         */
        private String mBGMPath;
        private int mBGMDuration;

        private Builder(File output) {
            this.output = output;
        }

        /**
         * Stored as given, with no range check against zero or against mMaxDuration.
         */
        public Builder mMinDuration(int mMinDuration) {
            this.mMinDuration = mMinDuration;
            return this;
        }

        public Builder mMaxDuration(int mMaxDuration) {
            // Zero or negative input is ignored: mMaxDuration(0) or mMaxDuration(-1) keeps the
            // previous value, which is 30000 by default.
            if (mMaxDuration > 0) {
                this.mMaxDuration = mMaxDuration;
            }
            return this;
        }

        public Builder mAspectRatio(int mAspectRatio) {
            this.mAspectRatio = mAspectRatio;
            return this;
        }

        public Builder mRecordResolution(int mRecordResolution) {
            this.mRecordResolution = mRecordResolution;
            return this;
        }

        public Builder mHomeOrientation(int mHomeOrientation) {
            this.mHomeOrientation = mHomeOrientation;
            return this;
        }

        public Builder mRenderRotation(int mRenderRotation) {
            this.mRenderRotation = mRenderRotation;
            return this;
        }

        public Builder mBiteRate(int mBiteRate) {
            this.mBiteRate = mBiteRate;
            return this;
        }

        public Builder mFps(int mFps) {
            this.mFps = mFps;
            return this;
        }

        public Builder mGop(int mGop) {
            this.mGop = mGop;
            return this;
        }

        public Builder mBGMPath(String mBGMPath) {
            this.mBGMPath = mBGMPath;
            return this;
        }

        public Builder mBGMDuration(int mBGMDuration) {
            this.mBGMDuration = mBGMDuration;
            return this;
        }

        public RecordParams build() {
            return new RecordParams(this);
        }
    }
}
