/*
 * Lets a user review each product of an after-sale order: the products are loaded through the
 * presenter and shown as rows that each hold a comment, a rating and up to four photos. Tapping a
 * row's add-image cell records that row in mPosition and opens a dialog for the camera or the
 * album. Picked photos go through uploadImg, which compresses them off the main thread, adds each
 * to the row's grid and uploads it. The presenter reports each upload to onUploadSuccess or
 * onUploadError by row index. The submit button gathers every row's comment, rating and uploaded
 * image URLs into maps keyed by order product id and hands them to the presenter, whose success or
 * failed callback re-enables the button.
 */
package com.meldevio.app.modules.aftersale;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralabex.baselib.utils.notify.RxBus;
import com.dralabex.baselibrary.bean.aftersale.CommentProductBean;
import com.dralabex.baselibrary.bean.personal.UploadImgBean;
import com.dralabex.baselibrary.utils.GlideEngineUtil;
import com.dralabex.common.config.Config;
import com.dralabex.managerlibrary.sobot.SobotManager;
import com.meldevio.app.App;
import com.meldevio.app.BaseActivity;
import com.meldevio.app.R;
import com.meldevio.app.base.CashTakePhotoDialog;
import com.meldevio.app.modules.aftersale.adapter.CommentAdapter;
import com.meldevio.app.modules.aftersale.contract.CommentContract;
import com.meldevio.app.modules.aftersale.contract.CommentPresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.jaeger.library.StatusBarUtil;
import com.lzy.imagepicker.ImagePicker;
import com.sobot.chat.SobotApi;
import com.sobot.chat.api.enumtype.SobotChatTitleDisplayMode;
import com.sobot.chat.api.model.Information;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import top.zibin.luban.Luban;

/**
 * Serves as the contract's View, so the presenter calls getCommentProducts, onUploadSuccess,
 * onUploadError, success and failed back on this activity.
 */
