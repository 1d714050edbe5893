/*
 * Stand-in for Firebase App Indexing's NoteDigitalDocumentBuilder (a Google service that no
 * registry serves for this build): builds an Indexable from a name, a text and a URL.
 */
package com.google.firebase.appindexing.builders;

import com.google.firebase.appindexing.Indexable;

public final class NoteDigitalDocumentBuilder {
    private String name;
    private String text;
    private String url;

    NoteDigitalDocumentBuilder() {
    }

    public NoteDigitalDocumentBuilder setName(String name) {
        this.name = name;
        return this;
    }

    public NoteDigitalDocumentBuilder setText(String text) {
        this.text = text;
        return this;
    }

    public NoteDigitalDocumentBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public Indexable build() {
        final String description = "NoteDigitalDocument{name=" + name + ", url=" + url + ", text=" + text + "}";
        return new Indexable() {
            @Override
            public String toString() {
                return description;
            }
        };
    }
}
