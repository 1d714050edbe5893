/*
 * Stand-in for the admob recycler adapter wrapper library's EAdType (not served by any registry):
 * the kinds of native ad the wrapper is asked to mix in.
 */
package com.clockbyte.admobadapter;

public enum EAdType {
    ADVANCED_CONTENT
}
