/*
 * Holds one comment of a threaded discussion as eight immutable properties, including its list of
 * child comments and a nesting level, and gives it value semantics. The constructor refuses a null
 * author, content or children list. equals, hashCode and toString all include the children, so
 * they descend through the whole reply tree. toBuilder fills a new Builder from an existing
 * comment; its boxed fields mark each unset property with null, so a caller can change one
 * property and build a new comment while the original keeps its final fields.
 */
package com.welvavex.app.free.models;

import java.util.List;

abstract class $AutoValue_Comment extends Comment {

    private final int id;
    private final String author;
    private final long timeStamp;
    private final String content;
    private final int parentId;
    private final int voteCount;
    private final List<Comment> children;
    private final int level;

    /**
     * An empty children list passes; only null is rejected. Checks run in parameter order, so a
     * comment missing both author and content reports author.
     */
    $AutoValue_Comment(
            int id,
            String author,
            long timeStamp,
            String content,
            int parentId,
            int voteCount,
            List<Comment> children,
            int level) {
        this.id = id;
        if (author == null) {
            throw new NullPointerException("Null author");
        }
        this.author = author;
        this.timeStamp = timeStamp;
        if (content == null) {
            throw new NullPointerException("Null content");
        }
        this.content = content;
        this.parentId = parentId;
        this.voteCount = voteCount;
        if (children == null) {
            throw new NullPointerException("Null children");
        }
        this.children = children;
        this.level = level;
    }

    @Override
    public int id() {
        return id;
    }

    @Override
    public String author() {
        return author;
    }

    @Override
    public long timeStamp() {
        return timeStamp;
    }

    @Override
    public String content() {
        return content;
    }

    @Override
    public int parentId() {
        return parentId;
    }

    @Override
    public int voteCount() {
        return voteCount;
    }

    @Override
    public List<Comment> children() {
        return children;
    }

    @Override
    public int level() {
        return level;
    }

    @Override
    public String toString() {
        return "Comment{"
                + "id=" + id + ", "
                + "author=" + author + ", "
                + "timeStamp=" + timeStamp + ", "
                + "content=" + content + ", "
                + "parentId=" + parentId + ", "
                + "voteCount=" + voteCount + ", "
                + "children=" + children + ", "
                + "level=" + level
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any Comment through its accessors. children.equals compares the lists element by
        // element, calling equals on each child in turn, so two trees are equal only if every
        // nested reply matches.
        if (o instanceof Comment) {
            Comment that = (Comment) o;
            return (this.id == that.id())
                    && (this.author.equals(that.author()))
                    && (this.timeStamp == that.timeStamp())
                    && (this.content.equals(that.content()))
                    && (this.parentId == that.parentId())
                    && (this.voteCount == that.voteCount())
                    && (this.children.equals(that.children()))
                    && (this.level == that.level());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the properties in equals order, multiplying by 1000003 before each XOR;
        // children.hashCode hashes every child, so the cost grows with the size of the reply tree.
        int h = 1;
        h *= 1000003;
        h ^= id;
        h *= 1000003;
        h ^= author.hashCode();
        h *= 1000003;
        // Folds the long timestamp's high and low 32-bit halves together; a timeStamp of 3 * 2^32
        // + 5 gives 3 ^ 5 = 6.
        h ^= (int) ((timeStamp >>> 32) ^ timeStamp);
        h *= 1000003;
        h ^= content.hashCode();
        h *= 1000003;
        h ^= parentId;
        h *= 1000003;
        h ^= voteCount;
        h *= 1000003;
        h ^= children.hashCode();
        h *= 1000003;
        h ^= level;
        return h;
    }

    @Override
    public Comment.Builder toBuilder() {
        // Starts from a builder that already holds every value of this comment, so calling build()
        // at once yields an equal comment.
        return new $AutoValue_Comment.Builder(this);
    }

    /**
     * Boxed fields stay null until set, which lets build() detect unset properties, primitives
     * such as level included.
     */
    static final class Builder extends Comment.Builder {
        private Integer id;
        private String author;
        private Long timeStamp;
        private String content;
        private Integer parentId;
        private Integer voteCount;
        private List<Comment> children;
        private Integer level;
        Builder() {
        }
        /**
         * Copies each property through the accessors; the builder keeps the list object that
         * children() returns, and nothing here copies it.
         */
        private Builder(Comment source) {
            this.id = source.id();
            this.author = source.author();
            this.timeStamp = source.timeStamp();
            this.content = source.content();
            this.parentId = source.parentId();
            this.voteCount = source.voteCount();
            this.children = source.children();
            this.level = source.level();
        }
        @Override
        Comment.Builder setId(int id) {
            this.id = id;
            return this;
        }
        @Override
        Comment.Builder setAuthor(String author) {
            if (author == null) {
                throw new NullPointerException("Null author");
            }
            this.author = author;
            return this;
        }
        @Override
        Comment.Builder setTimeStamp(long timeStamp) {
            this.timeStamp = timeStamp;
            return this;
        }
        @Override
        Comment.Builder setContent(String content) {
            if (content == null) {
                throw new NullPointerException("Null content");
            }
            this.content = content;
            return this;
        }
        @Override
        Comment.Builder setParentId(int parentId) {
            this.parentId = parentId;
            return this;
        }
        @Override
        Comment.Builder setVoteCount(int voteCount) {
            this.voteCount = voteCount;
            return this;
        }
        @Override
        Comment.Builder setChildren(List<Comment> children) {
            if (children == null) {
                throw new NullPointerException("Null children");
            }
            this.children = children;
            return this;
        }
        @Override
        Comment.Builder setLevel(int level) {
            this.level = level;
            return this;
        }
        @Override
        Comment build() {
            // Gathers every unset property name first; a builder with only id set fails with
            // "Missing required properties: author timeStamp content parentId voteCount children
            // level".
            String missing = "";
            if (this.id == null) {
                missing += " id";
            }
            if (this.author == null) {
                missing += " author";
            }
            if (this.timeStamp == null) {
                missing += " timeStamp";
            }
            if (this.content == null) {
                missing += " content";
            }
            if (this.parentId == null) {
                missing += " parentId";
            }
            if (this.voteCount == null) {
                missing += " voteCount";
            }
            if (this.children == null) {
                missing += " children";
            }
            if (this.level == null) {
                missing += " level";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Unboxes the Integer and Long fields, which the checks above guarantee are non-null.
            return new AutoValue_Comment(
                    this.id,
                    this.author,
                    this.timeStamp,
                    this.content,
                    this.parentId,
                    this.voteCount,
                    this.children,
                    this.level);
        }
    }

}
