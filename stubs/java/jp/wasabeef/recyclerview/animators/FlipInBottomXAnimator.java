/*
 * Stand-in for recyclerview-animators 2.3 (jp.wasabeef.recyclerview.animators.FlipInBottomXAnimator), which the
 * registry does not serve. The default item animations plus a flip about the X axis: added rows flip in,
 * removed rows flip out, over the add/remove durations.
 */
package jp.wasabeef.recyclerview.animators;

import android.animation.ObjectAnimator;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class FlipInBottomXAnimator extends DefaultItemAnimator {
    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        holder.itemView.setRotationX(90);
        return super.animateAdd(holder);
    }

    @Override
    public void onAddStarting(RecyclerView.ViewHolder item) {
        flip(item.itemView, 90, 0, getAddDuration());
    }

    @Override
    public void onAddFinished(RecyclerView.ViewHolder item) {
        item.itemView.setRotationX(0);
    }

    @Override
    public void onRemoveStarting(RecyclerView.ViewHolder item) {
        flip(item.itemView, 0, 90, getRemoveDuration());
    }

    @Override
    public void onRemoveFinished(RecyclerView.ViewHolder item) {
        item.itemView.setRotationX(0);
    }

    private static void flip(View view, float from, float to, long duration) {
        view.setPivotY(view.getHeight());
        ObjectAnimator.ofFloat(view, View.ROTATION_X, from, to).setDuration(duration).start();
    }
}
