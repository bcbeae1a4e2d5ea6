/*
 * Sends the login module's requests to the server and reports each result to mView. There are four
 * requests: reset password, password login, invite lookup and third-party account binding. Each
 * method that builds a body puts its arguments into a JSONObject and wraps it as a UTF-8 JSON
 * RequestBody. It then passes the service call to toSubscribe with a success consumer and a
 * ThrowableConsumer. Success consumers treat response code "0" as success; authBind also accepts
 * "30000". Every returned Disposable is added to mRxManager.
 */
package com.meldevio.app.businessmodule.usermodule.login.contract;

import android.text.TextUtils;

import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.dralabex.common.config.Config;
import com.meldevio.app.businessmodule.usermodule.api.UserHttpService;
import com.meldevio.app.businessmodule.usermodule.login.beans.AuthBindNewBean;
import com.meldevio.app.businessmodule.usermodule.login.beans.InviteInfoBean;
import com.meldevio.app.businessmodule.usermodule.login.beans.LoginBean;
import com.meldevio.app.businessmodule.usermodule.login.beans.LoginResultBean;
import com.meldevio.app.httpservice.RetrofitUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SetNewPwdPresenter extends SetNewPwdContract.Presenter {

    @Override
    public void forgotSetPwd(String captcha, String mobile, String pwd, String type) {
        mView.baseShowCommitLoading("");
        JSONObject jsonObj = new JSONObject();
        try {            
            jsonObj.put("mobile",mobile);
            jsonObj.put("captcha",captcha);
            jsonObj.put("pwd",pwd);
            jsonObj.put("type",type);
            jsonObj.put("invite_code","");
            jsonObj.put("uid", Config.uid);
        } catch (JSONException e) {
            // A JSONException is only logged, so the request is still sent with whatever keys were
            // put before the failure.
            e.printStackTrace();
        }
        // The body is the JSON text sent as application/json; charset=utf-8, and the same
        // construction is used in getInviteInfo and authBind.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObj.toString());
        Disposable subscribe = toSubscribe(UserHttpService.getInstance().forgotSetPwd(body), new Consumer<LoginResultBean>() {
            @Override
            public void accept(@NonNull LoginResultBean  loginResultBean) throws Exception {
                mView.baseHiddenCommitLoading();
                // The code is compared as a string with "0" on the left, so a null code takes the
                // failure branch instead of throwing.
                if ("0".equals(loginResultBean.getCode())){
                    mView.setPwdSuccess(loginResultBean.getData());
                }else {                    
                    // The first argument is always msg. The second is the server's s_fail_reason
                    // when data exists and that reason is non-empty, otherwise msg again. Example:
                    // code "1", msg "x", data null gives setPwdFailed("x", "x").
                    mView.setPwdFailed(loginResultBean.getMsg(), (loginResultBean.getData() == null || TextUtils.isEmpty(loginResultBean.getData().getS_fail_reason())) ? loginResultBean.getMsg() : loginResultBean.getData().getS_fail_reason());
                }
            }
        },new ThrowableConsumer(){
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                mView.baseHiddenCommitLoading();
                // A thrown error passes the exception message and a null reason, after the base
                // ThrowableConsumer handling has run.
                mView.setPwdFailed(throwable.getMessage(), null);
            }
        });
        mRxManager.add(subscribe);    
    }

    @Override
    public void pwdLogin(String account, String password) {
        // Account and password go straight to RetrofitUtil with no JSON body, and no loading
        // indicator is shown for this request.
        Disposable subscribe = toSubscribe(RetrofitUtil.getInstance().pwdLogin(account, password), new Consumer<LoginBean>() {
            @Override
            public void accept(@NonNull LoginBean loginBean) throws Exception {
                // A null bean or any code other than "0" falls through to loginFailed, which gets
                // no detail.
                if (loginBean != null && "0".equals(loginBean.getCode())){
                    mView.loginSuccess(loginBean.getData());
                    return;
                }
                mView.loginFailed();
            }
        }, new ThrowableConsumer(){
            @Override
            public void accept(Throwable throwable) throws Exception {
                // On a thrown error only the base ThrowableConsumer handling runs, and the view
                // gets neither loginSuccess nor loginFailed.
                super.accept(throwable);                
            }
        });
        mRxManager.add(subscribe);
    }

    @Override
    public void getInviteInfo(String inviteCode) {
        // Sends only the invite code. A server failure passes msg and a thrown error passes the
        // exception message, both to showInviteInfoFail, so the view has one failure callback.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("invite_code",inviteCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObj.toString());
        Disposable subscribe = toSubscribe(UserHttpService.getInstance().getInviteInfo(body), new Consumer<InviteInfoBean>() {
            @Override
            public void accept(@NonNull InviteInfoBean  inviteInfoBean) throws Exception {
                if ("0".equals(inviteInfoBean.getCode())){
                    mView.showInviteInfo(inviteInfoBean.getData());
                }else {
                    mView.showInviteInfoFail(inviteInfoBean.getMsg());
                }
            }
        },new ThrowableConsumer(){
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                mView.showInviteInfoFail(throwable.getMessage());
            }
        });
        mRxManager.add(subscribe);
    }

    @Override
    public void authBind(String authType, String mobile, String unionId, String invite_id, String uid, String nickName, String headImgUrl, String nonce, String customerId, String rewardId) {
        // Each argument goes under the server's key: invite_id is sent as invite_code, unionId as
        // union_id, headImgUrl as headimgurl.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("auth_type",authType);
            jsonObj.put("mobile",mobile);
            jsonObj.put("union_id",unionId);
            jsonObj.put("invite_code",invite_id);
            jsonObj.put("uid",uid);
            jsonObj.put("nick_name",nickName);
            jsonObj.put("headimgurl",headImgUrl);
            jsonObj.put("nonce",nonce);
            jsonObj.put("customer_id", customerId);
            jsonObj.put("reward_id", rewardId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObj.toString());
        Disposable subscribe = toSubscribe(UserHttpService.getInstance().authBind(body), new Consumer<AuthBindNewBean>() {
            @Override
            public void accept(@NonNull AuthBindNewBean authBindBean) throws Exception {
                // Codes "0" and "30000" both call authBindSuccess with the same arguments. The
                // code itself is passed along so the view can tell them apart. invite_id is handed
                // back from this call's parameter, not from the response.
                if ("0".equals(authBindBean.getCode())){
                    mView.authBindSuccess(authBindBean.getCode(), authBindBean.getData(), authBindBean.getMsg(), invite_id);
                }else if ("30000".equals(authBindBean.getCode())){
                    mView.authBindSuccess(authBindBean.getCode(), authBindBean.getData(), authBindBean.getMsg(), invite_id);
                }else {
                    mView.authBindFailded(authBindBean.getMsg());
                }
            }

        }, new ThrowableConsumer(){
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                // Thrown errors show a fixed network-error message rather than the exception text.
                mView.authBindFailded("网络异常，请重试");
            }
        });
        mRxManager.add(subscribe);
    }
}
