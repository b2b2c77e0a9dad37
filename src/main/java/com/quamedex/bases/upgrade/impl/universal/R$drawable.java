package com.quamedex.bases.upgrade.impl.universal;

/**
 * Drawable ids. ic_close is 2131230920, while the upgrade_ entries run consecutively from
 * 2131231090 to 2131231099.
 */
public final class R$drawable {
  public static final int ic_close = 2131230920;

  public static final int upgrade_close_ = 2131231090;

  public static final int upgrade_progress_spinner = 2131231091;

  public static final int upgrade_progressbar_circle = 2131231092;

  public static final int upgrade_progressbar_horizontal = 2131231093;

  public static final int upgrade_progressbar_horizontal_blue = 2131231094;

  public static final int upgrade_selector_tv_update = 2131231095;

  public static final int upgrade_textview_update = 2131231096;

  public static final int upgrade_textview_update_grey = 2131231097;

  public static final int upgrade_tips_bg = 2131231098;

  public static final int upgrade_view_shape = 2131231099;

  private R$drawable() { }
}
