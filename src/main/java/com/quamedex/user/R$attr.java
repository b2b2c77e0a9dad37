package com.quamedex.user;

/**
 * Attribute ids. R$styleable.AccAutoFit lists these three values in this order.
 */
public final class R$attr {

	private R$attr() {}

	public static final int auto_replace=0x7f040043;

	public static final int enabled_auto_fit=0x7f040128;

	public static final int is_square=0x7f040194;}
