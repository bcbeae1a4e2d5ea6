/*
 * Combines two child timer tasks behind IHomeTimerTask. bindViewAndInteraction creates the
 * search-word and XShop tasks, binds both to the same view and fragment, then binds itself through
 * the base class. The execute and stop calls are forwarded to the matching child, so they only
 * have an effect after binding.
 */
package com.meldevio.app.businessmodule.homemodule.presenter.timetask;

import com.dralabex.baselibrary.base.IBaseFragment;
import com.meldevio.app.businessmodule.homemodule.presenter.timetask.base.HomeBaseTimerTask;
import com.meldevio.app.businessmodule.homemodule.presenter.timetask.search.HomeSearchWordTimerTask;
import com.meldevio.app.businessmodule.homemodule.presenter.timetask.xshop.HomeXShopTimerTask;
import com.meldevio.app.businessmodule.homemodule.view.IHomeMainView;

import java.util.List;

public class HomeTimerTask extends HomeBaseTimerTask<HomeTimerTask> implements IHomeTimerTask {

    private HomeSearchWordTimerTask mHomeSearchWordTimerTask;
    private HomeXShopTimerTask mHomeXShopTimerTask;

    @Override
    public HomeTimerTask bindViewAndInteraction(IHomeMainView fragment, IBaseFragment mIBaseFragment) {
        // The children are built before super returns this, so a chained call already finds them
        // in place.
        mHomeSearchWordTimerTask = new HomeSearchWordTimerTask().bindViewAndInteraction(fragment, mIBaseFragment);
        mHomeXShopTimerTask = new HomeXShopTimerTask().bindViewAndInteraction(fragment, mIBaseFragment);
        return super.bindViewAndInteraction(fragment, mIBaseFragment);
    }

    @Override
    public void executeHomeSearchTimerTask(List<String> arrayList_search, int inst) {
        // The null check makes calls made before bindViewAndInteraction do nothing instead of
        // throwing.
        if (mHomeSearchWordTimerTask != null) {
            mHomeSearchWordTimerTask.executeHomeSearchTimerTask(arrayList_search, inst);
        }
    }

    @Override
    public void stopSearchTimerTask() {
        if (mHomeSearchWordTimerTask != null) {
            mHomeSearchWordTimerTask.stopTimerTask();
        }
    }

    @Override
    public void stopXShopTimerTask() {
        // HomeXShopTimerTask adds no members, so this runs the base class's empty stopTimerTask.
        if (mHomeXShopTimerTask != null) {
            mHomeXShopTimerTask.stopTimerTask();
        }
    }
}
