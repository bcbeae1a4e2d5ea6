/*
 * Loads images into ImageViews through Glide using a few preset RequestOptions builders, and wraps
 * Glide's memory-trim and request pause and resume calls. Each display method first passes its
 * context to checkContextIllegal and returns silently unless it gets true. It then builds a
 * request from one of the private option builders, optionally adds a placeholder, error image,
 * size override or thumbnail, and binds the request to the view. The two bitmap methods instead
 * run a blocking Glide fetch on RxJava's io scheduler and report the result through a callback.
 * The class holds no state, and every builder returns a new RequestOptions.
 */
package com.dralabex.baselibrary.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dralabex.baselibrary.R;
import com.dralabex.baselibrary.widget.GlideBlurTransformation;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.ExecutionException;

public final class GlideUtil {


    /**
     * Shared base for most displayImage overloads: centre-crop with full disk caching and no
     * circle crop. Callers chain placeholder, error and override onto the returned object, which
     * is created fresh on each call, so those additions never carry over into other requests.
     */
    public static RequestOptions getDefaultRequestOptions() {
        return getDefaultRequestOptions(0,false);
    }

    /**
     * Mutates one new RequestOptions in place. DiskCacheStrategy.ALL keeps both the fetched source
     * data and the transformed result on disk. When isCircle is true, a CircleCrop transform is
     * added after centerCrop.
     */
    private static RequestOptions getDefaultRequestOptions(@DrawableRes int defaultResId, boolean isCircle) {
        RequestOptions defaultRequestOptions = new RequestOptions();
        defaultRequestOptions.centerCrop();
        defaultRequestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        if (isCircle) {
            defaultRequestOptions.transform(new CircleCrop());
        }
        return defaultRequestOptions;
    }

    /**
     * Same as the centre-crop builder except that it scales with fitCenter, so the whole image
     * stays inside the view. Both displayImageFitCenter overloads start from it.
     */
    private static RequestOptions getFitCenterRequestOptions(@DrawableRes int defaultResId, boolean isCircle) {
        RequestOptions defaultRequestOptions = new RequestOptions();
        defaultRequestOptions.fitCenter();
        defaultRequestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        if (isCircle) {
            defaultRequestOptions.transform(new CircleCrop());
        }
        return defaultRequestOptions;
    }

