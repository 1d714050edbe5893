/*
 * Rx function that maps a model query string to the result of api.getModels for it, so it can
 * serve as a step over a stream of strings.
 */
package com.welvavex.app.free.ui.fragments;

import com.welvavex.app.free.io.SamApiInterface;

import rx.functions.Func1;

final class ModelsFunction implements Func1 {

    private final SamApiInterface api;

    private ModelsFunction(SamApiInterface api) {
        this.api = api;
    }

    static Func1 of(SamApiInterface api) {
        return new ModelsFunction(api);
    }

    @Override
    public Object call(Object s) {
        return api.getModels((String) s);
    }
}
