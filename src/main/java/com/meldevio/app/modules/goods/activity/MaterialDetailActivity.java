/*
 * Shows one product's materials: a header with the product's name, prices and image, and below it
 * a paged list of materials that the presenter loads for product_id. A pull-to-refresh sets page
 * back to 1 and a load-more keeps it. showData fills the header and replaces the list only for
 * page 1, appends for later pages, and advances page while the response reports more. Tapping
 * share copies the text, then opens a dialog whose three actions call downloadAll with type 0, 1
 * or 2. downloadAll checks the storage permission, then downLoadPic downloads the tapped item's
 * images and either shows a toast or opens a share dialog that launches WeChat. clickPosition and
 * mDialog are set by the share tap and read by the download callback, so a share tap must come
 * before any download.
 */
package com.meldevio.app.modules.goods.activity;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.activity.FCBaseActivity;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.utils.GlideUtil;
import com.dralabex.baselibrary.utils.NetCheckUtil;
import com.dralabex.baselibrary.utils.Utils;
import com.dralabex.baselibrary.widget.PermissionDialog;
import com.dralabex.managerlibrary.user.UserDataManager;
import com.dralabex.middlelib.eventbus.EventBusManager;
import com.dralabex.middlelib.eventbus.event.LoginSuccessEvent;
import com.meldevio.app.R;
import com.meldevio.app.base.DownloadDialog;
import com.meldevio.app.base.FragmentHostActivity;
import com.meldevio.app.modules.goods.MaterialCopyWritingDialog;
import com.meldevio.app.modules.goods.MaterialShareDialog;
import com.meldevio.app.modules.goods.adapter.MaterialRecommendAdapter;
import com.meldevio.app.modules.goods.beans.MaterialsDetailBean;
import com.meldevio.app.modules.goods.contract.MaterialDetailContract;
import com.meldevio.app.modules.goods.contract.MaterialsDetailPresenter;
import com.meldevio.app.utils.DownLoadAsyncTasks;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/goods/MaterialDetailActivity")
public class MaterialDetailActivity extends FCBaseActivity<MaterialsDetailPresenter> implements MaterialDetailContract.View {
    /**
     * Filled from the Intent extra by the ARouter injector, and passed unchanged to the presenter
     * on every refreshData call.
     */
    @Autowired(name = "product_id")
    String product_id;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.iv_goods_image)
    ImageView ivGoodsImage;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_discount_amount)
    TextView tvDiscountAmount;
    @BindView(R.id.tv_original_amount)
    TextView tvOriginalAmount;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Set only by the pull-to-refresh and load-more listeners, so it is still null for the first
     * load started from requireInitUIAndData; showData uses that null to skip finishing an
     * animation.
     */
    private RefreshLayout mRefreshLayout;
    /**
     * Number of the next page to request: starts at 1, is set back to 1 by pull-to-refresh, and is
     * raised only in showData when has_more is true.
     */
    private int page = 1;

    private MaterialRecommendAdapter materialRecommendAdapter;
    /**
     * Holds the latest download task so that closing the progress dialog can pass it to
     * downLoadDestroy.
     */
    public DownLoadAsyncTasks myDownLoadAsyncTask;

    /**
     * Replaced on every share tap; the download callback dismisses whichever dialog is stored here
     * when it finishes.
     */
    private MaterialCopyWritingDialog mDialog;// 复制文案后对话框
    /**
     * Written on a share tap and read by downLoadPic to pick which item's resources to download.
     */
    private int clickPosition; // 当前点击item的位置
    /**
     * Created again on each downloadAll call and reused by requestPermissions, so
     * requestPermissions works only after downloadAll has run.
     */
    private RxPermissions rxPermissions;// 6.0以上权限

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        navigationBar.setTitle(getString(R.string.commodity_materials_detail));
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.material_detail_activity;
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        Utils.setDin(tvDiscountAmount, this);
        Utils.setDin(tvOriginalAmount, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        materialRecommendAdapter = new MaterialRecommendAdapter();

        recyclerView.setAdapter(materialRecommendAdapter);

        materialRecommendAdapter.setOnRecyclerViewListener(new MaterialRecommendAdapter.OnRecyclerViewListener() {
            @Override
            public void onShareClickListener(View view, MaterialsDetailBean.MaterialsBean t, int adapterPosition) {
                // Stored so that downLoadPic later reads the resources of this same row.
                clickPosition = adapterPosition;

                // The text is on the clipboard before the dialog opens, so each of the dialog's
                // actions only has to handle the images.
                copyToClipboard(t.getContent());
                mDialog = new MaterialCopyWritingDialog(getActivity());
                mDialog.setOnSaveAlbumClickListener(new MaterialCopyWritingDialog.onSaveAlbumClickListener() {
                    @Override
                    public void onSaveAlbumClick() {
                        // Type 0 in downLoadPic only shows a toast once saving succeeds; the
                        // material id comes from the row at adapterPosition.
                        downloadAll(0, materialRecommendAdapter.getItem(adapterPosition).getId());
                    }
                });
                mDialog.setOnMomentClickListener(new MaterialCopyWritingDialog.onMomentClickListener() {
                    @Override
                    public void onMomentClick() {
                        // Type 1 opens the share dialog worded for posting to WeChat Moments once
                        // the download succeeds.
                        downloadAll(1, materialRecommendAdapter.getItem(adapterPosition).getId());
                    }
                });
                mDialog.setOnWeCartOnclickListener(new MaterialCopyWritingDialog.onWeCartClickListener() {
                    @Override
                    public void onWeCartClick() {
                        // Type 2 opens the share dialog worded for sending to a friend once the
                        // download succeeds.
                        downloadAll(2, materialRecommendAdapter.getItem(adapterPosition).getId());
                    }
                });
                mDialog.show();
            }

            @Override
            public void onImageItemClickListener(View view, int position, int adapterPosition) {
                // Gathers the full-size URLs of this row's resources for the picture viewer,
                // skipping null entries; for example, resources [A, null, B] give the list [A, B].
                List<String> originalUrlList = new ArrayList<>();
                List<MaterialsDetailBean.MaterialsBean.ResourceBean> resourceList =
                        materialRecommendAdapter.getItem(adapterPosition).getResource();
                for (MaterialsDetailBean.MaterialsBean.ResourceBean resourceBean : resourceList) {
                    if (resourceBean != null) {
                        originalUrlList.add(resourceBean.getOriginal_url());
                    }
                }
                // For a fragment route, navigation() returns the fragment itself; it is built with
                // the URL list and the tapped index, and then FragmentHostActivity hosts it.
                Fragment fragment = (Fragment) ARouter.getInstance()
                        .build("/goods/LookPictureFragment")
                        .withStringArrayList("urlList",
                                (ArrayList<String>) originalUrlList)
                        .withInt("position", position)
                        .navigation();
                FragmentHostActivity.openFragment(mContext,
                        fragment);

                // 去掉跳转的动画
                if (getActivity() instanceof AppCompatActivity) {
                    ((AppCompatActivity) getActivity()).overridePendingTransition(0, 0);
                }
            }
        });
        // First load; it passes true so that the page-state loading view is used, and
        // mRefreshLayout is still null at this point.
        refreshData(true);
        setPullRefresher();
    }

    /**
     * Runs on the main thread when a LoginSuccessEvent is posted; onDestroy unregisters this
     * activity from EventBusManager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccessEvent(LoginSuccessEvent eventMessage) {
        UserDataManager.getInstance().requestCustomerInfo(null);
    }
    @Override
    public void updateResult(boolean isSuccess) {

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销EventBus
        EventBusManager.unRegister(this);
    }

    /**
     * 刷新
     */
    public void setPullRefresher() {
        // A pull gesture shows MaterialHeader and a load-more shows ClassicsFooter; the listeners
        // below decide which page is requested.
        mSmartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        mSmartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        //刷新监听
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Kept so that showData can end this layout's refresh animation once data arrives.
                mRefreshLayout = refreshLayout;
                // With page set to 1, showData refills the header, replaces the list and enables
                // load-more again.
                page = 1;
                refreshData(false);
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            //加载更多
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                mRefreshLayout = refreshLayout;
                // Page is left alone here because showData already moved it forward after the
                // previous response.
                refreshData(false);
            }
        });
    }

    /**
     * 显示数据
     *
     * @param materialsDetailBean
     */
    @Override
    public void showData(MaterialsDetailBean materialsDetailBean) {
        // Example: the first response arrives with has_more true, so the header is set, the list
        // is replaced and page becomes 2. The next load-more requests page 2 and takes the else
        // branch to append. When has_more is false, load-more is turned off until a
        // pull-to-refresh.
        if (page == 1) {
            if (materialsDetailBean != null) {
                tvGoodsName.setText(materialsDetailBean.getProduct().getName());
                tvDiscountAmount.setText(getString(R.string.text_dollar_sign,
                        materialsDetailBean.getProduct().getPrice()));
                tvOriginalAmount.setText(getString(R.string.text_dollar_sign,
                        materialsDetailBean.getProduct().getLine_price()));
                // Uses OR so the strike-through is added while the view's other paint flags stay
                // as they were.
                tvOriginalAmount.setPaintFlags(tvOriginalAmount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                GlideUtil.displayImage(mContext, materialsDetailBean.getProduct().getImage(), ivGoodsImage,
                        R.drawable.product_default);
                materialRecommendAdapter.replaceData(materialsDetailBean.getMaterials());
            }
            // Only true after a gesture; during the first load there is no animation to finish.
            if (null != mRefreshLayout) {
                mRefreshLayout.finishRefresh();
                materialRecommendAdapter.notifyDataSetChanged();
            }
            // Turned back on here because an earlier response with has_more false may have
            // disabled it.
            mSmartRefreshLayout.setEnableLoadMore(true);
        } else {
            if (materialsDetailBean != null) {
                materialRecommendAdapter.addData(materialsDetailBean.getMaterials());
            }
            // Called even when the bean is null, and the load-more animation is finished in both
            // cases.
            materialRecommendAdapter.notifyDataSetChanged();
            if (null != mRefreshLayout) {
                mRefreshLayout.finishLoadMore();
            }
        }
        // A null response leaves page unchanged, so the next request asks for the same page again;
        // the animations above have already been finished.
        if (materialsDetailBean == null) {
            return;
        }
        if (materialsDetailBean.isHas_more()) {
            page++;
        } else {
            //没有更多数据，禁止加载更多
            if (null != mSmartRefreshLayout) {
                // Once turned off, load-more stays off until a page-1 response reaches the line
                // that enables it again.
                mSmartRefreshLayout.setEnableLoadMore(false);
            }
        }
    }

    @Override
    public void failureData() {
        // Both animations are ended directly on the layout, whichever one was running; page is
        // unchanged, so a retry requests the same page.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    @Override
    public void onClickPageStateErrorView() {
        super.onClickPageStateErrorView();
        // Reloads the current page, using the page-state loading view again.
        refreshData(true);
    }

    /**
     * 刷新
     */
    public void refreshData(boolean isPageStateLoading) {
        // Sends the current page and product_id to the presenter; this method never changes page
        // itself.
        mPresenter.getData(isPageStateLoading, product_id, page);
    }

    /**
     * 下载所有图片
     */
    public void downloadAll(int downloadPicType, String materialId) {
        // Kept in the field because requestPermissions reads it after the user confirms the
        // explanation dialog.
        rxPermissions = new RxPermissions(getActivity());
        // 如果6.0以上的版本并且没有存储权限时，需要申请权限后才能保存
        if (!rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            new PermissionDialog(getActivity(), getString(R.string.open_photo_album_permission),
                    getString(R.string.please_allow_permission), R.mipmap.gengxin, new PermissionDialog.PermissionClickListener() {
                @Override
                public void onConfirm() {
                    requestPermissions(downloadPicType, materialId);
                }

                @Override
                public void onCancel() {
                }
            }).show();
        } else {
            // The permission is already granted, so the download starts at once.
            downLoadPic(downloadPicType, materialId);
        }
    }

    /**
     * 动态发起权限
     */
    private void requestPermissions(int downloadPicType, String materialId) {
        // requestEach emits one result for the permission. Granted starts the download, and a
        // denial that still allows asking again does nothing.
        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(permission -> {
            if (permission.granted) {
                downLoadPic(downloadPicType, materialId);
            } else if (!permission.shouldShowRequestPermissionRationale) {
                // 用户拒绝过，并且点击了“不在询问的情况下”
                Toast.makeText(getActivity(), getString(R.string.unable_to_save_picture), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 下载图片
     *
     * @param downloadPicType 下载图片类型（0.图片保存，1.下载图片与文字，2.下载图片和文字并选择图片）
     * @param materialId
     */
    private void downLoadPic(int downloadPicType, String materialId) {
        // Dismissing this dialog, whether on completion or by the user, runs downLoadDestroy on
        // the current task.
        DownloadDialog progressDialog = new DownloadDialog(getActivity());
        progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                downLoadDestroy();
            }
        });
        // The network is checked before any dialog is shown or any task is created.
        if (NetCheckUtil.checkNet(getActivity())) {
            progressDialog.show();
            // Images are saved to a folder named "sunflower" under the root of external storage.
            String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "sunflower";
            myDownLoadAsyncTask = new DownLoadAsyncTasks(getActivity(), null, "", filePath, 1,
                    new DownLoadAsyncTasks.DownloadCallback() {
                        @Override
                        public void onDownloadStatus(int status) {
                            // Status 0 counts as success; any other value shows the
                            // download-failed toast.
                            if (status == 0) {
                                progressDialog.dismiss();
                                // 下载成功后, 进行弹框提示, 或直接保存至相册
                                switch (downloadPicType) {
                                    case 0: // 图片保存
                                        showToast(getString(R.string.picture_saved_to_album));
                                        break;

                                    case 1: // 下载图片和文字
                                        onShareMaterialDialog(getString(R.string.paste_text),
                                                getString(R.string.publish_circle_friends),
                                                getString(R.string.open_wechat_circle_friends),
                                                materialId);
                                        break;

                                    case 2: //下载图片和文字并选择图片
                                        onShareMaterialDialog(getString(R.string.paste_text_elect_picture),
                                                getString(R.string.send_to_friends),
                                                getString(R.string.open_wechat_send_friends),
                                                materialId);
                                        break;
                                }
                            } else {
                                progressDialog.dismiss();
                                showToast(getString(R.string.download_failed_download_again));
                            }
                            // Runs after both outcomes, so a share tap must have set mDialog
                            // before this callback fires.
                            mDialog.dismiss();
                        }
                    });

            // Takes only resources with a non-empty full-size URL from the row at clickPosition;
            // for example, resources with URLs [A, "", B] download [A, B].
            List<String> urlList = new ArrayList<>();
            String[] downloadImgLink;
            for (MaterialsDetailBean.MaterialsBean.ResourceBean resourceBean : materialRecommendAdapter.getData().get(clickPosition).getResource()) {
                if (resourceBean != null && !TextUtils.isEmpty(resourceBean.getOriginal_url())) {
                    urlList.add(resourceBean.getOriginal_url());
                }
            }
            downloadImgLink = urlList.toArray(new String[urlList.size()]);
            // The URL array is the task's parameter list; if no URL remains, the array is empty.
            myDownLoadAsyncTask.execute(downloadImgLink);
        } else {
            // Without a network connection, both dialogs are closed and the user only sees a
            // toast.
            progressDialog.dismiss();
            mDialog.dismiss();
            showToast(getString(R.string.network_connection_not_available));
        }
    }

    /**
     * Hands the current activity to the task's remove method; it does nothing before the first
     * download has created a task.
     */
    private void downLoadDestroy() {
        if (myDownLoadAsyncTask != null) {
            myDownLoadAsyncTask.remove(getActivity());
        }
    }

    /**
     * 分享素材弹框（朋友圈和发送给朋友）
     *
     * @param shareTitle
     * @param shareButtonName
     * @param shareCancelName
     * @param materialId
     */
    private void onShareMaterialDialog(String shareTitle, String shareButtonName, String shareCancelName, String materialId) {
        // Only the confirm button gets a listener here.
        MaterialShareDialog materialShareDialog = new MaterialShareDialog(getActivity(), shareTitle, shareButtonName, shareCancelName);
        materialShareDialog.setWeCartOnclickListener(new MaterialShareDialog.onWeCartOnclickListener() {
            @Override
            public void onWeCartOnclick() {
                // The share is reported to the presenter before the dialog closes and WeChat is
                // launched.
                mPresenter.shareIncrease(materialId);
                materialShareDialog.dismiss();
                // An IWXAPI is created with a null app id and used only to open the WeChat app.
                IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), null);
                api.openWXApp();
            }
        });
        materialShareDialog.show();
    }

    /**
     * Copies plain text through the android.content ClipboardManager, replacing what was on the
     * clipboard.
     */
    private void copyToClipboard(String copy) {
        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(copy);
    }
}
