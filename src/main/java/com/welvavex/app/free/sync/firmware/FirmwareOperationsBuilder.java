/*
 * Builds insert operations that add firmware records to the firmware content provider. Each of the
 * three public methods ends in buildOperations, which makes one insert per Firmware and returns
 * them in list order. The caller gets the operations back and applies them itself, since nothing
 * is written here.
 */
package com.welvavex.app.free.sync.firmware;

import android.content.ContentProviderOperation;
import android.content.Context;

import com.welvavex.app.free.models.Category;
import com.welvavex.app.free.models.Firmware;
import com.welvavex.app.free.provider.FirmwareProvider;
import com.welvavex.app.free.sync.BaseSync;
import com.welvavex.app.free.util.OperationLists;

import java.util.ArrayList;
import java.util.List;

public class FirmwareOperationsBuilder extends BaseSync<Firmware> {

    public FirmwareOperationsBuilder(Context context) {
        super(context);
    }

    /**
     * Wraps the single firmware in a one-element list so it goes through the same path as a batch
     * and yields exactly one operation.
     */
    public ArrayList<ContentProviderOperation> toOperation(Firmware firmware) {
        List<Firmware> firmwareList = new ArrayList<>();
        firmwareList.add(firmware);
        return buildOperations(firmwareList, null);
    }

    public ArrayList<ContentProviderOperation> toOperations(List<Firmware> firmwareList) {
        return buildOperations(firmwareList, null);
    }

    /**
     * An empty or null list gives an empty operation list, not an exception.
     */
    public ArrayList<ContentProviderOperation> buildOperations(List<Firmware> firmwareList, Category.Type category) {
        ArrayList<ContentProviderOperation> operations = OperationLists.newArrayList();

        if (firmwareList != null) {
            // Operations keep the order of firmwareList, one per element, duplicates included.
            for (Firmware firmware : firmwareList) {
                addInsertOperation(firmware, operations);
            }
        }

        return operations;
    }

    /**
     * Maps each Firmware field to its column under FirmwareProvider.contentUri. The model's id is
     * stored as "firmwareid" and its image as "image_url".
     */
    private void addInsertOperation(Firmware f, ArrayList<ContentProviderOperation> operations) {
        ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(FirmwareProvider.contentUri);
        builder.withValue("firmwareid", f.id);
        builder.withValue("name", f.name);
        builder.withValue("model", f.model);
        builder.withValue("pcode", f.pcode);
        builder.withValue("hidswver", f.getHidswver());
        builder.withValue("pda", f.pda);
        builder.withValue("csc", f.csc);
        builder.withValue("phone", f.phone);
        builder.withValue("os", f.os);
        builder.withValue("country", f.country);
        builder.withValue("version", f.version);
        builder.withValue("date", f.date);
        builder.withValue("builddate", f.builddate);
        builder.withValue("changelist", f.changelist);
        builder.withValue("url", f.url);
        builder.withValue("time", f.time);
        builder.withValue("image_url", f.image);
        // The built operation is appended to the caller's list, so this method returns nothing.
        operations.add(builder.build());
    }
}
