package com.quamedex.bases.common;

/**
 * Holds only resource id constants; the private constructor blocks instantiation.
 */
public final class R$string {
    private R$string() {}

    /**
     * Same id as app_name in the ad and base R$string classes.
     */
    public static final int app_name = 2131689547;
}
