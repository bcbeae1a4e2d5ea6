/*
 * Drives the return or refund application: it loads pre-application info, uploads evidence images
 * and submits the application. The fromType field, set through setFromType, chooses the backend.
 * The value "purchase" sends requests through RetrofitUtil2, with a JSON body for the apply. Any
 * other value, including the default empty string, uses RetrofitUtil with a URL-encoded form body.
 * setFromType must therefore be called before preAfterSale or applyAfterSale for the purchase path
 * to apply. Success is the string code "0" throughout.
 */
package com.meldevio.app.modules.aftersale.contract;

import android.widget.Toast;

import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.dralabex.baselibrary.bean.aftersale.ReturnGoodsBean;
import com.dralabex.baselibrary.bean.personal.UploadImgBean;
import com.dralabex.baselibrary.utils.Utils;
import com.dralabex.common.bean.base.CommonBaseBean;
import com.meldevio.app.httpservice.RetrofitUtil;
import com.meldevio.app.httpservice.RetrofitUtil2;
import com.google.gson.Gson;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ReturnGoodsPresenter extends ReturnGoodsContract.Presenter {
  /**
   * Starts empty, so requests take the non-purchase path until setFromType changes this.
   */
  private String fromType = "";

  public void setFromType(String fromType) {
    this.fromType = fromType;
  }

  @Override
  public void preAfterSale(String orderId, String orderProductId, String productId,String orderNo) {

    // The purchase endpoint takes no orderId, and the other endpoint takes both orderId and
    // orderNo.
    Disposable disposable = toSubscribe("purchase".equals(fromType) ? RetrofitUtil2.getInstance().preAfterSalePurchase(orderNo, orderProductId, productId) :RetrofitUtil.getInstance().preAfterSale(orderId, orderNo, orderProductId, productId),
        new Consumer<ReturnGoodsBean>() {
          @Override
          public void accept(@NonNull ReturnGoodsBean bean) throws Exception {
            if ("0".equals(bean.getCode())) {
              mView.preAfterSaleInfo(bean.getData());
            } else {
              // A non-"0" code shows the server message as a short Toast on the application
              // context, and the view is not called.
              Toast.makeText(Utils.getContext(), bean.getMsg(), Toast.LENGTH_SHORT)
                  .show();
            }
          }
        }, new ThrowableConsumer());
    mRxManager.add(disposable);
  }

  @Override
  public void applyAfterSale(String integral, String receiveStatus, String balanceAmount,
                             String bupiaoAmount, String description, List<String> images, String orderProductId, String qty,
                             String reasonId, String refundType, String shouldPayAmount, String update, String orderId
      , String integralDeduction, String addressId, String orderNo, Map<String, String> giveProduct, String refundReasonId, String refundTypeId, String refundShipping) {

    // Exactly one of the two branches below assigns this.
    RequestBody data = null;

    if ("purchase".equals(fromType)) {
      JSONObject jsonObject = new JSONObject();
      try {
        jsonObject.put("balance_amount", balanceAmount);
        jsonObject.put("bupiao_amount", bupiaoAmount);
        jsonObject.put("description", description);
        jsonObject.put("order_product_id", orderProductId);
        jsonObject.put("qty", qty);
        jsonObject.put("reason_id", reasonId);
        jsonObject.put("refund_type", refundType);
        jsonObject.put("should_pay_amount", shouldPayAmount);
        jsonObject.put("update", update);
        jsonObject.put("order_id", orderId);
        jsonObject.put("integral", integral);
        jsonObject.put("address_id", addressId);
        jsonObject.put("receive_status", receiveStatus);
        jsonObject.put("integral_deduction", integralDeduction);
        // relation_id carries reasonId, the same value as reason_id.
        jsonObject.put("relation_id", reasonId);
        jsonObject.put("refund_reason_id", refundReasonId);
        jsonObject.put("refund_type_id", refundTypeId);
        // Images are joined into one comma-separated string, and substring(1) drops the leading
        // comma: ["a","b"] gives ",a,b" and then "a,b". A null or empty list leaves the key out.
        if (images != null && images.size() > 0) {
          String os_ = "";
          for (String os : images) {
            os_ += "," + os;
          }
          jsonObject.put("images", os_.substring(1));
        }
        if (giveProduct != null) {
          Gson gson = new Gson();
          String mGiveProduct = gson.toJson(giveProduct);
          // give_product holds the map's JSON as a string value, so it appears escaped inside the
          // body, not as a nested object.
          jsonObject.put("give_product", mGiveProduct);
        }
      } catch (JSONException e) {
        // Any keys put before the exception are still sent. refundShipping is not part of this
        // JSON branch.
        e.printStackTrace();
      }

      data = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
    } else {
      // The form body is built from key=value pairs joined by "&"; the description is URL-encoded.
      StringBuilder builder=new StringBuilder();
      // Except description, every value is appended without encoding, and a null argument appears
      // as the text null.
      builder.append("balance_amount="+balanceAmount);
      builder.append("&bupiao_amount="+bupiaoAmount);
      builder.append("&description="+CommentPresenter.encodeValue(description));
      builder.append("&order_product_id="+orderProductId);
      builder.append("&qty="+qty);
      builder.append("&reason_id="+reasonId);
      builder.append("&refund_type="+refundType);
      builder.append("&should_pay_amount="+shouldPayAmount);
      builder.append("&update="+update);
      builder.append("&order_id="+orderId);
      builder.append("&integral="+integral);
      builder.append("&address_id="+addressId);
      builder.append("&receive_status="+receiveStatus);
      builder.append("&integral_deduction="+integralDeduction);
      builder.append("&relation_id="+reasonId);
      builder.append("&refund_reason_id="+refundReasonId);
      builder.append("&refund_type_id="+refundTypeId);
      builder.append("&refund_shipping="+refundShipping);

      if (images != null) {
        // Each image becomes its own images[] key, so ["a","b"] gives "&images[]=a&images[]=b". An
        // empty list adds nothing.
        for (String os : images) {
          builder.append("&images[]="+os);
        }
      }
      if (giveProduct != null) {
        Gson gson = new Gson();
        String mGiveProduct = gson.toJson(giveProduct);
        // The give_product JSON is appended without URL encoding.
        builder.append("&give_product="+mGiveProduct);
      }
      data = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), builder.toString());
    }

    toSubscribe("purchase".equals(fromType) ? RetrofitUtil2.getInstance().afterSalePurchaseApply(data) :RetrofitUtil.getInstance().applyAfterSale(orderNo, data),
        new Consumer<CommonBaseBean>() {
          @Override
          public void accept(@NonNull CommonBaseBean bean) throws Exception {
            if ("0".equals(bean.getCode())) {
              mView.applyAfterSaleSuccess();
            } else {
              // Server-side rejections pass both code and message. A thrown error uses the
              // one-argument overload with a fixed network message.
              mView.showError(bean.getCode(),bean.getMsg()) ;
            }
          }
        }, new ThrowableConsumer() {
          @Override
          public void accept(Throwable e) throws Exception {
            super.accept(e);
            mView.showError("网络异常，请重试");
          }
        });
  }

  @Override
  public void uploadImage(final File file, final String type, final String filename) {
    MultipartBody.Builder builder=new MultipartBody.Builder().setType(MultipartBody.FORM);
    // The caller's filename names the part instead of file.getName(). The part is declared
    // image/png whatever the file's real format.
    RequestBody imgBody= RequestBody.create(MediaType.parse("image/png"), file);
    builder.addFormDataPart("imgfile",filename,imgBody);
    builder.addFormDataPart("type", type);
    Disposable disposable = toSubscribe(RetrofitUtil.getInstance().uploadImage(builder.build().parts()),
        new Consumer<UploadImgBean>() {
          @Override
          public void accept(@NonNull UploadImgBean uploadImgBean) throws Exception {
            if ("0".equals(uploadImgBean.getCode())) {
              // The result carries no position. A non-"0" code calls neither this nor
              // onUploadError.
              mView.onUploadSuccess(uploadImgBean.getData());
            }
          }
        }, new ThrowableConsumer(){
          @Override
          public void accept(Throwable e) throws Exception {
            super.accept(e);
            // The base handler runs first, and the view then gets back the same file and filename.
            mView.onUploadError(file,filename);
          }
        });
    mRxManager.add(disposable);
  }
}