public class CommentActivity extends BaseActivity<CommentPresenter> implements CommentContract.View {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_message)
    RelativeLayout rlMessage;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_unread)
    ImageView ivUnread;
    @BindView(R.id.tv_logist)
    TextView tvLogist;

    @BindView(R.id.et_handle)
    EditText etHandle;

    private RxBus rxBus;

    private CommentAdapter adapter;
    /**
     * Row whose add-image cell was tapped last; -1 until the first tap, and the photo dialog is
     * only shown from that tap.
     */
    private int mPosition = -1;

    private CashTakePhotoDialog photoDialog;
    private RxPermissions rxPermissions;
    /**
     * Per-row photo cap, also written as the literal "/4" in the row counter text.
     */
    private final static int IMAGE_SIZE = 4;
    /**
     * Number of local photos the row being edited already holds; pickers are asked for IMAGE_SIZE
     * - CURRENT_SIZE more, e.g. 4 - 1 = 3. Being static, it is shared by every instance of this
     * activity.
     */
    private static int CURRENT_SIZE = 0;
    String order_id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        ButterKnife.bind(this);
        rxBus = RxBus.$();
        ImmersionBar.with(this)
                .barColor(R.color.white)
                .fitsSystemWindows(true)
                .keyboardEnable(false)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init();
        StatusBarUtil.setLightMode(this);//状态栏颜色
        rxPermissions = new RxPermissions(this);
        // Order id used to load the products, to tag the support chat and to submit the review.
        order_id = getBundleString("order_id");
        adapter = new CommentAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // Binding the adapter to the list is what lets adapter.getViewByPosition find a row's
        // grid, add cell and counter later in uploadImg.
        adapter.bindToRecyclerView(recyclerView);
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setMultiMode(true);
        imagePicker.setSelectLimit(IMAGE_SIZE);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.rl_add_img) {
                    mPosition = position;
                    // Counts the row's local files, with a null list counting as 0, so the camera
                    // and album pickers only offer the free slots.
                    CURRENT_SIZE = productList.get(position).getFiles() == null ? 0 : productList.get(position).getFiles().size();
                    // The ImagePicker limit follows the uploaded images instead, e.g. 1 uploaded
                    // image leaves a limit of 3.
                    if (productList.get(position).getImages() == null) {
                        imagePicker.setSelectLimit(IMAGE_SIZE);
                    } else {
                        imagePicker.setSelectLimit(IMAGE_SIZE - productList.get(position).getImages().size());
                    }
                    photoDialog.show();
                }
            }
        });
        // Builds the dialog once, before any add-image tap can call photoDialog.show().
        show_photo_dialog();
        mPresenter.getCommentProduct(order_id);
        // Shows the unread badge while Config.UNREAD is positive; INVISIBLE keeps the badge's
        // space in the layout.
        rxBus.OnEvent(rxBus.register("msg_unread"), new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                if (Config.UNREAD > 0) {
                    ivUnread.setVisibility(View.VISIBLE);
                } else {
                    ivUnread.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @SuppressLint("CheckResult")
    private void show_photo_dialog() {
        // Guard so the dialog and its listener are created only once.
        if (photoDialog == null) {
            photoDialog = new CashTakePhotoDialog(mContext);
            photoDialog.setOnChooseListerner(new CashTakePhotoDialog.OnChooseListerner() {
                @Override
                public void cancel() {
                    photoDialog.dismiss();
                }

                @Override
                public void take_photo() {
                    photoDialog.dismiss();
                    // RxPermissions emits one Boolean for both permissions, true only when all of
                    // them are granted.
                    rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(@NonNull Boolean aBoolean) throws Exception {
                            if (aBoolean) {
                                EasyPhotos.createCamera(CommentActivity.this)
                                        .setCount(IMAGE_SIZE - CURRENT_SIZE)
                                        .start(callback);

                            } else {
                                Toast.makeText(mContext, "文件权限或照相机权限申请失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }

                @Override
                public void select_photo() {
                    photoDialog.dismiss();
                    EasyPhotos.createAlbum(CommentActivity.this, false, GlideEngineUtil.getInstance())
                            .setCount(IMAGE_SIZE - CURRENT_SIZE)
                            .start(callback);
                }
            });
        }
    }

    /**
     * Shared by the camera and album pickers, so both paths feed the same uploadImg.
     */
    private SelectCallback callback = new SelectCallback() {
        @Override
        public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
            uploadImg(photos);
        }
    };


    @Override
    protected void onDestroy() {
        // Stops badge updates before the activity's views go away.
        rxBus.unregister("msg_unread");
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        hideSoftInput(etHandle);
        super.onPause();
    }

    /**
     * The chat button opens support chat, and the submit button validates the rows and sends them.
     */
    @OnClick({R.id.rl_back, R.id.rl_message, R.id.tv_logist})
    void onClick(View view) {
        switch (view.getId()){
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_message: {
                // When an order id is present, it is attached to the chat as the summary and as
                // custom info under "order_no".
                Information baseInfo = SobotManager.getBaseInfo();
                SobotApi.setChatTitleDisplayMode(mContext, SobotChatTitleDisplayMode.Default, "");
                if (!TextUtils.isEmpty(order_id)) {
                    baseInfo.setSummaryParams(order_id);
                    Map<String, String> map = new HashMap<>();
                    map.put("order_no", order_id);
                    baseInfo.setCustomInfo(map);
                }
                SobotApi.startSobotChat(this, baseInfo);
                break;
            }
            case R.id.tv_logist:
                // Disabling the button blocks a second submit; each early return below and both
                // presenter callbacks turn it back on.
                tvLogist.setClickable(false);
                Map<String, String> map = new HashMap<>();
                Map<String, String> map1 = new HashMap<>();
                Map<String, List<String>> map2 = new HashMap<>();
                // productList stays null until getCommentProducts has run.
                if (null == productList) {
                    tvLogist.setClickable(true);
                    return;
                }
                // Rows with an empty comment or rating are left out of the maps, and only images
                // that finished uploading contribute URLs, not local files.
                for (CommentProductBean.DataBean.ShProductsBean shProductsBean : productList) {
                    if (!TextUtils.isEmpty(shProductsBean.getComment())) {
                        map.put(shProductsBean.getSh_order_product_id(), shProductsBean.getComment());
                    }
                    if (!TextUtils.isEmpty(shProductsBean.getCheckLevel())) {
                        map1.put(shProductsBean.getSh_order_product_id(), shProductsBean.getCheckLevel());
                    }
                    if (shProductsBean.getImages() != null) {
                        List<UploadImgBean.DataBean> dataBeans = shProductsBean.getImages();
                        List<String> urls = new ArrayList<>();
                        for (UploadImgBean.DataBean dataBean : dataBeans)
                            urls.add(dataBean.getSh_image_url());
                        map2.put(shProductsBean.getSh_order_product_id(), urls);
                    }
                }
                // At least one row needs a comment and at least one a rating, not necessarily the
                // same row.
                if (map.size() == 0) {
                    showToast("您还未输入你的使用心得");
                    tvLogist.setClickable(true);
                    return;
                }
                if (map1.size() == 0) {
                    showToast("请为一个商品打分");
                    tvLogist.setClickable(true);
                    return;
                }
                mPresenter.addOrderReview(map, map2, order_id, map1);
                break;
                default:break;
        }
    }

    /**
     * The current row's local file list, kept in a field so the subscriber below can append to it.
     */
    List<File> imageFileList;

    @SuppressLint("CheckResult")
    private void uploadImg(ArrayList<Photo> selectPhotos) {
        List<File> files = new ArrayList<>();
        for (Photo photo : selectPhotos) {
            files.add(new File(photo.path));
        }
        if (files.size() > 0) {
            if (null != productList) {
                imageFileList = null;
                // Reuses the row's list, or creates one and attaches it to the bean, so added
                // files land on the row.
                imageFileList = productList.get(mPosition).getFiles();
                if (imageFileList == null) {
                    imageFileList = new ArrayList<>();
                    productList.get(mPosition).setFiles(imageFileList);
                }
                // Files are compressed one at a time in order by Luban's blocking get() on the io
                // scheduler, and the results arrive on the main thread, where views may be
                // touched.
                Observable.fromIterable(files)
                        .map(new Function<File, File>() {
                            @Override
                            public File apply(@NonNull File file) throws Exception {
                                if (null != file) {
                                    return Luban.with(mContext).load(file).get();
                                }
                                return null;
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<File>() {
                            @SuppressLint("SetTextI18n")
                            @Override
                            public void accept(@NonNull File file) throws Exception {
                                // Each compressed file is added to the list, shown as a thumbnail,
                                // counted and uploaded.
                                if (file != null) {
                                    imageFileList.add(file);
                                    final GridLayout gridLayout = (GridLayout) adapter.getViewByPosition(mPosition, R.id.gridLayout);
                                    final RelativeLayout rlAdd = (RelativeLayout) adapter.getViewByPosition(mPosition, R.id.rl_add_img);
                                    final TextView tvLeft = (TextView) adapter.getViewByPosition(mPosition, R.id.tv_left);
                                    // Hides the add cell once the row reaches the four-photo cap.
                                    if (IMAGE_SIZE <= imageFileList.size()) {
                                        rlAdd.setVisibility(View.GONE);
                                    }
                                    View view = View.inflate(mContext, R.layout.item_img, null);
                                    ImageView image = view.findViewById(R.id.image);
                                    ImageView iv_delete = view.findViewById(R.id.iv_delete);
                                    // Tag has the form "row_count", e.g. "2_3" for the third photo
                                    // of row 2.
                                    iv_delete.setTag(mPosition + "_" + imageFileList.size());
                                    // Captures the row so a later delete edits this row even after
                                    // mPosition moves to another.
                                    final int row = mPosition;
                                    iv_delete.setOnClickListener(v -> {
                                        gridLayout.removeView(view);
                                        List<File> mUris = productList.get(row).getFiles();
                                        // The index is read before removal and used to drop the
                                        // uploaded image at the same position, e.g. deleting the
                                        // second file removes uploaded entry 1.
                                        int removed = mUris.indexOf(file);
                                        mUris.remove(file);
                                        productList.get(row).setFiles(mUris);
                                        if (IMAGE_SIZE > mUris.size()) {
                                            rlAdd.setVisibility(View.VISIBLE);
                                        }
                                        removeImage(row + "_" + removed);
                                        tvLeft.setText(mUris.size() + "/4");
                                        // Refreshes the count so the next picker offers the freed
                                        // slot.
                                        CommentActivity.CURRENT_SIZE = mUris.size();
                                    });
                                    productList.get(mPosition).setFiles(imageFileList);
                                    tvLeft.setText(imageFileList.size() + "/4");
                                    // Inserting before the last child keeps the add cell at the
                                    // end of the grid.
                                    gridLayout.addView(view, gridLayout.getChildCount() - 1);
                                    App.picasso.load(file).fit().into(image);
                                    CURRENT_SIZE = imageFileList.size();
                                    // The row index goes with the upload and comes back in
                                    // onUploadSuccess or onUploadError to pick the row.
                                    mPresenter.uploadImage(file, "review ", mPosition);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                // A photo that cannot be compressed ends this selection; photos
                                // already handled stay in the row.
                            }
                        });
            }
        }
    }

    /***
     * 从已上传的图片中删除 tag（“位置_序号”）所对应的那一张
     */
    private void removeImage(String tag) {
        // Splits "position_index"; a tag without exactly one underscore falls back to row 0, index
        // 0, while non-numeric parts make Integer.valueOf throw.
        String[] temp = tag.split("_");
        int position = 0, index = 0;
        if (temp.length == 2) {
            position = Integer.valueOf(temp[0]);
            index = Integer.valueOf(temp[1]);
        }
        CommentProductBean.DataBean.ShProductsBean bean = productList.get(position);
        // An index past the uploaded list is ignored, e.g. when that photo's upload has not yet
        // succeeded.
        if (bean != null && bean.getImages() != null && index < bean.getImages().size()) {
            bean.getImages().remove(index);
        }
    }

    /**
     * Rows from the last getCommentProducts call, the same list passed to the adapter; null before
     * that.
     */
    public List<CommentProductBean.DataBean.ShProductsBean> productList;
    /**
     * Names of files whose upload has already been retried once.
     */
    private final Set<String> retriedUploads = new HashSet<>();

    @Override
    public void getCommentProducts(CommentProductBean.DataBean dataBean) {
        productList = dataBean.getSh_products();
        adapter.setNewData(dataBean.getSh_products());
    }

    @Override
    public void onUploadSuccess(UploadImgBean.DataBean dataBean, int index) {
        // Uploaded images are appended to the row in the order the uploads finish, creating the
        // row's list on first use.
        List<UploadImgBean.DataBean> dataBeans = productList.get(index).getImages();
        if (dataBeans == null) {
            dataBeans = new ArrayList<>();
            productList.get(index).setImages(dataBeans);
        }
        dataBeans.add(dataBean);
    }

    @Override
    public void onUploadError(File file, String result, int index) {
        // A file's first failed upload is sent again for the same row; a later one shows a toast.
        if (retriedUploads.add(file.getName())) {
            // Set.add returns false for a name already present, so the retry is limited per file
            // name rather than per row.
            mPresenter.uploadImage(file, "review ", index);
        } else {
            showToast("图片上传失败");
        }
    }

    @Override
    public void success() {
        // Sends a broadcast with this action to any receiver registered for it, then closes the
        // screen.
        tvLogist.setClickable(true);
        Intent intent = new Intent();
        intent.setAction("refreshUnComemtedFagment");
        mContext.sendBroadcast(intent);
        showToast("提交评价成功");
        finish();
    }

    @Override
    public void failed(String msg) {
        // Re-enables submit so the user can try again after reading the message.
        tvLogist.setClickable(true);
        showToast(msg);
    }
}
