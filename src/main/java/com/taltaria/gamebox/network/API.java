/*
 * Builds and caches one Retrofit service that posts multipart forms to the server chosen by
 * HttpUrl.getMode. It uses a shared OkHttp client with 90-second connect, read and write timeouts.
 * Every endpoint returns Call<String>, because the scalars converter passes the raw response body
 * through as text and leaves parsing to the caller. Callers get the service from API.Retrofit()
 * and then execute or enqueue the returned Call. The base URL is read only when the service is
 * first built, so later changes to getMode do not reach the cached instance.
 */
package com.taltaria.gamebox.network;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public class API {

    /**
     * This stays null until the first call to Retrofit() and holds the same instance after that.
     */
    private static RetrofitAPI retrofitAPI;

    public static RetrofitAPI Retrofit() {
        if (retrofitAPI == null) {
            // client is a static field declared lower down, but static initialisers run when the
            // class loads, so it is already built here. Retrofit rejects a base URL whose path
            // does not end in '/', and the relative paths below resolve against it.
            retrofitAPI = new Retrofit.Builder().baseUrl(HttpUrl.getMode())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .client(client)
                    .build().create(RetrofitAPI.class);
        }
        return retrofitAPI;
    }

    /**
     * Each method maps to one POST. String parts are turned into request bodies by the scalars
     * converter, while file parts are passed in already built.
     */
    public interface RetrofitAPI {

        @Multipart
        @POST("file/uploadavart")
        Call<String> uploadAvatar(@Part("uid") RequestBody uid, @Part MultipartBody.Part file);

        /**
         * dealSell and dealSellModify post to the same path, and the modify form differs only by
         * the extra id part.
         */
        @Multipart
        @POST("transaction/submit")
        Call<String> dealSell(@Part("gid") String gid, @Part("xiaohao_id") String xiaohao_id, @Part("uid") String uid, @Part("deviceType") String deviceType, @Part("prices") String prices,
                              @Part("gathering") String gathering, @Part("title") String title, @Part("describe") String describe, @Part("secondary_code") String secondary_code,
                              @Part("server") String server, @Part("type") String type, @Part("yzm") String yzm, @Part MultipartBody.Part[] files);

        @Multipart
        @POST("transaction/submit")
        Call<String> dealSellModify(@Part("gid") String gid, @Part("xiaohao_id") String xiaohao_id, @Part("uid") String uid, @Part("deviceType") String deviceType, @Part("prices") String prices,
                                    @Part("gathering") String gathering, @Part("title") String title, @Part("describe") String describe, @Part("secondary_code") String secondary_code,
                                    @Part("server") String server, @Part("type") String type, @Part("yzm") String yzm, @Part("id") String id, @Part MultipartBody.Part[] files);

        // 回收
        @Multipart
        @POST("OfficialTrans/submit")
        Call<String> dealRecycle(@Part("gid") String gid, @Part("xiaohao_id") String xiaohao_id, @Part("uid") String uid, @Part("deviceType") String deviceType, @Part("prices") String prices,
                                 @Part("gathering") String gathering, @Part("title") String title, @Part("describe") String describe, @Part("secondary_code") String secondary_code,
                                 @Part("server") String server, @Part("type") String type, @Part("yzm") String yzm, @Part MultipartBody.Part[] files);

        /**
         * This mirrors dealRecycle on the same path, again adding only the id part.
         */
        @Multipart
        @POST("OfficialTrans/submit")
        Call<String> dealRecycleModify(@Part("gid") String gid, @Part("xiaohao_id") String xiaohao_id, @Part("uid") String uid, @Part("deviceType") String deviceType, @Part("prices") String prices,
                                       @Part("gathering") String gathering, @Part("title") String title, @Part("describe") String describe, @Part("secondary_code") String secondary_code,
                                       @Part("server") String server, @Part("type") String type, @Part("yzm") String yzm, @Part("id") String id, @Part MultipartBody.Part[] files);


        /**
         * This overloads the single-part uploadFile declared below. Java picks the method by
         * argument type, an array here versus one Part there, and the two go to different paths.
         */
        @Multipart
        @POST("GoldBox/transaction/submit")
        Call<String> uploadFile(@Part MultipartBody.Part[] file);


        //多张图片上传
        @Multipart
        @POST("Fileupload/uploadfiles")
        Call<String> uploadFiles(@PartMap Map<String, RequestBody> files);

        //接口一个参数，文件数据
        @Multipart
        @POST("Fileupload/uploadfiles")
        Call<String> uploadFile(@Part MultipartBody.Part image);

        //接口一个参数，文件数据
        @Multipart
        @POST("Fileupload/uploadfiles")
        Call<String> uploadImage(@Part MultipartBody.Part image);

        //上传可出售账号截图
        @Multipart
        @POST("Userexpand/uploadtransaction")
        Call<String> uploadPostPic(@Part("uid") RequestBody body, @Part MultipartBody.Part[] file);

        //提交问题反馈
        @Multipart
        @POST("Userexpand/submitproblem")
        Call<String> submitComplaint(@Part("device") String device,
                                     @Part("description") String description,
                                     @Part("contact") String contact,
                                     @Part("question") String question,
                                     @Part("gamename") String gamename,
                                     @Part("user") String user,

                                     @Part MultipartBody.Part[] files);

    }

    /**
     * 90000 ms is 90 seconds per phase, so a slow multi-image upload can take that long to write
     * before OkHttp gives up.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(90000L, TimeUnit.MILLISECONDS)
            .readTimeout(90000L, TimeUnit.MILLISECONDS)
            .writeTimeout(90000L, TimeUnit.MILLISECONDS)
            .build();

}
