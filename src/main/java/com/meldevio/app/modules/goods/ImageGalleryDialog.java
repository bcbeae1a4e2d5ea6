/*
 * Full-screen black dialog that pages through image URLs with a ViewPager, one zoomable PhotoView
 * per page loaded by Glide. The pager and its adapter exist only after onCreate, so page selection
 * works only once the dialog has been shown. Tapping the head bar dismisses it.
 */
package com.meldevio.app.modules.goods;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.meldevio.app.R;

import java.util.List;

public class ImageGalleryDialog extends Dialog {
    private Context context;
    private List<String> list;
    private ViewPager viewPager;
    private RelativeLayout rlHead;
    ImagesAdapter adapter;

    public ImageGalleryDialog(@NonNull Context context,List<String> list) {
        super(context, R.style.MyDialog);
        this.context=context;
        this.list=list;
    }
    /**
     * Does nothing before onCreate, while viewPager is still null.
     */
    public void setCurrentIndex(int index){
        if(viewPager!=null){
            viewPager.setCurrentItem(index);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_image_gallery);
        viewPager=findViewById(R.id.viewpager);
        rlHead=findViewById(R.id.rl_head);
        adapter=new ImagesAdapter();
        viewPager.setAdapter(adapter);
        rlHead.setOnClickListener(view -> {
            dismiss();
        });

    }
    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // Width and height match the parent so the window fills the screen over the black
        // background.
        layoutParams.height=ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.width =ViewGroup.LayoutParams.MATCH_PARENT ;
        window.setBackgroundDrawableResource(R.color.black);
        window.setAttributes(layoutParams);
    }
    /**
     * Unlike setCurrentIndex, this has no null check, so onCreate must have run first.
     */
    public void setCurrentPage(int curpage){
        viewPager.setCurrentItem(curpage);
    }
   private  class ImagesAdapter extends PagerAdapter{

        @Override
        public int getCount() {
            // A null list gives zero pages rather than an exception.
            return list==null?0:list.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so an identity comparison
            // matches them.
            return view==object;
        }
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page gets a new PhotoView centred in the container. enable() switches on its
            // gesture handling before Glide loads the list entry at this position into it.
            PhotoView imageView=new PhotoView(context);
            FrameLayout.LayoutParams layoutParams=new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity=Gravity.CENTER;
            imageView.setLayoutParams(layoutParams);
            imageView.enable();
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            Glide.with(context).load(list.get(position)).into(imageView);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view created for this page, since the key object is that view.
            container.removeView((View) object);
        }
    }
}
