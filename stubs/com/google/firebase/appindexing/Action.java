/*
 * Stand-in for Firebase App Indexing's Action (a Google service that no registry serves for this
 * build): a user action on one of the app's pages.
 */
package com.google.firebase.appindexing;

public interface Action {
}
