/*
 * Stand-in for Firebase App Indexing's Indexable (a Google service that no registry serves for
 * this build): an entry the app offers to the on-device index.
 */
package com.google.firebase.appindexing;

public interface Indexable {
}
