package com.dralabex.managerlibrary.netsign.core;

import android.text.TextUtils;

import com.dralabex.baselib.application.BaseApplication;
import com.dralabex.baselib.utils.sp.SPUtils;
import com.dralabex.baselibrary.utils.CookieNewUtil;
import com.dralabex.common.config.Config;
import com.dralabex.managerlibrary.netsign.NetEnvManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The shared Retrofit (Gson + RxJava2) on NetEnvManager.BASE_URL. Every request carries the session
 * (headers "token" and "customer-id" from SP customer_token / customer_id), the app "version" and,
 * when set on the environment screen, the test-user cookie. The Retrofit is rebuilt when BASE_URL
 * has changed since it was built.
 */
public class FCRetrofitManager {
    private static FCRetrofitManager instance;
    private Retrofit retrofit;
    private String builtFor;

    public static synchronized FCRetrofitManager getInstance() {
        if (instance == null) instance = new FCRetrofitManager();
        return instance;
    }

    public synchronized Retrofit getRetrofit() {
        if (retrofit == null || !NetEnvManager.BASE_URL.equals(builtFor)) {
            builtFor = NetEnvManager.BASE_URL;
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new SessionInterceptor()).build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(NetEnvManager.BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    private static class SessionInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request.Builder builder = chain.request().newBuilder();
            // A token passed explicitly by the caller (@Header("token")) wins over the stored one.
            addIfAbsent(chain.request(), builder, "token", SPUtils.getInstance().getString("customer_token"));
            addIfAbsent(chain.request(), builder, "customer-id", SPUtils.getInstance().getString("customer_id"));
            addIfAbsent(chain.request(), builder, "version", CookieNewUtil.getVersionName(BaseApplication.getContext()));
            String testUser = Config.XRK_TEST_USER == null ? "" : Config.XRK_TEST_USER.replaceFirst("^;", "");
            addIfAbsent(chain.request(), builder, "Cookie", testUser);
            return chain.proceed(builder.build());
        }

        private static void addIfAbsent(Request request, Request.Builder builder, String name, String value) {
            if (request.header(name) == null && !TextUtils.isEmpty(value)) builder.header(name, value);
        }
    }
}
