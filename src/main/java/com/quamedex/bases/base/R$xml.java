package com.quamedex.bases.base;

/**
 * Holds only resource id constants; the private constructor blocks instantiation.
 */
public final class R$xml {
    private R$xml() {}

    /**
     * Same id as provider_paths in the ad and common R$xml classes.
     */
    public static final int provider_paths = 2131886082;
}
