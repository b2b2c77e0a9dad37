/*
 * Stand-in for Qiniu PLDroidMediaStreaming (com.qiniu.pili.droid.streaming), written from this
 * project's calls in library/common/helper/streaming (StreamingPublisher, EncodingConfig).
 * No streaming happens here: see StreamingManager.
 */
package com.qiniu.pili.droid.streaming;

import java.net.URI;
import java.net.URISyntaxException;

/** Encoding and publishing settings; the stand-in only keeps them. */
public class StreamingProfile {
    public enum ENCODING_ORIENTATION { LAND, PORT }

    public enum EncoderRCModes { QUALITY_PRIORITY, BITRATE_PRIORITY }

    public enum BitrateAdjustMode { Auto, Manual, Disable }

    /** Scaling filter for input YUV frames; the caller picks values()[1]. */
    public enum YuvFilterMode { None, Linear, Bilinear, Box }

    public static class AudioProfile {
        public final int sampleRate;
        public final int reqBitrate;

        public AudioProfile(int sampleRate, int reqBitrate) {
            this.sampleRate = sampleRate;
            this.reqBitrate = reqBitrate;
        }
    }

    public static class VideoProfile {
        public final int reqFps;
        public final int reqBitrate;
        public final int maxKeyFrameInterval;

        public VideoProfile(int reqFps, int reqBitrate, int maxKeyFrameInterval) {
            this.reqFps = reqFps;
            this.reqBitrate = reqBitrate;
            this.maxKeyFrameInterval = maxKeyFrameInterval;
        }
    }

    public static class AVProfile {
        public final VideoProfile videoProfile;
        public final AudioProfile audioProfile;

        public AVProfile(VideoProfile videoProfile, AudioProfile audioProfile) {
            this.videoProfile = videoProfile;
            this.audioProfile = audioProfile;
        }
    }

    private URI publishUrl;
    private AVProfile avProfile;
    private int videoQuality;
    private int preferredWidth;
    private int preferredHeight;
    private ENCODING_ORIENTATION encodingOrientation = ENCODING_ORIENTATION.LAND;
    private EncoderRCModes encoderRCMode = EncoderRCModes.QUALITY_PRIORITY;
    private boolean fpsControllerEnable;
    private YuvFilterMode yuvFilterMode = YuvFilterMode.None;
    private BitrateAdjustMode bitrateAdjustMode = BitrateAdjustMode.Auto;
    private int adaptiveBitrateMin;
    private int adaptiveBitrateMax;
    private int audioQuality;
    private int sendTimeoutInSecond;

    /** Null clears the URL; anything that is not an absolute URI throws URISyntaxException. */
    public StreamingProfile setPublishUrl(String url) throws URISyntaxException {
        if (url == null) {
            publishUrl = null;
            return this;
        }
        URI uri = new URI(url);
        if (uri.getScheme() == null || uri.getHost() == null) {
            throw new URISyntaxException(url, "not an absolute publish url");
        }
        publishUrl = uri;
        return this;
    }

    public URI getPublishUrl() {
        return publishUrl;
    }

    public StreamingProfile setAVProfile(AVProfile profile) {
        avProfile = profile;
        return this;
    }

    public StreamingProfile setVideoQuality(int quality) {
        videoQuality = quality;
        return this;
    }

    public StreamingProfile setPreferredVideoEncodingSize(int width, int height) {
        preferredWidth = width;
        preferredHeight = height;
        return this;
    }

    public StreamingProfile setEncodingOrientation(ENCODING_ORIENTATION orientation) {
        encodingOrientation = orientation;
        return this;
    }

    public StreamingProfile setEncoderRCMode(EncoderRCModes mode) {
        encoderRCMode = mode;
        return this;
    }

    public StreamingProfile setFpsControllerEnable(boolean enable) {
        fpsControllerEnable = enable;
        return this;
    }

    public StreamingProfile setYuvFilterMode(YuvFilterMode mode) {
        yuvFilterMode = mode;
        return this;
    }

    public StreamingProfile setBitrateAdjustMode(BitrateAdjustMode mode) {
        bitrateAdjustMode = mode;
        return this;
    }

    public StreamingProfile setVideoAdaptiveBitrateRange(int min, int max) {
        if (min > max) {
            throw new IllegalArgumentException("min " + min + " > max " + max);
        }
        adaptiveBitrateMin = min;
        adaptiveBitrateMax = max;
        return this;
    }

    public StreamingProfile setAudioQuality(int quality) {
        audioQuality = quality;
        return this;
    }

    public StreamingProfile setSendTimeoutInSecond(int seconds) {
        sendTimeoutInSecond = seconds;
        return this;
    }
}
