package com.quamedex.user;

/**
 * The AccAutoFit_* values are indices into AccAutoFit, not attribute ids. Each must match its
 * attribute's position in the array.
 */
public final class R$styleable {

	private R$styleable() {}

	public static final int[] AccAutoFit= {
			0x7f040043, 0x7f040128, 0x7f040194
	};

	public static final int AccAutoFit_auto_replace= 0x00000000;

	public static final int AccAutoFit_enabled_auto_fit= 0x00000001;

	public static final int AccAutoFit_is_square= 0x00000002;
}
