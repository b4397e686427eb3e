/*
 * Names three raw resource ids, consecutive from 2131099648 to 2131099650, as inlined int
 * constants.
 */
package com.sdk.resources;

/**
 * Raw resource ids.
 */
public final class RawIds {
	public static final int emoji           = 2131099648;
	public static final int xnemoji         = 2131099649;
	public static final int xnsdkconfig     = 2131099650;

}
