package com.welvavex.app.free.api;

import android.accounts.AuthenticatorException;
import android.os.Build;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welvavex.app.free.authorization.AuthTokenManager;
import com.welvavex.app.free.io.SamApiInterface;
import com.welvavex.app.free.io.SamAuthService;
import com.welvavex.app.free.models.AuthenticationInfo;
import com.welvavex.app.free.models.SamUser;
import com.welvavex.app.free.util.AppStateHolder;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Response;
import rx.Observable;

/**
 * Sessions of the forum's sign-in API (api.php) and the user calls of the content API. Sign-in
 * registers the app as an API client (api_init) once and keeps it in the store; calls after that
 * are signed with AuthenticationInfo (api_c, api_s, api_sig). A guest's session is the one that
 * api_init hands out; a user's comes from login_login with a security token.
 */
public class ApiService {

    private final SamAuthService authService;
    private final SamApiInterface api;
    private final AppStateHolder store;

    public ApiService(SamAuthService authService, SamApiInterface api, AppStateHolder store) {
        this.authService = authService;
        this.api = api;
        this.store = store;
    }

    /**
     * Signs in as a guest (token type "….guest", no name or password) or as the given user.
     * Blocks; throws IOException when the API can't be reached and AuthenticatorException with
     * the server's message when it refuses the login.
     */
    public AuthenticationInfo signIn(String userName, String password, String tokenType) throws IOException, AuthenticatorException {
        AuthenticationInfo info = new AuthenticationInfo(userName, password, tokenType);
        if (!info.hasClientId() && store.getSession() != null) {
            JsonObject client = new JsonParser().parse(store.getSession()).getAsJsonObject();
            info.apiclientid = get(client, info.API_CLIENT_ID, null);
            info.apiaccesstoken = get(client, info.API_ACCESS_TOKEM, null);
            info.secret = get(client, info.API_SECRET, null);
        }
        Map<String, String> form = new HashMap<>();
        form.put("clientname", "Welvavex");
        form.put("platformname", "Android " + Build.VERSION.RELEASE);
        form.put("uniqueid", UUID.randomUUID().toString());
        JsonObject session = execute(info.hasClientId() ? authService.init(signed(info, "api_init"), form) : authService.init(form));
        info.apiclientid = get(session, info.API_CLIENT_ID, info.apiclientid);
        info.apiaccesstoken = get(session, info.API_ACCESS_TOKEM, info.apiaccesstoken);
        info.secret = get(session, info.API_SECRET, info.secret);
        info.dbsessionhash = get(session, info.API_DB_SESSION_HASH, "");

        if (!info.isGuest) {
            Map<String, String> login = new HashMap<>();
            login.put("securitytoken", get(execute(authService.getSecurityToken(signed(info, "api_getsecuritytoken"), new HashMap<>())), "securitytoken", ""));
            login.put("vb_login_username", userName);
            login.put("vb_login_password", password);
            JsonObject answer = execute(authService.login(signed(info, "login_login"), login));
            JsonObject userSession = answer.has("session") ? answer.getAsJsonObject("session") : null;
            if (userSession == null || !userSession.has(info.API_DB_SESSION_HASH)) {
                JsonElement error = answer.has("response") ? answer.getAsJsonObject("response").get("errormessage") : null;
                throw new AuthenticatorException(error == null ? "Login failed"
                        : (error.isJsonArray() ? error.getAsJsonArray().get(0) : error).getAsString());
            }
            info.dbsessionhash = userSession.get(info.API_DB_SESSION_HASH).getAsString();
        }
        store.setSession(info.getAuthToken().toString());
        return info;
    }

    /**
     * signIn as a user, run when subscribed.
     */
    public Observable<AuthenticationInfo> login(String userName, String password) {
        return Observable.fromCallable(() -> signIn(userName, password, AuthTokenManager.TOKEN_TYPE_USER));
    }

    /**
     * Ends the account's current session on the forum (login_logout); emits whether it accepted.
     */
    public Observable<Boolean> logout() {
        return Observable.fromCallable(() -> {
            AuthenticationInfo info = new AuthenticationInfo(null, null, AuthTokenManager.TOKEN_TYPE_USER);
            if (!info.hasClientId()) {
                return false;
            }
            Map<String, String> form = new HashMap<>();
            form.put(info.API_DB_SESSION_HASH, info.getSessionHash());
            return authService.logout(signed(info, "login_logout"), form).execute().isSuccessful();
        });
    }

    /**
     * The user's profile from the content API (user/{userName}), sent with the session token.
     */
    public Observable<SamUser> getUserInfo(String authToken, String userName) {
        return api.getUserInfoObservable(authToken, userName);
    }

    private static Map<String, String> signed(AuthenticationInfo info, String method) {
        Map<String, String> query = new LinkedHashMap<>();
        query.put("api_c", info.apiclientid);
        query.put("api_s", info.apiaccesstoken);
        query.put("api_sig", info.getSign("api_m=" + method));
        return query;
    }

    private static JsonObject execute(Call<JsonObject> call) throws IOException {
        Response<JsonObject> response = call.execute();
        if (!response.isSuccessful() || response.body() == null) {
            throw new IOException("Sign-in API answered " + response.code());
        }
        return response.body();
    }

    private static String get(JsonObject json, String name, String fallback) {
        return json.has(name) && !json.get(name).isJsonNull() ? json.get(name).getAsString() : fallback;
    }
}
