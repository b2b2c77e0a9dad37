package com.quamedex.bases.ad;

/**
 * Holds only resource id constants; the private constructor blocks instantiation.
 */
public final class R$string {
    private R$string() {}

    /**
     * Same id as app_name in the base and common R$string classes.
     */
    public static final int app_name = 2131689547;
}
