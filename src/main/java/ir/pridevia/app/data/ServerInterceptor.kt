package ir.pridevia.app.data

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The server setting: when the system property pridevia.server names a server (for example
 * http://localhost:8080), every request goes to its scheme, host and port, keeping its path and
 * query; unset, the code's own addresses stand.
 */
object ServerInterceptor : Interceptor {

    const val SERVER = "pridevia.server"

    override fun intercept(chain: Interceptor.Chain): Response {
        // The property is read on every request, so a change applies to the next call. A malformed
        // value makes HttpUrl.get throw.
        val server = System.getProperty(SERVER)?.let { HttpUrl.get(it) } ?: return chain.proceed(chain.request())
        val url = chain.request().url().newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build()
        return chain.proceed(chain.request().newBuilder().url(url).build())
    }
}
