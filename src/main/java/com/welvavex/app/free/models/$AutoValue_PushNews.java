/*
 * Adds JSON conversion for push news to the value class it extends, through a Gson TypeAdapter.
 * The constructor only hands all six values to $$AutoValue_PushNews, which holds them and rejects
 * null strings. GsonTypeAdapter looks up one adapter per property from the Gson instance it is
 * given. It writes a PushNews as a JSON object with keys named after the properties and reads such
 * an object back into an AutoValue_PushNews.
 */
package com.welvavex.app.free.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings({"unused", "UnusedParameters"})
abstract class $AutoValue_PushNews extends $$AutoValue_PushNews {

    $AutoValue_PushNews(
            int id,
            String title,
            String excerpt,
            String author,
            long timestamp,
            int imageId) {
        super(
                id,
                title,
                excerpt,
                author,
                timestamp,
                imageId);
    }

    @SuppressWarnings("EqualsHashCode")
    public static final class GsonTypeAdapter extends TypeAdapter<PushNews> {
        private final TypeAdapter<Integer> idAdapter;
        private final TypeAdapter<String> titleAdapter;
        private final TypeAdapter<String> excerptAdapter;
        private final TypeAdapter<String> authorAdapter;
        private final TypeAdapter<Long> timestampAdapter;
        private final TypeAdapter<Integer> imageIdAdapter;

        /**
         * Adapters are looked up once here and reused for every read and write, so the same Gson
         * configuration applies to all fields.
         */
        public GsonTypeAdapter(Gson gson) {
            this.idAdapter = gson.getAdapter(Integer.class);
            this.titleAdapter = gson.getAdapter(String.class);
            this.excerptAdapter = gson.getAdapter(String.class);
            this.authorAdapter = gson.getAdapter(String.class);
            this.timestampAdapter = gson.getAdapter(Long.class);
            this.imageIdAdapter = gson.getAdapter(Integer.class);
        }

        @Override public void write(JsonWriter jsonWriter, PushNews object) throws IOException {
            // A null PushNews becomes a JSON null instead of an object; otherwise all six keys are
            // written, in the order id, title, excerpt, author, timestamp, imageId.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("id");
            idAdapter.write(jsonWriter, object.id());
            jsonWriter.name("title");
            titleAdapter.write(jsonWriter, object.title());
            jsonWriter.name("excerpt");
            excerptAdapter.write(jsonWriter, object.excerpt());
            jsonWriter.name("author");
            authorAdapter.write(jsonWriter, object.author());
            jsonWriter.name("timestamp");
            timestampAdapter.write(jsonWriter, object.timestamp());
            jsonWriter.name("imageId");
            imageIdAdapter.write(jsonWriter, object.imageId());
            jsonWriter.endObject();
        }

        @Override public PushNews read(JsonReader jsonReader) throws IOException {
            // A JSON null yields a null PushNews; the null token must be consumed so the reader
            // moves past it.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Defaults for absent keys: an object lacking id, timestamp or imageId yields 0 for
            // them, while missing strings stay null.
            int id = 0;
            String title = null;
            String excerpt = null;
            String author = null;
            long timestamp = 0L;
            int imageId = 0;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A key whose value is JSON null is skipped and keeps its default, so id stays 0
                // and title stays null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "id": {
                        id = idAdapter.read(jsonReader);
                        // This continue resumes the while loop, not the switch, so the next key is
                        // read.
                        continue;
                    }
                    case "title": {
                        title = titleAdapter.read(jsonReader);
                        continue;
                    }
                    case "excerpt": {
                        excerpt = excerptAdapter.read(jsonReader);
                        continue;
                    }
                    case "author": {
                        author = authorAdapter.read(jsonReader);
                        continue;
                    }
                    case "timestamp": {
                        timestamp = timestampAdapter.read(jsonReader);
                        continue;
                    }
                    case "imageId": {
                        imageId = imageIdAdapter.read(jsonReader);
                        continue;
                    }
                    default: {
                        // Unknown keys are skipped together with their whole value, so extra
                        // fields in the JSON do not stop parsing.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // An object missing title, excerpt or author reaches this call with a null, and the
            // $$AutoValue_PushNews constructor throws NullPointerException for it.
            return new AutoValue_PushNews(
                    id,
                    title,
                    excerpt,
                    author,
                    timestamp,
                    imageId);
        }
    }

}
