/*
 * Publishes the bundled ad SDK's version string as a constant.
 */
package com.zalvebex.m2.m2l;

public class MoPub {
	
	public static final String SDK_VERSION = "1.17.2.0";
}
