package com.quamedex.user;

/**
 * An XML resource id, not a file path. Resolve it through Resources.
 */
public final class R$xml {

	private R$xml() {}

	public static final int provider_paths=0x7f120002;}
