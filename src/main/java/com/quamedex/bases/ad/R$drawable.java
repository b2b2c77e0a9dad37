package com.quamedex.bases.ad;

/**
 * Holds only resource id constants; the private constructor blocks instantiation.
 */
public final class R$drawable {
    private R$drawable() {}

    public static final int lib_adv_close = 2131230963;
}
