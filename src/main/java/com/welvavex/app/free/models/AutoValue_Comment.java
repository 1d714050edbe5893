/*
 * Converts Comment values to and from JSON objects with Gson, and builds the concrete immutable
 * Comment that the reader returns. The constructor fetches one Gson adapter per property up front.
 * write then emits the eight properties under fixed names, and read walks the object's keys in
 * whatever order they arrive. Replies nest: the children property is a JSON array of comments
 * handled through a list adapter, so a whole thread is written or parsed depth first in one call.
 */
package com.welvavex.app.free.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_Comment extends $AutoValue_Comment {

    /**
     * Takes all eight property values at once and passes them in the same order to the superclass
     * constructor.
     */
    AutoValue_Comment(
            final int id,
            final String author,
            final long timeStamp,
            final String content,
            final int parentId,
            final int voteCount,
            final List<Comment> children,
            final int level) {
        super(id, author, timeStamp, content, parentId, voteCount, children, level);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<Comment> {

        /**
         * Looked up once in the constructor so each write or read reuses them instead of asking
         * Gson per call; id, parentId, voteCount and level all use the Integer adapter.
         */
        private final TypeAdapter<Integer> idAdapter;
        private final TypeAdapter<String> authorAdapter;
        private final TypeAdapter<Long> timeStampAdapter;
        private final TypeAdapter<String> contentAdapter;
        private final TypeAdapter<Integer> parentIdAdapter;
        private final TypeAdapter<Integer> voteCountAdapter;
        private final TypeAdapter<List<Comment>> childrenAdapter;
        private final TypeAdapter<Integer> levelAdapter;

        @SuppressWarnings("unchecked")
        public GsonTypeAdapter(Gson gson) {
            this.idAdapter = gson.getAdapter(Integer.class);
            this.authorAdapter = gson.getAdapter(String.class);
            this.timeStampAdapter = gson.getAdapter(Long.class);
            this.contentAdapter = gson.getAdapter(String.class);
            this.parentIdAdapter = gson.getAdapter(Integer.class);
            this.voteCountAdapter = gson.getAdapter(Integer.class);
            // The parameterized token makes Gson build an adapter for List<Comment>, whose
            // elements go through the adapter Gson resolves for Comment, which is how nested
            // replies are handled; the cast is unchecked because getAdapter returns a wildcard
            // type.
            this.childrenAdapter = (TypeAdapter<List<Comment>>) gson.getAdapter(TypeToken.getParameterized(List.class, Comment.class));
            this.levelAdapter = gson.getAdapter(Integer.class);
        }

        @Override
        public void write(JsonWriter writer, Comment object) throws IOException {
            // A null comment becomes a JSON null rather than an empty object, matching the null
            // check at the top of read.
            if (object == null) {
                writer.nullValue();
                return;
            }
            // Every property is written in this fixed order, even when author or content is null;
            // Gson then writes the name with a null value, or drops the name, depending on the
            // writer's serializeNulls setting.
            writer.beginObject();
            writer.name("id");
            idAdapter.write(writer, object.id());
            writer.name("author");
            authorAdapter.write(writer, object.author());
            writer.name("timeStamp");
            timeStampAdapter.write(writer, object.timeStamp());
            writer.name("content");
            contentAdapter.write(writer, object.content());
            writer.name("parentId");
            parentIdAdapter.write(writer, object.parentId());
            writer.name("voteCount");
            voteCountAdapter.write(writer, object.voteCount());
            writer.name("children");
            // Each child goes back through the Comment adapter, so a reply tree is emitted
            // recursively; an empty list becomes an empty array.
            childrenAdapter.write(writer, object.children());
            writer.name("level");
            levelAdapter.write(writer, object.level());
            writer.endObject();
        }

        @Override
        public Comment read(JsonReader reader) throws IOException {
            // A JSON null in place of a comment yields null, and nextNull consumes the token so
            // the reader stays in step.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            // Missing or null fields keep these defaults: 0 for numbers, null for author and
            // content, and an empty list for children, so a comment without replies parses.
            int id = 0;
            String author = null;
            long timeStamp = 0L;
            String content = null;
            int parentId = 0;
            int voteCount = 0;
            List<Comment> children = new java.util.ArrayList<>();
            int level = 0;
            while (reader.hasNext()) {
                String _name = reader.nextName();
                // A key whose value is null is consumed and skipped, so the property keeps its
                // default; this check also keeps the unboxing assignments below from receiving
                // null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }
                // Key order does not matter, and a repeated key overwrites the earlier value, so
                // the last one wins: {"level":1,"level":3} gives level 3.
                switch (_name) {
                    case "id":
                    {
                        id = idAdapter.read(reader);
                        continue;
                    }
                    case "author":
                    {
                        author = authorAdapter.read(reader);
                        continue;
                    }
                    case "timeStamp":
                    {
                        timeStamp = timeStampAdapter.read(reader);
                        continue;
                    }
                    case "content":
                    {
                        content = contentAdapter.read(reader);
                        continue;
                    }
                    case "parentId":
                    {
                        parentId = parentIdAdapter.read(reader);
                        continue;
                    }
                    case "voteCount":
                    {
                        voteCount = voteCountAdapter.read(reader);
                        continue;
                    }
                    case "children":
                    {
                        children = childrenAdapter.read(reader);
                        continue;
                    }
                    case "level":
                    {
                        level = levelAdapter.read(reader);
                        continue;
                    }
                    default:
                    {
                        // An unknown key has its whole value skipped, nested objects and arrays
                        // included, so extra fields in the JSON do not break parsing.
                        reader.skipValue();
                    }
                }
            }
            reader.endObject();
            // Properties never seen keep their defaults, so {"id":7} yields a comment with id 7,
            // empty children and null author and content.
            return new AutoValue_Comment(
                    id,
                    author,
                    timeStamp,
                    content,
                    parentId,
                    voteCount,
                    children,
                    level);
        }
    }

}
