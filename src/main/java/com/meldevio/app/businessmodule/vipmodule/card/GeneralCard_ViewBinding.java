/*
 * Connects a GeneralCard to its layout. The constructor looks up each view by id and assigns it to
 * the matching card field, and unbind clears those fields again.
 */
package com.meldevio.app.businessmodule.vipmodule.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldevio.app.R;

public class GeneralCard_ViewBinding implements Unbinder {
   private GeneralCard target;

   @UiThread
   public GeneralCard_ViewBinding(GeneralCard target, View source) {
      this.target = target;

      // findRequiredViewAsType throws an exception naming the field when the id is missing from
      // source or the view has another type, so the layout must contain all five views.
      target.bgIv = Utils.findRequiredViewAsType(source, R.id.bg_iv, "field 'bgIv'", ImageView.class);
      target.title1Tv = Utils.findRequiredViewAsType(source, R.id.title1_tv, "field 'title1Tv'", TextView.class);
      target.proTv = Utils.findRequiredViewAsType(source, R.id.pro_tv, "field 'proTv'", TextView.class);
      target.openTv = Utils.findRequiredViewAsType(source, R.id.open_tv, "field 'openTv'", TextView.class);
      target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
   }

   @CallSuper
   public void unbind() {
      GeneralCard target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // The target reference is cleared first, so a second unbind finds null and throws
         // IllegalStateException. The field assignments that follow release the card's view
         // references.
         this.target = null;
         target.bgIv = null;
         target.title1Tv = null;
         target.proTv = null;
         target.openTv = null;
         target.progress = null;
      }
   }
}
