/*
 * Stand-in for DSBridge-Android 3.x (wendu.dsbridge.DWebView), which the registry does not serve. A WebView that
 * speaks the dsbridge.js protocol: page scripts call `_dsbridge.call("[namespace.]method", {"data":..,
 * "_dscbstub":cb})` to reach the @JavascriptInterface methods of the objects added with addJavascriptObject
 * (method(Object) answers at once, method(Object, CompletionHandler) answers later through window[cb]); Java
 * calls page handlers with callHandler, whose results come back as "_dsb.returnValue".
 */
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebView {
    private final Map<String, Object> mObjects = new HashMap<>();
    private final Map<Integer, OnReturnValue> mReturnHandlers = new HashMap<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private int mCallId;

    public DWebView(Context context) {
        this(context, null);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Bridge(), "_dsbridge");
    }

    /** Exposes the object's @JavascriptInterface methods to the page, under namespace (null = none). */
    public void addJavascriptObject(Object object, String namespace) {
        mObjects.put(namespace == null ? "" : namespace, object);
    }

    public <T> void callHandler(String method, Object[] args, OnReturnValue<T> handler) {
        int id = ++mCallId;
        if (handler != null) mReturnHandlers.put(id, handler);
        JSONObject call = new JSONObject();
        try {
            call.put("method", method).put("callbackId", id)
                    .put("data", new JSONArray(args == null ? Arrays.asList() : Arrays.asList(args)).toString());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        // The script is posted at once, unlike DSBridge, which holds handler calls in a queue
        // until the page's dsbridge.js reports it is ready through _dsb.dsinit.
        runScript("window._handleMessageFromNative(" + call + ")");
    }

    private void runScript(final String script) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                evaluateJavascript(script, null);
            }
        });
    }

    private static String answer(int code, Object data) {
        JSONObject result = new JSONObject();
        try {
            result.put("code", code).put("data", data == null ? JSONObject.NULL : data);
        } catch (JSONException ignored) {
            // code and a JSON value always fit
        }
        return result.toString();
    }

    /** The object the page script talks to as window._dsbridge. */
    private class Bridge {
        @JavascriptInterface
        public String call(String method, String argStr) {
            try {
                JSONObject arg = new JSONObject(argStr);
                final Object data = arg.opt("data");
                // Only returnValue is served from the built-in _dsb namespace, unlike DSBridge,
                // which also answers calls such as _dsb.hasNativeMethod and _dsb.closePage. Here
                // those fall through to the object lookup, which answers code -1 unless an object
                // was added under "_dsb".
                if ("_dsb.returnValue".equals(method)) {
                    returned((JSONObject) data);
                    return answer(0, null);
                }
                int dot = method.lastIndexOf('.');
                Object target = mObjects.get(dot < 0 ? "" : method.substring(0, dot));
                String name = method.substring(dot + 1);
                if (target == null) return answer(-1, null);
                for (Method m : target.getClass().getMethods()) {
                    if (!m.getName().equals(name) || !m.isAnnotationPresent(JavascriptInterface.class)) continue;
                    Class<?>[] types = m.getParameterTypes();
                    Object value = types.length > 0 && types[0] == String.class && data != null ? data.toString() : data;
                    if (types.length == 2 && types[1] == CompletionHandler.class) {
                        return answer(0, m.invoke(target, value, completion(arg.optString("_dscbstub"))));
                    }
                    if (types.length == 1) return answer(0, m.invoke(target, value));
                }
                return answer(-1, null);
            } catch (Exception e) {
                return answer(-1, String.valueOf(e));
            }
        }

        private void returned(JSONObject result) {
            int id = result.optInt("id");
            final OnReturnValue handler = result.optBoolean("complete", true) ? mReturnHandlers.remove(id) : mReturnHandlers.get(id);
            final Object value = result.isNull("data") ? null : result.opt("data");
            if (handler == null) return;
            mMainHandler.post(new Runnable() {
                @Override
                @SuppressWarnings("unchecked")
                public void run() {
                    handler.onValue(value);
                }
            });
        }

        private CompletionHandler<Object> completion(final String callback) {
            return new CompletionHandler<Object>() {
                @Override
                public void complete(Object retValue) {
                    send(retValue, true);
                }

                @Override
                public void complete() {
                    send(null, true);
                }

                @Override
                public void setProgressData(Object value) {
                    send(value, false);
                }

                private void send(Object value, boolean done) {
                    if (callback.isEmpty()) return;
                    String script = "try{window." + callback + "(" + JSONObject.quote(answer(0, value)) + ");"
                            + (done ? "delete window." + callback + ";" : "") + "}catch(e){}";
                    runScript(script);
                }
            };
        }
    }
}
