/*
 * Holds one push news entry as six immutable properties and gives it value semantics. The
 * constructor refuses a null title, excerpt or author. equals and hashCode cover all six
 * properties, and toString prints them in declaration order. The nested Builder keeps the same
 * properties in boxed fields, so an unset one is still null, and build() checks all of them at
 * once before it creates an AutoValue_PushNews.
 */
package com.welvavex.app.free.models;

abstract class $$AutoValue_PushNews extends PushNews {

    private final int id;
    private final String title;
    private final String excerpt;
    private final String author;
    private final long timestamp;
    private final int imageId;

    /**
     * Null checks run in parameter order, so with both title and author null the exception names
     * title; the primitive id, timestamp and imageId need no check.
     */
    $$AutoValue_PushNews(
            int id,
            String title,
            String excerpt,
            String author,
            long timestamp,
            int imageId) {
        this.id = id;
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        this.title = title;
        if (excerpt == null) {
            throw new NullPointerException("Null excerpt");
        }
        this.excerpt = excerpt;
        if (author == null) {
            throw new NullPointerException("Null author");
        }
        this.author = author;
        this.timestamp = timestamp;
        this.imageId = imageId;
    }

    @Override
    public int id() {
        return id;
    }

    @Override
    public String title() {
        return title;
    }

    @Override
    public String excerpt() {
        return excerpt;
    }

    @Override
    public String author() {
        return author;
    }

    @Override
    public long timestamp() {
        return timestamp;
    }

    @Override
    public int imageId() {
        return imageId;
    }

    @Override
    public String toString() {
        return "PushNews{"
                + "id=" + id + ", "
                + "title=" + title + ", "
                + "excerpt=" + excerpt + ", "
                + "author=" + author + ", "
                + "timestamp=" + timestamp + ", "
                + "imageId=" + imageId
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the other object's accessors, so any PushNews with equal values
        // matches, not only this class; the three strings can be dereferenced directly because the
        // constructor never lets them be null.
        if (o instanceof PushNews) {
            PushNews that = (PushNews) o;
            return (this.id == that.id())
                    && (this.title.equals(that.title()))
                    && (this.excerpt.equals(that.excerpt()))
                    && (this.author.equals(that.author()))
                    && (this.timestamp == that.timestamp())
                    && (this.imageId == that.imageId());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and XORs in the next property, in the same order equals
        // checks them. Example: h=1 becomes 1000003, and with id 5 the XOR gives 1000006 before
        // title is mixed in.
        int h = 1;
        h *= 1000003;
        h ^= id;
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        h ^= excerpt.hashCode();
        h *= 1000003;
        h ^= author.hashCode();
        h *= 1000003;
        // Folds the 64-bit timestamp into 32 bits by XORing its high and low halves, as
        // Long.hashCode does; for a timestamp of 2^32 + 7 the halves 1 and 7 give 6.
        h ^= (int) ((timestamp >>> 32) ^ timestamp);
        h *= 1000003;
        h ^= imageId;
        return h;
    }

    /**
     * Boxed fields start as null, which is how build() tells an unset property from one set to
     * zero.
     */
    static final class Builder extends PushNews.Builder {
        private Integer id;
        private String title;
        private String excerpt;
        private String author;
        private Long timestamp;
        private Integer imageId;
        Builder() {
        }
        @Override
        PushNews.Builder setId(int id) {
            this.id = id;
            return this;
        }
        @Override
        PushNews.Builder setTitle(String title) {
            // Strings are checked when set, so a null fails here with the property's name rather
            // than later in build().
            if (title == null) {
                throw new NullPointerException("Null title");
            }
            this.title = title;
            return this;
        }
        @Override
        PushNews.Builder setExcerpt(String excerpt) {
            if (excerpt == null) {
                throw new NullPointerException("Null excerpt");
            }
            this.excerpt = excerpt;
            return this;
        }
        @Override
        PushNews.Builder setAuthor(String author) {
            if (author == null) {
                throw new NullPointerException("Null author");
            }
            this.author = author;
            return this;
        }
        @Override
        PushNews.Builder setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }
        @Override
        PushNews.Builder setImageId(int imageId) {
            this.imageId = imageId;
            return this;
        }
        @Override
        PushNews build() {
            // Collects every missing name before failing, so one message lists them all; with only
            // id and title set it reads "Missing required properties: excerpt author timestamp
            // imageId".
            String missing = "";
            if (this.id == null) {
                missing += " id";
            }
            if (this.title == null) {
                missing += " title";
            }
            if (this.excerpt == null) {
                missing += " excerpt";
            }
            if (this.author == null) {
                missing += " author";
            }
            if (this.timestamp == null) {
                missing += " timestamp";
            }
            if (this.imageId == null) {
                missing += " imageId";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The boxed id, timestamp and imageId are unboxed here, which cannot meet a null once
            // the checks above have passed.
            return new AutoValue_PushNews(
                    this.id,
                    this.title,
                    this.excerpt,
                    this.author,
                    this.timestamp,
                    this.imageId);
        }
    }

}
