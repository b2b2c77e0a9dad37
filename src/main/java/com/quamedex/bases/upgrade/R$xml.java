package com.quamedex.bases.upgrade;

/**
 * Android resource id holder. provider_paths is 2131886082, the same value as in the universal
 * package.
 */
public final class R$xml {
    public static final int provider_paths = 2131886082;

    private R$xml() {
    }
}
