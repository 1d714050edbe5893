package com.welvavex.app.free.models;

/**
 * The signed-in user as the API describes it (user/{userName}), and the body of the push
 * registration, which also carries this device's info. A guest has the GUEST auth type and counts
 * as not logged in.
 */
public class SamUser {

    public enum AuthType {GUEST, USER}

    private String id;
    private String username;
    private String email;
    private String avatarUrl;
    private boolean premium;
    private AuthType authType = AuthType.GUEST;
    private DeviceInfo deviceInfo;

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getEmail() {
        return email;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public boolean hasAvatar() {
        return avatarUrl != null && !avatarUrl.isEmpty();
    }

    public boolean isPremium() {
        return premium;
    }

    public AuthType getAuthType() {
        return authType;
    }

    public boolean isLoggedIn() {
        return authType == AuthType.USER;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    /**
     * Takes on another user's values, so that the one shared instance follows the signed-in user.
     */
    public void update(SamUser user) {
        id = user.id;
        username = user.username;
        email = user.email;
        avatarUrl = user.avatarUrl;
        premium = user.premium;
        authType = user.authType;
        deviceInfo = user.deviceInfo;
    }
}