    /**
     * Rounded-corner preset. CenterCrop and RoundedCorners sit in one MultiTransformation and run
     * in that order, so the corners are cut on the already cropped frame. The radius is 2 passed
     * through DensityUtil.dip2px, and the defaults mipmap is the placeholder.
     */
    @SuppressLint("CheckResult")
    private static RequestOptions roundRequestOptions() {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.mipmap.defaults);
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);//缓存多个尺寸
        requestOptions.transform(new MultiTransformation<Bitmap>(new CenterCrop(), new RoundedCorners(DensityUtil.dip2px(2))));
        return requestOptions;
    }

    /**
     * Takes the radius from the caller; for example, round = 8 gives
     * RoundedCorners(DensityUtil.dip2px(8)). Unlike the no-argument preset, it sets neither a
     * placeholder nor a disk-cache strategy, so callers add their own placeholder. The radius
     * overloads of displayRoundImage also reuse it for their thumbnail requests.
     */
    @SuppressLint("CheckResult")
    private static RequestOptions roundRequestOptions(int round) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.transform(new MultiTransformation<Bitmap>(new CenterCrop(), new RoundedCorners(DensityUtil.dip2px(round))));
        return requestOptions;
    }

    /**
     * Centre-crop with the defaults placeholder and full disk caching, without any corner
     * rounding.
     */
    @SuppressLint("CheckResult")
    private static RequestOptions squareRequestOptions() {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.mipmap.defaults);
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);//缓存多个尺寸
        requestOptions.centerCrop();
        return requestOptions;
    }

    /**
     * Rounds the corners with no CenterCrop in the chain, unlike roundRequestOptions, and shows
     * the defaults mipmap as the placeholder.
     */
    @SuppressLint("CheckResult")
    private static RequestOptions roundRequestFitOptions(int round) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.mipmap.defaults);
        requestOptions.transform(new RoundedCorners(DensityUtil.dip2px(round)));
        return requestOptions;
    }
    /**
     * Combines a caller-chosen placeholder, the fixed default_error image, a size override and
     * full disk caching in a single options object.
     */
    @SuppressLint("CheckResult")
    private static RequestOptions getDefaultRequestOptions(@DrawableRes int defaultResId, @DrawableRes int errorResId, int overrideWidth, int overrideHeight) {
        RequestOptions defaultRequestOptions = new RequestOptions();
        defaultRequestOptions.placeholder(defaultResId);
        defaultRequestOptions.error(R.mipmap.default_error);
        defaultRequestOptions.override(overrideWidth,overrideHeight);
        defaultRequestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        return defaultRequestOptions;
    }

    /**
     * Shortest form: centre-crop with full disk caching, and no placeholder or error image set.
     */
    public static void displayImage(Context context, String url, ImageView imageView) {
        if (checkContextIllegal(context)) {
            Glide.with(context)
                    .load(url)
                    .apply(getDefaultRequestOptions())
                    .into(imageView);
        }
    }

    public static void displayImageFitCenter(Context context, String url, ImageView imageView){
        if (checkContextIllegal(context)) {
            Glide.with(context)
                    .load(url)
                    .apply(getFitCenterRequestOptions(0,false))
                    .into(imageView);
        }
    }

    /**
     * Placeholder, error image and override are chained onto the fit-centre options. The override
     * sizes reach Glide unchanged, whereas the round and circle overloads first pass theirs
     * through ScreenUtils.dp2px.
     */
    public static void displayImageFitCenter(Context context, String url, ImageView imageView,int defaultResId, int overrideWidth, int overrideHeight){
        if (checkContextIllegal(context)) {
            Glide.with(context)
                    .load(url)
                    .apply(getFitCenterRequestOptions(0,false).placeholder(defaultResId).error(R.mipmap.default_error).override(overrideWidth,overrideHeight))
                    .into(imageView);
        }
    }

    public static void displayImage(Context context, String url, ImageView imageView,int defaultResId, int overrideWidth, int overrideHeight) {
        if (checkContextIllegal(context)) {
            Glide.with(context)
                    .load(url)
                    .apply(getDefaultRequestOptions().placeholder(defaultResId).error(R.mipmap.default_error).override(overrideWidth,overrideHeight))
                    .into(imageView);
        }
    }
    /**
     * The only display overload where the caller chooses the error image.
     */
    public static void displayImage(Context context, String url, ImageView imageView,int defaultResId, int errorResId, int overrideWidth, int overrideHeight) {
        if (checkContextIllegal(context)) {
            Glide.with(context)
                    .load(url)
                    .apply(getDefaultRequestOptions().placeholder(defaultResId).error(errorResId).override(overrideWidth,overrideHeight))
                    .into(imageView);
        }
    }

    /**
     * Without an override, Glide takes the request size from the view's measured dimensions.
     */
    public static void displayImage(Context context, String url, ImageView imageView,int defaultResId) {
        if (checkContextIllegal(context)) {
            Glide.with(context)
                    .load(url)
                    .apply(getDefaultRequestOptions().error(R.mipmap.default_error).placeholder(defaultResId))
                    .into(imageView);
        }
    }

    /**
     * The context is checked with checkContextIllegal first. It is also used to build the blur
     * transformation.
     */
    public static void displayBlurImage(Context context, String url, final ImageView imageView) {
        if (!checkContextIllegal(context)) {
            return;
        }
        // RequestOptions.bitmapTransform creates options that carry only the blur transform, so no
        // crop is applied. The result goes to a hand-written ViewTarget instead of
        // into(imageView); that target still takes its size from the view.
        Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(new GlideBlurTransformation(context)))
                .into(new ViewTarget<ImageView, Drawable>(imageView) {
                    @Override
                    public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                        // For a container drawable that holds several states, getCurrent returns
                        // the one now showing; for a plain drawable it returns the drawable
                        // itself.
                        Drawable current = drawable.getCurrent();
                        imageView.setImageDrawable(current);
                    }
                });
    }
    /**
     * 显示方形图片
     * */
    public static void displaySquareImage(Context context, String url, ImageView imageView) {
        if (checkContextIllegal(context)) {
            Glide.with(context).load(url)
                    .apply(squareRequestOptions())
                    .into(imageView);
        }
    }


    /**
     * 显示圆角矩形图片
     * @param context
     * @param url
     * @param imageView
     */
    public static void displayRoundImage(Context context, String url, ImageView imageView) {
        if (checkContextIllegal(context)) {
            Glide.with(context).load(url)
                    .apply(roundRequestOptions())
                    .into(imageView);
        }
    }

    /**
     * Issues the same request as the three-argument displayRoundImage.
     */
    public static void showRoundImage(Context context, String url, ImageView imageView) {
        if (checkContextIllegal(context)) {
            Glide.with(context).load(url)
                    .apply(roundRequestOptions())
                    .into(imageView);
        }
    }
    /**
     * Uses getDefaultRequestOptions, so unlike displaySquareImage it sets no placeholder.
     */
    public static void showSquareImage(Context context, String url, ImageView imageView) {
        if (checkContextIllegal(context)) {
            Glide.with(context).load(url)
                    .apply(getDefaultRequestOptions())
                    .into(imageView);
        }
    }

    /**
     * 显示圆角矩形图片
     * @param context
     * @param url
     * @param imageView
     */
    public static void displayRoundImage(Context context, String url, ImageView imageView,int round) {
        // Has no placeholder, because the radius preset does not set one.
        if (checkContextIllegal(context)) {
            Glide.with(context).load(url)
                    .apply(roundRequestOptions(round))
                    .into(imageView);
        }
    }

    /**
     * 显示圆角矩形图片
     * @param context
     * @param url
     * @param imageView
     */
    public static void displayRoundFitImage(Context context, String url, ImageView imageView,int round) {
        if (checkContextIllegal(context)) {
            Glide.with(context).load(url)
                    .apply(roundRequestFitOptions(round))
                    .into(imageView);
        }
    }


    /**
     * Returns true when loading may go ahead. It returns false for null and for an Activity that
     * is finishing or already destroyed, and true for any other context, such as an application
     * context. Glide.with throws when given a destroyed Activity, which is why every display
     * method calls this first.
     */
    private static boolean checkContextIllegal(Context context) {
        if (context != null) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                return !(activity.isFinishing() || activity.isDestroyed());
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * 显示圆角矩形图片
     * @param context
     * @param url
     * @param imageView
     */
    public static void displayRoundImage(Context context, String url, ImageView imageView,int round, int defaultResId) {
        // The thumbnail request loads the placeholder resource itself through the same rounded
        // options. While the url loads, the view therefore shows the placeholder with rounded
        // corners; Glide does not transform a drawable set through placeholder().
        if (checkContextIllegal(context)) {
            Glide.with(context).load(url)
                    .apply(roundRequestOptions(round).placeholder(defaultResId).error(R.mipmap.default_error))
                    .thumbnail(Glide.with(context).load(defaultResId).apply(roundRequestOptions(round)))
                    .into(imageView);
        }
    }

    public static void displayRoundImage(Context context, String url, ImageView imageView,int round, int defaultResId,int overrideWidth,int overrideHeight) {
        if (checkContextIllegal(context)) {
            // Override width and height go through ScreenUtils.dp2px first. This overload sets no
            // error image, unlike the five-argument one.
            Glide.with(context).load(url)
                    .apply(roundRequestOptions(round).placeholder(defaultResId).override(ScreenUtils.dp2px(overrideWidth),  ScreenUtils.dp2px(overrideHeight)))
                    .thumbnail(Glide.with(context).load(defaultResId).apply(roundRequestOptions(round)))
                    .into(imageView);
        }
    }
    //在子线程加载图片
    public static void getBitmapResources(Context context, String url, LoadCallBack<Bitmap> callBack){
        // Observable.just rejects a null url with a NullPointerException during assembly, so no
        // callback runs in that case.
        Observable.just(url)
                .flatMap(new Function<String, Observable<FutureTarget<Bitmap>>>() {
                    @Override
                    public Observable<FutureTarget<Bitmap>> apply(String path) throws Exception {
                        // submit() without a size asks Glide for the bitmap at its original size
                        // and returns a FutureTarget at once, while the decode runs on Glide's own
                        // threads.
                        return Observable.just(Glide.with(context).asBitmap().load(path).submit());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<FutureTarget<Bitmap>>() {
                    // Holds the subscription handed over in onSubscribe so that the terminal
                    // callbacks can dispose it.
                    private Disposable mDisposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(FutureTarget<Bitmap> bitmapFutureTarget){
                        try {
                            // Blocks until Glide finishes or fails. Failures here are
                            // printed and reported through loadFail.
                            Bitmap bitmap = bitmapFutureTarget.get();
                            callBack.loadSuccess(bitmap);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            callBack.loadFail();
                        } catch (ExecutionException e) {
                            e.printStackTrace();
                            callBack.loadFail();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached when a step before onNext throws, for example Glide.with
                        // rejecting the context. The callback receives the same loadFail as it
                        // does for a failed decode.
                        callBack.loadFail();
                        if(null != mDisposable && !mDisposable.isDisposed()){
                            mDisposable.dispose();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if(null != mDisposable && !mDisposable.isDisposed()){
                            mDisposable.dispose();
                        }
                    }
                });
    }

    /**
     * Runs the same pipeline as getBitmapResources, except that the Disposable is also handed to
     * callBack.onSubscribe. That gives the caller a handle to end the subscription, for example
     * when its screen closes.
     */
    public static void getNewBitmapResources(Context context, String url, LoadNewCallBack<Bitmap> callBack){
        Observable.just(url)
                .flatMap(new Function<String, Observable<FutureTarget<Bitmap>>>() {
                    @Override
                    public Observable<FutureTarget<Bitmap>> apply(String path) throws Exception {
                        return Observable.just(Glide.with(context).asBitmap().load(path).submit());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<FutureTarget<Bitmap>>() {
                    private Disposable mDisposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                        callBack.onSubscribe(mDisposable);
                    }

                    @Override
                    public void onNext(FutureTarget<Bitmap> bitmapFutureTarget){
                        try {
                            // get() blocks the io thread until the load finishes. A load error
                            // arrives as an ExecutionException and an interrupted wait as an
                            // InterruptedException, and both map to loadFail.
                            Bitmap bitmap = bitmapFutureTarget.get();
                            callBack.loadSuccess(bitmap);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            callBack.loadFail();
                        } catch (ExecutionException e) {
                            e.printStackTrace();
                            callBack.loadFail();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.loadFail();
                        if(null != mDisposable && !mDisposable.isDisposed()){
                            mDisposable.dispose();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if(null != mDisposable && !mDisposable.isDisposed()){
                            mDisposable.dispose();
                        }
                    }
                });
    }

    /**
     * thumbnail(0.1f) first loads the same image at a tenth of the request size, for example 20x20
     * for a 200x200 view, and shows it until the full image is ready. CenterCrop runs before
     * CircleCrop, so the circle is cut from a square centre region.
     */
    public static void displayCircleImage(Context context, String url, ImageView imageView){
        if (checkContextIllegal(context)){
            Glide.with(context)
                    .load(url)
                    .apply(new RequestOptions().bitmapTransform(new MultiTransformation<Bitmap>(new CenterCrop(), new CircleCrop())))
                    .thumbnail(0.1f)
                    .into(imageView);
        }
    }

    public static void displayCircleImage(Context context, String url, ImageView imageView, int defaultResId){
        if (checkContextIllegal(context)){
            Glide.with(context)
                    .load(url)
                    .apply(new RequestOptions().bitmapTransform(new MultiTransformation<Bitmap>(new CenterCrop(), new CircleCrop())).placeholder(defaultResId).error(R.mipmap.default_error))
                    .thumbnail(0.1f)
                    .into(imageView);
        }
    }
    /**
     * Override sizes pass through ScreenUtils.dp2px, and the 0.1 thumbnail is scaled from that
     * overridden size.
     */
    public static void displayCircleImage(Context context, String url, ImageView imageView, int defaultResId,int overrideWidth,int overrideHeight){
        if (checkContextIllegal(context)){
            Glide.with(context)
                    .load(url)
                    .apply(new RequestOptions().bitmapTransform(new MultiTransformation<Bitmap>(new CenterCrop(), new CircleCrop())).override(ScreenUtils.dp2px(overrideWidth),  ScreenUtils.dp2px(overrideHeight)).placeholder(defaultResId).error(R.mipmap.default_error))
                    .thumbnail(0.1f)
                    .into(imageView);
        }
    }


    /**
     * 清除内存
     * @param activity
     */
    public static void clearMemory(Activity activity){
        // Clears Glide's in-memory caches only for a live Activity and skips finishing or
        // destroyed ones. Glide requires clearMemory to run on the main thread.
        if ((null != activity) && (!activity.isFinishing())){
            if (activity.isDestroyed()){
                return;
            }
            Glide.get(activity).clearMemory();
        }
    }

    /**
     * 根据level 清除内存
     * @param activity
     * @param level
     */
    public static void onTrimMemory(Activity activity, int level){
        if ((null != activity) && (!activity.isFinishing())){
            if (activity.isDestroyed()){
                return;
            }
            // TRIM_MEMORY_UI_HIDDEN means the app's UI is no longer visible. At that level the
            // memory cache is emptied outright, and trimMemory then applies the level as well.
            if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN){
                clearMemory(activity);
            }
            Glide.get(activity).trimMemory(level);
        }

    }

    /**
     * 暂停请求
     * @param activity
     */
    public static void pauseRequests(FragmentActivity activity){
        if ((null != activity) && (!activity.isFinishing())) {
            if (activity.isDestroyed()){
                return;
            }
            // Pauses the RequestManager for the application context, not one tied to this
            // activity; display calls made with the application context load through that same
            // manager.
            Glide.with(activity.getApplicationContext()).pauseRequests();
        }
    }

    /**
     * 恢复请求
     * @param activity
     */
    public static void resumeRequests(FragmentActivity activity){
        if ((null != activity) && (!activity.isFinishing())) {
            if (activity.isDestroyed()){
                return;
            }
            // Counterpart of pauseRequests, acting on the same application-context RequestManager.
            Glide.with(activity.getApplicationContext()).resumeRequests();
        }
    }

}
