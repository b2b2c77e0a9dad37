package com.quamedex.user;

/**
 * Color resource ids. These are ids, not ARGB colors, and must be resolved through Resources.
 */
public final class R$color {

	private R$color() {}

	public static final int colorAccent=0x7f060032;

	public static final int colorPrimary=0x7f060033;

	public static final int colorPrimaryDark=0x7f060034;

	public static final int colorWhite=0x7f060035;

	public static final int transparent=0x7f0600a9;}
