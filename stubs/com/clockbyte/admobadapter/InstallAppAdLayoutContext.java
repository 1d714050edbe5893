/*
 * Stand-in for the admob recycler adapter wrapper library's InstallAppAdLayoutContext (not served
 * by any registry): the kind of an app install ad row. No ad is ever served here, so no row is
 * bound.
 */
package com.clockbyte.admobadapter;

public abstract class InstallAppAdLayoutContext {
}
