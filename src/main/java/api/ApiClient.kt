package api

import android.content.Context
import app.core.ApiConfig
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The one Retrofit client of the app: Gson, RxJava 2 and OkHttp on ApiConfig's base URL.
 * getInstance gives the app's ApiService; getRetrofit serves the other Retrofit interfaces.
 */
class ApiClient {

    fun getRetrofit(context: Context): Retrofit = retrofit

    companion object {
        private val retrofit: Retrofit by lazy {
            Retrofit.Builder()
                .baseUrl(ApiConfig.instance.baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
        }

        private val service: ApiService by lazy { retrofit.create(ApiService::class.java) }

        @JvmStatic
        fun getInstance(context: Context): ApiService = service
    }
}
