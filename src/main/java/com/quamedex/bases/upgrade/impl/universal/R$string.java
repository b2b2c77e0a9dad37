package com.quamedex.bases.upgrade.impl.universal;

/**
 * String ids. app_name, 2131689547, equals com.quamedex.bases.upgrade.R$string.app_name, and the
 * upgrade_ strings run consecutively from 2131689934 to 2131689953.
 */
public final class R$string {
  public static final int app_name = 2131689547;

  public static final int upgrade_address_error = 2131689934;

  public static final int upgrade_check_fail_tips = 2131689935;

  public static final int upgrade_current_version = 2131689936;

  public static final int upgrade_download_failed = 2131689937;

  public static final int upgrade_download_progress = 2131689938;

  public static final int upgrade_downloading = 2131689939;

  public static final int upgrade_install_update_package_fail = 2131689940;

  public static final int upgrade_loading = 2131689941;

  public static final int upgrade_net_work_request_fail = 2131689942;

  public static final int upgrade_network_error = 2131689943;

  public static final int upgrade_network_error_check = 2131689944;

  public static final int upgrade_no_updates_required = 2131689945;

  public static final int upgrade_now = 2131689946;

  public static final int upgrade_redownload = 2131689947;

  public static final int upgrade_sd_error = 2131689948;

  public static final int upgrade_tv_download_percent = 2131689949;

  public static final int upgrade_tv_download_progress = 2131689950;

  public static final int upgrade_update = 2131689951;

  public static final int upgrade_update_desc = 2131689952;

  public static final int upgrade_version = 2131689953;

  private R$string() { }
}
