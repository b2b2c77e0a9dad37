package com.quamedex.bases.upgrade.impl.universal;

/**
 * Layout ids, consecutive from 2131558578 to 2131558580 in name order.
 */
public final class R$layout {
  public static final int upgrade_app_layout = 2131558578;

  public static final int upgrade_item_image = 2131558579;

  public static final int upgrade_loading = 2131558580;

  private R$layout() { }
}
