/*
 * Backs the order review screen: it loads the products of an order to review, uploads review
 * images one at a time, and submits the finished review. Each request goes to toSubscribe with a
 * success consumer and a ThrowableConsumer, and the returned Disposable is added to mRxManager. A
 * response counts as successful only when its code is the string "0". The product load and the
 * image upload then call the view, and the review submit also reports other codes through
 * mView.failed.
 */
package com.meldevio.app.modules.aftersale.contract;

import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.dralabex.baselibrary.bean.aftersale.CommentProductBean;
import com.dralabex.baselibrary.bean.personal.UploadImgBean;
import com.dralabex.common.bean.base.CommonBaseBean;
import com.meldevio.app.httpservice.RetrofitUtil;
import com.google.gson.Gson;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CommentPresenter extends CommentContract.Presenter {
    @Override
    public void getCommentProduct(String orderNo) {
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().getCommentProduct(orderNo),
                new Consumer<CommentProductBean>() {
                    @Override
                    public void accept(@NonNull CommentProductBean commentProductBean) throws Exception {
                        // Any other code reaches no view method, so the screen is left as it was.
                        if ("0".equals(commentProductBean.getCode())) {
                            mView.getCommentProducts(commentProductBean.getData());
                        }
                    }
                }, new ThrowableConsumer());
        mRxManager.add(disposable);
    }

    @Override
    public void uploadImage(final File file, final String type, final int mPosition) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM) ;
        // The part is declared as image/png whatever the file's real format, and its filename
        // comes from the file itself.
        RequestBody imgBody = RequestBody.create(MediaType.parse("image/png"), file);
        builder.addFormDataPart("imgfile", file.getName(),imgBody);
        builder.addFormDataPart("type", type);

        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().uploadImage(builder.build().parts()),
                new Consumer<UploadImgBean>() {
                    @Override
                    public void accept(@NonNull UploadImgBean uploadImgBean) throws Exception {
                        // mPosition is handed back unchanged, so the view gets the same slot index
                        // it passed in.
                        if ("0".equals(uploadImgBean.getCode())) {
                            mView.onUploadSuccess(uploadImgBean.getData(),mPosition);
                        }
                    }
                }, new ThrowableConsumer(){
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // The base handler runs first, then the view gets back the file, type and
                        // position it sent. A non-"0" code on the success path calls neither view
                        // method.
                        super.accept(e);
                        mView.onUploadError(file,type,mPosition);
                    }
                });
        mRxManager.add(disposable);
    }

    @Override
    public void addOrderReview(Map<String, String> content, Map<String, List<String>> image, String orderNo, Map<String, String> ratingLevel) {
        Gson gson = new Gson() ;
        // Each map becomes JSON text and is then URL-encoded: {"1":"good"} becomes
        // %7B%221%22%3A%22good%22%7D. A null map becomes the text null.
        String mContent = gson.toJson(content) ;
        String mImage = gson.toJson(image) ;
        String mRatingLevel = gson.toJson(ratingLevel) ;

        StringBuilder builder=new StringBuilder();
        builder.append("content="+encodeValue(mContent));
        builder.append("&image="+encodeValue(mImage));
        // orderNo is appended as it is, without encodeValue.
        builder.append("&order_no="+orderNo);
        builder.append("&rating_level="+encodeValue(mRatingLevel));

        RequestBody data = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), builder.toString());
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().addOrderReview(data),
                new Consumer<CommonBaseBean>() {
                    @Override
                    public void accept(@NonNull CommonBaseBean baseBean) throws Exception {

                        if ("0".equals(baseBean.getCode())) {
                            mView.success();
                        }else {
                            mView.failed("提交评价失败");
                        }
                    }
                }, new ThrowableConsumer());
        mRxManager.add(disposable);
    }

    /**
     * Spaces become "+" and other reserved characters become %XX escapes, and a null value throws
     * NullPointerException from URLEncoder. UTF-8 is always supported by the Java platform, so the
     * RuntimeException branch is not expected to run. ReturnGoodsPresenter also uses this helper.
     */
    static String encodeValue(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }
}
