/*
 * Provides the networking graph: one singleton OkHttpClient, a singleton Retrofit built on it, and
 * the UserApi, ListApi and DietApi services created from that Retrofit. Every request passes
 * through three interceptors in the order they are added. A JSON content-type header is added
 * first, then the logging interceptor runs, then the query parameters l, v and p are appended.
 * Calls to any service therefore share the same client, timeouts and base URL.
 */
package cx.grapho.melarossa.data.di

import cx.grapho.melarossa.data.services.DietApi
import cx.grapho.melarossa.data.services.ListApi
import cx.grapho.melarossa.data.services.UserApi
import cx.grapho.melarossa.managers.environment.EnvironmentManager
import cx.grapho.melarossa.utils.constants.Constants
import cx.grapho.melarossa.utils.device.DeviceUtils
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class ApiServiceModule {

    @Provides
    @Named("ok-http")
    @Singleton
    protected fun provideOkHttpClient(): OkHttpClient {
        // OkHttp runs application interceptors in the order they are added. The logging
        // interceptor therefore sees the request before l, v and p are appended.
        return OkHttpClient.Builder()
            .addInterceptor { chain ->
                headersInterceptor(chain)
            }
            .addInterceptor(loggingInterceptor())
            .addInterceptor { chain ->
                queryParamsInterceptor(chain)
            }
            .connectTimeout(Constants.TIMEOUT, TimeUnit.MILLISECONDS)
            .readTimeout(Constants.TIMEOUT, TimeUnit.MILLISECONDS)
            .build()
    }

    @Provides
    @Singleton
    protected fun provideRetrofit(@Named("ok-http") client: OkHttpClient): Retrofit {

        return Retrofit.Builder()
            .baseUrl(EnvironmentManager.getBaseUrl())
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
    }

    private fun headersInterceptor(chain: Interceptor.Chain): Response {
        val headerRequest = chain.request().newBuilder()
            .addHeader("Content-Type", "application/json")
            .build()

        return  chain.proceed(headerRequest)
    }

    private fun queryParamsInterceptor(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        // addQueryParameter appends rather than replaces. If a request already has an l, v or p
        // parameter, it ends up with both values.
        val url: HttpUrl =
            request.url.newBuilder()
                .addQueryParameter("l", DeviceUtils.getDefaultLang())
                .addQueryParameter("v", "5.2.1")
                .addQueryParameter("p", EnvironmentManager.getPlatform())
                .build()

        val newRequest: Request = request.newBuilder().url(url).build()

        return chain.proceed(newRequest)
    }

    private fun loggingInterceptor(): HttpLoggingInterceptor {
        val interceptor = HttpLoggingInterceptor()

        interceptor.apply {
            // At NONE nothing is logged, even though the interceptor stays in the chain.
            level = HttpLoggingInterceptor.Level.NONE
        }

        return interceptor
    }

    /**
     * These service providers are unscoped, so each injection calls retrofit.create again on the
     * shared Retrofit.
     */
    @Provides
    internal fun provideUserApiService(retrofit: Retrofit): UserApi {
        return retrofit.create(UserApi::class.java)
    }

    @Provides
    internal fun provideListApiService(retrofit: Retrofit): ListApi {
        return retrofit.create(ListApi::class.java)
    }

    @Provides
    internal fun provideDietApiService(retrofit: Retrofit): DietApi {
        return retrofit.create(DietApi::class.java)
    }
}
