package com.quamedex.user;

/**
 * Drawable resource ids, all in the 0x7f08 type range. account_back and account_close also exist
 * in R$id with different values, so pass these only where a drawable is expected.
 */
public final class R$drawable {

	/**
	 * Holds constants only and is never instantiated.
	 */
	private R$drawable() {}

	public static final int account_agreement_return=0x7f080056;

	public static final int account_back=0x7f080057;

	public static final int account_car_360=0x7f080058;

	public static final int account_car_camera=0x7f080059;

	public static final int account_car_help=0x7f08005a;

	public static final int account_car_location=0x7f08005b;

	public static final int account_car_market=0x7f08005c;

	public static final int account_car_theme=0x7f08005d;

	public static final int account_car_track=0x7f08005e;

	public static final int account_car_violation=0x7f08005f;

	public static final int account_carmate_logo=0x7f080060;

	public static final int account_close=0x7f080061;

	public static final int account_quamedex_logo=0x7f080062;

	public static final int account_login_status_bg=0x7f080063;

	public static final int account_logout_icon=0x7f080064;

	public static final int account_refresh=0x7f080065;

	public static final int account_selector_email_edittext_bg=0x7f080066;

	public static final int account_selector_login_btn=0x7f080067;

	public static final int account_selector_verification_code_send_bg=0x7f080068;

	public static final int account_shape_email_edittext_bg=0x7f080069;

	public static final int account_shape_email_edittext_focus_bg=0x7f08006a;

	public static final int account_shape_email_login_bg=0x7f08006b;

	public static final int account_shape_email_login_gray_bg=0x7f08006c;

	public static final int account_shape_login_btn_bg=0x7f08006d;

	public static final int account_shape_login_btn_press_bg=0x7f08006e;

	public static final int account_shape_logout_btn_gray_bg=0x7f08006f;

	public static final int account_success=0x7f080070;

	public static final int account_wechat_logo=0x7f080071;

	public static final int lib_adv_close=0x7f0800f3;}
