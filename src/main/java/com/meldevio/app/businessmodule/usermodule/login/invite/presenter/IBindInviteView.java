/*
 * Callbacks the presenter uses to report invite-code lookups and account binds; authBindSuccess
 * receives the reply code because both "0" and "30000" reach it.
 */
package com.meldevio.app.businessmodule.usermodule.login.invite.presenter;

import com.dralabex.baselib.presenter.IFCBaseView;
import com.meldevio.app.businessmodule.usermodule.login.beans.AuthBindData;
import com.meldevio.app.businessmodule.usermodule.login.beans.InviteInfoData;

public interface IBindInviteView extends IFCBaseView {

    void showInviteInfo(InviteInfoData inviteInfoData);

    void showInviteInfoFail(String msg);

    void authBindSuccess(String code, AuthBindData data, String msg,String inviteCode);

    void authBindFailded(String msg);
}
