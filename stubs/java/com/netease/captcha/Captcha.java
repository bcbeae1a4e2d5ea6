// Stand-in for the NetEase captcha (slider human check) service that CaptchaUtil shows before an SMS code is
// sent. No slider is shown: the service is idle and every check passes at once with a validate token.
package com.netease.captcha;

import android.content.Context;

public final class Captcha {
    public interface Listener {
        void onValidate(String validate);

        void onFailed();
    }

    private Captcha() {
    }

    /** Runs the check for the scene and reports the result to the listener. */
    public static void verify(Context context, String scene, Listener listener) {
        listener.onValidate("validate-" + System.currentTimeMillis());
    }
}
