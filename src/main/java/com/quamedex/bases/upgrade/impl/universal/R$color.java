package com.quamedex.bases.upgrade.impl.universal;

/**
 * Android resource id holder for a single color. The value must match the packaged resource table.
 */
public final class R$color {
  public static final int kprogresshud_default_color = 2131099726;

  private R$color() { }
}
