/*
 * Turns a Retrofit Response into a Kotlin Result by running a success callback on the body and
 * mapping non-successful codes and thrown errors to RetrofitException variants. The public
 * overload wraps a body-only callback in the private one, which also receives the response
 * headers.
 */
package com.dm.sevenelement.data.network.requests

import com.dm.sevenelement.utils.exceptions.RetrofitException

import java.io.IOException
import java.net.SocketTimeoutException

import okhttp3.Headers

import retrofit2.HttpException
import retrofit2.Response

fun <T, R> request(
    response: Response<T>,
    onSuccess: (t: T) -> R,
    defaultBody: T
): Result<R> {
    return request<T, R>(response, { t, _ -> onSuccess(t) }, defaultBody)
}

private fun <T, R> request(
    response: Response<T>,
    onSuccess: (t: T, headers: Headers) -> R,
    defaultBody: T
): Result<R> {
    return try {
        if (response.isSuccessful) {
            // A successful response without a body falls back to defaultBody, so onSuccess still
            // runs.
            val body = response.body() ?: defaultBody
            val headers = response.headers()
            val t = onSuccess(body, headers)
            Result.success(t)
        } else {
            Result.failure(
                RetrofitException.httpError(
                    response.raw().request.url.toString(), response, null
                )
            )
        }
    } catch (e: Throwable) {
        // Exceptions thrown inside onSuccess land here too, so a failing callback returns a
        // failure instead of propagating.
        Result.failure(
            when (e) {
                is HttpException -> {
                    RetrofitException.httpError(
                        e.response()?.raw()?.request?.url.toString(), response, null
                    )
                }
                // Timeouts are reported as unexpected errors, not as network errors
                is SocketTimeoutException -> RetrofitException.unexpectedError(e)
                is IOException -> RetrofitException.networkError(e)
                else -> RetrofitException.unexpectedError(e)
            }
        )
    }
}
