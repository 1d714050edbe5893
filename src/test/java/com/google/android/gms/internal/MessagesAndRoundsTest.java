/*
 * Round-trips protobuf nano messages through MessageNano.toByteArray and mergeFrom and compares
 * their fields and equals. It also checks that three state-rewriting transforms each set one state
 * word to a value the test computes from the words read before the call. Fields are reached by
 * reflection wherever the test assigns or reads them by name. State objects are filled with seeded
 * random ints, so the expected values are the same on every run.
 */
package com.google.android.gms.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.protobuf.nano.MessageNano;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Random;

public class MessagesAndRoundsTest {

    @Test
    public void messagesParseBackWhatTheyWriteAndAbsentFieldsStayAbsent() throws Exception {
        alj optional = new alj();
        optional.a = "id";
        optional.b = 300L;
        alj optionalRead = MessageNano.mergeFrom(new alj(), MessageNano.toByteArray(optional));
        assertEquals("id", optionalRead.a);
        assertEquals(Long.valueOf(300L), optionalRead.b);
        // Field c was never set, so after parsing it must still be null and must not hold a
        // default.
        assertNull(optionalRead.c);

        alk defaults = new alk();
        defaults.a = true;
        defaults.b = -5;
        defaults.c = "name";
        assertEquals(defaults, MessageNano.mergeFrom(new alk(), MessageNano.toByteArray(defaults)));

        // set assigns these fields by name through reflection, whatever their access.
        all entry = new all();
        set(entry, "b", "entry");
        set(entry, "c", new boolean[] {true, false});
        set(entry, "d", new long[] {1, 300});
        set(entry, "e", new String[] {"x", "y"});
        set(entry, "g", new byte[] {7});
        alm group = new alm();
        set(group, "b", "group");
        set(group, "d", new all[] {entry, new all()});
        alm groupRead = MessageNano.mergeFrom(new alm(), MessageNano.toByteArray(group));
        assertEquals(group, groupRead);
        Field sub = alm.class.getDeclaredField("e");
        sub.setAccessible(true);
        // The nested field e was never assigned, so it must stay null after the round trip.
        assertNull(sub.get(groupRead));
    }

    @Test
    public void packedFlagsAndLongsAreReadAndWrittenUnpacked() throws Exception {
        byte[] packed = {18, 3, 1, 0, 1, 26, 3, 1, (byte) 0xAC, 2};
        all entry = MessageNano.mergeFrom(new all(), packed);
        byte[] unpacked = {16, 1, 16, 0, 16, 1, 24, 1, 24, (byte) 0xAC, 2};
        // Writing the parsed message must give the unpacked encoding, and parsing that encoding
        // must give an equal message, so both forms read the same.
        assertArrayEquals(unpacked, MessageNano.toByteArray(entry));
        assertEquals(entry, MessageNano.mergeFrom(new all(), unpacked));
    }

    @Test
    public void roundsRewriteStateWordsByTheirFormulas() throws Exception {
        BitsliceState words = fill(new BitsliceState());
        int w33 = words.w33, w155 = words.w155, w117 = words.w117, w34 = words.w34;
        int w132 = words.w132, w57 = words.w57;
        // The words are copied first because the transform overwrites state words in place, and
        // the expected value is computed from the copies.
        new BitsliceRound2(words).transform(null, null);
        assertEquals(w33 & (w155 ^ (w117 & ~w34) ^ w132 ^ w57), words.w119);

        sx state = fill(new sx());
        int k = state.k, c = state.c, bk = state.bk, aQ = state.aQ, I = state.I, bW = state.bW;
        int aS = state.aS, bL = state.bL, R = state.R;
        new yu(state).a(null, null);
        assertEquals((k & ((((c | bk) ^ aQ) | I) ^ bW ^ aS)) ^ bL ^ R, state.R);
        new uq(state).a(null, null);
        assertEquals(~state.bK, state.U);
    }

    private static void set(Object target, String name, Object value) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    private static <T> T fill(T state) throws Exception {
        // The fixed seed gives the same words on every run, so a failing formula reproduces;
        // setInt expects every declared field to be an int.
        Random random = new Random(12);
        for (Field field : state.getClass().getDeclaredFields()) {
            field.setInt(state, random.nextInt());
        }
        return state;
    }
}
