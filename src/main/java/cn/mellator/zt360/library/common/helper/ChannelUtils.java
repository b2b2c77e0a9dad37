/*
 * Derives distribution channel names from the UMENG_CHANNEL manifest meta-data, exposed through a
 * nested Companion instance and a static shortcut. getSupdChannel appends "360" to the channel,
 * maps "tw" to zt360, and prefixes "os" when DeviceHelper.isMainLandDevice() is false.
 */
package cn.mellator.zt360.library.common.helper;

import com.blankj.utilcode.util.MetaDataUtils;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

/**
 * 渠道工具类
 */
public final class ChannelUtils {

    private static final String zt360 = "zt360";
    private static final String nyj360 = "nyj360";
    private static final String oszt360 = "oszt360";
    private static final String osnyj360 = "osnyj360";

    public static final Companion Companion = new Companion();

    /** Same as Companion.getSupdChannel(), reachable from Kotlin as ChannelUtils.getSupdChannel(). */
    public static String getSupdChannel() {
        return Companion.getSupdChannel();
    }

    public static final class Companion {

        private Companion() {
        }

        public static boolean isNyjChannel() {
            String UMENG_CHANNEL = MetaDataUtils.getMetaDataInApp("UMENG_CHANNEL");
            // The match is case-sensitive (ignoreCase is false), so "NYJ..." does not count.
            return StringsKt.startsWith(UMENG_CHANNEL, "nyj", false);
        }

        public final boolean isJfChannel() {
            String channel = "AT".toLowerCase(Locale.ROOT);
            return Intrinsics.areEqual(channel, "jf");
        }

        public final String getSupdChannel() {
            String UMENG_CHANNEL = MetaDataUtils.getMetaDataInApp("UMENG_CHANNEL");
            // Example: "nyj" gives "nyj360", or "osnyj360" off the mainland, and "tw" gives
            // "zt360" or "oszt360". A missing value gives "null360" because stringPlus turns null
            // into "null".
            String channel = Intrinsics.areEqual(UMENG_CHANNEL, "tw") ?
                    zt360 : Intrinsics.stringPlus(UMENG_CHANNEL, "360");

            if (!DeviceHelper.isMainLandDevice()) {
                channel = Intrinsics.stringPlus("os", channel);
            }
            return channel;
        }
    }
}
