/*
 * Stand-in for Firebase App Indexing's Indexables (a Google service that no registry serves for
 * this build): makes the builder of a text document entry.
 */
package com.google.firebase.appindexing.builders;

public final class Indexables {

    private Indexables() {
    }

    public static NoteDigitalDocumentBuilder noteDigitalDocumentBuilder() {
        return new NoteDigitalDocumentBuilder();
    }
}
