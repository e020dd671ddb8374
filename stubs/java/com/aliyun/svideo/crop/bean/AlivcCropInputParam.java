// Stand-in for the Aliyun short-video SDK (com.aliyun.svideo.crop.bean), which no package registry
// serves: the settings the crop screen is started with.
package com.aliyun.svideo.crop.bean;

import com.aliyun.svideosdk.common.struct.common.VideoDisplayMode;
import com.aliyun.svideosdk.common.struct.common.VideoQuality;
import com.aliyun.svideosdk.common.struct.encoder.VideoCodecs;

import java.io.Serializable;

public class AlivcCropInputParam implements Serializable {
    private String path;
    private int resolutionMode;
    private VideoDisplayMode cropMode;
    private VideoQuality quality;
    private int gop;
    private int frameRate;
    private int ratioMode;
    private long minCropDuration;
    private VideoCodecs videoCodecs;

    public String getPath() {
        return path;
    }

    public long getMinCropDuration() {
        return minCropDuration;
    }

    public static class Builder {
        private final AlivcCropInputParam param = new AlivcCropInputParam();

        public Builder setPath(String path) {
            param.path = path;
            return this;
        }

        public Builder setResolutionMode(int mode) {
            param.resolutionMode = mode;
            return this;
        }

        public Builder setCropMode(VideoDisplayMode mode) {
            param.cropMode = mode;
            return this;
        }

        public Builder setQuality(VideoQuality quality) {
            param.quality = quality;
            return this;
        }

        public Builder setGop(int gop) {
            param.gop = gop;
            return this;
        }

        public Builder setFrameRate(int frameRate) {
            param.frameRate = frameRate;
            return this;
        }

        public Builder setRatioMode(int mode) {
            param.ratioMode = mode;
            return this;
        }

        public Builder setMinCropDuration(long millis) {
            param.minCropDuration = millis;
            return this;
        }

        public Builder setVideoCodecs(VideoCodecs codecs) {
            param.videoCodecs = codecs;
            return this;
        }

        public AlivcCropInputParam build() {
            return param;
        }
    }
}
