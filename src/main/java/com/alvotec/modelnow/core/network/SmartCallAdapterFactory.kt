/*
 * Adapts Retrofit calls declared as Call<NetResult<T>>. get checks the declared type, and
 * NetResultCall wraps the real Call<T>, turning each response or failure into a NetResult. On the
 * enqueue path that result is always delivered as a successful Response. Gson is passed down only
 * to read error bodies.
 */
package com.alvotec.modelnow.core.network

import com.alvotec.modelnow.models.NetResult
import com.alvotec.modelnow.models.Problem
import com.google.gson.Gson
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Lets services return NetResult<T>: a 2xx answer is Success, a 401 that survived the token
 * refresh is InvalidToken, any other error answer is Failure with the server's Problem, and a
 * call that never got an answer is NetworkError.
 */
class SmartCallAdapterFactory(private val gson: Gson) : CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // Returning null makes Retrofit try the next call adapter factory.
        if (getRawType(returnType) != Call::class.java) return null
        val resultType = getParameterUpperBound(0, returnType as ParameterizedType)
        if (getRawType(resultType) != NetResult::class.java) return null
        // For Call<NetResult<User>>, dataType is User, and responseType hands it to the
        // converters, so the body is parsed as User.
        val dataType = getParameterUpperBound(0, resultType as ParameterizedType)
        return object : CallAdapter<Any, Call<NetResult<Any>>> {
            override fun responseType(): Type = dataType
            override fun adapt(call: Call<Any>): Call<NetResult<Any>> = NetResultCall(call, gson)
        }
    }

    private class NetResultCall(
        private val delegate: Call<Any>,
        private val gson: Gson
    ) : Call<NetResult<Any>> {

        override fun enqueue(callback: Callback<NetResult<Any>>) {
            delegate.enqueue(object : Callback<Any> {
                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    // HTTP errors also arrive here, so this call never invokes the caller's
                    // onFailure.
                    callback.onResponse(this@NetResultCall, Response.success(toResult(response)))
                }

                override fun onFailure(call: Call<Any>, t: Throwable) {
                    // Timeouts and lost connections arrive as IOException; any other throwable
                    // becomes a Failure carrying it, with no status code or problem.
                    val result = if (t is IOException) NetResult.Error.NetworkError
                    else NetResult.Error.Failure(null, null, t)
                    callback.onResponse(this@NetResultCall, Response.success(result))
                }
            })
        }

        private fun toResult(response: Response<Any>): NetResult<Any> {
            if (response.isSuccessful) return NetResult.Success(response.body())
            if (response.code() == 401) return NetResult.Error.InvalidToken
            // A missing or unparseable error body, or any exception while reading it, leaves
            // problem null.
            val problem = runCatching {
                gson.fromJson(response.errorBody()?.charStream(), Problem::class.java)
            }.getOrNull()
            return NetResult.Error.Failure(response.code(), problem)
        }

        /**
         * Unlike enqueue, an IOException thrown by the delegate's execute reaches the caller
         * instead of becoming NetworkError.
         */
        override fun execute(): Response<NetResult<Any>> = Response.success(toResult(delegate.execute()))
        /**
         * The copy wraps a clone of the delegate, so it keeps the same mapping and can run again.
         */
        override fun clone(): Call<NetResult<Any>> = NetResultCall(delegate.clone(), gson)
        override fun isExecuted(): Boolean = delegate.isExecuted
        override fun cancel() = delegate.cancel()
        override fun isCanceled(): Boolean = delegate.isCanceled
        override fun request(): Request = delegate.request()
        override fun timeout(): Timeout = delegate.timeout()
    }
}
