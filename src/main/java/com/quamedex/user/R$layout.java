package com.quamedex.user;

/**
 * Layout ids for inflation. activity_login and account_activity_login are two separate layouts.
 */
public final class R$layout {

	private R$layout() {}

	public static final int account_activity_login=0x7f0d001c;

	public static final int account_activity_logout=0x7f0d001d;

	public static final int account_agreement_activity=0x7f0d001e;

	public static final int account_dialog_login_status=0x7f0d001f;

	public static final int account_mainland_login_view=0x7f0d0020;

	public static final int account_overseas_login_view=0x7f0d0021;

	public static final int activity_login=0x7f0d0028;}
