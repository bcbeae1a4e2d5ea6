/*
 * Builds JSON request bodies, posts them through UserHttpService and routes the replies back to
 * IBindInviteView. getInviteInfo looks up an invite code, and authBind submits the whole account
 * bind. Each subscription is added to mRxManager. Reply code "0" counts as success, and authBind
 * also passes "30000" to authBindSuccess. Any other code goes to a failure callback with the
 * server message, and a thrown error goes to one with a fixed network-error message.
 */
package com.meldevio.app.businessmodule.usermodule.login.invite.presenter;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.meldevio.app.businessmodule.usermodule.api.UserHttpService;
import com.meldevio.app.businessmodule.usermodule.login.beans.AuthBindNewBean;
import com.meldevio.app.businessmodule.usermodule.login.beans.InviteInfoBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class BindInvitePresenter extends FCBasePresenter<IBindInviteView> {


    public void getInviteInfo(String invite_code) {
        // Unlike authBind, this method shows the loading indicator itself and hides it in both the
        // success and error paths.
        mView.baseShowCommitLoading("");
        JSONObject bindInviteJson = new JSONObject();
        // A JSONException is only logged, and the request is still sent with whatever fields were
        // added.
        try {
            bindInviteJson.put("invite_code", invite_code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is sent as UTF-8 JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), bindInviteJson.toString());
        Disposable disposable = toSubscribe( UserHttpService.getInstance().getInviteInfo(body), new Consumer<InviteInfoBean>() {
            @Override
            public void accept(@NonNull InviteInfoBean inviteInfoBean) throws Exception {
                mView.baseHiddenCommitLoading();
                // A non-"0" code goes to showInviteInfoFail with the server's message instead of
                // showing the dialog.
                if ("0".equals(inviteInfoBean.getCode())) {
                    mView.showInviteInfo(inviteInfoBean.getData());
                } else {
                    mView.showInviteInfoFail(inviteInfoBean.getMsg());
                }
            }
        }, new ThrowableConsumer() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Base error handling runs first, then the view is told.
                super.accept(throwable);
                mView.baseHiddenCommitLoading();
                mView.showInviteInfoFail("网络异常，请重试");
            }
        });
        mRxManager.add(disposable);


    }


    /**
     * Ten positional strings: invite_id is sent as invite_code and rewardId as reward_id, so the
     * argument order at the call site matters.
     */
    public void authBind(String auth_type, String phone, String union_id, String invite_id, String uid, String nick_name, String headimgurl,String nonce,String customer_id,String rewardId) {
        JSONObject bindInviteJson = new JSONObject();
        try {
            bindInviteJson.put("auth_type", auth_type);
            bindInviteJson.put("mobile", phone);
            bindInviteJson.put("union_id", union_id);
            bindInviteJson.put("invite_code", invite_id);
            bindInviteJson.put("uid", uid);
            bindInviteJson.put("nick_name", nick_name);
            bindInviteJson.put("headimgurl", headimgurl);
            bindInviteJson.put("nonce", nonce);
            bindInviteJson.put("customer_id", customer_id);
            bindInviteJson.put("reward_id", rewardId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), bindInviteJson.toString());
        Disposable disposable = toSubscribe(UserHttpService.getInstance().authBind(body), new Consumer<AuthBindNewBean>() {
            @Override
            public void accept(@NonNull AuthBindNewBean authBindNewBean) throws Exception {

                if ("0".equals(authBindNewBean.getCode())) {
                    // invite_id is passed back so the view saves the code that was actually sent.
                    mView.authBindSuccess(authBindNewBean.getCode(), authBindNewBean.getData(),authBindNewBean.getMsg(),invite_id);
                } else if ("30000".equals(authBindNewBean.getCode())) {
                    // This uses the same callback as "0"; the view branches on the code it
                    // receives.
                    mView.authBindSuccess(authBindNewBean.getCode(), authBindNewBean.getData(),authBindNewBean.getMsg(),invite_id);
                } else {
                    mView.authBindFailded(authBindNewBean.getMsg());
                }

            }
        }, new ThrowableConsumer() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                // Loading is not hidden here; the view's authBindFailded does that.
                mView.authBindFailded("网络异常，请重试");
            }
        });
        mRxManager.add(disposable);
    }


}
