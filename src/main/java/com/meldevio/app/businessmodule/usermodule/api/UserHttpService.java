/*
 * Lazily created singleton that holds the Retrofit UserApi proxy and forwards each call to it. It
 * also has static helpers that turn key/value pairs or a JSONObject into a UTF-8 JSON request
 * body. Most methods take a ready body; getCaptcha(String, String, String) builds its own.
 */
package com.meldevio.app.businessmodule.usermodule.api;

import com.dralabex.managerlibrary.netsign.core.FCRetrofitManager;
import com.meldevio.app.businessmodule.usermodule.login.beans.AuthBindNewBean;
import com.meldevio.app.businessmodule.usermodule.login.beans.CaptchaBean;
import com.meldevio.app.businessmodule.usermodule.login.beans.InviteInfoBean;
import com.meldevio.app.businessmodule.usermodule.login.beans.LoginResultBean;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton facade over UserApi, built like MineHttpService.
 */
public class UserHttpService {
    private static UserHttpService instance;
    /**
     * Static but set only in the constructor, so instance methods work only after getInstance has
     * run once. The static json helpers don't touch it.
     */
    private static UserApi api;

    public static UserHttpService getInstance() {
        // Locks on every call, not just the first, so creation happens once even with concurrent
        // callers.
        synchronized (UserHttpService.class) {
            if (null == instance) {
                instance = new UserHttpService();
            }
            return instance;
        }
    }

    private UserHttpService() {
        api = FCRetrofitManager.getInstance().getRetrofit().create(UserApi.class);
    }

    /**
     * JSON body from key/value pairs, e.g. json("mobile", m, "type", t); a null value leaves the key out.
     */
    public static RequestBody json(String... keyValues) {
        JSONObject jsonObj = new JSONObject();
        try {
            // Pairs are read two at a time, and an odd trailing key has no value and is dropped.
            // For example, json("a","1","b") yields {"a":"1"}.
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                jsonObj.put(keyValues[i], keyValues[i + 1]);
            }
        } catch (JSONException e) {
            // A JSONException from put ends the loop and is only logged; the pairs added before it
            // are still sent.
            e.printStackTrace();
        }
        return json(jsonObj);
    }

    /**
     * The object as a JSON request body.
     */
    public static RequestBody json(JSONObject body) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString());
    }

    /**
     * 获取短信验证码，validate 为人机验证通过后的凭证
     */
    public Observable<CaptchaBean> getCaptcha(String mobile, String type, String validate) {
        return api.getCaptcha(json("mobile", mobile, "type", type, "NECaptchaValidate", validate));
    }

    public Observable<CaptchaBean> getCaptcha(RequestBody body) {
        return api.getCaptcha(body);
    }

    public Observable<CaptchaBean> checkCaptcha(RequestBody body) {
        return api.checkCaptcha(body);
    }

    public Observable<LoginResultBean> quickLogin(RequestBody body) {
        return api.quickLogin(body);
    }

    public Observable<LoginResultBean> forgotSetPwd(RequestBody body) {
        return api.forgotSetPwd(body);
    }

    public Observable<InviteInfoBean> getInviteInfo(RequestBody body) {
        return api.getInviteInfo(body);
    }

    public Observable<AuthBindNewBean> authBind(RequestBody body) {
        return api.authBind(body);
    }
}
