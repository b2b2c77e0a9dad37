package com.quamedex.bases.upgrade.impl.universal;

/**
 * Android resource id holder for the upgrade dialog style. The value must match the packaged
 * resources.
 */
public final class R$style {
  public static final int UpgradeDialogStyle = 2131755448;

  private R$style() { }
}
