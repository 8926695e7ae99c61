package ir.pridevia.app.data

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import ir.pridevia.app.BuildConfig
import ir.pridevia.app.data.model.BannerModel
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.io.IOException

object ApiClient {

    /** Set by App.onCreate; the disk cache lives in its cache directory. */
    lateinit var context: Context

    /**
     * This is built on first use, so context must be set before the first request or
     * cancelAllRequest, or the lateinit read throws.
     */
    private val okHttp by lazy {
        // The disk cache holds 10 * 1024 * 1024 bytes, 10 MiB. ServerInterceptor runs first, so
        // the rewritten URL is the one fetched and cached.
        OkHttpClient.Builder()
            .cache(Cache(File(context.cacheDir, "http"), 10L * 1024 * 1024))
            .addInterceptor(ServerInterceptor)
            .addInterceptor { chain ->
                try {
                    // The network first (the answer is still stored), so cacheResponse() is set
                    // only when the fallback below answers.
                    chain.proceed(chain.request().newBuilder().cacheControl(CacheControl.FORCE_NETWORK).build())
                } catch (e: IOException) {
                    // Offline: answer from the disk cache when it holds this request (callers tell
                    // it by raw().cacheResponse()); 504 means the cache has nothing for it.
                    val cached = chain.proceed(chain.request().newBuilder().cacheControl(CacheControl.FORCE_CACHE).build())
                    // The network error is rethrown instead of the 504, so callers see why the
                    // request failed.
                    if (cached.code() == 504) throw e
                    cached
                }
            }
            .build()
    }

    /**
     * Without this name the getter would compile to getClient() and clash with the function below.
     */
    @get:JvmName("client")
    val client: ApiService by lazy {
        Retrofit.Builder()
            .baseUrl(BuildConfig.BASE_URL)
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttp)
            // Callbacks run on the main thread, as Retrofit does on a device.
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .build()
            .create(ApiService::class.java)
    }

    fun getClient(): ApiService = client

    /**
     * This cancels every queued and running call on the shared client, not just one screen's.
     */
    fun cancelAllRequest() {
        okHttp.dispatcher().cancelAll()
    }

    /**
     * Each call returns a new Call, which can be executed or enqueued only once.
     */
    fun getBottomBannerCall(): Call<BannerModel> = client.getBottomBanner()
}
