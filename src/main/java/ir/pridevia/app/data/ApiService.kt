/*
 * Retrofit builds the client from these declarations, one HTTP request per method. A method
 * returning Deferred starts its request as soon as it is called, through the coroutine call
 * adapter, and the caller awaits it in a coroutine. A Deferred of Response completes even on an
 * error status, which leaves the caller to check isSuccessful and the body. A Deferred of a plain
 * model fails with an HttpException instead. Form and multipart methods send their fields in the
 * request body, while the GETs send nothing but the URL.
 */
package ir.pridevia.app.data

import ir.pridevia.app.com.model.AdsListModel
import ir.pridevia.app.com.model.CheckAddAdModel
import ir.pridevia.app.com.model.CommentsModel as AdCommentsModel
import ir.pridevia.app.com.model.GetMyLinkModel
import ir.pridevia.app.com.model.GetPassModel
import ir.pridevia.app.com.model.LocationsModel
import ir.pridevia.app.com.model.PostCommentModel
import ir.pridevia.app.com.model.SendPassModel
import ir.pridevia.app.com.model.StatusModel
import ir.pridevia.app.com.model.ad.FreeAdModel
import ir.pridevia.app.com.model.ad.RelatedAdsModel
import ir.pridevia.app.com.model.ad.SpecialAdModel
import ir.pridevia.app.data.model.AdConfigModel
import ir.pridevia.app.data.model.AdConfigVersionModel
import ir.pridevia.app.data.model.AppConfigModel
import ir.pridevia.app.data.model.AppDataModel
import ir.pridevia.app.data.model.BannerModel
import ir.pridevia.app.data.model.PishkhanModel
import ir.pridevia.app.data.model.SliderModel
import ir.pridevia.app.data.model.SuccessModel
import ir.pridevia.app.data.model.comments.AddCommentModel
import ir.pridevia.app.data.model.comments.CommentsModel
import ir.pridevia.app.data.model.news.NewsBodyModel
import ir.pridevia.app.data.model.news.NewsIdModel
import ir.pridevia.app.data.model.news.NewsItemModel
import kotlinx.coroutines.Deferred
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

/**
 * The news web service (relative paths resolve against BuildConfig.BASE_URL); callers that build
 * their own URL pass it whole.
 */
interface ApiService {

    @GET("config")
    fun getAppConfigAsync(): Deferred<Response<AppConfigModel>>

    @GET("categories")
    fun getAppDataAsync(): Deferred<Response<AppDataModel>>

    @GET("ads/config/version")
    fun getAdConfigVersionAsync(): Deferred<Response<AdConfigVersionModel>>

    @GET("ads/config")
    fun getAdConfigAsync(): Deferred<Response<AdConfigModel>>

    /**
     * Returns a Call, not a Deferred: nothing is sent until enqueue or execute. Enqueue callbacks
     * arrive through the executor ApiClient sets, on the main thread.
     */
    @GET("banner/bottom")
    fun getBottomBanner(): Call<BannerModel>

    @GET("pishkhan")
    fun getPishkhanListAsync(): Deferred<Response<ArrayList<PishkhanModel>>>

    /**
     * Without a Response wrapper the status code is hidden, so an error status reaches the
     * awaiting coroutine as an HttpException.
     */
    @GET("locations")
    fun getLocationsAsync(): Deferred<ArrayList<LocationsModel>>

    /**
     * All three fields are non-null, so each is always in the form body.
     */
    @FormUrlEncoded
    @POST("bugReport")
    fun bugReportAsync(@Field("name") name: String, @Field("phone") phone: String,
                       @Field("desc") desc: String): Deferred<SuccessModel>

    @GET
    fun getNewsListAsync(@Url url: String): Deferred<Response<ArrayList<NewsItemModel>>>

    @GET
    fun getNewsIdListAsync(@Url url: String): Deferred<ArrayList<NewsIdModel>>

    @GET
    fun getNewsBodyAsync(@Url url: String): Deferred<NewsBodyModel>

    @GET
    fun getNewsCommentsAsync(@Url url: String): Deferred<ArrayList<CommentsModel>>

    // commentId is null for a comment on the news, the parent's id for a reply (null fields are not sent).
    @FormUrlEncoded
    @POST
    fun addCommentAsync(@Url url: String, @Field("name") name: String?, @Field("message") msg: String?,
                        @Field("comment_id") commentId: String?): Deferred<AddCommentModel>

    /**
     * Like getBottomBanner, this is a Call the caller runs itself, with the address supplied by
     * the caller.
     */
    @GET
    fun getTabSlider(@Url url: String): Call<ArrayList<SliderModel>>

    @GET
    fun getAdListAsync(@Url url: String): Deferred<Response<ArrayList<AdsListModel>>>

    /**
     * Named parts become form parts of those names, while image and certificate are prebuilt parts
     * that carry their own headers. Retrofit leaves out a part whose value is null, so an ad can
     * be sent without an image, a certificate or their names.
     */
    @Multipart
    @POST
    fun createAdAsync(@Url url: String, @Part("adName") adName: RequestBody, @Part("adType") adType: RequestBody,
                      @Part("category") category: RequestBody, @Part("subCategory") subCategory: RequestBody,
                      @Part("token") token: RequestBody, @Part("title") title: RequestBody,
                      @Part("description") description: RequestBody, @Part("phone") phone: RequestBody,
                      @Part("imageName") imageName: RequestBody?, @Part image: MultipartBody.Part?,
                      @Part("certificateName") certificateName: RequestBody?,
                      @Part certificate: MultipartBody.Part?): Deferred<StatusModel>

    @FormUrlEncoded
    @POST
    fun getVerificationCodeAsync(@Url url: String, @Field("phone") phone: String): Deferred<GetPassModel>

    @FormUrlEncoded
    @POST
    fun sendVerificationCodeAsync(@Url url: String, @Field("phone") phone: String,
                                  @Field("code") code: String): Deferred<SendPassModel>

    @FormUrlEncoded
    @POST
    fun checkPerToAddAdAsync(@Url url: String, @Field("token") token: String): Deferred<CheckAddAdModel>

    @FormUrlEncoded
    @POST
    fun getMyLinkAsync(@Url url: String, @Field("token") token: String): Deferred<GetMyLinkModel>

    @GET
    fun getFreeAdAsync(@Url url: String): Deferred<FreeAdModel>

    @GET
    fun getSpecialAdAsync(@Url url: String): Deferred<SpecialAdModel>

    @GET
    fun getRelatedAdsAsync(@Url url: String): Deferred<ArrayList<RelatedAdsModel>>

    @GET
    fun getAdCommentsAsync(@Url url: String): Deferred<ArrayList<AdCommentsModel>>

    /**
     * Unlike addCommentAsync, name and message are non-null, so both are always sent.
     */
    @FormUrlEncoded
    @POST
    fun postAdCommentAsync(@Url url: String, @Field("name") name: String,
                           @Field("message") message: String): Deferred<PostCommentModel>

    /**
     * A Float field is sent through toString: 4.5f goes as value=4.5 and 4f as value=4.0.
     */
    @FormUrlEncoded
    @POST
    fun rateAdAsync(@Url url: String, @Field("value") value: Float): Deferred<StatusModel>
}
