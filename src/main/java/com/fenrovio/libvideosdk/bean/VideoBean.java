/*
 * Carries a video's file path, cover path, duration, dimensions and encoding settings. Callers get
 * a Builder from newBuilder, chain its setter-style methods and call build. The private
 * constructor copies every builder field in through the public setters, so a built bean starts
 * with the builder's values and can still be changed later through those setters. Fields left
 * unset on the builder keep Java defaults: null for the two paths and zero for every number. The
 * file size is not stored but read from disk on each request.
 */
package com.fenrovio.libvideosdk.bean;

import java.io.File;
import java.io.Serializable;

/**
 * Serializable; every field is a String or a primitive, and instances hold no reference to the
 * Builder, so serialization needs nothing extra.
 */
public class VideoBean implements Serializable {
    private String videoPath;
    private String coverPath;
    private long   videoMSDuration;
    private int    videoWidth;
    private int    videoHeight;
    private int    mRecordResolution;
    private int    mFps;
    private int    mGop;
    private int    mHomeOrientation;
    private int    mRenderRotation;
    private int    mAspectRatio;
    private int mBiteRate;

    /**
     * Copies each of the twelve builder fields through its setter; the builder is only read, so it
     * can be reused to build more beans.
     */
    private VideoBean(Builder builder){
        setVideoPath(builder.readVideoPath(builder));
        setCoverPath(builder.readCoverPath(builder));
        setVideoMSDuration(builder.readVideoMSDuration(builder));
        setVideoWidth(builder.readVideoWidth(builder));
        setVideoHeight(builder.readVideoHeight(builder));
        setmAspectRatio(builder.readAspectRatio(builder));
        setmRecordResolution(builder.readRecordResolution(builder));
        setmHomeOrientation(builder.readHomeOrientation(builder));
        setmRenderRotation(builder.readRenderRotation(builder));
        setmBiteRate(builder.readBiteRate(builder));
        setmFps(builder.readFps(builder));
        setmGop(builder.readGop(builder));
    }

    /**
     * Mutable staging object whose fields mirror the bean's; each setter-style method stores one
     * value and returns this so calls chain, for example
     * newBuilder().videoPath(p).videoWidth(1280).build().
     */
    public static final class Builder{
        private String videoPath;
        private String coverPath;
        private long   videoMSDuration;
        private int    videoWidth;
        private int    videoHeight;
        private int    mRecordResolution;
        private int    mFps;
        private int    mGop;
        private int    mHomeOrientation;
        private int    mRenderRotation;
        private int    mAspectRatio;
        private int mBiteRate;

        /**
         * Private, so code outside VideoBean can get a Builder only through newBuilder.
         */
        private Builder(){}

        public Builder videoPath(String videoPath){
            this.videoPath = videoPath;
            return this;
        }
        public Builder coverPath(String coverPath){
            this.coverPath = coverPath;
            return this;
        }
        public Builder videoMSDuration(long videoMSDuration){
            this.videoMSDuration = videoMSDuration;
            return this;
        }
        public Builder videoWidth(int videoWidth){
            this.videoWidth = videoWidth;
            return this;
        }
        public Builder videoHeight(int videoHeight){
            this.videoHeight = videoHeight;
            return this;
        }
        public Builder mAspectRatio(int mAspectRatio){
            this.mAspectRatio = mAspectRatio;
            return this;
        }
        public Builder mRecordResolution(int mRecordResolution){
            this.mRecordResolution = mRecordResolution;
            return this;
        }
        public Builder mHomeOrientation(int mHomeOrientation){
            this.mHomeOrientation = mHomeOrientation;
            return this;
        }
        public Builder mRenderRotation(int mRenderRotation){
            this.mRenderRotation = mRenderRotation;
            return this;
        }
        public Builder mBiteRate(int biteRate){
            this.mBiteRate = biteRate;
            return this;
        }
        public Builder mFps(int mFps){
            this.mFps = mFps;
            return this;
        }
        public Builder mGop(int mGop){
            this.mGop = mGop;
            return this;
        }

        /**
         * Static readers used by the VideoBean constructor; as private members of a nested class
         * they are still reachable from the enclosing class, and calling them through the builder
         * instance resolves to these static methods.
         */
        private static String readVideoPath(Builder builder){
            return builder.videoPath;
        }
        private static String readCoverPath(Builder builder){
            return builder.coverPath;
        }
        private static int readFps(Builder builder){
            return builder.mFps;
        }
        private static int readGop(Builder builder){
            return builder.mGop;
        }
        private static long readVideoMSDuration(Builder builder){
            return builder.videoMSDuration;
        }
        private static int readVideoWidth(Builder builder){
            return builder.videoWidth;
        }
        private static int readVideoHeight(Builder builder){
            return builder.videoHeight;
        }
        private static int readAspectRatio(Builder builder){
            return builder.mAspectRatio;
        }
        private static int readRecordResolution(Builder builder){
            return builder.mRecordResolution;
        }
        private static int readHomeOrientation(Builder builder){
            return builder.mHomeOrientation;
        }
        private static int readRenderRotation(Builder builder){
            return builder.mRenderRotation;
        }
        private static int readBiteRate(Builder builder){
            return builder.mBiteRate;
        }
        /**
         * Each call returns a new bean holding the builder's current values; changing the builder
         * afterwards does not affect beans already built.
         */
        public VideoBean build(){
            return new VideoBean(this);
        }
    }

    /**
     * Returns a Builder whose fields are all at their defaults.
     */
    public static Builder newBuilder(){
        return new Builder();
    }

    public String getCoverPath() {
        return coverPath;
    }

    /**
     * Reads the length from the filesystem on every call; java.io.File.length gives 0 when the
     * file does not exist, and a null videoPath makes the File constructor throw
     * NullPointerException.
     */
    public long getVideoFileSize() {
        return new File(getVideoPath()).length();
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public long getVideoMSDuration() {
        return videoMSDuration;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getmAspectRatio() {
        return mAspectRatio;
    }

    public int getmBiteRate() {
        return mBiteRate;
    }

    public int getmFps() {
        return mFps;
    }

    public int getmGop() {
        return mGop;
    }

    public int getmHomeOrientation() {
        return mHomeOrientation;
    }

    public int getmRecordResolution() {
        return mRecordResolution;
    }

    public int getmRenderRotation() {
        return mRenderRotation;
    }

    /**
     * Because the setters are public, two references to one bean see each other's changes.
     */
    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    public void setVideoMSDuration(long videoMSDuration) {
        this.videoMSDuration = videoMSDuration;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    public void setmAspectRatio(int mAspectRatio) {
        this.mAspectRatio = mAspectRatio;
    }

    public void setmBiteRate(int mBiteRate) {
        this.mBiteRate = mBiteRate;
    }

    public void setmFps(int mFps) {
        this.mFps = mFps;
    }

    public void setmGop(int mGop) {
        this.mGop = mGop;
    }

    public void setmHomeOrientation(int mHomeOrientation) {
        this.mHomeOrientation = mHomeOrientation;
    }

    public void setmRecordResolution(int mRecordResolution) {
        this.mRecordResolution = mRecordResolution;
    }

    public void setmRenderRotation(int mRenderRotation) {
        this.mRenderRotation = mRenderRotation;
    }
}
