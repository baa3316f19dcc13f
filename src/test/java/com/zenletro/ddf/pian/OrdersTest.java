/*
 * Tests the order screens after a real login: each order tab, searching by order number, paging
 * with a failed page and its retry, and the sales order list. shown reads the adapter's data list
 * rather than its item count, so footer and loading rows are never counted. after taps a tab and
 * waits until exactly the expected number of orders is shown.
 */
package com.zenletro.ddf.pian;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenletro.ddf.pian.activity.OrderActivity;
import com.zenletro.ddf.pian.activity.OrderOptionActivity;
import com.zenletro.ddf.pian.newbean.TaoOrderBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    private OrderOptionActivity centre;

    @Before
    public void setUp() throws Exception {
        Screens.backend();
        Screens.login("13800000001");
        centre = Robolectric.buildActivity(OrderOptionActivity.class).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> shown(RecyclerView recyc) {
        // The element type is left for the caller to choose. The unchecked cast holds as long as
        // the list's adapter is a BaseQuickAdapter.
        return ((BaseQuickAdapter<T, ?>) recyc.getAdapter()).getData();
    }

    private RecyclerView orders() {
        return centre.findViewById(R.id.rl_dd);
    }

    /**
     * Returns the shown orders once their count matches. If it never does within ten seconds, the
     * assertion fails the test.
     */
    private List<TaoOrderBean.ResultBean> after(int tab, int count) {
        centre.findViewById(tab).performClick();
        assertTrue(Screens.await(() -> shown(orders()).size() == count));
        return shown(orders());
    }

    @Test
    public void eachOrderTabShowsItsOwnOrders() {
        assertTrue(Screens.await(() -> shown(orders()).size() == 10));
        // Each tab's back-end filter shows here. The first tab holds 7 orders, all with status
        // "3". The next holds 3, and the one after holds 10 orders, each with a name.
        for (TaoOrderBean.ResultBean order : after(R.id.rbSx, 7)) assertEquals("3", order.getTk_status());
        after(R.id.rbTJ, 3);
        for (TaoOrderBean.ResultBean order : after(R.id.rbFS, 10)) assertTrue(order.getName() != null);

        centre.findViewById(R.id.rbMine).performClick();
        // The "mine" tab fills a separate RecyclerView rather than rl_dd.
        RecyclerView mine = centre.findViewById(R.id.recyc);
        assertTrue(Screens.await(() -> shown(mine).size() == 10));
    }

    @Test
    public void orderNumberSearchFindsOneOrder() {
        assertTrue(Screens.await(() -> shown(orders()).size() == 10));
        after(R.id.rbZS, 10);
        ((EditText) centre.findViewById(R.id.search)).setText("T00005010");
        centre.findViewById(R.id.btn).performClick();
        assertTrue(Screens.await(() -> shown(orders()).size() == 1));
        // The half-second pause lets any later reply land, so the single match must survive it
        // rather than be replaced by a full page.
        Screens.await(() -> false, 500);
        assertEquals(1, shown(orders()).size());
        assertEquals("T00005010", ((TaoOrderBean.ResultBean) shown(orders()).get(0)).getTrade_id());

        // an empty search from another tab goes back to all orders, once
        after(R.id.rbZS, 10);
        ((EditText) centre.findViewById(R.id.search)).setText("");
        centre.findViewById(R.id.btn).performClick();
        Screens.await(() -> false, 500);
        assertEquals(10, shown(orders()).size());
        // Besides reloading all ten orders, an empty search must move the checked tab back to
        // rbAll.
        assertTrue(((android.widget.RadioButton) centre.findViewById(R.id.rbAll)).isChecked());
    }

    @Test
    public void loadMoreAppendsTheNextPageOnce() {
        assertTrue(Screens.await(() -> shown(orders()).size() == 10));
        orders().scrollToPosition(orders().getAdapter().getItemCount() - 1);
        assertTrue(Screens.await(() -> shown(orders()).size() == 20));
        // After the pause the list is still 20, proving that one scroll appended exactly one page.
        Screens.await(() -> false, 500);
        assertEquals(20, shown(orders()).size());

        // a page that fails comes again when the footer is tapped
        Backend.down = true;
        orders().scrollToPosition(orders().getAdapter().getItemCount() - 1);
        // While Backend.down is set, the next page fails and the footer shows the failure text.
        assertTrue(Screens.await(() -> Screens.texts(orders()).contains("加载失败")));
        Backend.down = false;
        // Tapping the footer row, the adapter's last position, asks for the failed page again. It
        // adds 6 orders, taking the list from 20 to 26.
        orders().findViewHolderForAdapterPosition(orders().getAdapter().getItemCount() - 1).itemView.performClick();
        assertTrue(Screens.await(() -> shown(orders()).size() == 26));
    }

    @Test
    public void salesOrdersOfEachType() {
        OrderActivity sales = Robolectric.buildActivity(OrderActivity.class).setup().get();
        RecyclerView list = sales.findViewById(R.id.rl_dd);
        // This list is checked by raw item count: 9 in the first tab and 5 after rbWC.
        assertTrue(Screens.await(() -> list.getAdapter().getItemCount() == 9));
        sales.findViewById(R.id.rbWC).performClick();
        assertTrue(Screens.await(() -> list.getAdapter().getItemCount() == 5));
    }
}
