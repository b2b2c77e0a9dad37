package com.quamedex.bases.upgrade.impl.universal;

/**
 * Android resource id holder. provider_paths has the same value as in com.quamedex.bases.upgrade.
 */
public final class R$xml {
  public static final int provider_paths = 2131886082;

  private R$xml() { }
}
