package app.api

import android.content.Context
import com.velnetix.vpn.App
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends each request to the host saved in my_pref under "api_host" (such as
 * "http://127.0.0.1:8080"), keeping its path and query; with none saved, the base URL stays.
 */
class HostSwitchInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val host = App.instance.getSharedPreferences("my_pref", Context.MODE_PRIVATE)
            .getString("api_host", null)?.toHttpUrlOrNull() ?: return chain.proceed(request)
        val url = request.url.newBuilder().scheme(host.scheme).host(host.host).port(host.port).build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
