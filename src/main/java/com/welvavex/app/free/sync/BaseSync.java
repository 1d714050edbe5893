/*
 * Base for model syncers; its constructor writes the given context into one static field that
 * every instance shares.
 */
package com.welvavex.app.free.sync;

import android.content.Context;

import com.welvavex.app.free.models.BaseModel;

public abstract class BaseSync<T extends BaseModel> {
    protected static Context context;

    protected BaseSync(Context applicationContext) {
        this.context = applicationContext;
    }
}
