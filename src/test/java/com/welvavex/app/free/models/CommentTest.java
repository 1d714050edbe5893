/*
 * Checks that the Gson converter built with the app's adapter factory reads a JSON array of
 * comments into a list, putting nested replies in children and reading parentId. A comment with no
 * "children" key still comes back with an empty, non-null children list.
 */
package com.welvavex.app.free.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.welvavex.app.free.models.base.GsonAdapterFactory;

import org.junit.Test;

import java.util.List;

public class CommentTest {

    /** As NetworkModule builds the content API's converter. */
    private final Gson gson = new GsonBuilder().registerTypeAdapterFactory(GsonAdapterFactory.create()).create();

    @Test
    public void commentsParseWithNestedRepliesAndWithoutChildren() {
        List<Comment> comments = gson.fromJson("[{\"id\":1,\"author\":\"alice\",\"content\":\"Top\",\"children\":"
                + "[{\"id\":2,\"author\":\"bob\",\"parentId\":1,\"content\":\"Reply\"}]},{\"id\":3,\"author\":\"bob\",\"content\":\"Alone\"}]",
                new TypeToken<List<Comment>>() {}.getType());
        assertEquals(2, comments.size());
        Comment reply = comments.get(0).children().get(0);
        assertEquals("Reply", reply.content());
        // The reply's parentId must equal the id of the comment that contains it (1).
        assertEquals(1, reply.parentId());
        assertTrue(reply.children().isEmpty());
        assertTrue(comments.get(1).children().isEmpty());
    }
}
