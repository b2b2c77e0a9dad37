package com.quamedex.user;

/**
 * View ids. Some names repeat in other types with unrelated values: account_back and account_close
 * in R$drawable, and account_logout_desc in R$string. An id from here must not be passed where a
 * drawable or string is expected.
 */
public final class R$id {

	private R$id() {}

	public static final int account_agreement_agree=0x7f0a0031;

	public static final int account_agreement_agree_rl=0x7f0a0032;

	public static final int account_agreement_check=0x7f0a0033;

	public static final int account_agreement_rl=0x7f0a0034;

	/**
	 * Not the drawable of the same name. Use it with findViewById.
	 */
	public static final int account_back=0x7f0a0035;

	public static final int account_close=0x7f0a0036;

	public static final int account_email_rl=0x7f0a0037;

	public static final int account_load_qr_core_error=0x7f0a0038;

	public static final int account_login_desc=0x7f0a0039;

	public static final int account_login_qr_code=0x7f0a003a;

	public static final int account_login_title=0x7f0a003b;

	public static final int account_logout_btn=0x7f0a003c;

	/**
	 * Same name as R$string.account_logout_desc, but this is a view id.
	 */
	public static final int account_logout_desc=0x7f0a003d;

	public static final int account_logout_icon1=0x7f0a003e;

	public static final int account_logout_icon2=0x7f0a003f;

	public static final int account_logout_think_btn=0x7f0a0040;

	public static final int account_logout_title=0x7f0a0041;

	public static final int account_marketing_content=0x7f0a0042;

	public static final int account_qr_code_rl=0x7f0a0043;

	public static final int account_read_first=0x7f0a0044;

	public static final int account_refresh_qr_code_ll=0x7f0a0045;

	public static final int account_return=0x7f0a0046;

	public static final int account_success_countdown=0x7f0a0047;

	public static final int account_success_iv=0x7f0a0048;

	public static final int account_success_title=0x7f0a0049;

	public static final int activity_main=0x7f0a0062;

	public static final int agreement_back=0x7f0a0067;

	public static final int agreement_title=0x7f0a0068;

	public static final int agreement_web_view=0x7f0a0069;

	public static final int ar_code_logo=0x7f0a0079;

	public static final int change_login_type=0x7f0a00ba;

	public static final int email_et=0x7f0a0121;

	public static final int email_login=0x7f0a0122;

	public static final int email_read_agreement_first_tv=0x7f0a0123;

	public static final int email_tv=0x7f0a0124;

	public static final int get_user=0x7f0a0151;

	public static final int is_auth=0x7f0a018e;

	public static final int login_view_container=0x7f0a0203;

	public static final int mainland_logout_content=0x7f0a0205;

	public static final int overseas_logout_content=0x7f0a0239;

	public static final int pb=0x7f0a024c;

	public static final int request_qr_code=0x7f0a0282;

	public static final int verification_code_et=0x7f0a03ad;

	public static final int verification_code_get_tv=0x7f0a03ae;

	public static final int verification_code_ll=0x7f0a03af;

	public static final int verification_code_tv=0x7f0a03b0;}
