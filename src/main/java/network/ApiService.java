/*
 * Declares each backend call as a Retrofit method; nothing is sent until the returned Call is
 * executed or enqueued. Paths have no leading slash, so they extend the base URL's path: a base
 * ending in /api/ plus users/me.json gives /api/users/me.json. A lang argument goes out as the
 * Cookie header.
 */
package network;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import sk.valretix.tssmonitoring.model.AccessToken;
import sk.valretix.tssmonitoring.model.Currencies.Currencies;
import sk.valretix.tssmonitoring.model.Default;
import sk.valretix.tssmonitoring.model.DriveTypes.CreateDriveType;
import sk.valretix.tssmonitoring.model.DriveTypes.DriveType;
import sk.valretix.tssmonitoring.model.DriveTypes.DriveTypes;
import sk.valretix.tssmonitoring.model.Drives.Drives;
import sk.valretix.tssmonitoring.model.DrivesBook.DrivesBook;
import sk.valretix.tssmonitoring.model.DrivesBookRead.DrivesBookRead;
import sk.valretix.tssmonitoring.model.DrivesDetail.DriveDetail;
import sk.valretix.tssmonitoring.model.Fuelings.Fuelings;
import sk.valretix.tssmonitoring.model.Logs.Logs;
import sk.valretix.tssmonitoring.model.Notifications.Notifications;
import sk.valretix.tssmonitoring.model.Products.Products;
import sk.valretix.tssmonitoring.model.Quantities.Quantities;
import sk.valretix.tssmonitoring.model.Requests.DefaultRequest;
import sk.valretix.tssmonitoring.model.Requests.DriveBooksRequest;
import sk.valretix.tssmonitoring.model.Requests.FirebaseRequest;
import sk.valretix.tssmonitoring.model.Requests.Logs.LogsRequest;
import sk.valretix.tssmonitoring.model.Requests.ModeRequest;
import sk.valretix.tssmonitoring.model.Requests.MotoCorrectionRequest;
import sk.valretix.tssmonitoring.model.Requests.PasswordRequest;
import sk.valretix.tssmonitoring.model.Requests.TachoCorrectionRequest;
import sk.valretix.tssmonitoring.model.Requests.UnitOnlineDriveRequest;
import sk.valretix.tssmonitoring.model.Requests.VelmetroRequest;
import sk.valretix.tssmonitoring.model.UnitInformation.UnitInformation;
import sk.valretix.tssmonitoring.model.Units.OnlineIndex;
import sk.valretix.tssmonitoring.model.UserInfo.UsersMe;

/**
 * The backend's calls. A lang argument is the language cookie, such as "lang=sk".
 */
public interface ApiService {

    @FormUrlEncoded
    @POST("oauth/access_token")
    Call<AccessToken> requestAccessToken(@Field("client_id") String clientId, @Field("client_secret") String clientSecret,
                                         @Field("username") String username, @Field("password") String password,
                                         @Field("refresh_token") String refreshToken, @Field("grant_type") String grantType);

    @GET("users/me.json")
    Call<UsersMe> getCurrentUser();

    /**
     * Same request as getCurrentUser; the two differ only in name.
     */
    @GET("users/me.json")
    Call<UsersMe> getUsersMe();

    @POST("users/changepassword")
    Call<Default> changePassword(@Body PasswordRequest request);

    /**
     * Same path as getOnlineIndex, but a POST that carries the mode as a JSON body written by the
     * Gson converter.
     */
    @POST("onlines/index")
    Call<OnlineIndex> setMode(@Body ModeRequest request);

    /**
     * Carries only the language cookie; the per-unit form below adds the unit id to the path.
     */
    @GET("onlines/index")
    Call<OnlineIndex> getOnlineIndex(@Header("Cookie") String lang);

    /**
     * The unit id is URL-encoded into the path, so a value containing / stays a single segment.
     */
    @GET("onlines/index/{unitId}")
    Call<OnlineIndex> getOnlineUnit(@Header("Cookie") String lang, @Path("unitId") String unitId);

