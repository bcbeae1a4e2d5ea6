/*
 * Screen for applying to have an ordered product re-sent. The user can set a quantity, pick a
 * reason, change the delivery address, attach up to nine photos and submit. onCreate binds views,
 * injects the route extras and asks the presenter for base data, and preAfterSaleInfo fills the
 * form from the reply, including any earlier application. Each picked photo is compressed with
 * Luban on an io thread, then on the main thread it gets a thumbnail in gridLayout and an upload
 * is started. onUploadSuccess, onUploadError and the delete buttons keep images (uploaded entries)
 * and imageFileList (compressed files) in step with the grid, matching them by file name plus
 * ".jpeg". Submit sends the uploaded URLs, quantity, reason ids and address id to the presenter;
 * applyAfterSaleSuccess then posts a refresh, opens the detail screen and closes this one.
 */
package com.meldevio.app.modules.aftersale;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.dralabex.baselib.utils.notify.RxBus;
import com.dralabex.baselibrary.bean.address.AddressBean;
import com.dralabex.baselibrary.bean.aftersale.ReturnGoodsBean;
import com.dralabex.baselibrary.bean.personal.UploadImgBean;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.Utils;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.meldevio.app.BaseActivity;
import com.meldevio.app.R;
import com.meldevio.app.base.CashTakePhotoDialog;
import com.meldevio.app.base.ProgressLoginDialog;
import com.meldevio.app.businessmodule.minemodule.address.ChangeAddressActivity;
import com.meldevio.app.modules.aftersale.contract.ReturnGoodsContract;
import com.meldevio.app.modules.aftersale.contract.ReturnGoodsPresenter;
import com.meldevio.app.widget.TitlebarView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import top.zibin.luban.Luban;

