package com.quamedex.user;

/**
 * These are resource ids, not sizes. Resolve them through Resources to get the dimension.
 */
public final class R$dimen {

	private R$dimen() {}

	public static final int account_dialog_height=0x7f070053;

	public static final int account_dialog_width=0x7f070054;

	public static final int login_qrcode_width=0x7f0700aa;}
