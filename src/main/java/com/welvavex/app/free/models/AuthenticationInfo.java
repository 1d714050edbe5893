/*
 * Keeps a user's session credentials (client id, access token, secret and session hash) and signs
 * request parameters with them. Construction injects an AuthTokenManager, and the three-argument
 * constructor then loads saved credentials through restore(); clear() drops them again. getSign
 * and verifyAuth append the access token, client id, secret and API_KEY to the request text and
 * return its MD5 as hex. getAuthToken packs the credentials into a JsonObject under the same keys
 * restore() reads.
 */
package com.welvavex.app.free.models;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.welvavex.app.free.App;
import com.welvavex.app.free.authorization.AuthTokenManager;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import javax.inject.Inject;

public class AuthenticationInfo
{

    private static final String TAG = AuthenticationInfo.class.getSimpleName();

    public String apiaccesstoken;
    public String apiclientid;
    public String dbsessionhash;
    public String usertitle;

    public String user;
    public String pass;

    public boolean isGuest;

    public String secret;

    public Permissions permissions;

    @Inject
    protected AuthTokenManager mTokenManager;

    public final String API_DB_SESSION_HASH = "dbsessionhash";
    public final String API_ACCESS_TOKEM = "apiaccesstoken";
    public final String API_CLIENT_ID = "apiclientid";
    public final String API_SECRET = "secret";
    public final String API_KEY = "YOUR_API_KEY";

    public static AuthenticationInfo parseAuthtoken(String authToken)
    {
        return new Gson().fromJson(authToken, AuthenticationInfo.class);
    }

    public AuthenticationInfo()
    {
        // Injection happens here, so every instance, including those made by the three-argument
        // constructor, has mTokenManager set before restore() runs.
        App.getApp(App.getAppContext()).getComponent().inject(this);
    }

    public AuthenticationInfo(String user, String pass, String accountType)
    {
        this();
        this.user = user;
        this.pass = pass;
        // Any accountType other than TOKEN_TYPE_GUEST, null included, leaves isGuest false.
        isGuest = AuthTokenManager.TOKEN_TYPE_GUEST.equals(accountType);
        restore();
    }

    public String getSign(Map<String, String> query)
    {
        // Pairs are joined in the map's iteration order, so the same parameters in a different
        // order sign differently; {a=1, b=2} becomes "a=1&b=2" before the credentials are
        // appended.
        StringBuilder keyValueBuilder = new StringBuilder();
        for (Map.Entry<String, String> entry : query.entrySet())
        {
            if (keyValueBuilder.length() > 0)
                keyValueBuilder.append('&');

            keyValueBuilder.append(entry.getKey()).append('=').append(entry.getValue());
        }
        String keyValuePairs = keyValueBuilder.toString();

        // A credential that is null is appended as the text "null", as happens after restore()
        // found no token or after clear().
        keyValuePairs += apiaccesstoken + apiclientid + secret + API_KEY;
        return md5Hash(keyValuePairs);
    }

    public String getSign(String query)
    {
        query += apiaccesstoken + apiclientid + secret + API_KEY;
        return md5Hash(query);
    }

    public String verifyAuth(String query)
    {
        query += apiaccesstoken + apiclientid + secret + API_KEY;
        return md5Hash(query);
    }

    public JsonObject getAuthToken()
    {
        JsonObject authGson = new JsonObject();
        authGson.addProperty(API_DB_SESSION_HASH, dbsessionhash);
        authGson.addProperty(API_ACCESS_TOKEM, apiaccesstoken);
        authGson.addProperty(API_CLIENT_ID, apiclientid);
        authGson.addProperty(API_SECRET, secret);
        return authGson;
    }

    public String getSessionHash()
    {
        return dbsessionhash;
    }

    public boolean hasClientId()
    {
        return !TextUtils.isEmpty(apiclientid);
    }

    private String md5Hash(final String s)
    {
        try
        {
            final MessageDigest digest = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset, so non-ASCII input is hashed in that
            // encoding.
            final byte[] bytes = s.getBytes();
            digest.update(bytes, 0, bytes.length);
            // BigInteger drops leading zeros, so %032x pads the hex back to the full 32 digits of
            // an MD5 digest.
            final String hexString = String.format("%032x", new BigInteger(1, digest.digest()));
            return hexString;
        }
        catch (NoSuchAlgorithmException e)
        {
            e.printStackTrace();
        }
        // Reached only when MD5 is unavailable; the caller then gets an empty signature.
        return "";
    }

    public void restore()
    {
        JsonObject authGson = mTokenManager.getToken();
        if (authGson != null)
        {
            // Each of the four keys must be present in a stored token; for a missing one get()
            // returns null and getAsString() throws.
            apiclientid = authGson.get(API_CLIENT_ID).getAsString();
            secret = authGson.get(API_SECRET).getAsString();
            apiaccesstoken = authGson.get(API_ACCESS_TOKEM).getAsString();
            dbsessionhash = authGson.get(API_DB_SESSION_HASH).getAsString();
        }
        else
        {
            apiclientid = null;
            secret = null;
            apiaccesstoken = null;
            dbsessionhash = null;
        }
    }

    public void clear()
    {
        apiclientid = null;
        secret = null;
        apiaccesstoken = null;
        dbsessionhash = null;
    }

    public static class Permissions
    {
        private int usergroupid;
        private String usertitle;
        private String title;
    }

}
