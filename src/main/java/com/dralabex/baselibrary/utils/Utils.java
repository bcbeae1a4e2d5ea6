package com.dralabex.baselibrary.utils;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Application context, the DIN number font, price text styling and bitmap helpers.
 */
public class Utils {

    private static Context context;
    private static Typeface din;

    public static void init(Application application) {
        context = application.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static String getVersionName() {
        return CookieNewUtil.getVersionName(context);
    }

    /** DIN font from assets/fonts/din.ttf, loaded once. */
    public static void setDin(TextView textView, Context context) {
        if (din == null) {
            din = Typeface.createFromAsset(context.getAssets(), "fonts/din.ttf");
        }
        textView.setTypeface(din);
    }

    /** e.g. "¥12.50": the sign and ".50" are drawn at 70%. */
    public static void set_price_style(TextView textView, String price) {
        setPriceSpans(textView, price, 0.7f, 0.7f);
    }

    /** List prices, e.g. "¥ 12.50": sign at 60%, decimals at 75%. */
    public static void set_price_style2(TextView textView, String price) {
        setPriceSpans(textView, price, 0.6f, 0.75f);
    }

    /** Goods-detail price: sign at 55%, decimals at 65%. */
    public static void set_goodsdetail_price_style(TextView textView, String price) {
        setPriceSpans(textView, price, 0.55f, 0.65f);
    }

    /** Integral price followed by a smaller "金币". */
    public static void set_goodsdetail_goldprice_style(TextView textView, String integral) {
        String text = (integral == null ? "" : integral) + "金币";
        SpannableString ss = new SpannableString(text);
        ss.setSpan(new RelativeSizeSpan(0.6f), text.length() - 2, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(ss);
    }

    /** Sets price and draws its decimal part (from the point on) at ratio of the text size. */
    public static void setFloatSize(TextView textView, String price, float ratio) {
        setPriceSpans(textView, price, 1f, ratio);
    }

    /** The text before the first digit (currency sign) is scaled by signRatio, the decimals by decimalRatio. */
    private static void setPriceSpans(TextView textView, String price, float signRatio, float decimalRatio) {
        if (price == null) {
            price = "";
        }
        SpannableString ss = new SpannableString(price);
        int firstDigit = 0;
        while (firstDigit < price.length() && !Character.isDigit(price.charAt(firstDigit))) {
            firstDigit++;
        }
        if (firstDigit > 0 && firstDigit < price.length() && signRatio != 1f) {
            ss.setSpan(new RelativeSizeSpan(signRatio), 0, firstDigit, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        int point = price.indexOf('.', firstDigit);
        if (point >= 0) {
            ss.setSpan(new RelativeSizeSpan(decimalRatio), point, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(ss);
    }

    /** Two decimals, half up. */
    public static String decimalFormat(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** PNG bytes, as WeChat's thumbData wants them. */
    public static byte[] bmpToByteArray(Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        if (needRecycle) {
            bitmap.recycle();
        }
        return out.toByteArray();
    }

    /** JPEG bytes of at most maxKb kilobytes: lowers the quality, then halves the size until it fits. */
    public static byte[] bmpToByteArray(Bitmap bitmap, int maxKb) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        while (true) {
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            if (out.size() <= maxKb * 1024 || (bitmap.getWidth() == 1 && bitmap.getHeight() == 1)) {
                return out.toByteArray();
            }
            if (quality > 10) {
                quality -= 10;
            } else {
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / 2),
                        Math.max(1, bitmap.getHeight() / 2), true);
            }
        }
    }

    /** Blocking download; call off the main thread. Null when it fails. */
    public static Bitmap getSharePic(String url) {
        try {
            return Glide.with(context).asBitmap().load(url).submit().get();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** loadSuccess arrives on an io thread (see GlideUtil.getBitmapResources). */
    public static void getBitmapResources(Context context, String url, LoadCallBack<Bitmap> callBack) {
        GlideUtil.getBitmapResources(context, url, callBack);
    }
}
