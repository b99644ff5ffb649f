/*
 * Checks the bill screens against the shared BackendServer: the OverdueBillActivity pager, the
 * two-tab BillListActivity, the zhanqi dialog and the SQLite cache that DBUtils keeps. Each test
 * seeds or removes server.bills, logs in as U1001, launches a screen and polls until its adapters
 * fill. It then compares the shown bills, the request bodies and the cached rows. The seed has
 * BL1001 and BL1002 to pay and BL1003 and BL1004 overdue. Cache tables are named by a prefix plus
 * the uid, for example countU1001 for the overview, and daihuankuanU1001 and yuqiU1001 for the
 * list tabs. The helpers at the end read pages, rows and cache tables; cached() first waits for
 * the database worker.
 */
package com.elteren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.android.volley.NetworkDispatcher;
import com.elteren.activity.BillListActivity;
import com.elteren.activity.OverdueBillActivity;
import com.elteren.barcarpro.R;
import com.elteren.bean.BillListBean;
import com.elteren.utils.DBUtils;
import com.elteren.utils.SingleThreadUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import backend.BackendServer;

public class BillTest extends AppTestBase {

	@Test
	public void overviewShowsFiveBillsInZoomingPagerAndCachesThem() {
		// Two more bills make six, more than one page, so a pager count of exactly 5 shows the
		// page size at work.
		addBills(2);
		login();
		// The total in the header comes from the zongshu extra, here 6, not from the server.
		OverdueBillActivity a = launch(OverdueBillActivity.class, new Intent().putExtra("zongshu", 6));
		assertEquals("共有业务6笔", text(a.findViewById(R.id.tv_all_business)));
		ViewPager pager = a.findViewById(R.id.vp_yuqi);
		waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 5);
		String body = server.lastRequests.get("getBillList");
		// Expects state 5, page 0 and five per page in the body. The body is passed as the
		// assertion message so that a failure shows it.
		assertTrue(body, body.contains("\"state\":5") && body.contains("\"pageNo\":0") && body.contains("\"pageSize\":5"));
		assertEquals(server.bills.get(0).carmodel, text(page(pager, 0).findViewById(R.id.tv_car_type)));
		// The current page keeps full scale and its neighbour is shrunk to 0.85.
		assertEquals(1f, page(pager, 0).getScaleX(), 0);
		assertEquals(0.85f, page(pager, 1).getScaleX(), 0.001);
		// The overview caches exactly the first five server bills, in server order.
		assertEquals(ids(server.bills.subList(0, 5)), ids(cached("countU1001")));
	}

	@Test
	public void overviewExtensionShowsEachPagesBillAndSendsIt() {
		// Only the second bill gets monthly terms; the first keeps the seed's daily terms, both
		// checked in the dialog below.
		server.bills.get(1).zhanqiway = "按月计息";
		server.bills.get(1).zhanqiinte = "1.5%/月";
		login();
		OverdueBillActivity a = launch(OverdueBillActivity.class, new Intent().putExtra("zongshu", 4));
		ViewPager pager = a.findViewById(R.id.vp_yuqi);
		waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);
		// The third page's bill offers no zhanqi button.
		assertEquals(View.GONE, page(pager, 2).findViewById(R.id.tv_btn_zhanqi).getVisibility());
		page(pager, 1).findViewById(R.id.tv_btn_zhanqi).performClick();
		assertDialog("30天", "按月计息", "1.5%/月");
		clickInDialog(R.id.tv_btn_z_cancle);
		// Kept so that its tishi text and button can be read after the reply.
		View first = page(pager, 0);
		first.findViewById(R.id.tv_btn_zhanqi).performClick();
		assertDialog("15天", "按日计息", "0.05%/天");
		clickInDialog(R.id.tv_btn_z_confirm);
		waitFor(() -> "展期成功".equals(text(first.findViewById(R.id.tv_tishi))));
		// The server counts one extension for BL1001, and the zhanQi body named that billid.
		assertEquals(1, server.bills.get(0).addcounts);
		assertTrue(server.lastRequests.get("zhanQi").contains("\"billid\":\"BL1001\""));
		// After a successful extension the page hides its button.
		assertEquals(View.GONE, first.findViewById(R.id.tv_btn_zhanqi).getVisibility());
	}

	@Test
	public void billListTabsAndEachRowsExtensionDialog() {
		server.bills.get(1).zhanqiway = "按月计息";
		server.bills.get(1).zhanqiinte = "1.5%/月";
		login();
		OverdueBillActivity overview = launch(OverdueBillActivity.class, new Intent().putExtra("zongshu", 4));
		// Drops intents queued earlier, so nextStarted returns the one the title button starts.
		shadowOf(app).clearNextStartedActivities();
		click(overview, R.id.tv_title_right);
		BillListActivity a = launch(BillListActivity.class, nextStarted());
		// Tab 0 lists bills to pay and tab 1 overdue ones.
		ListView toPay = list(a, 0), overdue = list(a, 1);
		waitFor(() -> toPay.getAdapter() != null && overdue.getAdapter() != null);
		assertEquals("[BL1001, BL1002]", ids(items(toPay)).toString());
		assertEquals("[BL1003, BL1004]", ids(items(overdue)).toString());
		// Overdue rows offer no zhanqi button.
		assertEquals(View.GONE, row(overdue, 0).findViewById(R.id.tv_btn_zhanqi).getVisibility());
		click(a, R.id.rl_item2);
		// Tapping the second header moves the list pager to item 1.
		assertEquals(1, ((ViewPager) a.findViewById(R.id.vp_bill_list)).getCurrentItem());

		row(toPay, 0).findViewById(R.id.tv_btn_zhanqi).performClick();
		assertDialog("15天", "按日计息", "0.05%/天");
		clickInDialog(R.id.tv_btn_z_cancle);
		row(toPay, 1).findViewById(R.id.tv_btn_zhanqi).performClick();
		assertDialog("30天", "按月计息", "1.5%/月");
		clickInDialog(R.id.tv_btn_z_confirm);
		// Only the second bill, whose dialog was confirmed, is extended; the cancelled first one
		// is not.
		waitFor(() -> server.bills.get(1).addcounts == 1);
		assertEquals(0, server.bills.get(0).addcounts);
		// the three GETs went through one queue
		int dispatchers = 0;
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			dispatchers += t instanceof NetworkDispatcher && t.isAlive() ? 1 : 0;
		}
		// A Volley RequestQueue starts four NetworkDispatcher threads by default, so any second
		// live queue would raise this count.
		assertEquals(4, dispatchers);
	}

	@Test
	public void billsGoneFromTheServerLeaveTheScreensAndTheirCaches() {
		login();
		OverdueBillActivity first = launch(OverdueBillActivity.class, new Intent().putExtra("zongshu", 4));
		waitFor(() -> ((ViewPager) first.findViewById(R.id.vp_yuqi)).getAdapter() != null);
		BillListActivity before = launch(BillListActivity.class);
		waitFor(() -> list(before, 0).getAdapter() != null);
		// The overview cached all four seed bills and the list cached the two to pay.
		assertEquals(4, cached("countU1001").size());
		assertEquals(2, cached("daihuankuanU1001").size());

		// With the server emptied, screens opened from now on must show their empty views and
		// clear their caches.
		server.bills.clear();
		OverdueBillActivity overview = launch(OverdueBillActivity.class, new Intent().putExtra("zongshu", 4));
		waitFor(() -> overview.findViewById(R.id.rl_nobill).getVisibility() == View.VISIBLE);
		// No adapter is set when there are no bills.
		assertEquals(null, ((ViewPager) overview.findViewById(R.id.vp_yuqi)).getAdapter());
		assertTrue(cached("countU1001").isEmpty());
		BillListActivity a = launch(BillListActivity.class);
		ListView toPay = list(a, 0);
		waitFor(() -> toPay.getAdapter() == null);
		// The empty view is a sibling of the list inside its page.
		assertEquals(View.VISIBLE, ((View) toPay.getParent()).findViewById(R.id.no_bill).getVisibility());
		assertTrue(cached("daihuankuanU1001").isEmpty());
	}

	@Test
	public void billScreensComeBackWithTheirPagesWhenRecreated() {
		login();
		// Built directly instead of through launch, so that this test owns the controller, can
		// recreate it and destroys it itself.
		ActivityController<OverdueBillActivity> c = Robolectric.buildActivity(OverdueBillActivity.class,
				new Intent(app, OverdueBillActivity.class).putExtra("zongshu", 4)).setup();
		waitFor(() -> ((ViewPager) c.get().findViewById(R.id.vp_yuqi)).getAdapter() != null);
		// Lets the pages attach before the activity is recreated.
		settle(300);
		// After recreate the views on screen belong to fragments the system restored, so
		// shownPages collects them from the fragment manager.
		c.recreate();
		List<String> shown = new ArrayList<>();
		for (View page : shownPages(c.get())) {
			shown.add(text(page.findViewById(R.id.tv_car_type)));
		}
		assertTrue(shown.toString(), shown.contains(server.bills.get(0).carmodel));
		c.pause().stop().destroy();

		ActivityController<BillListActivity> l = Robolectric.buildActivity(BillListActivity.class,
				new Intent(app, BillListActivity.class)).setup();
		waitFor(() -> list(l.get(), 0).getAdapter() != null);
		l.recreate();
		// Polled until any restored list page holds BL1001 again.
		waitFor(() -> {
			for (View page : shownPages(l.get())) {
				ListView lv = page.findViewById(R.id.lv_bill_list);
				if (lv.getAdapter() != null && ids(items(lv)).contains("BL1001")) {
					return true;
				}
			}
			return false;
		});
		l.pause().stop().destroy();
	}

	/** The views of the pages an activity shows, those the system brought back included. */
	private static List<View> shownPages(FragmentActivity a) {
		List<View> out = new ArrayList<>();
		for (Fragment f : a.getSupportFragmentManager().getFragments()) {
			// getFragments may hold null entries, and fragments without a view have nothing shown.
			if (f != null && f.getView() != null) {
				out.add(f.getView());
			}
		}
		return out;
	}

	@Test
	public void extensionIsRefusedASecondTime() {
		login();
		BillListActivity a = launch(BillListActivity.class);
		ListView toPay = list(a, 0);
		waitFor(() -> toPay.getAdapter() != null);
		View tishi = ((View) toPay.getParent()).findViewById(R.id.tv_tishi);
		row(toPay, 0).findViewById(R.id.tv_btn_zhanqi).performClick();
		clickInDialog(R.id.tv_btn_z_confirm);
		waitFor(() -> "展期成功".equals(text(tishi)));
		// The dialog used for the first extension, kept to compare identity after the second tap.
		Dialog used = ShadowDialog.getLatestDialog();
		row(toPay, 0).findViewById(R.id.tv_btn_zhanqi).performClick();
		// A second tap on the extended row shows no dialog: the latest one is still the used
		// dialog, and it is hidden.
		assertTrue(used == ShadowDialog.getLatestDialog() && !used.isShowing());

		// the overview still offers a bill that was extended meanwhile; the server refuses it
		OverdueBillActivity overview = launch(OverdueBillActivity.class, new Intent().putExtra("zongshu", 4));
		ViewPager pager = overview.findViewById(R.id.vp_yuqi);
		waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);
		View second = page(pager, 1);
		// The server marks the bill as extended after the page has loaded, so the app still offers
		// the button.
		server.bills.get(1).addcounts = 1;
		second.findViewById(R.id.tv_btn_zhanqi).performClick();
		clickInDialog(R.id.tv_btn_z_confirm);
		waitFor(() -> "展期失败".equals(text(second.findViewById(R.id.tv_tishi))));
		// The page shows the failure text and the server's refusal toast, and it keeps the button
		// visible.
		assertEquals("该账单已展期，不能再次展期", toast());
		assertEquals(View.VISIBLE, second.findViewById(R.id.tv_btn_zhanqi).getVisibility());
	}

	@Test
	public void billListFetchesAllAndCacheFollowsServer() {
		login();
		waitForList();
		assertEquals("[BL1001, BL1002]", ids(cached("daihuankuanU1001")).toString());
		String body = server.lastRequests.get("getBillList");
		// The list asks for page 0 with size 1000, so one request fetches every bill.
		assertTrue(body, body.contains("\"pageNo\":0") && body.contains("\"pageSize\":1000"));

		// Drops BL1002 from the server; the to-pay cache should follow.
		server.bills.remove(1);
		waitForList();
		assertEquals("[BL1001]", ids(cached("daihuankuanU1001")).toString());

		// Six more to-pay bills give 1 + 6 = 7 rows, more than the overview's page of five, and
		// all are cached.
		addBills(6);
		ListView toPay = waitForList();
		assertEquals(7, items(toPay).size());
		assertEquals(ids(items(toPay)), ids(cached("daihuankuanU1001")));
		// The overdue cache is unchanged by the to-pay changes.
		assertEquals("[BL1003, BL1004]", ids(cached("yuqiU1001")).toString());
	}

	private ListView waitForList() {
		// Expects the two overdue seed bills to stay on the server, so the to-pay count is the
		// server size minus 2. After addBills(6) the server has 3 + 6 = 9 bills, so 9 - 2 = 7 rows
		// are awaited.
		int before = server.bills.size();
		BillListActivity a = launch(BillListActivity.class);
		ListView toPay = list(a, 0), overdue = list(a, 1);
		waitFor(() -> toPay.getAdapter() != null && toPay.getAdapter().getCount() == before - 2
				&& overdue.getAdapter() != null);
		return toPay;
	}

	/** Adds n bills to pay of the seed dealer. */
	private void addBills(int n) {
		for (int i = 0; i < n; i++) {
			BackendServer.Bill b = new BackendServer.Bill();
			// Ids run BL200, BL201 and so on. Each bill belongs to U1001 and has zhanqidays 15.
			b.billid = "BL20" + i;
			b.uid = "U1001";
			b.businessid = "B20" + i;
			b.carmodel = "车型" + i;
			b.zhanqidays = 15;
			server.bills.add(b);
		}
	}

	private static View page(ViewPager pager, int i) {
		// Asks the adapter's getItem for the page fragment; the result is null while that fragment
		// has no view.
		return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(i).getView();
	}

	private static ListView list(BillListActivity a, int tab) {
		ViewPager pager = a.findViewById(R.id.vp_bill_list);
		return page(pager, tab).findViewById(R.id.lv_bill_list);
	}

	private static View row(ListView list, int i) {
		// Builds a new row view with no view to reuse, so it shows the adapter's current data for
		// position i.
		return list.getAdapter().getView(i, null, list);
	}

	private static List<BillListBean> items(ListView list) {
		List<BillListBean> out = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			out.add((BillListBean) list.getAdapter().getItem(i));
		}
		return out;
	}

	/** The rows of a cache table, once the database worker has written them. */
	private List<BillListBean> cached(String table) {
		AtomicBoolean done = new AtomicBoolean();
		// Waits for a marker task queued on the database worker, so the writes queued before it
		// have been handled before the table is read.
		SingleThreadUtils.execute(() -> done.set(true));
		waitFor(done::get);
		return DBUtils.getBillList(DBUtils.getIntance(app).getReadableDatabase(), table);
	}

	private static List<String> ids(List<?> bills) {
		List<String> out = new ArrayList<>();
		for (Object b : bills) {
			// Accepts both app beans and server bills, so lists from either side compare by
			// billid.
			out.add(b instanceof BillListBean ? ((BillListBean) b).billid : ((BackendServer.Bill) b).billid);
		}
		return out;
	}

	private static void assertDialog(String days, String method, String rate) {
		// Reads the days, method and rate fields of the most recent dialog, which must still be
		// showing.
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		assertEquals(days, text(d.findViewById(R.id.tv_day_num)));
		assertEquals(method, text(d.findViewById(R.id.tv_jixi)));
		assertEquals(rate, text(d.findViewById(R.id.tv_lilv)));
	}
}
