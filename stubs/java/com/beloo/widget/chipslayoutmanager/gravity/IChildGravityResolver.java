/* Stand-in for ChipsLayoutManager 0.3 (com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver): vertical gravity of an item in its row. */
package com.beloo.widget.chipslayoutmanager.gravity;

public interface IChildGravityResolver {
    int getItemGravity(int position);
}
