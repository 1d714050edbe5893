/*
 * Rx mapping step that turns a fetched firmware list into content provider operations by handing
 * it to the builder passed to of. It keeps no state besides that builder, and the private
 * constructor makes of the only way to create one.
 */
package com.welvavex.app.free.sync;

import android.content.ContentProviderOperation;

import com.welvavex.app.free.models.Firmware;
import com.welvavex.app.free.sync.firmware.FirmwareOperationsBuilder;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

final class FirmwareItemsMapper implements Func1<List<Firmware>, ArrayList<ContentProviderOperation>> {

    private final FirmwareOperationsBuilder syncer;

    private FirmwareItemsMapper(FirmwareOperationsBuilder syncer) {
        this.syncer = syncer;
    }

    static Func1<List<Firmware>, ArrayList<ContentProviderOperation>> of(FirmwareOperationsBuilder syncer) {
        return new FirmwareItemsMapper(syncer);
    }

    @Override
    public ArrayList<ContentProviderOperation> call(List<Firmware> firmwares) {
        return syncer.toOperations(firmwares);
    }
}
