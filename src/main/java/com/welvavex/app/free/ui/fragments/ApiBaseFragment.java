/*
 * Abstract analytics fragment that adds a package-visible api field for subclasses and injectors
 * to fill.
 */
package com.welvavex.app.free.ui.fragments;

import com.welvavex.app.free.io.SamApiInterface;

public abstract class ApiBaseFragment extends AnalyticsBaseFragment {

    SamApiInterface api;

}
