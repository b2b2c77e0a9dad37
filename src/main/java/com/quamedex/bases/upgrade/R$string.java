package com.quamedex.bases.upgrade;

/**
 * Android resource id holder with no instances. app_name has the same value as in the universal
 * package.
 */
public final class R$string {
    public static final int app_name = 2131689547;

    private R$string() {
    }
}
