/*
 * Lists the user's customs-clearance real-name entries and lets the user set one as default, edit
 * it, delete it after a confirmation dialog, or add a new one. Each onResume, and each retry from
 * the error page, asks the presenter for the list. The presenter answers through
 * customer_cross_border_list_success, which rebuilds the list field that every row click later
 * indexes by adapter position. Default-change and delete requests go to the presenter, and their
 * success or failure callbacks show a toast and request the list again, so the rows come from a
 * fresh reply. After a successful delete, the removed entry's id is broadcast on the RxBus under
 * cross_border_operate.
 */
package com.meldevio.app.businessmodule.settingmodule.crossborder;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralabex.baselib.utils.notify.RxBus;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.managerlibrary.system.SystemConfigStorage;
import com.meldevio.app.R;
import com.meldevio.app.base.CashCommonDialog;
import com.meldevio.app.base.FCBusinessActivity;
import com.meldevio.app.businessmodule.settingmodule.auth.bean.CustomerOcrBean;
import com.meldevio.app.businessmodule.settingmodule.crossborder.adapter.CrossBorderManageAdapter;
import com.meldevio.app.businessmodule.settingmodule.crossborder.contract.ManageCrossBorderContract;
import com.meldevio.app.businessmodule.settingmodule.crossborder.contract.ManageCrossBorderPresenter;
import com.meldevio.app.businessmodule.settingmodule.crossborder.model.CrossBorderListBean;
import com.meldevio.app.businessmodule.settingmodule.crossborder.model.NewCrossBorderUserMessage;
import com.meldevio.app.modules.bridge.BridgeActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Reached through ARouter at this path; CrossBorderNameSelectActivity opens it from its right
 * navigation button.
 */
@Route(path = "/setting/cross_border")
public class CrossBorderNameManageActivity extends FCBusinessActivity<ManageCrossBorderPresenter> implements ManageCrossBorderContract.View {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    CrossBorderManageAdapter adapter;
    @BindView(R.id.insert_name)
    TextView insert_name;
    /**
     * Holds the last loaded entries and is null until the first list result arrives; row positions
     * index into it, so it must stay the same list the adapter shows.
     */
    List<NewCrossBorderUserMessage> list;
    /**
     * Holds the customsClearanceId of the entry being deleted. It is set in the dialog's confirm
     * just before the delete request, so that showDeleteSuccess can broadcast it later.
     */
    String id;
    /**
     * One dialog serves every delete; each delete click replaces its listener, so confirm acts on
     * the row that was tapped last.
     */
    private CashCommonDialog confirmDialog;
    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_cross_border_name_manage;
    }
    /**
     * Obtained in requireInitUIAndData and used here only to announce successful deletes.
     */
    RxBus rxBus;
    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar v) {
        v.setTitle("我的清关实名信息")
                .setRightBtnText("了解实名认证")
                .setRightBtnTextSize(12)
                .setRightBtnTextColor(Color.parseColor("#FF999FAA"))
                .setRightBtnTextWidth(ScreenUtils.dp2px(100));

    }

    @Override
    protected void onNavigationRightClick() {
        // Opens BridgeActivity with a url taken from the system config and a title, passed as key
        // and value pairs.
        startActivitry(BridgeActivity.class,new String[]{"url", SystemConfigStorage.getInstance().getCrossBorderExampleUrl()},
                new String[]{"title","了解实名认证"});
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        rxBus= RxBus.$();
        confirmDialog = new CashCommonDialog(mContext, "确定删除该实名认证吗？","取消","确定");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CrossBorderManageAdapter();
        recyclerView.setAdapter(adapter);
        // The adapter shows this empty layout whenever its data is empty, for example after a load
        // that returns no sh_infos.
        View view = View.inflate(mContext,R.layout.null_cross_border_manage,null);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(view);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.cb_check:
                        CheckBox checkBox = (CheckBox)view;
                        // the default entry stays checked; the list is reloaded after the change
                        if(!checkBox.isChecked()){
                            checkBox.setChecked(true);
                        }
                        // Sends the row's customsClearanceId; both result callbacks reload the
                        // list, so the checked row then reflects what the server holds as default.
                        mPresenter.set_cross_border_default(list.get(position).customsClearanceId);
                        break;
                    case R.id.tv_edit:
                        // Passes the whole entry as the serializable extra bean, so the upload
                        // screen opens it for editing, unlike onClick, which opens it with no
                        // bean.
                        ARouter.getInstance().build("/setting/UploadCrossBorderNameActivity").withSerializable("bean",list.get(position)).navigation();

                        break;

                    case R.id.tv_delete:
                        confirmDialog.setOnChooseListerner(new CashCommonDialog.OnChooseListerner() {
                            @Override
                            public void cancel() {
                                confirmDialog.dismiss();
                            }

                            @Override
                            public void confirm() {
                               // Skips the request if the list has shrunk since the dialog opened,
                               // for example after a reload that returned fewer entries.
                               if(position<list.size()) {
                                   // Stored before the request because showDeleteSuccess reads it
                                   // once the presenter reports back.
                                   id=list.get(position).customsClearanceId;
                                   mPresenter.customer_cross_border_del(list.get(position).customsClearanceId);
                               }
                                confirmDialog.dismiss();
                            }
                        });
                        confirmDialog.show();
                        break;
                }

            }




        });

    }

    @Override
    protected void onResume() {
        // Runs on every return to this screen, so entries added or edited on the upload screen
        // appear without a manual refresh.
        mPresenter.customer_cross_border_list("1");
        super.onResume();
    }

    @Override
    public void customer_cross_border_list_success(CrossBorderListBean bean) {
        // A new list replaces the old one instead of being cleared in place. A missing data or
        // sh_infos leaves it empty, which brings up the empty view.
        list = new ArrayList<>();
        if(bean.getData()!=null&&bean.getData().getSh_infos()!=null) {
            list.addAll(bean.getData().getSh_infos());
        }
        adapter.setNewData(list);
        // The add entry is made visible once any list result, even an empty one, has arrived.
        insert_name.setVisibility(View.VISIBLE);

    }

    @Override
    public void customer_cross_border_list_failed(String msg) {

    }

    @Override
    public void showDeleteSuccess() {
        showToast("删除成功");
        get_customer_cross_border_list();
        rxBus.post("cross_border_operate",id);

    }

    private void get_customer_cross_border_list() {
        mPresenter.customer_cross_border_list("1");
    }

    @Override
    public void showDeleteFailed() {
        showToast("删除失败");
        get_customer_cross_border_list();
    }

    @Override
    public void changeDefaultSuccess() {
        showToast("设置默认成功");
        get_customer_cross_border_list();
    }

    @Override
    public void changeDefaultfailed() {
        showToast("设置默认失败");
        get_customer_cross_border_list();
    }

    /**
     * These contract callbacks do nothing on this screen.
     */
    @Override
    public void cross_border_manage_result(String does, String msg) {

    }

    @Override
    public void OnNewOcrResult(CustomerOcrBean customerOcrBean) {

    }

    @Override
    public void OnNewOcrResultFail(String msg) {

    }



    @Override
    public void onClickPageStateErrorView() {
        super.onClickPageStateErrorView();
        mPresenter.customer_cross_border_list("1");
    }





    @OnClick(R.id.insert_name)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.insert_name:
                ARouter.getInstance().build("/setting/UploadCrossBorderNameActivity").navigation();
                break;

        }
    }
}
