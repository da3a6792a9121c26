/*
 * Builds the Retrofit stack and turns wrapped server responses into Rx streams. The okHttpClient
 * getter supplies the client that the retrofit getter uses, and service creates the ApiService
 * proxy from them on first access. The judge functions are meant for flatMap. On code 1 they emit
 * the payload, on 1000 they open login and fail, and on any other code they fail with the message
 * and code.
 */
package com.meltaria.kotlinbase.api

import android.content.Intent
import android.net.Uri
import com.meltaria.basekit.a.b.SchemeNavigator
import com.meltaria.basekit.base.mvp.BaseApplication
import com.meltaria.basekit.config.AppConfig
import com.meltaria.basekit.session.UserSession
import com.meltaria.netkit.interceptor.HostInterceptor
import com.meltaria.kotlinbase.bean.ResponseEmptyModel
import com.meltaria.kotlinbase.bean.ResponseModel
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Function
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object ApiController {


    //初始化RetrofitClient,注意：服务请求BaseUrl的统一配置在这里搞
    internal val retrofit: Retrofit
        get() = Retrofit.Builder()
                .baseUrl(HostInterceptor.backendUrl("https://api.example/"))
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()

    /**
     * A custom getter with no backing field, so each read builds a new client. Full bodies are
     * logged only when AppConfig.DEBUG_ENABLED is set.
     */
    private val okHttpClient: OkHttpClient
        get() {
            val httpLoggingInterceptor = HttpLoggingInterceptor()
            //设置 Debug Log 模式
            httpLoggingInterceptor.setLevel(if (AppConfig.DEBUG_ENABLED) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE)
            return OkHttpClient.Builder()
                    //添加拦截器
                    .addInterceptor(httpLoggingInterceptor)
                    .addInterceptor(HeaderInterceptor())
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .build()
        }


    /**
     * 获取客户端的单例
     */

    val service: ApiService by lazy {
        // Because of lazy, this runs once, so the retrofit and client getters are evaluated only
        // on the first access to service.
        retrofit.create(ApiService::class.java)
    }


    /****
     * 跳转到登录
     */
    internal fun toLogin() {
        // Clears the stored user through UserSession before opening the userLogin route built for
        // platform_user.
        UserSession.getInstance()?.clearUserInfo(BaseApplication.getContext())
        val scheme = SchemeNavigator.buildSchemeUrl("platform_user", "/userLogin")
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(scheme))
        // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a context that is not an Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        BaseApplication.getContext()?.startActivity(intent)
    }


    /**
     * 通过flatMap变换T类型
     */
    fun <T> judgeData(clazz: Class<T>): Function<ResponseModel<T>, Observable<T>> {
        // Destructures code, msg and data from the response. Code 1 with null data emits a new T
        // built by its no-arg constructor. If T has no such constructor, the exception thrown
        // inside create reaches subscribers as onError. Example: code 500 with msg "fail" gives
        // Error("fail(500)").
        return Function { (code, msg, data) ->
            Observable.create { emitter ->
                when (code) {
                    1 -> if (data == null) {
                        emitter.onNext(clazz.getDeclaredConstructor().newInstance())
                    } else {
                        emitter.onNext(data)
                    }
                    1000 -> {
                        // toLogin runs when the inner Observable is subscribed, before the error
                        // reaches downstream.
                        toLogin()
                        emitter.onError(Error("$msg(1000)"))
                    }
                    else -> emitter.onError(Error("$msg($code)"))
                }
            }
        }
    }


    /**
     * 通过flatMap变换T类型
     */
    fun <T> judgeEmptyData(clazz: Class<T>): Function<ResponseEmptyModel<T>, Observable<T>> {
        return Function { (code, msg) ->
            Observable.create(ObservableOnSubscribe { emitter ->
                when (code) {
                    1 -> run {
                        // The model carries no payload, so code 1 always yields a freshly built T
                        // from clazz.newInstance().
                        emitter.onNext(clazz.newInstance())
                    }
                    1000 -> run {
                        toLogin()
                        emitter.onError(Error(msg + "(1000)"))
                    }
                    else -> {

                        emitter.onError(Error(msg + "(" + code + ")"))
                    }
                }
            })
        }
    }


    /**
     * 通过flatMap变换T类型
     */
    fun <T> judgeData(): Function<ResponseModel<T>, Observable<T>> {
        return Function { (code, msg, data) ->
            Observable.create(ObservableOnSubscribe<T> { emitter ->
                when (code) {
                    // Unlike the Class-based overload, null data completes the stream without
                    // emitting, so flatMap produces no item for it.
                    1 -> if (data == null) emitter.onComplete() else emitter.onNext(data)

                    1000 -> {
                        toLogin()
                        emitter.onError(Error(msg + "(1000)"))
                    }
                    else -> emitter.onError(Error(msg + "(" + code + ")"))
                }
            })
        }

    }

}
