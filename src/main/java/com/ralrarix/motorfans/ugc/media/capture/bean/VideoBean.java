/*
 * Describes one produced video: its file and cover paths, duration, pixel size and the encoding
 * settings used. It is built once through Builder and stays mutable through its setters
 * afterwards. getVideoFileSize reads the size from the file system on each call, and
 * getCustomRotation narrows the stored home orientation to one of four values.
 */
package com.ralrarix.motorfans.ugc.media.capture.bean;

import java.io.File;
import java.io.Serializable;

/**
 * 视频生成的对象实体
 */
public class VideoBean implements Serializable {
    private String videoPath;
    private String coverPath;
    /**
     * Stored as passed; nothing in this class measures the actual file's duration.
     */
    private long videoMSDuration;
    private int videoWidth;
    private int videoHeight;
    private int mAspectRatio;
    private int mRecordResolution;
    /**
     * Read by getCustomRotation. The builder leaves it at 0, unlike the default of 1 that
     * RecordParams uses.
     */
    private int mHomeOrientation;
    private int mRenderRotation;
    private int mBiteRate;
    private int mFps;
    private int mGop;

    /**
     * Every builder field goes through the public setters, so construction and later updates take
     * the same path.
     */
    private VideoBean(Builder builder) {
        setVideoPath(builder.videoPath);
        setCoverPath(builder.coverPath);
        setVideoMSDuration(builder.videoMSDuration);
        setVideoWidth(builder.videoWidth);
        setVideoHeight(builder.videoHeight);
        setmAspectRatio(builder.mAspectRatio);
        setmRecordResolution(builder.mRecordResolution);
        setmHomeOrientation(builder.mHomeOrientation);
        setmRenderRotation(builder.mRenderRotation);
        setmBiteRate(builder.mBiteRate);
        setmFps(builder.mFps);
        setmGop(builder.mGop);
    }


    /**
     * Each call returns a fresh builder with every number at 0 and both paths null.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public long getVideoMSDuration() {
        return videoMSDuration;
    }

    public void setVideoMSDuration(long videoMSDuration) {
        this.videoMSDuration = videoMSDuration;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    public int getmAspectRatio() {
        return mAspectRatio;
    }

    public void setmAspectRatio(int mAspectRatio) {
        this.mAspectRatio = mAspectRatio;
    }

    public int getmRecordResolution() {
        return mRecordResolution;
    }

    public void setmRecordResolution(int mRecordResolution) {
        this.mRecordResolution = mRecordResolution;
    }

    public int getmHomeOrientation() {
        return mHomeOrientation;
    }

    public void setmHomeOrientation(int mHomeOrientation) {
        this.mHomeOrientation = mHomeOrientation;
    }

    public int getmRenderRotation() {
        return mRenderRotation;
    }

    public void setmRenderRotation(int mRenderRotation) {
        this.mRenderRotation = mRenderRotation;
    }

    public int getmBiteRate() {
        return mBiteRate;
    }

    public void setmBiteRate(int mBiteRate) {
        this.mBiteRate = mBiteRate;
    }

    public int getmFps() {
        return mFps;
    }

    public void setmFps(int mFps) {
        this.mFps = mFps;
    }

    public int getmGop() {
        return mGop;
    }

    public void setmGop(int mGop) {
        this.mGop = mGop;
    }

    /**
     * Queries the file on every call, so the value follows changes on disk. File.length returns 0
     * for a path that does not exist, and a null video path makes the File constructor throw
     * NullPointerException.
     */
    public long getVideoFileSize(){
        File file = new File(getVideoPath());
        return file.length();
    }

    public int getCustomRotation(){
        // Codes 0, 2 and 3 pass through unchanged. Every other value, including 1 and out-of-range
        // ones such as 7 or -1, becomes 1, and an unset field gives 0.
        switch (mHomeOrientation) {
            case 0:
                return 0;
            case 2:
                return 2;
            case 3:
                return 3;
        }
        return 1;
    }

    /**
     * There are no defaults beyond Java's zero and null, and no setter validates its input.
     */
    public static final class Builder {
        private String videoPath;
        private String coverPath;
        private long videoMSDuration;
        private int videoWidth;
        private int videoHeight;
        private int mAspectRatio;
        private int mRecordResolution;
        private int mHomeOrientation;
        private int mRenderRotation;
        private int mBiteRate;
        private int mFps;
        private int mGop;

        private Builder() {
        }

        /**
         * getVideoFileSize depends on this being set, since it builds a File from the path.
         */
        public Builder videoPath(String videoPath) {
            this.videoPath = videoPath;
            return this;
        }

        public Builder coverPath(String coverPath) {
            this.coverPath = coverPath;
            return this;
        }

        public Builder videoMSDuration(long videoMSDuration) {
            this.videoMSDuration = videoMSDuration;
            return this;
        }

        public Builder videoWidth(int videoWidth) {
            this.videoWidth = videoWidth;
            return this;
        }

        public Builder videoHeight(int videoHeight) {
            this.videoHeight = videoHeight;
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

        /**
         * Only primitives and Strings are copied, so later calls on this builder do not affect a
         * VideoBean that was already built.
         */
        public VideoBean build() {
            return new VideoBean(this);
        }
    }
}
