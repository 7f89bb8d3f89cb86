/*
 * Builds OkHttp clients that share one on-disk response cache and record traffic through Chucker.
 * It also adapts Retrofit calls so that responses and failures arrive as NetworkResult values. For
 * a return type of Call<NetworkResult<T>>, ResultCallAdapterFactory gives Retrofit a
 * ResultCallAdapter, which wraps the real call in a ResultCall. ResultCall enqueues the real call
 * through a ResultCallback, which turns a 2xx body into NetworkResult.Success and turns an error
 * code, a network failure or any other throwable into NetworkResult.Error. That result is always
 * handed on as a successful Retrofit Response, so Retrofit returns it rather than throwing for
 * error codes.
 */
package com.cylara.news.network

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

abstract class BaseNetworkClient(context: Context) {
    private val appContext = context
    /**
     * The cache sits in the app cache directory and holds at most 10485760 bytes (10 × 1024 ×
     * 1024, so 10 MiB). Every client that buildClient builds on this instance uses this same Cache
     * object.
     */
    var cache = Cache(context.cacheDir, TEN_MB_SIZE)

    companion object {
        private const val TEN_MB_SIZE = 10485760L
    }

    /**
     * Application interceptors run in the order they are added: logging, then the optional
     * interceptor, then the auth interceptor. The first two therefore see the request before the
     * auth interceptor runs. The auth interceptor is added only when canAddAuthInterceptor is true
     * and it is non-null.
     */
    fun buildClient(
        interceptor: Interceptor?,
        authInterceptor: AuthInterceptor?,
        canAddAuthInterceptor: Boolean
    ): OkHttpClient {
        val okHttpBuilder = OkHttpClient.Builder().apply {
            // Chucker is a network interceptor, so it runs after every application interceptor and
            // sees the headers they add. Responses served from the cache never reach it.
            addNetworkInterceptor(createChuckerInterceptor(appContext))
            cache(cache)
            // The connect, write and read timeouts are each 30 seconds. A call that stalls fails
            // with an IOException, which ResultCallback reports as "Network Error".
            connectTimeout(
                30,
                TimeUnit.SECONDS
            )
            writeTimeout(
                30,
                TimeUnit.SECONDS
            )
            readTimeout(
                30,
                TimeUnit.SECONDS
            )
            addInterceptor(HttpLoggingInterceptor())
            interceptor?.let { this.addInterceptor(it) }
            if (canAddAuthInterceptor) {
                with(authInterceptor) {
                    if (this != null) {
                        this@apply.addInterceptor(this)
                    }
                }
            }
        }
        return okHttpBuilder.build()
    }

    fun createChuckerInterceptor(context: Context): ChuckerInterceptor {
        // Notifications are off, so captured traffic is only collected and not shown as a
        // notification.
        val collector = ChuckerCollector(context)
            .apply { this.showNotification = false }
        // Authorization values, which application interceptors may add before this network
        // interceptor runs, are masked in the records Chucker keeps.
        return ChuckerInterceptor.Builder(context)
            .collector(collector)
            .redactHeaders("Authorization")
            .build()
    }

    // Call that forwards to another call and converts its result type.
    abstract class ProxyCall<TIn, TOut>(
        val proxy: Call<TIn>
    ) : Call<TOut> {

        /**
         * clone returns this, so it must give a new call that has not run yet, because a Retrofit
         * Call can run only once.
         */
        abstract fun copyCall(): Call<TOut>

        /**
         * enqueue always goes through here, so each subclass does its result conversion in this
         * method.
         */
        abstract fun doEnqueue(callback: Callback<TOut>)

        final override fun clone(): Call<TOut> {
            return copyCall()
        }

        override fun execute(): Response<TOut> {
            TODO()
        }

        /**
         * Cancel, the canceled state, the request and the executed state all come from the wrapped
         * call, so cancelling this call cancels the real request.
         */
        override fun cancel() {
            proxy.cancel()
        }

        override fun isCanceled(): Boolean {
            return proxy.isCanceled
        }

        override fun request(): Request {
            return proxy.request()
        }

        final override fun enqueue(callback: Callback<TOut>) {
            doEnqueue(callback)
        }

        override fun isExecuted(): Boolean {
            return proxy.isExecuted
        }
    }

