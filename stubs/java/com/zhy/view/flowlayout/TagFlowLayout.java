/*
 * Stand-in for flowlayout-lib 1.0 (com.zhy.view.flowlayout.TagFlowLayout): a FlowLayout of checkable tags from a
 * TagAdapter. Tapping a tag toggles it (at most app:max_select tags, -1 = no limit; with 1 a tap moves the
 * selection), then the click and select listeners are told. The tag views see the checked state.
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {
    private TagAdapter mTagAdapter;
    private int mSelectedMax = -1;
    /**
     * The selection is held only in this set and in the tag views, so it is not kept across saved
     * instance state, unlike the library, which saves the selected positions and restores them.
     */
    private final Set<Integer> mSelectedView = new HashSet<>();
    private OnSelectListener mOnSelectListener;
    private OnTagClickListener mOnTagClickListener;

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        int attr = context.getResources().getIdentifier("max_select", "attr", context.getPackageName());
        if (attrs != null && attr != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
            mSelectedMax = a.getInt(0, -1);
            a.recycle();
        }
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mOnSelectListener = listener;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        adapter.mLayout = this;
        mSelectedView.clear();
        changeAdapter();
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(mSelectedView);
    }

    @SuppressWarnings("unchecked")
    void changeAdapter() {
        removeAllViews();
        mSelectedView.addAll(mTagAdapter.mCheckedPosList);
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            View tag = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            final TagView box = new TagView(getContext());
            ViewGroup.LayoutParams given = tag.getLayoutParams();
            if (given != null) {
                box.setLayoutParams(given);
            } else {
                MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                int m = (int) (5 * getResources().getDisplayMetrics().density);
                lp.setMargins(m, m, m, m);
                box.setLayoutParams(lp);
            }
            tag.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            tag.setDuplicateParentStateEnabled(true);
            box.addView(tag);
            box.setChecked(mSelectedView.contains(i));
            final int position = i;
            box.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(box, position);
                    if (mOnTagClickListener != null) mOnTagClickListener.onTagClick(box, position, TagFlowLayout.this);
                }
            });
            addView(box);
        }
    }

    private void toggle(TagView box, int position) {
        if (box.isChecked()) {
            box.setChecked(false);
            mSelectedView.remove(position);
        } else if (mSelectedMax == 1 && mSelectedView.size() == 1) {
            int old = mSelectedView.iterator().next();
            ((TagView) getChildAt(old)).setChecked(false);
            mSelectedView.clear();
            box.setChecked(true);
            mSelectedView.add(position);
        } else if (mSelectedMax > 0 && mSelectedView.size() >= mSelectedMax) {
            return;
        } else {
            box.setChecked(true);
            mSelectedView.add(position);
        }
        if (mOnSelectListener != null) mOnSelectListener.onSelected(new HashSet<>(mSelectedView));
    }

    /** Holds one tag view and gives it the checked state. */
    static class TagView extends FrameLayout implements Checkable {
        private static final int[] CHECKED = {android.R.attr.state_checked};
        private boolean mChecked;

        TagView(Context context) {
            super(context);
        }

        @Override
        public void setChecked(boolean checked) {
            if (mChecked != checked) {
                mChecked = checked;
                refreshDrawableState();
            }
        }

        @Override
        public boolean isChecked() {
            return mChecked;
        }

        @Override
        public void toggle() {
            setChecked(!mChecked);
        }

        @Override
        protected int[] onCreateDrawableState(int extraSpace) {
            int[] state = super.onCreateDrawableState(extraSpace + 1);
            if (mChecked) mergeDrawableStates(state, CHECKED);
            return state;
        }
    }
}
