/*
 * Stand-in for the MoPub SDK's error code, which can't be had here: just the type.
 */
package com.zalvebex.m2.m2l;

public enum MoPubErrorCode {
}
