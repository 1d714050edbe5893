/*
 * Fetches the latest firmware list, or one firmware by code, with each request deferred and gated
 * on the user stream through bindUser.
 */
package com.welvavex.app.free.service;

import com.welvavex.app.free.io.SamApiInterface;
import com.welvavex.app.free.models.Firmware;
import com.welvavex.app.free.models.SamUser;

import java.util.List;

import rx.Observable;

public class FirmwareService extends BaseUserService {

    public FirmwareService(Observable<SamUser> userObservable, SamApiInterface api) {
        super(userObservable, api);
    }

    public Observable<List<Firmware>> fetchLatestFirmwares() {
        // defer delays the API call until subscription, so each user emission issues a fresh
        // request.
        return bindUser(Observable.defer(() -> api.getLatestFirmwares()));
    }

    public Observable<Firmware> fetchFirmware(final String code) {
        return bindUser(Observable.defer(() -> api.getFirmware(code)));
    }
}
