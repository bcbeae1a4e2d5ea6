/*
 * Concrete presenter that adds nothing to the FCBasePresenter base.
 */
package com.meldevio.app.businessmodule.settingmodule.auth.contract;

public class PointDrawContractPresenter extends PointDrawContract.Presenter {
}
