/*
 * Plain RecyclerView adapter that shows one image row per BannerNewItemBean. Each row's height is
 * scaled from the item's width and height strings so the picture keeps that aspect ratio at full
 * screen width. A tap on an image is passed by adapter position to an ItemClickListener set after
 * construction; HomePageXTemporaryAdapter creates this adapter and installs that listener.
 */
package com.meldevio.app.businessmodule.homemodule.view.adapter.capsules;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralabex.baselibrary.utils.GlideUtil;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.commonbean.banner.BannerNewItemBean;
import com.meldevio.app.R;
import com.meldevio.app.modules.firstpager.fragments.interfaces.ItemClickListener;

import java.util.List;

public class HomePageXCapsulesRemAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * The same list is used for display and by the owner's click lookup, so positions line up
     * between the two.
     */
    private List<BannerNewItemBean> shTemporaries;
    private ItemClickListener itemClickListener;

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public HomePageXCapsulesRemAdapter(Context mContext, List<BannerNewItemBean> shTemporaries) {
        this.context = mContext;
        this.shTemporaries = shTemporaries;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rem_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        BannerNewItemBean item = shTemporaries.get(position);
        //解析服务端的高度和宽度配置
        int screenWidth = ScreenUtils.getScreenWidth();
        // Height is screen width times height over width, using integer division. For example,
        // 1080 * 300 / 750 gives 432. A non-numeric string makes parseInt throw, and a width of
        // "0" throws an ArithmeticException.
        int h = screenWidth * Integer.parseInt(item.getHeight()) / Integer.parseInt(item.getWidth());
        viewHolder.sh_temporary_img.getLayoutParams().height = h;

        // Loads the image into the view using the width and height just computed.
        GlideUtil.displayRoundImage(context, item.getImage(), viewHolder.sh_temporary_img, 1, R.mipmap.defaults_1, screenWidth, h);
        viewHolder.sh_temporary_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the position captured at bind time and is called without a
                // null check, so it must be set before rows are tapped.
                itemClickListener.onItemClick(position);
            }
        });
        viewHolder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public int getItemCount() {
        return shTemporaries.size();
    }

    /**
     * Its public fields are assigned by ButterKnife.bind through the generated ViewBinding class.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item)
        public View item;
        @BindView(R.id.sh_temporary_img)
        public ImageView sh_temporary_img;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
