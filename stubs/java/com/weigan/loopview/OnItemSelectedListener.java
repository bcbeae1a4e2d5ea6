/* Stand-in for LoopView (com.weigan.loopview.OnItemSelectedListener): the wheel settled on item `index`. */
package com.weigan.loopview;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
