package com.dm.sevenelement.utils.exceptions

import java.io.IOException
import java.net.SocketTimeoutException

import retrofit2.HttpException
import retrofit2.Retrofit

fun Throwable.asRetrofitException(retrofit: Retrofit?): RetrofitException {
    return if (this is HttpException) {
        val response = this.response()
        RetrofitException.httpError(response!!.raw().request().url().toString(), response, retrofit)
    } else if (this is SocketTimeoutException) {
        RetrofitException.unexpectedError(this)
    } else if (this is IOException) {
        RetrofitException.networkError(this)
    } else {
        RetrofitException.unexpectedError(this)
    }
}
