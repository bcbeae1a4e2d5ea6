/*
 * Wraps the slider check: start runs Captcha.verify with the context and scene, and its result
 * updates a counter shared by all instances before reaching the optional listener.
 */
package com.meldevio.app.utils;

import android.content.Context;

import com.netease.captcha.Captcha;

/**
 * 发送短信验证码前的滑块人机验证（网易易盾）。验证失败累计次数，达到 3 次后调用方跳过滑块直接请求。
 */
public class CaptchaUtil {
    /**
     * Static and public, so every CaptchaUtil and any caller share one count; a success resets it
     * to 0 and each failure adds 1.
     */
    public static int CAPTCHA_NUMBER_TIMES = 0;

    private final Context context;
    private final String scene;
    private CaptchaListerner captchaListerner;

    public CaptchaUtil(Context context) {
        this(context, "");
    }

    public CaptchaUtil(Context context, String scene) {
        this.context = context;
        this.scene = scene;
    }

    public void setCaptchaListerner(CaptchaListerner captchaListerner) {
        this.captchaListerner = captchaListerner;
    }

    public void start() {
        Captcha.verify(context, scene, new Captcha.Listener() {
            @Override
            public void onValidate(String validate) {
                CAPTCHA_NUMBER_TIMES = 0;
                // The listener is optional; the counter is updated whether or not one is set.
                if (captchaListerner != null) {
                    captchaListerner.onSuccess(validate);
                }
            }

            @Override
            public void onFailed() {
                CAPTCHA_NUMBER_TIMES++;
                if (captchaListerner != null) {
                    captchaListerner.onFailed();
                }
            }
        });
    }

    public interface CaptchaListerner {
        void onSuccess(String validate);

        void onFailed();
    }
}