    @POST("onlines/index/{unitId}")
    Call<OnlineIndex> getOnlineDrive(@Path("unitId") String unitId, @Body UnitOnlineDriveRequest request,
                                     @Header("Cookie") String lang);

    /**
     * Form-encoded like the token call, unlike the body-carrying POSTs here, which send JSON.
     */
    @FormUrlEncoded
    @POST("onlines/setFunctionState")
    Call<OnlineIndex> setFunctionState(@Field("fk_unit_id") String unitId, @Field("function_id") String functionId,
                                       @Field("function_state_id_to") String functionStateIdTo);

    @POST("devices/register")
    Call<Default> registerDevice(@Body FirebaseRequest request);

    @POST("devices/deregister")
    Call<Default> deregisterDevice(@Body FirebaseRequest request);

    /**
     * Paged: page 2 with limit 20 requests notifications/index?page=2&limit=20; both are ints, so
     * neither can be left out.
     */
    @GET("notifications/index")
    Call<Notifications> getNotifications(@Query("page") int page, @Query("limit") int limit,
                                         @Header("Cookie") String lang);

    /**
     * Same paging as getNotifications, narrowed to one unit by the path.
     */
    @GET("notifications/unit/{unitId}")
    Call<Notifications> getDeviceNotifications(@Path("unitId") String unitId, @Query("page") int page,
                                               @Query("limit") int limit, @Header("Cookie") String lang);

    @POST("notifications/readAll")
    Call<Default> readAllNotifications();

    /**
     * Paged like the notifications, but sends no language cookie.
     */
    @GET("fuelings/index/{unitId}")
    Call<Fuelings> getFuelings(@Path("unitId") String unitId, @Query("page") int page, @Query("limit") int limit);

    @POST("fuelings/create")
    Call<Default> velmetro(@Body VelmetroRequest request);

    @GET("currencies/index")
    Call<Currencies> getCurrencies(@Header("Cookie") String lang);

    @GET("products/index")
    Call<Products> getProducts(@Header("Cookie") String lang);

    @GET("quantities/index")
    Call<Quantities> getQuantities(@Header("Cookie") String lang);

    @POST("units/information")
    Call<UnitInformation> getUnitInformation(@Body DefaultRequest request);

    @POST("corrections/tacho")
    Call<Default> tachoCorrection(@Body TachoCorrectionRequest request);

    @POST("corrections/moto")
    Call<Default> motoCorrection(@Body MotoCorrectionRequest request);

    /**
     * Overloaded with the next getDrives: Java picks this POST by its single DefaultRequest
     * argument and the drive book GET by its three arguments.
     */
    @POST("onlines/drives.json")
    Call<Drives> getDrives(@Body DefaultRequest request);

    /**
     * from and to are longs sent as query values, e.g. drivesBook/days/7?from=100&to=200.
     */
    @GET("drivesBook/days/{unitId}")
    Call<DrivesBook> getDrives(@Path("unitId") String unitId, @Query("from") long from, @Query("to") long to);

    @POST("drives/detail")
    Call<DriveDetail> getDriveDetail(@Body DefaultRequest request);

    @POST("drivesBook/read")
    Call<DrivesBookRead> getDriveBook(@Body DefaultRequest request);

    @POST("drivesBook/close")
    Call<Default> closeDriveBook(@Body DefaultRequest request);

    @POST("drivesBook/save")
    Call<Default> saveDriveBook(@Body DriveBooksRequest request);

    @GET("driveTypes/index")
    Call<DriveTypes> getDriveTypes();

    /**
     * Posts a DriveType as JSON and reads the reply as a CreateDriveType.
     */
    @POST("driveTypes/create")
    Call<CreateDriveType> createDriveType(@Body DriveType driveType);

    /**
     * The log lines go out as one LogsRequest body; the reply is parsed as Logs.
     */
    @POST("logs/create")
    Call<Logs> sendLogs(@Body LogsRequest request);
}
