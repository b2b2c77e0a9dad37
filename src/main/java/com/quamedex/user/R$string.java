package com.quamedex.user;

/**
 * String resource ids. Names that differ only by a trailing underscore or a short suffix are
 * separate strings with separate ids.
 */
public final class R$string {

	private R$string() {}

	public static final int account_agreement=0x7f0f001b;

	public static final int account_agreement_privacy=0x7f0f001c;

	public static final int account_agreement_service=0x7f0f001d;

	public static final int account_app_login=0x7f0f001e;

	public static final int account_app_login_desc=0x7f0f001f;

	public static final int account_can_not_send_verification_code_frequently=0x7f0f0020;

	public static final int account_car_mate_login=0x7f0f0021;

	public static final int account_email=0x7f0f0022;

	public static final int account_email_login=0x7f0f0023;

	public static final int account_email_login_failure=0x7f0f0024;

	public static final int account_get_verification_code_failure=0x7f0f0025;

	public static final int account_get_verification_code_ing=0x7f0f0026;

	public static final int account_get_verification_code_success=0x7f0f0027;

	public static final int account_get_verification_code_upper_limit=0x7f0f0028;

	public static final int account_login=0x7f0f0029;

	/**
	 * A different string from account_login.
	 */
	public static final int account_login_=0x7f0f002a;

	public static final int account_login_ing=0x7f0f002b;

	public static final int account_login_success=0x7f0f002c;

	public static final int account_logout=0x7f0f002d;

	/**
	 * A different string from account_logout.
	 */
	public static final int account_logout_=0x7f0f002e;

	/**
	 * A different string from account_logout_desc.
	 */
	public static final int account_logout_des=0x7f0f002f;

	public static final int account_logout_desc=0x7f0f0030;

	public static final int account_logout_failure=0x7f0f0031;

	public static final int account_logout_ing=0x7f0f0032;

	public static final int account_logout_success=0x7f0f0033;

	public static final int account_logout_think=0x7f0f0034;

	public static final int account_net_error=0x7f0f0035;

	public static final int account_not_auth=0x7f0f0036;

	public static final int account_overseas_app_login_desc=0x7f0f0037;

	public static final int account_please_input_correct_email=0x7f0f0038;

	public static final int account_please_input_correct_verification_code=0x7f0f0039;

	public static final int account_please_input_email=0x7f0f003a;

	public static final int account_please_input_verification_code=0x7f0f003b;

	public static final int account_read_agreement_first=0x7f0f003c;

	public static final int account_refresh=0x7f0f003d;

	public static final int account_return=0x7f0f003e;

	public static final int account_send=0x7f0f003f;

	public static final int account_verification_code=0x7f0f0040;

	public static final int account_wechat_login=0x7f0f0041;

	public static final int account_wechat_login_desc=0x7f0f0042;

	public static final int app_name=0x7f0f004b;

	public static final int app_name_user=0x7f0f004c;}
