package com.welvavex.app.free.io;

import com.google.gson.JsonObject;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Authorization service interface
 */
public interface SamAuthService
{
    /**
     * Init request
     * @param query - request params
     * @return Call object of {@link JsonObject}
     */
    @FormUrlEncoded
    @POST("api.php?api_m=api_init")
    Call<JsonObject> init(@FieldMap Map<String, String> query);

    /**
     * Init request
     * @param query - request params
     * @param form  - FormUrlEncoded params
     * @return Call object of {@link JsonObject}
     */
    @FormUrlEncoded
    @POST("api.php?api_m=api_init")
    Call<JsonObject> init(@QueryMap Map<String, String> query, @FieldMap Map<String, String> form);

    /**
     * Get security token
     * @param query - request params
     * @param form  - FormUrlEncoded params
     * @return Call object of {@link JsonObject}
     */
    @FormUrlEncoded
    @POST("api.php?api_m=api_getsecuritytoken")
    Call<JsonObject> getSecurityToken(@QueryMap Map<String, String> query, @FieldMap Map<String, String> form);

    /**
     * Login request.
     * @param query - request params
     * @param form  - FormUrlEncoded params
     * @return Call object of {@link JsonObject}
     */
    @FormUrlEncoded
    @POST("api.php?api_m=login_login")
    Call<JsonObject> login(@QueryMap Map<String, String> query, @FieldMap Map<String, String> form);

    /**
     * Logout
     * @param query query
     * @param form form params
     * @return Call object
     */
    @FormUrlEncoded
    @POST("api.php?api_m=login_logout")
    Call<JsonObject> logout(@QueryMap Map<String, String> query, @FieldMap Map<String, String> form);

}
