/*
 * Builds spannable text in which each tag is a bitmap span placed before the plain content. A text
 * tag is turned into a drawable by inflating a layout and drawing it into a bitmap (viewDrawable),
 * then attached by appendSpan. Image tags load through Glide and rebuild the whole text each time
 * one arrives. The fields pending and loading, together with the setText override, make sure only
 * the latest setContentAndImgTag call can still change the view.
 */
package com.meldevio.app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.meldevio.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Title text led by tags, each drawn as an image (CenterImageSpan) in front of the content.
 */
public class TagTextView extends AppCompatTextView {
    /**
     * Token of the newest image-tag request; a Glide callback applies its bitmap only while its
     * own token is still stored here. Cleared to null whenever other text is set.
     */
    private Object pending;
    /**
     * True only while a Glide callback is rebuilding the text, so the setText override keeps
     * pending for the load that is still running.
     */
    private boolean loading;

    public TagTextView(Context context) {
        super(context);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContentAndTag(String content, List<String> tags, boolean isVipExclusive) {
        setContentAndTag(content, tags, R.layout.widget_tag_text, isVipExclusive);
    }

    /**
     * The VIP-exclusive mark first, then each non-empty tag, drawn from tagLayout (a TextView), then content.
     */
    public void setContentAndTag(String content, List<String> tags, int tagLayout, boolean isVipExclusive) {
        List<String> all = new ArrayList<>();
        if (isVipExclusive) all.add(getContext().getString(R.string.widget_tag_vip_exclusive));
        // tags itself must not be null; null or empty entries inside it are skipped in the loop.
        all.addAll(tags);
        SpannableStringBuilder sb = new SpannableStringBuilder();
        for (String tag : all) {
            if (!TextUtils.isEmpty(tag)) appendSpan(sb, tag, viewDrawable(tagView(tagLayout, tag)));
        }
        // This setText also clears pending, which drops any image loads still running from an
        // earlier setContentAndImgTag.
        setText(sb.append(content));
    }

    /**
     * Shop icon, then the country tag (logo + name; tag "2" keeps the name to 4 ems), then content.
     * The text shows at once; each picture joins it when loaded.
     */
    public void setContentAndImgTag(final String content, final String countryName, String countryLogo, final String tag, String shopIcon) {
        // Slot 0 is the shop icon and slot 1 the country logo, matching the order of urls; both
        // start empty, so the first render has text only.
        final Bitmap[] images = new Bitmap[2];
        String[] urls = {shopIcon, countryLogo};
        showImgTags(content, countryName, tag, images);
        // The token is set after the first showImgTags, because that call's setText clears pending
        // and would otherwise wipe the fresh token at once.
        final Object key = pending = new Object();
        for (int i = 0; i < urls.length; i++) {
            // An empty url starts no load, so its slot stays null and that picture never appears.
            if (TextUtils.isEmpty(urls[i])) continue;
            final int n = i;
            Glide.with(getContext()).asBitmap().load(urls[i]).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    // A newer call or other text has replaced the token, so this late bitmap
                    // belongs to old content and is dropped.
                    if (key != pending) return;
                    images[n] = resource;
                    // loading wraps the rebuild so that its setText keeps the token alive for the
                    // other picture still loading.
                    loading = true;
                    showImgTags(content, countryName, tag, images);
                    loading = false;
                }
            });
        }
    }

    private void showImgTags(String content, String countryName, String tag, Bitmap[] images) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        int size = (int) getTextSize();
        if (images[0] != null) {
            Drawable icon = new BitmapDrawable(getResources(), images[0]);
            // Scales the icon to the text height while keeping its aspect ratio: a 60x30 bitmap at
            // text size 40 gets bounds 80x40; max(1, …) guards against a zero height.
            icon.setBounds(0, 0, size * images[0].getWidth() / Math.max(1, images[0].getHeight()), size);
            appendSpan(sb, " ", icon);
        }
        if (!TextUtils.isEmpty(countryName)) {
            TextView tv = tagView(R.layout.widget_tag_text, countryName);
            tv.setSingleLine();
            tv.setEllipsize(TextUtils.TruncateAt.END);
            // Tag "2" limits the country name to 4 ems with an end ellipsis; any other tag allows
            // 20.
            tv.setMaxEms("2".equals(tag) ? 4 : 20);
            if (images[1] != null) {
                Drawable logo = new BitmapDrawable(getResources(), images[1]);
                // The logo is a square the size of the tag's text, set as a left compound drawable
                // 2dp away from the name.
                logo.setBounds(0, 0, (int) tv.getTextSize(), (int) tv.getTextSize());
                tv.setCompoundDrawablePadding(ScreenUtils.dp2px(2));
                tv.setCompoundDrawables(logo, null, null, null);
            }
            appendSpan(sb, countryName, viewDrawable(tv));
        }
        setText(sb.append(content));
    }

    /** Any other text set on the view drops pictures still loading for the previous one. */
    @Override
    public void setText(CharSequence text, BufferType type) {
        // Clears the token unless the call comes from a Glide rebuild, so any ordinary text change
        // cancels pending pictures.
        if (!loading) pending = null;
        super.setText(text, type);
    }

    private TextView tagView(int layout, String text) {
        // Inflated with no parent, so the layout's root must be a TextView; its own layout params
        // are ignored and it is measured at its natural size.
        TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(layout, null);
        tv.setText(text);
        return tv;
    }

    private void appendSpan(SpannableStringBuilder sb, String text, Drawable drawable) {
        int start = sb.length();
        sb.append(text);
        // EXCLUSIVE_EXCLUSIVE keeps text appended later, such as the next tag or the content, out
        // of this span; the image replaces the spanned text on screen.
        sb.setSpan(new CenterImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE, ScreenUtils.dp2px(4)), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private Drawable viewDrawable(View view) {
        // UNSPECIFIED in both directions lets the tag take its natural size, limited only by
        // settings on the view itself such as single line and max ems.
        int spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // A view that measures to zero still gets a 1x1 bitmap, since createBitmap rejects zero
        // sizes.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        Drawable drawable = new BitmapDrawable(getResources(), bitmap);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        return drawable;
    }
}
