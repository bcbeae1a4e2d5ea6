/*
 * Defines the card management screen's exchange: list the cards, remove one or make one the
 * default. The last two identify the card by its id, and each request has a success and a failure
 * callback.
 */
package com.meldevio.app.modules.income.contract;

import com.dralabex.baselibrary.base.BasePresenter;
import com.dralabex.baselibrary.base.BaseView;
import com.meldevio.app.modules.income.dealer.model.DealerBankCardBean;

import java.util.List;

public interface DealerBankCardManageContract {

    interface View extends BaseView {

        void getBankSuccess(List<DealerBankCardBean> list);

        void getBankCardFail(String msg);

        /**
         * The remove callbacks start with a capital letter, unlike the others, and implementers
         * must match these names exactly.
         */
        void BankRemoveSuccess();

        void BankRemoveFailed(String msg);

        void updateBankCardDefaultSuccess();

        void updateBankCardDefaultFailed(String msg);
    }

    abstract class Presenter extends BasePresenter<DealerBankCardManageContract.View> {
        public abstract void getBankCardInfo();

        public abstract void bankRemove(String bankcardCertId);

        public abstract void updateBankCardDefault(String bankcardCertId);

        @Override
        public void onStart() {

        }
    }
}
