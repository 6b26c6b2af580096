/*
 * Builds the networking and image-loading objects and registers them in a Koin module. Koin passes
 * the application context into the OkHttp client, that client into one shared Retrofit instance,
 * and Retrofit into each ApiService it creates. Picasso gets its own OkHttp client with a disk
 * cache and is wrapped in PicassoImageHelper. Because createdAtStart is false, nothing is built
 * until first requested.
 */
package com.dm.sevenelement.di

import android.content.Context
import android.os.Environment
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.dm.sevenelement.data.network.ApiService
import com.dm.sevenelement.utils.NetworkHandler
import com.dm.sevenelement.utils.PICASSO_CACHE
import com.dm.sevenelement.utils.PicassoImageHelper
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val networkModule = module(createdAtStart = false) {
    // A factory builds a new client on each lookup, but Retrofit below is a single, so API calls
    // keep using the one client it received first.
    factory { provideDefaultOkHttpClient(get()) }
    single { provideRetrofit(get()) }
    factory { provideApiService(get()) }
    single { provideNetworkHandler(androidApplication()) }
    single { PicassoImageHelper(providePicasso(androidApplication())) }
}

private fun provideNetworkHandler(context: Context) = NetworkHandler(context)

private fun provideDefaultOkHttpClient(context: Context): OkHttpClient =
    OkHttpClient.Builder()
        .connectTimeout(30L, TimeUnit.SECONDS)
        .readTimeout(30L, TimeUnit.SECONDS)
        .writeTimeout(30L, TimeUnit.SECONDS)
        .addInterceptor(HttpLoggingInterceptor().apply {
            // At level NONE this interceptor logs nothing; raise the level to see request and
            // response logs.
            level = HttpLoggingInterceptor.Level.NONE
        })
        .addInterceptor { chain ->
            val request = chain.request().newBuilder()
                    .method(chain.request().method, chain.request().body)
                    .header("Content-Type", "application/json")
                    .build()
            chain.proceed(request)
        }
        .addInterceptor(ChuckerInterceptor(context))
        .build()

/**
 * The Retrofit builder function
 * By default, null values will be omitted. We invoke builder serializeNulls() in gson
 * to include null values.
 */
private fun provideRetrofit(client: OkHttpClient): Retrofit {

    val gson: Gson = GsonBuilder()
        .serializeNulls()
        .serializeSpecialFloatingPointValues()
        .setLenient() // To accept malformed json.
        .create()

    return Retrofit.Builder()
        .baseUrl(System.getProperty("sevenelement.baseUrl") ?: "https://api.backend.example")
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .build()
}

/**
 * ApiService is an interface with GET/POST and other endpoints declared.
 * This function returns an instance of the class declared as a service
 */
private fun provideApiService(retrofit: Retrofit): ApiService = retrofit.create(ApiService::class.java)

fun providePicasso(context: Context): Picasso {
    var cacheDirectory: File? = null
    // Prefers the external cache when storage is mounted or built in; externalCacheDir can still
    // be null, so the internal cache is the fallback.
    if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() ||
        !Environment.isExternalStorageRemovable()) {
        cacheDirectory = context.externalCacheDir
    }

    if (cacheDirectory == null) {
        cacheDirectory = context.cacheDir
    }

    val okHttpClient = OkHttpClient.Builder()
        .cache(Cache(cacheDirectory, PICASSO_CACHE))
        .build()
    val picasso = Picasso.Builder(context)
        .downloader(OkHttp3Downloader(okHttpClient))
        .build()
    // Picasso throws if a singleton instance was already set, so this function may run only once
    // per process.
    Picasso.setSingletonInstance(picasso)
    return picasso
}