@Route(path = "/aftersale/ReturnRedeliverActivity")
public class ReturnRedeliverActivity extends BaseActivity<ReturnGoodsPresenter> implements ReturnGoodsContract.View {
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.title_view)
    TitlebarView titleView;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.return_redeliver_goodsimg)
    ImageView returnRedeliverGoodsimg;
    @BindView(R.id.return_redeliver_goodsname)
    TextView returnRedeliverGoodsname;
    @BindView(R.id.return_redeliver_goodsattr)
    TextView returnRedeliverGoodsattr;
    @BindView(R.id.return_redeliver_numtotal)
    TextView returnRedeliverNumtotal;
    @BindView(R.id.edit_num_reduce)
    TextView returnRedeliverNumreduce;
    @BindView(R.id.edit_num)
    TextView returnRedeliverNum;
    @BindView(R.id.edit_num_plus)
    TextView returnRedeliverNumplus;
    @BindView(R.id.return_redeliver_reason)
    TextView returnRedeliverReason;
    @BindView(R.id.return_redeliver_reasonicon)
    ImageView returnRedeliverReasonicon;
    @BindView(R.id.return_redeliver_reasonrl)
    RelativeLayout returnRedeliverReasonrl;
    @BindView(R.id.return_redeliver_addressno)
    TextView returnRedeliverAddressno;
    @BindView(R.id.return_redeliver_addressphone)
    TextView returnRedeliverAddressphone;
    @BindView(R.id.return_redeliver_addressdefault)
    TextView returnRedeliverAddressdefault;
    @BindView(R.id.return_redeliver_addressuser)
    TextView returnRedeliverAddressuser;
    @BindView(R.id.return_redeliver_addressdetails)
    TextView returnRedeliverAddressdetails;
    @BindView(R.id.return_redeliver_addressarrow)
    ImageView returnRedeliverAddressarrow;
    @BindView(R.id.return_redeliver_addresslayout)
    RelativeLayout returnRedeliverAddresslayout;
    @BindView(R.id.return_redeliver_addressll)
    LinearLayout returnRedeliverAddressll;
    @BindView(R.id.return_redeliver_desc)
    EditText returnRedeliverDesc;
    @BindView(R.id.gridLayout)
    GridLayout gridLayout;
    @BindView(R.id.return_redeliver_remark)
    TextView returnRedeliverRemark;
    @BindView(R.id.return_redeliver_submit)
    TextView returnRedeliverSubmit;
    @BindView(R.id.rl_add_img)
    RelativeLayout rlAddImg;
    /**
     * Filled from the launching Intent by the generated syringe during ARouter inject in onCreate,
     * and passed on to the presenter on load and on submit.
     */
    @Autowired(name = "product_id")
    String product_id;
    @Autowired(name = "update")
    String update;
    @Autowired(name="order_id")
    String order_id;
    private CashTakePhotoDialog photoDialog;
    private RxPermissions rxPermissions;
    private ImagePicker imagePicker;
    /**
     * Maximum photo count; it sets the picker's select limit and decides when the add tile
     * rlAddImg is hidden.
     */
    private int IMAGE_SIZE = 9;
    /**
     * Photos already on the server, either uploaded here or carried over from an earlier
     * application; their URLs are what submit sends, and removeImage finds entries by sh_name.
     */
    private List<UploadImgBean.DataBean> images;
    private ProgressLoginDialog progressDialog;
    private List<ReturnGoodsBean.DataBean.ShReasonBean> reason;
    private ReturnReasonDialog returnReasonDialog;
    /**
     * reseanId is the chosen reason's relation id and must be non-empty to submit, with
     * refund_reason_id and refund_type_id sent alongside it; addressId must also be non-empty.
     */
    private String reseanId, addressId, refund_reason_id, refund_type_id;
    private ReturnGoodsBean.DataBean dataBean;
    /**
     * imageHeight is the side length of each square thumbnail; maxGoodsNum caps the quantity
     * stepper.
     */
    private int imageHeight, maxGoodsNum;
    /**
     * Compressed local files, uploading or uploaded; created on the first non-empty pick and used
     * by isPicked to accept or drop upload results.
     */
    private List<File> imageFileList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_redeliver);
        // Views must be bound before any setText, and inject must run before the presenter call
        // below reads product_id, update and order_id.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        // Sizes four thumbnails per row: (screen width − 23dp) / 4, truncated, minus 9dp; e.g. a
        // 1080px screen with dp2px(23)=69 and dp2px(9)=27 gives (int)(1011/4f)=252, then
        // 252−27=225.
        imageHeight = (int) ((ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(23)) / 4f) - ScreenUtils.dp2px(9);
        Utils.setDin(returnRedeliverNum, this);
        // Until preAfterSaleInfo supplies the ordered quantity, the stepper is capped at one.
        maxGoodsNum = 1;
        images = new ArrayList<>();
        reason = new ArrayList<>();
        progressDialog = new ProgressLoginDialog(this);
        titleView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        // Asks for the reissue base data; preAfterSaleInfo is the View callback that fills the
        // form from such data.
        mPresenter.preAfterSale("reissue_apply_base", product_id, update, order_id);
        rxPermissions = new RxPermissions(this);
        // Builds the photo chooser now, so a click on the add tile can show it directly.
        show_photo_dialog();
        imagePicker = ImagePicker.getInstance();
        imagePicker.setMultiMode(true);
        // The limit is lowered to the free slots each time the add tile is clicked.
        imagePicker.setSelectLimit(IMAGE_SIZE);
    }

    /**
     * Creates the chooser only once. Camera opens ImageGridActivity with TAKE=true under request
     * code 100, and only after CAMERA is granted. Gallery opens it under 102. onActivityResult
     * treats both the same way.
     */
    private void show_photo_dialog() {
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
                    // If the permission is denied nothing happens and no message is shown.
                    rxPermissions.requestEach(Manifest.permission.CAMERA)
                            .subscribe(permission -> {
                                if (permission.granted) {
                                    Intent intent = new Intent(mContext, ImageGridActivity.class);
                                    intent.putExtra("TAKE", true);
                                    startActivityForResult(intent, 100);
                                }
                            });
                }

                @Override
                public void select_photo() {
                    photoDialog.dismiss();
                    Intent intent = new Intent(mContext, ImageGridActivity.class);
                    startActivityForResult(intent, 102);
                }
            });
        }
    }

    /**
     * Fills the form from server data. The product section runs first so maxGoodsNum is set before
     * setNum re-applies an earlier application's quantity; otherwise that quantity would be
     * checked against the default cap of one.
     */
    @Override
    public void preAfterSaleInfo(ReturnGoodsBean.DataBean dataBean) {
        this.dataBean = dataBean;
        if (dataBean.getSh_product() != null) {
            if (!TextUtils.isEmpty(dataBean.getSh_product().getSh_qty_ordered())) {
                // parseInt throws on non-numeric text; e.g. "3" sets the cap to 3, the label to
                // 件(最多3件), and the count back to 1.
                maxGoodsNum = Integer.parseInt(dataBean.getSh_product().getSh_qty_ordered());
                returnRedeliverNumtotal.setText("件(最多" + maxGoodsNum + "件)");
                setNum(1);
            }
            ViewTransformUtil.glideImageView(this, dataBean.getSh_product().getSh_image(), returnRedeliverGoodsimg, new RoundedCornersTransformation(ScreenUtils.dp2px(4), 0), R.mipmap.defaults);
            returnRedeliverGoodsname.setText(dataBean.getSh_product().getSh_name());
            returnRedeliverGoodsattr.setText(dataBean.getSh_product().getSh_attribute_text());
        }
        // Only an address with a non-empty id is shown and taken as the submit address; otherwise
        // addressId stays unset and submit is refused until one is chosen.
        if (dataBean.getSh_address() != null && !TextUtils.isEmpty(dataBean.getSh_address().getSh_id())) {
            addressId = dataBean.getSh_address().getSh_id();
            returnRedeliverAddressll.setVisibility(View.VISIBLE);
            returnRedeliverAddressno.setVisibility(View.GONE);
            returnRedeliverAddressphone.setText(dataBean.getSh_address().getSh_mobile());
            returnRedeliverAddressuser.setText("收货人：" + dataBean.getSh_address().getSh_full_name());
            returnRedeliverAddressdetails.setText(dataBean.getSh_address().getSh_address());

        }
        if (dataBean.getSh_refund_remark() != null && dataBean.getSh_refund_remark().length() > 0) {
            returnRedeliverRemark.setText("注：" + dataBean.getSh_refund_remark());
        }
        // A non-empty refund_info id marks an earlier application being edited. Its reason is
        // found by matching relation ids in the replacement reason list. With no match, the reason
        // and its ids stay unset.
        if (dataBean.getSh_refund_info() != null && !TextUtils.isEmpty(dataBean.getSh_refund_info().getSh_id())) {
            for (ReturnGoodsBean.DataBean.ShReasonBean bean : dataBean.getSh_new_reason().getSh_replacement().getSh_is_received()) {
                if (bean.getSh_relation_id().equals(dataBean.getSh_refund_info().getSh_relation_id())) {
                    returnRedeliverReason.setText(bean.getSh_reason_name());
                    reseanId = bean.getSh_relation_id();
                    refund_reason_id = bean.getSh_refund_reason_id();
                    refund_type_id = bean.getSh_refund_type_id();
                    break;
                }
            }
            returnRedeliverDesc.setText(dataBean.getSh_refund_info().getSh_description());
            // The raw text is shown first and then checked by setNum: a value in 1..maxGoodsNum is
            // rewritten and one outside stays as text while only the buttons change; an empty
            // value maps to 0, which disables reduce.
            returnRedeliverNum.setText(dataBean.getSh_refund_info().getSh_qty_refunded());
            setNum(TextUtils.isEmpty(dataBean.getSh_refund_info().getSh_qty_refunded()) ? 0 : Integer.parseInt(dataBean.getSh_refund_info().getSh_qty_refunded()));
            if (dataBean.getSh_refund_info().getSh_images() != null && dataBean.getSh_refund_info().getSh_images().size() > 0) {
                for (ReturnGoodsBean.DataBean.ShRefundInfoBean.ShImagesBean bean : dataBean.getSh_refund_info().getSh_images()) {
                    UploadImgBean.DataBean imageBean = new UploadImgBean.DataBean();
                    // Server images use the URL as both url and name, so removeImage, which
                    // matches on name, finds them by the URL stored in the delete tag.
                    imageBean.setSh_image_url(bean.getSh_url());
                    imageBean.setSh_name(bean.getSh_url());
                    images.add(imageBean);
                    // Evaluated per added image, so the final state hides the add tile once
                    // IMAGE_SIZE images are present.
                    if (IMAGE_SIZE > images.size())
                        rlAddImg.setVisibility(View.VISIBLE);
                    else
                        rlAddImg.setVisibility(View.GONE);
                    View itemView = View.inflate(mContext, R.layout.item_img, null);
                    ImageView imageView = (ImageView) itemView.findViewById(R.id.image);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageView.getLayoutParams().height = imageHeight;
                    imageView.getLayoutParams().width = imageHeight;
                    ImageView deleteView = (ImageView) itemView.findViewById(R.id.iv_delete);
                    deleteView.setTag(imageBean.getSh_image_url());
                    // Deleting removes the thumbnail and the matching images entry, and shows the
                    // add tile again because a slot is now free.
                    deleteView.setOnClickListener(v -> {
                        rlAddImg.setVisibility(View.VISIBLE);
                        gridLayout.removeView(itemView);
                        removeImage(((String) deleteView.getTag()));
                    });
                    ViewTransformUtil.glideImageView(this, imageBean.getSh_image_url(), imageView, new Transformation[]{new CenterCrop(), new RoundedCornersTransformation(ScreenUtils.dp2px(4), 0)}, R.mipmap.defaults);
                    // Inserted before the grid's last child so that child stays at the end.
                    gridLayout.addView(itemView, gridLayout.getChildCount() - 1);
                }
            }
        }
    }

    @Override
    public void applyAfterSaleSuccess() {
        // Closes the progress dialog opened by submit before leaving the screen.
        progressDialog.dismiss();
        // Other screens listening on RxBus refresh their after-sale data; RESULT_SUCCESS tells
        // the caller the application was submitted.
        RxBus.$().post("aftersale_refresh");
        setResult(ChooseAfterSaleActivity.RESULT_SUCCESS);
        startActivitry(AfterSaleDetailActivity.class, new String[][]{{"product_id", product_id},{"order_id",order_id},{"type","new"}});
        finish();
    }

    @Override
    public void onUploadSuccess(UploadImgBean.DataBean data) {
        // Results for files no longer in imageFileList, because they were deleted or failed
        // meanwhile, are dropped, so a removed thumbnail cannot come back as a submitted URL.
        if (!isPicked(data.getSh_name()))
            return;
        if (images == null) {
            images = new ArrayList<>();
        }
        images.add(data);
        // Only hides the tile; deletes and upload errors show it again.
        if (IMAGE_SIZE <= images.size())
            rlAddImg.setVisibility(View.GONE);
    }

    /**
     * Upload names are the compressed file's name plus ".jpeg", so the same suffix is added here;
     * e.g. file abc.jpg matches the name abc.jpg.jpeg.
     */
    private boolean isPicked(String name) {
        if (imageFileList != null)
            for (File file : imageFileList)
                if ((file.getName() + ".jpeg").equals(name))
                    return true;
        return false;
    }

    /**
     * Undoes a failed upload: forgets the file and removes the first grid child whose delete tag
     * equals its upload name, then frees the add tile.
     */
    @Override
    public void onUploadError(File file, String errorMsg) {
        showToast("图片上传失败");
        if (imageFileList != null)
            imageFileList.remove(file);
        for (int i = 0; i < gridLayout.getChildCount(); i++) {
            View deleteView = gridLayout.getChildAt(i).findViewById(R.id.iv_delete);
            if (deleteView != null && (file.getName() + ".jpeg").equals(deleteView.getTag())) {
                gridLayout.removeView(gridLayout.getChildAt(i));
                break;
            }
        }
        rlAddImg.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String errorMsg) {
        // Both error callbacks close the submit progress dialog so the form can be used again.
        progressDialog.dismiss();
        showToast(errorMsg);
    }

    @Override
    public void showError(String errorCode, String msg) {
        progressDialog.dismiss();
        showToast(msg);
    }

    @OnClick({R.id.edit_num_reduce, R.id.edit_num_plus, R.id.rl_add_img, R.id.return_redeliver_reasonrl, R.id.return_redeliver_addresslayout, R.id.return_redeliver_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit_num_reduce:
                // The current count is read back from the text; setNum ignores results outside
                // 1..maxGoodsNum, so the count stays between 1 and the cap.
                setNum(Integer.parseInt(returnRedeliverNum.getText().toString()) - 1);
                break;
            case R.id.edit_num_plus:
                setNum(Integer.parseInt(returnRedeliverNum.getText().toString()) + 1);
                break;
            case R.id.rl_add_img:
                // The picker limit is the count of free slots; e.g. with 3 uploaded images at most
                // 6 more can be picked. Files still uploading are not in images and are not
                // counted.
                if (images == null) {
                    imagePicker.setSelectLimit(IMAGE_SIZE);
                } else {
                    imagePicker.setSelectLimit(IMAGE_SIZE - images.size());
                }
                photoDialog.show();
                break;
            case R.id.return_redeliver_reasonrl:
                // The list is re-read from the latest data on each open; before data loads, the
                // previous list (empty at first) is used, and an empty list opens nothing.
                if (dataBean != null) {
                    reason = dataBean.getSh_new_reason().getSh_replacement().getSh_is_received();
                }
                if (reason == null || reason.size() <= 0) {
                    return;
                }
                // The dialog and listener are built once; the listener reads the reason field when
                // clicked, so it indexes the same list handed to setList just below.
                if (returnReasonDialog == null) {
                    returnReasonDialog = new ReturnReasonDialog(mContext);
                    returnReasonDialog.setOnConfirmListener(new ReturnReasonDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm(int position) {
                            reseanId = reason.get(position).getSh_relation_id();
                            refund_reason_id = reason.get(position).getSh_refund_reason_id();
                            refund_type_id = reason.get(position).getSh_refund_type_id();
                            returnRedeliverReason.setText(reason.get(position).getSh_reason_name());
                        }
                    });
                }
                returnReasonDialog.show();
                returnReasonDialog.setList(reason);

                break;
            case R.id.return_redeliver_addresslayout:
                // onActivityResult handles the chosen address under result code 103.
                startActivitryForResult(ChangeAddressActivity.class, null);
                break;
            case R.id.return_redeliver_submit:
                // Submit needs loaded data, a reason id and an address id; a missing one stops
                // here, before the progress dialog is shown.
                if (dataBean == null) {
                    return;
                }
                if (TextUtils.isEmpty(reseanId)) {
                    showToast("补发原因不能为空");
                    return;
                }
                if (TextUtils.isEmpty(addressId)) {
                    showToast("收货信息不能为空，请重新编辑");
                    return;
                }
                List<String> list = new ArrayList<>();
                progressDialog.show();
                progressDialog.setDesc("加载中...");
                // Only uploaded URLs are sent; photos still compressing or uploading are left out.
                if (images != null) {
                    for (UploadImgBean.DataBean bean : images) {
                        list.add(bean.getSh_image_url());
                    }
                }
                // Positional arguments include the trimmed description, URL list, quantity text,
                // reason id, the literal "2", update, order_id, address id, the
                // "reissue_apply_put" action and both refund ids; the progress dialog closes in
                // applyAfterSaleSuccess or showError.
                mPresenter.applyAfterSale("", "", "", "", returnRedeliverDesc.getText().toString().trim(), list, product_id, returnRedeliverNum.getText().toString(), reseanId, "2", "", update, order_id, "",
                        addressId, "reissue_apply_put", null, refund_reason_id, refund_type_id,"");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on the result code: 1004 carries picked images for either request code 100 or
        // 102, and 103 carries a chosen address.
        switch (resultCode) {
            case 1004:
                if (data != null && requestCode == 102) {
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    uploadImages(images);
                } else if (data != null && requestCode == 100) {
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    uploadImages(images);
                }
                break;
            case 103:
                AddressBean.DataBean.ShItemsBean defaultBean = (AddressBean.DataBean.ShItemsBean) data.getSerializableExtra("default_address");
                addressId = defaultBean.getSh_id();
                returnRedeliverAddressll.setVisibility(View.VISIBLE);
                returnRedeliverAddressno.setVisibility(View.GONE);
                // The default badge is shown only when sh_is_default is "1"; the details line
                // joins province, city, area and street with no separators.
                returnRedeliverAddressdefault.setVisibility("1".equals(defaultBean.getSh_is_default()) ? View.VISIBLE : View.GONE);
                returnRedeliverAddressphone.setText(defaultBean.getSh_mobile());
                returnRedeliverAddressuser.setText("收货人：" + defaultBean.getSh_full_name());
                returnRedeliverAddressdetails.setText(defaultBean.getSh_province() + defaultBean.getSh_city() + defaultBean.getSh_area() + defaultBean.getSh_address());
                break;
        }

    }


    /**
     * Turns each picked path into a File and compresses it. Each result is recorded, given a
     * thumbnail tagged with its upload name, and uploaded.
     */
    private void uploadImages(ArrayList<ImageItem> images) {
        List<File> fileList = new ArrayList<>();
        for (ImageItem bean : images) {
            fileList.add(new File(bean.path));
        }
        // An empty pick does nothing and leaves imageFileList as it was.
        if (fileList.size() > 0) {
            if (imageFileList == null) {
                imageFileList = new ArrayList<>();
            }
            // In RxJava 2 a null from map or any compression exception ends the whole stream with
            // an error, so later files are skipped and 图片处理失败 is shown.
            Observable.fromIterable(fileList).map(new Function<File, File>() {

                @Override
                public File apply(@NonNull File file) throws Exception {

                    if (file != null)
                        return Luban.with(mContext).load(file).get();
                    return null;
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<File>() {
                        @Override
                        public void accept(@NonNull File file) throws Exception {
                            if (file != null) {
                                imageFileList.add(file);
                                // Counts compressed files rather than uploaded ones, so the tile
                                // hides as soon as IMAGE_SIZE files are picked.
                                if (IMAGE_SIZE <= imageFileList.size())
                                    rlAddImg.setVisibility(View.GONE);
                                else
                                    rlAddImg.setVisibility(View.VISIBLE);
                                View itemView = View.inflate(mContext, R.layout.item_img, null);
                                ImageView imageView = (ImageView) itemView.findViewById(R.id.image);
                                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                imageView.getLayoutParams().height = imageHeight;
                                imageView.getLayoutParams().width = imageHeight;
                                ImageView deleteView = (ImageView) itemView.findViewById(R.id.iv_delete);
                                // The tag equals the upload name, which lets onUploadError find
                                // this view and removeImage find the uploaded entry.
                                deleteView.setTag(file.getName() + ".jpeg");
                                deleteView.setOnClickListener(v -> {
                                    gridLayout.removeView(itemView);
                                    // Dropping the file here also makes a still-running upload's
                                    // later success be ignored by isPicked.
                                    imageFileList.remove(file);
                                    rlAddImg.setVisibility(View.VISIBLE);
                                    removeImage(((String) deleteView.getTag()));
                                });
                                gridLayout.addView(itemView, gridLayout.getChildCount() - 1);
                                // The thumbnail is loaded from the local file URI, not from the
                                // uploaded URL.
                                ViewTransformUtil.glideImageView(ReturnRedeliverActivity.this, file.toURI().toURL().toString(), imageView, new Transformation[]{new CenterCrop(), new RoundedCornersTransformation(ScreenUtils.dp2px(4), 0)}, R.mipmap.defaults);
                                // The upload name is the file name plus ".jpeg"; onUploadSuccess,
                                // isPicked and onUploadError all depend on this form.
                                mPresenter.uploadImage(file, "review ", file.getName() + ".jpeg");
                            }
                        }
                    }, throwable -> showToast("图片处理失败"));
        }
    }

    /**
     * Writes num only if it lies in 1..maxGoodsNum, but always updates both buttons; e.g. with cap
     * 3, setNum(3) shows 3, disables plus and enables reduce, while setNum(4) leaves the text and
     * disables plus.
     */
    public void setNum(int num) {
        if (num >= 1 && num <= maxGoodsNum)
            returnRedeliverNum.setText(num + "");
        returnRedeliverNumplus.setEnabled(num < maxGoodsNum);
        returnRedeliverNumreduce.setEnabled(num > 1);
    }

    /**
     * Removes the first images entry whose name equals path; with no match the list is left
     * unchanged.
     */
    private void removeImage(String path) {
        int index = -1;
        for (int i = 0; i < images.size(); i++) {
            if (path.equals(images.get(i).getSh_name())) {
                index = i;
                break;
            }
        }
        if (index > -1)
            images.remove(index);
    }
}
