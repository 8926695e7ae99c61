/*
 * Builds the Retrofit client for the football endpoints, with ServerInterceptor running before the
 * body-level logger, lenient Gson parsing, and a coroutine adapter so ApiService methods return
 * Deferred.
 */
package ir.pridevia.app.football

import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import ir.pridevia.app.data.ServerInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {

    private const val BASE_URL_FOOTBALL = "http://sport.portal.example/"

    /**
     * A custom getter, so every read builds a fresh OkHttpClient, Gson and Retrofit; code making
     * several requests can keep one returned instance.
     */
    val footballClient: ApiService get() {
        val logging = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
        val httpClient = OkHttpClient.Builder().addInterceptor(ServerInterceptor).addInterceptor(logging).build()
        val gson = GsonBuilder().setLenient().create()
        val retrofit = Retrofit.Builder()
                .baseUrl(BASE_URL_FOOTBALL)
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(httpClient)
                .build()
        return retrofit.create(ApiService::class.java)
    }

}
