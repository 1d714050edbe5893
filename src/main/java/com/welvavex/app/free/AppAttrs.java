package com.welvavex.app.free;

/**
 * Attribute sets of the app's own views, declared in res/values/attrs.xml.
 */
public final class AppAttrs {

    public static final class Styleables {
        /**
         * Index 0: stateTint, the colour state list that TintOnStateImageView tints with.
         */
        public static final int[] TintOnStateImageView = R.styleable.TintOnStateImageView;
    }
}
