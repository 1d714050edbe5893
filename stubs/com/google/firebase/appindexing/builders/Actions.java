/*
 * Stand-in for Firebase App Indexing's Actions (a Google service that no registry serves for this
 * build): makes the action of viewing the page with the given title and URL.
 */
package com.google.firebase.appindexing.builders;

import com.google.firebase.appindexing.Action;

public final class Actions {

    private Actions() {
    }

    public static Action newView(String name, String url) {
        final String description = "ViewAction{name=" + name + ", url=" + url + "}";
        return new Action() {
            @Override
            public String toString() {
                return description;
            }
        };
    }
}
