/*
 * Checks a product's full review list. From the detail screen's review header the app opens
 * CommentActivity, whose tabs each host a list fragment carrying a type argument. kind finds the
 * fragment of one type and reads its text, so tab 0 (all) and tab 1 (with pictures) can be checked
 * apart. A product without reviews must show the empty text and start nothing.
 */
package com.meldevio.app.goods;

import static com.meldevio.app.testing.AppHost.tap;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;

import com.meldevio.app.R;
import com.meldevio.app.modules.goods.activity.CommentActivity;
import com.meldevio.app.modules.goods.newpage.activity.NewCommodityDetailActivity;
import com.meldevio.app.testing.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** All reviews of a product, by kind. */
@RunWith(RobolectricTestRunner.class)
public class ReviewsTest extends GoodsTestBase {

    @Test
    public void allReviews_openFromTheSummary_withATabPerKind() {
        NewCommodityDetailActivity detail = openProduct("1001");
        // rl_comment is tapped and settled before the review header is tapped, the same order both
        // tests keep.
        tap(detail.findViewById(R.id.rl_comment));
        AppHost.settle();
        tap(detail.findViewById(R.id.comment_head_layout));
        CommentActivity reviews = AppHost.next(CommentActivity.class);
        // The tab titles carry counts: 3 in all, 1 with pictures, 2 good, 1 bad.
        AppHost.idleUntil("tabs", () -> texts(reviews).contains("全部(3)|有图(1)|好评(2)|差评(1)"));
        AppHost.idleUntil("all reviews", () -> kind(reviews, "0").contains("路人甲") && kind(reviews, "0").contains("小橙子"));
        AppHost.idleUntil("with pictures", () -> kind(reviews, "1").contains("小橙子"));
        // The picture tab must leave out 路人甲, who is in the all tab.
        assertFalse(kind(reviews, "1").contains("路人甲"));
    }

    @Test
    public void productWithoutReviews_saysSo_andOpensNoList() {
        NewCommodityDetailActivity detail = openProduct("1002");
        tap(detail.findViewById(R.id.rl_comment));
        AppHost.settle();
        assertTrue(texts(detail).contains("暂无评价"));
        tap(detail.findViewById(R.id.comment_head_layout));
        // A null next intent means the header tap started no activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** What the review list of that kind shows ("" until it exists). */
    private static String kind(CommentActivity reviews, String type) {
        // Fragments without a view are passed over, so "" comes back until the tab's list exists
        // and the caller's idleUntil keeps polling.
        for (Fragment f : reviews.getSupportFragmentManager().getFragments()) {
            if (type.equals(f.getArguments().getString("type")) && f.getView() != null) return texts(f.getView());
        }
        return "";
    }
}
