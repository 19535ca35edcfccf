/*
 * Builds one shared Retrofit instance when the companion is first used, over an OkHttp client with
 * 10-second read and connect timeouts, a 100 MiB disk cache under the app cache directory and a
 * HostSwitchInterceptor. getService hands out the ApiService created from it, caching it in a
 * concurrent map so later calls skip the lock.
 */
package app.api

import com.velnetix.vpn.App
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ApiClient {
    companion object {
        private val retrofit: Retrofit
        /**
         * Keyed by service interface; only ApiService is stored here.
         */
        private val serviceCache = ConcurrentHashMap<Class<*>, Any>()

        init {
            val basicOkhttp = OkHttpClient.Builder()
                .readTimeout(10000, TimeUnit.MILLISECONDS)
                .connectTimeout(10000, TimeUnit.MILLISECONDS)
                .cache(Cache(File(App.instance.cacheDir, "cache"), 104857600L))
                .addInterceptor(HostSwitchInterceptor())
                .build()
            retrofit = Retrofit.Builder()
                .client(basicOkhttp)
                .baseUrl("https://api.service.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }

        fun getService(): ApiService {
            // Lock-free fast path: the lock is only taken while nothing is cached.
            return if (serviceCache[ApiService::class.java] == null) {
                // The freshly created service is returned even if another thread cached one first
                synchronized(ApiClient::class.java) {
                    val service = retrofit.create(ApiService::class.java)
                    // Re-checking under the lock keeps the first cached instance from being
                    // overwritten.
                    if (serviceCache[ApiService::class.java] == null) {
                        serviceCache[ApiService::class.java] = service
                    }
                    service
                }
            } else {
                serviceCache[ApiService::class.java] as ApiService
            }
        }
    }

}
