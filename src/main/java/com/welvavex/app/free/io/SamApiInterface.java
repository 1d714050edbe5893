package com.welvavex.app.free.io;

import com.welvavex.app.free.models.ApiNotifications;
import com.welvavex.app.free.models.CheckerResult;
import com.welvavex.app.free.models.Comment;
import com.welvavex.app.free.models.Country;
import com.welvavex.app.free.models.DeviceModel;
import com.welvavex.app.free.models.Firmware;
import com.welvavex.app.free.models.NewsListItem;
import com.welvavex.app.free.models.SamUser;
import com.welvavex.app.free.models.base.BaseResult;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Api interface
 */
public interface SamApiInterface
{

    /**
     * Get models
     * @param search search keyword
     * @return List of {@link DeviceModel}
     */
    @GET("utils/models/{search}")
    Observable<List<DeviceModel>> getModels(@Path("search") CharSequence search);

    /**
     * Get list of countries
     * @param search search keyword
     * @return List of {@link Country}
     */
    @GET("utils/countries/{model}/{search}/")
    Observable<List<Country>> getCountries(@Path("model") CharSequence model, @Path("search") String search);

    /**
     * Get list of latest firmwares
     * @return List of {@link Firmware}
     */
    @GET("firmware/latest")
    Observable<List<Firmware>> getLatestFirmwares();

    /**
     * Get list of latest firmwares (callback version)
     * @return List of {@link Firmware}
     */
    @GET("firmware/latest")
    Call<List<Firmware>> getLatestFirmwaresCallback();

    /**
     * Get list of latest news
     * @return List of {@link NewsListItem}
     */
    @GET("posts/latest/?replaceTags=1&attachments=false")
    Observable<List<NewsListItem>> getLatestNews();

    /**
     * Search posts
     * @param query search query
     * @return List of {@link NewsListItem}
     */
    @POST("posts/search/?replaceTags=1&attachments=false")
    Observable<List<NewsListItem>> searchPosts(@Query("query") String query);

    /**
     * Search firmwares
     * @param query search query
     * @return List of {@link Firmware}
     */
    @POST("firmware/search")
    Observable<List<Firmware>> searchFirmwares(@Query("query") String query);

    /**
     * Registration API
     * @param model model to register
     * @return Response object
     */
    @POST("push/register")
    Call<BaseResult> registerDevice(@Body SamUser model);

    /**
     * Rx version of registration
     * @param model model to register
     * @return Response object
     */
    @POST("push/register")
    Observable<BaseResult> registerDeviceObservable(@Body SamUser model);

    /**
     * Firmware check request method
     * @param query form params
     * @return Checker Result
     */
    @FormUrlEncoded
    @POST("firmware/checker")
    Observable<CheckerResult> check(@FieldMap Map<String, String> query);

    /**
     * Get news item by id
     * @param id id
     * @return {@link NewsListItem}
     */
    @GET("posts/{id}/?replaceTags=1&attachments=false")
    Observable<NewsListItem> getNewsItem(@Path("id") String id);

    /**
     * Get news item by name
     * @param query text to search
     * @return {@link NewsListItem}
     */
    @POST("posts/search/name/?replaceTags=1&attachments=false")
    Observable<NewsListItem> getNewsItemByName(@Query("query") String query);

    /**
     * Get firmware by id
     * @param id firmware id
     * @return {@link Firmware}
     */
    @GET("firmware/info/{id}/builddate,changelist,date,url")
    Observable<Firmware> getFirmware(@Path("id") String id);

    /**
     * Get latest news from category
     * @param categoryId category id
     * @return List of {@link NewsListItem}
     */
    @GET("posts/category/{categoryId}/?replaceTags=1&attachments=false")
    Observable<List<NewsListItem>> getLatestNewsFromCategory(@Path("categoryId") int categoryId);

    /**
     * Get latest news from category, callback version
     * @param categoryId category id
     * @return List of {@link NewsListItem}
     */
    @GET("posts/category/{categoryId}/?replaceTags=1&attachments=false")
    Call<List<NewsListItem>> getLatestNewsFromCategoryCallback(@Path("categoryId") int categoryId);

    /**
     * Get comments list
     * @param postId post id
     * @return List of {@link Comment}
     */
    @GET("posts/comments/{postId}")
    Observable<List<Comment>> getComments(@Path("postId") int postId);

    /**
     * Post comment
     * @param postId postId
     * @param text comment text
     * @return {@link ResponseBody}
     */
    @FormUrlEncoded
    @POST("posts/comments/add/{postId}")
    Observable<ResponseBody> postComment(@Path("postId") int postId, @Field("comment") String text, @Field("parentId") int parentId);

    /**
     * Get notifications
     * @return {@link ApiNotifications}
     */
    @GET("push/notifications")
    Observable<ApiNotifications> getNotifications();

    /**
     * Add notifications
     * @param notf {@link ApiNotifications}
     * @return Response {@link BaseResult}
     */
    @POST("push/notifications")
    Observable<Response<BaseResult>> addNotifications(@Body ApiNotifications notf);

    /**
     * Get user info
     * @param userName username
     * @return {@link SamUser}
     */
    @GET("user/{userName}")
    Call<SamUser> getUserInfo(@Header("AuthToken") String authTokenHeader, @Path("userName") String userName);

    /**
     * Rx version
     * @param userName username
     * @return {@link SamUser}
     */
    @GET("user/{userName}")
    Observable<SamUser> getUserInfoObservable(@Header("AuthToken") String authTokenHeader, @Path("userName") String userName);

}
