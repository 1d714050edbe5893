/*
 * Checks that a firmware's hidswver string, built from pda, csc and phone, is stored through the
 * firmware content provider. The stored row must be found by a search on part of its csc, and
 * setHidswver must split the stored string back into the same three fields.
 */
package com.welvavex.app.free.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import com.welvavex.app.free.provider.FirmwareProvider;
import com.welvavex.app.free.sync.firmware.FirmwareOperationsBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FirmwareTest {

    @Test
    public void hidswverSearchKeyFindsTheStoredFirmwareByCscAndParsesBack() throws Exception {
        Firmware firmware = new Firmware();
        firmware.id = 2;
        firmware.model = "SM-G960F";
        firmware.os = "Android";
        firmware.pda = "G960FXXU2BRGA";
        firmware.csc = "G960FOXM2BRG1";
        firmware.phone = "G960FXXU2BRG6";
        // The expected string is pda/csc/phone/pda: four slash-separated parts, with pda repeated
        // at the end.
        assertEquals("G960FXXU2BRGA/G960FOXM2BRG1/G960FXXU2BRG6/G960FXXU2BRGA", firmware.getHidswver());

        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // toOperation turns one firmware into provider operations, and applyBatch runs them under
        // the firmware provider's authority.
        resolver.applyBatch("com.welvavex.app.free.firmware.contentprovider",
                new FirmwareOperationsBuilder(RuntimeEnvironment.getApplication()).toOperation(firmware));
        // "OXM2BRG1" is only a tail of the csc "G960FOXM2BRG1", so the search must match part of a
        // field, not the whole value.
        try (Cursor c = resolver.query(Uri.withAppendedPath(FirmwareProvider.contentUri, "search/OXM2BRG1"),
                Firmware.projection(), null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals(2, Firmware.fromCursor(c).id);
            Firmware parsed = new Firmware();
            parsed.os = "Android";
            // Parsing back from the stored column checks that what was written can be split again,
            // not just the in-memory string.
            parsed.setHidswver(c.getString(c.getColumnIndex("hidswver")));
            assertEquals(firmware.pda, parsed.pda);
            assertEquals(firmware.csc, parsed.csc);
            assertEquals(firmware.phone, parsed.phone);
        }
    }
}