    // Delivers every outcome, including HTTP and network errors, as a successful NetworkResult.
    class ResultCall<T>(
        proxy: Call<T>
    ) : ProxyCall<T, NetworkResult<T>>(proxy) {

        companion object {
            /**
             * One Gson instance parses error bodies for all ResultCall instances; Gson can be
             * shared across threads.
             */
            private val gson = Gson()
        }

        /**
         * The callback this passes on names resultCall as the call, so the caller sees the adapted
         * call and never the raw one.
         */
        class ResultCallback<T>(
            private val callback: Callback<NetworkResult<T>>,
            private val resultCall : ResultCall<T>
        ) : Callback<T> {

            override fun onResponse(call: Call<T>, response: Response<T>) {
                // For example, 204 and 299 count as success, while 300, 404 and 500 take the error
                // branch.
                val result: NetworkResult<T> = when (response.code()) {
                    in 200 until 300 -> {
                        // The non-null assertion means a 2xx response has to carry a body.
                        NetworkResult.Success(response.body()!!)
                    }
                    else -> {
                        // For a non-2xx code the error body is read as ErrorResponse. If the body
                        // is empty, not JSON (an HTML error page) or has no message, the exception
                        // message is null.
                        val errorResponse = try {
                            gson.fromJson(response.errorBody()?.charStream(), ErrorResponse::class.java)
                        } catch (e: JsonParseException) {
                            null
                        }
                        // The error takes its message from the body's message field. For example,
                        // {"message":"Not found"} gives Exception("Not found"). The HTTP code is
                        // not kept.
                        NetworkResult.Error(Exception(errorResponse?.message))
                    }
                }
                // Response.success reports code 200 whatever the real status was, so Retrofit's
                // suspend support returns the NetworkResult instead of throwing HttpException.
                val networkResult = Response.success(result)

                callback.onResponse(
                    resultCall,
                    networkResult
                )
            }

            /**
             * IOException covers timeouts, lost connectivity and cancellation, and all of them get
             * the fixed text "Network Error". Any other throwable, such as a body that fails to
             * parse, is printed and keeps its own message.
             */
            override fun onFailure(call: Call<T>, t: Throwable) {
                val result: NetworkResult<T> = if (t is IOException) {
                    NetworkResult.Error(Exception("Network Error"))
                } else {
                    t.printStackTrace()
                    NetworkResult.Error(Exception(t.message))
                }
                val networkResult = Response.success(result)
                callback.onResponse(
                    resultCall,
                    networkResult
                )
            }
        }

        override fun copyCall(): ResultCall<T> {
            // The wrapped call is cloned because a Retrofit Call can run only once.
            return ResultCall(proxy.clone())
        }

        override fun doEnqueue(callback: Callback<NetworkResult<T>>) {
            // Passing this lets ResultCallback report the ResultCall, not the inner call, to the
            // caller.
            proxy.enqueue(ResultCallback(callback, this))
        }

        override fun timeout(): Timeout = proxy.timeout()
    }

    /**
     * The generic arguments are Type placeholders. Retrofit uses responseType, the inner T, so the
     * body converter parses T and adapt wraps the call in a ResultCall.
     */
    class ResultCallAdapter(
        private val type: Type
    ) : CallAdapter<Type, Call<NetworkResult<Type>>> {
        override fun responseType(): Type = type

        override fun adapt(call: Call<Type>): Call<NetworkResult<Type>> {
            return ResultCall(call)
        }
    }

    // Handles only return types of the form Call<NetworkResult<T>>.
    class ResultCallAdapterFactory : CallAdapter.Factory() {
        /**
         * For suspend fun getConfig(): NetworkResult<ConfigResponse?>, Retrofit asks about
         * Call<NetworkResult<ConfigResponse>>. Both raw-type checks pass, and the adapter gets
         * ConfigResponse. For getLatestNews, whose type is Call<ArticleDetailResponse>, this
         * returns null and Retrofit tries its other adapter factories.
         */
        override fun get(
            returnType: Type,
            annotations: Array<out Annotation>,
            retrofit: Retrofit
        ): ResultCallAdapter? {
            if (Call::class.java != getRawType(returnType)) return null
            // getParameterUpperBound turns a wildcard such as ? extends NetworkResult<X> into
            // NetworkResult<X>, so the raw-type check also works for Kotlin variance wildcards.
            val callType = getParameterUpperBound(0, returnType as ParameterizedType)
            if (NetworkResult::class.java != getRawType(callType)) return null
            val resultType = getParameterUpperBound(0, callType as ParameterizedType)
            return ResultCallAdapter(resultType)
        }
    }
}
