package com.dm.sevenelement.utils.exceptions

import com.google.gson.Gson

import java.io.IOException
import java.net.SocketTimeoutException

import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit

fun Throwable.asRetrofitException(retrofit: Retrofit? = null): RetrofitException {
    // An already sorted failure (for example the offline networkError) keeps its kind.
    return if (this is RetrofitException) {
        this
    } else if (this is HttpException) {
        val response = this.response()
        RetrofitException.httpError(response!!.raw().request.url.toString(), response, retrofit)
    } else if (this is SocketTimeoutException) {
        RetrofitException.unexpectedError(this)
    } else if (this is IOException) {
        RetrofitException.networkError(this)
    } else {
        RetrofitException.unexpectedError(this)
    }
}

/**
 * A failed server call sorted by kind: an HTTP error response, a network (I/O) failure, or
 * anything else.
 */
class RetrofitException(
    message: String?,
    val url: String?,
    val response: Response<*>?,
    val serverErrorType: ServerErrorType,
    val exception: Throwable?,
    private val retrofit: Retrofit?
) : RuntimeException(message, exception) {

    enum class ServerErrorType {
        HTTP,
        NETWORK,
        UNEXPECTED
    }

    /**
     * Reads the error body of an HTTP error as [type], with the Retrofit converter when one was
     * given, else with Gson. Returns null when there is no error body.
     */
    fun <T> getErrorBodyAs(type: Class<T>): T? {
        val body = response?.errorBody() ?: return null
        if (retrofit != null) {
            return retrofit.responseBodyConverter<T>(type, arrayOfNulls(0)).convert(body)
        }
        val gson = Gson()
        return body.use { gson.getAdapter(type).read(gson.newJsonReader(it.charStream())) }
    }

    companion object {
        fun httpError(url: String, response: Response<*>?, retrofit: Retrofit?): RetrofitException {
            val message = response?.let { "${it.code()} ${it.message()}" }
            return RetrofitException(message, url, response, ServerErrorType.HTTP, null, retrofit)
        }

        fun networkError(e: IOException): RetrofitException =
            RetrofitException(e.message, null, null, ServerErrorType.NETWORK, e, null)

        fun unexpectedError(e: Throwable): RetrofitException =
            RetrofitException(e.message, null, null, ServerErrorType.UNEXPECTED, e, null)
    }
}
