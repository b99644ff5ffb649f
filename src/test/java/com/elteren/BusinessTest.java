/*
 * Exercises the business screens against the shared BackendServer: the CapitalActivity form with
 * its make, model and style chain, region wheel and ratio picker, the three-tab BusinessActivity
 * list, and the refuse, sign, edit and delete actions on rows. Tests act through clicks, typed
 * text and synthetic touch drags. They then poll the server's businesses, signCodes and
 * lastRequests. Pager fragments are reached through the adapter's getItem, and row counts come
 * from the BusinessAdapter unwrapped from each pull-to-refresh list. Prices are typed in units of
 * ten thousand, so 20 reaches the server as 200000.0.
 */
package com.elteren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.elteren.activity.BusinessActivity;
import com.elteren.activity.CapitalActivity;
import com.elteren.activity.CarTypeThreeActivity;
import com.elteren.activity.CarTypeTwoActivity;
import com.elteren.activity.LoginActivity;
import com.elteren.activity.PhoneAddressActivity;
import com.elteren.activity.SignActivity;
import com.elteren.adapter.BusinessAdapter;
import com.elteren.barcarpro.R;
import com.elteren.bean.AnyEventType;
import com.elteren.bean.BeanBusinessList;
import com.elteren.bean.SortModel;
import com.elteren.sqlitehelper.DBManager;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.BackendServer.Business;
import backend.BackendServer.Make;
import de.greenrobot.event.EventBus;

public class BusinessTest extends AppTestBase {
	/**
	 * Used to deep-copy server objects through a JSON round trip.
	 */
	private static final Gson GSON = new Gson();

	@Test
	public void startBusinessWithCarRegionAndRatioStoresItUnderReview() {
		login();
		CapitalActivity c = capital(new Intent());
		// The term label starts from the first product, whose pid P01 is sent below.
		assertEquals("30天-1.5%", text(c, R.id.tv_ts));

		// makes that failed to load: the side bar and the search box leave the empty list
		List<Make> seeded = server.makes;
		// With no makes the make request fails and an error toast appears.
		server.makes = null;
		PhoneAddressActivity failed = launch(PhoneAddressActivity.class);
		waitFor(() -> toast() != null && toast().startsWith("请求有误"));
		// Touching the side bar and filtering with no data must leave the list without an adapter.
		CarTest.touchLetter(failed.findViewById(R.id.sidrbar), MotionEvent.ACTION_DOWN, 1);
		type(failed, R.id.filter_edit, "丰");
		assertNull(((ListView) failed.findViewById(R.id.country_lvcountry)).getAdapter());
		// Restores the makes for the rest of the test.
		server.makes = seeded;

		click(c, R.id.lin_carType);
		PhoneAddressActivity makes = launch(PhoneAddressActivity.class, started(PhoneAddressActivity.class));
		ListView lv = makes.findViewById(R.id.country_lvcountry);
		waitFor(() -> lv.getAdapter() != null);
		int all = lv.getCount();
		// Each search string narrows the list to the single matching make.
		for (String search : new String[] {"丰", "feng"}) {
			type(makes, R.id.filter_edit, search);
			assertEquals(1, lv.getCount());
			assertEquals("丰田", ((SortModel) lv.getItemAtPosition(0)).getName());
		}
		// An empty filter brings back the full list.
		type(makes, R.id.filter_edit, "");
		assertEquals(all, lv.getCount());
		for (int i = 0; i < lv.getCount(); i++) {
			if (((SortModel) lv.getItemAtPosition(i)).getName().equals("宝马")) {
				// Clicks the row with that name, which starts the model screen with markId M02.
				lv.performItemClick(null, i, i);
			}
		}
		Intent toModels = started(CarTypeTwoActivity.class);
		assertEquals("M02", toModels.getStringExtra("markId"));
		CarTypeTwoActivity models = launch(CarTypeTwoActivity.class, toModels);
		pickFirst(models);
		CarTypeThreeActivity styles = launch(CarTypeThreeActivity.class, started(CarTypeThreeActivity.class));
		pickFirst(styles);
		// The chosen make, model and style are joined with spaces, and all three picker screens
		// finish.
		assertEquals("宝马 宝马3系 320Li 时尚型", text(c, R.id.tv_cartype));
		assertTrue(makes.isFinishing() && models.isFinishing() && styles.isFinishing());

		click(c, R.id.lin_address);
		View wheel = c.findViewById(R.id.options1);
		drag(wheel, -wheel.getHeight() / 7f); // one row of seven
		// Confirming the wheel writes the three region levels joined by dashes.
		click(c, R.id.btnSubmit);
		assertEquals("广东省-广州市-天河区", text(c, R.id.tv_address));

		type(c, R.id.et_LicensePlate, "粤A12345");
		type(c, R.id.et_AddressDetile, "天河路1号");
		type(c, R.id.et_PurchasingPrice, "20");
		type(c, R.id.et_CarPrice, "25");
		click(c, R.id.lin_pzbl);
		Dialog ratio = ShadowDialog.getLatestDialog();
		View picker = ratio.findViewById(R.id.color_pick);
		// One row down the ratio picker selects the 50% ratio.
		drag(picker, -picker.getHeight() / 7f);
		ratio.findViewById(R.id.tv_select).performClick();
		assertEquals("50%", text(c, R.id.tv_bl));
		// Amount = purchase price x ratio: 20 x 0.5 = 10.0.
		assertEquals("10.0", text(c, R.id.et_getMoney));

		int before = server.businesses.size();
		click(c, R.id.btn_up);
		waitFor(() -> server.businesses.size() == before + 1);
		Business b = server.businesses.get(before);
		// A new business starts in state 0. Prices are scaled by ten thousand (20 to 200000.0, 25
		// to 250000.0, amount 10.0 to 100000.0), and the ratio is sent as 0.5.
		assertEquals("0", b.state);
		assertEquals("U1001", b.uid);
		assertEquals("P01", b.pid);
		assertEquals("宝马 宝马3系 320Li 时尚型", b.carModel);
		assertEquals("广东省-广州市-天河区", b.carArea);
		assertEquals("200000.0", b.carBuyPrice);
		assertEquals("250000.0", b.carPrice);
		assertEquals("0.5", b.carProportion);
		assertEquals("100000.0", b.carQuota);
		// The form finishes before the success toast is checked.
		waitFor(c::isFinishing);
		assertEquals("提交成功", toast());
	}

	@Test
	public void businessTabsListTheirBusinessesAndKeepThemAcrossPaging() {
		login();
		BusinessActivity a = launch(BusinessActivity.class, new Intent());
		// Tabs 0, 1 and 2 are shz, dqy and wtg; count returns -1 while a fragment has no view.
		Fragment shz = page(a, 0), dqy = page(a, 1), wtg = page(a, 2);
		waitFor(() -> count(shz) == 2 && count(dqy) == 2);
		assertTrue(text(row(shz, 0), R.id.tv_business_carpai).endsWith("京A12345"));
		assertTrue(text(row(shz, 1), R.id.tv_business_carpai).endsWith("京B67890"));
		assertTrue(text(row(dqy, 0), R.id.tv_business_cartype).endsWith("丰田汉兰达 2015款 2.0T 四驱至尊版"));

		tab(a, R.id.rel_business_wtg);
		waitFor(() -> count(wtg) == 2);
		// The underline below the third header becomes visible.
		assertEquals(View.VISIBLE, ((ViewGroup) a.findViewById(R.id.lin_line)).getChildAt(2).getVisibility());
		// Two tabs away from tab 0, its view has been destroyed, as a ViewPager keeps only
		// neighbouring pages by default.
		assertNull(shz.getView());
		tab(a, R.id.rel_business_shz);
		waitFor(() -> shz.getView() != null && count(shz) == 2);
		settle(500);
		// The extra settle shows that no late reply appends the same rows twice.
		assertEquals(2, count(shz));
	}

	@Test
	public void refuseFailsTheBusinessAndSignShowsTheContract() {
		login();
		BusinessActivity a = launch(BusinessActivity.class, new Intent());
		tab(a, R.id.rel_business_dqy);
		Fragment dqy = page(a, 1), wtg = page(a, 2);
		waitFor(() -> count(dqy) == 2 && count(wtg) == 2);

		View r = row(dqy, 0);
		assertEquals(View.VISIBLE, r.findViewById(R.id.lin_button).getVisibility());
		// Rows in dqy show a refuse button and a sign button, with the separators hidden.
		assertButtons(r, "不签约", "签约", View.GONE);
		r.findViewById(R.id.btn_business_one).performClick();
		Dialog confirm = ShadowDialog.getLatestDialog();
		// The confirm text is read through the decor view of the dialog's window.
		assertEquals("确定不签约？", text(confirm.getWindow().getDecorView(), R.id.yiwen_tv));
		confirm.findViewById(R.id.ok_bu).performClick();
		// Refusing sets state 3, and the row moves from dqy to wtg.
		waitFor(() -> "3".equals(business("B1003").state));
		waitFor(() -> count(dqy) == 1 && count(wtg) == 3);
		assertEquals("该业务已被撤销到未通过状态", toast());

		// The remaining dqy row's sign button opens a dialog with the business details.
		row(dqy, 0).findViewById(R.id.btn_business_three).performClick();
		Dialog sign = ShadowDialog.getLatestDialog();
		View v = sign.getWindow().getDecorView();
		assertTrue(text(v, R.id.tv_Licenseplate).endsWith("京D13579"));
		assertTrue(text(v, R.id.tv_pzbl).endsWith("40%"));
		v.findViewById(R.id.btn_send).performClick();
		// Sign codes are kept apart from login codes, keyed by uid.
		waitFor(() -> server.signCodes.containsKey("U1001"));
		waitFor(() -> !v.findViewById(R.id.btn_send).isEnabled());
		EditText code = v.findViewById(R.id.et_yzm);
		String sent = server.signCodes.get("U1001");
		code.setText(otherCode(sent));
		v.findViewById(R.id.btn_dia_determine).performClick();
		waitFor(() -> "验证码错误".equals(toast()));
		// The wrong code leaves B1004 in state 1 and the dialog open.
		assertEquals("1", business("B1004").state);
		assertTrue(sign.isShowing());
		code.setText(sent);
		v.findViewById(R.id.btn_dia_determine).performClick();
		// The right code opens SignActivity, sets state 2 and empties dqy.
		SignActivity s = launch(SignActivity.class, started(SignActivity.class));
		assertEquals("2", business("B1004").state);
		assertEquals(0, count(dqy));
		ListView pics = s.findViewById(R.id.lv_pic);
		assertEquals(2, pics.getCount());
		// The second of two contract images is built from the base URL, the business id and the
		// page number.
		assertEquals(server.baseUrl() + "contract/B1004/2.png", pics.getItemAtPosition(1));
		assertEquals("签约合同", text(s, R.id.tv_title));
	}

	@Test
	public void failedBusinessIsEditedBackUnderReviewOrDeleted() {
		login();
		BusinessActivity a = launch(BusinessActivity.class, new Intent());
		tab(a, R.id.rel_business_wtg);
		Fragment wtg = page(a, 2);
		waitFor(() -> count(wtg) == 2);

		row(wtg, 0).findViewById(R.id.btn_business_one).performClick();
		// The edit button starts the form with id 1, which means edit mode.
		Intent edit = started(CapitalActivity.class);
		assertEquals(1, edit.getIntExtra("id", 0));
		CapitalActivity c = capital(edit);
		assertEquals("60天-2.8%", text(c, R.id.tv_ts));
		assertEquals("马自达3 2014款 1.6L 手动舒适型", text(c, R.id.tv_cartype));
		// Stored prices are shown in units of ten thousand.
		assertEquals("4.0", text(c, R.id.et_PurchasingPrice));
		assertEquals("2.0", text(c, R.id.et_getMoney));
		assertEquals("50%", text(c, R.id.tv_bl));
		// 5.5 is sent as 55000.0.
		type(c, R.id.et_CarPrice, "5.5");
		click(c, R.id.lin_pzts);
		Dialog days = ShadowDialog.getLatestDialog();
		// A long drag up reaches the last term, sent as pid P03 with 90 days.
		drag(days.findViewById(R.id.color_pick), -10000);
		days.findViewById(R.id.tv_select).performClick();
		assertEquals("90天-4%", text(c, R.id.tv_ts));
		click(c, R.id.btn_up);
		waitFor(c::isFinishing);
		Business b = business("B1009");
		assertEquals("0", b.state);
		assertEquals("55000.0", b.carPrice);
		assertEquals("0.5", b.carProportion);
		// The kept ratio is sent as the string 0.5.
		assertTrue(server.lastRequests.get("business/updateBusiness").contains("\"carProportion\":\"0.5\""));
		assertEquals("P03", b.pid);
		assertEquals("90", b.carDays);
		// The edited business, now under review again, leaves wtg.
		waitFor(() -> count(wtg) == 1);

		row(wtg, 0).findViewById(R.id.btn_business_three).performClick();
		Dialog confirm = ShadowDialog.getLatestDialog();
		assertEquals("确定删除此业务？", text(confirm.getWindow().getDecorView(), R.id.yiwen_tv));
		confirm.findViewById(R.id.ok_bu).performClick();
		// Deleting removes the business from the server and then from the tab.
		waitFor(() -> business("B1010") == null);
		waitFor(() -> count(wtg) == 0);
		assertEquals("删除成功！", toast());
	}

	@Test
	public void capitalFormChecksInOrderAndRatioMustMatchAmount() {
		// Opens the region database before launching, as capital() does.
		new DBManager(app).openDatabase();
		CapitalActivity out = launch(CapitalActivity.class, new Intent());
		waitFor(() -> out.findViewById(R.id.lin_address).isClickable());
		// When no one is logged in, the form shows a login toast and starts LoginActivity.
		assertEquals("请先登录", toast());
		assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
		login();
		CapitalActivity c = capital(new Intent());
		String[] steps = {"请选择车型", "请填写车牌号", "请选择地址", "请输入详细地址", "请输入车辆收购价",
				"请输入车辆收购价，并选择配资比例", "请输入车辆售价"};
		// Each submit reports the first unmet check, and the switch then fills that field so the
		// next tap reaches the next check. The seventh message has no case and ends the loop.
		for (int i = 0; i < steps.length; i++) {
			click(c, R.id.btn_up);
			assertEquals(steps[i], toast());
			switch (i) {
			// The car type arrives as an EventBus event whose text starts with carType.
			case 0: EventBus.getDefault().post(new AnyEventType("carType奥迪 奥迪Q5 2015款 40 TFSI 舒适型")); break;
			case 1: type(c, R.id.et_LicensePlate, "京A00001"); break;
			case 2: click(c, R.id.lin_address); click(c, R.id.btnSubmit); break;
			case 3: type(c, R.id.et_AddressDetile, "1号"); break;
			case 4: type(c, R.id.et_PurchasingPrice, "20"); break;
			// Confirming the picker without a drag keeps the default 40%, so 20 x 0.4 = 8.0.
			case 5: click(c, R.id.lin_pzbl); ShadowDialog.getLatestDialog().findViewById(R.id.tv_select).performClick(); break;
			}
		}
		assertEquals("40%", text(c, R.id.tv_bl));
		assertEquals("8.0", text(c, R.id.et_getMoney));
		type(c, R.id.et_CarPrice, "25");
		// Changing the price to 30 leaves the amount at 8.0, which no longer equals 30 x 0.4 = 12,
		// so the submit is refused.
		type(c, R.id.et_PurchasingPrice, "30");
		click(c, R.id.btn_up);
		assertEquals("所选配资金额与配资比例不匹配，请重新选择配资比例", toast());

		click(c, R.id.lin_pzbl);
		Dialog ratio = ShadowDialog.getLatestDialog();
		drag(ratio.findViewById(R.id.color_pick), -10000);
		ratio.findViewById(R.id.tv_select).performClick();
		// The last option lets the amount be typed within the hinted range, and 25 is above the
		// 24.0 upper bound.
		assertEquals("其它", text(c, R.id.tv_bl));
		assertEquals("可配资范围9.0万~24.0万", ((TextView) c.findViewById(R.id.et_getMoney)).getHint().toString());
		type(c, R.id.et_getMoney, "25");
		click(c, R.id.btn_up);
		assertEquals("所选配资金额与配资比例不匹配，请重新选择配资比例", toast());
		settle(300);
		// No create request reached the server.
		assertFalse(server.lastRequests.containsKey("business/createBusiness"));

		// edit mode with no new ratio: the stored ratio must still match the purchase price
		BeanBusinessList failed = GSON.fromJson(
				GSON.toJson(business("B1010")), BeanBusinessList.class);
		CapitalActivity e = capital(new Intent().putExtra("id", 1).putExtra("list", failed));
		// With the stored ratio and amount, a purchase price of 9 mismatches while 8 matches.
		type(e, R.id.et_PurchasingPrice, "9");
		click(e, R.id.btn_up);
		assertEquals("所选配资金额与配资比例不匹配，请重新选择配资比例", toast());
		settle(300);
		assertFalse(server.lastRequests.containsKey("business/updateBusiness"));
		// the term kept: the stored product and days are sent
		type(e, R.id.et_PurchasingPrice, "8");
		click(e, R.id.btn_up);
		waitFor(e::isFinishing);
		assertEquals("0", business("B1010").state);
		String kept = server.lastRequests.get("business/updateBusiness");
		// The stored product and days are sent unchanged.
		assertTrue(kept.contains("\"pid\":\"P01\"") && kept.contains("\"carDays\":\"30\""));
	}

	@Test
	public void businessListPagesAppendAndPullDownReloads() {
		for (int i = 0; i < 12; i++) {
			// Twelve copies of B1001 get distinct ids BX0 to BX11 and distinct createTime values.
			Business b = GSON.fromJson(GSON.toJson(business("B1001")), Business.class);
			b.businessId = "BX" + i;
			b.createTime = (1400000000000L + i) + "";
			server.businesses.add(b);
		}
		// Removing every state 3 business leaves wtg empty, so that tab shows its empty message.
		server.businesses.removeIf(b -> b.state.equals("3"));
		login();
		BusinessActivity a = launch(BusinessActivity.class, new Intent());
		Fragment shz = page(a, 0), wtg = page(a, 2);
		// The first page holds ten rows.
		waitFor(() -> count(shz) == 10);
		PullToRefreshListView list = shz.getView().findViewById(R.id.lv_business);
		list.getRefreshableView().setSelection(count(shz));
		settle(300);
		// Scrolling to the end and dragging up loads page 2 and brings the total to 14.
		drag(list, -600);
		waitFor(() -> count(shz) == 14);
		assertTrue(server.lastRequests.get("business/checkBusiness").contains("\"pageNo\":\"2\""));
		assertTrue(text(row(shz, 13), R.id.tv_business_carpai).endsWith("京A12345"));

		list.getRefreshableView().setSelection(0);
		settle(300);
		// Pulling down from the top reloads only the first page, and the extra settle shows that
		// nothing is appended late.
		drag(list, 600);
		waitFor(() -> count(shz) == 10);
		settle(500);
		assertEquals(10, count(shz));

		tab(a, R.id.rel_business_wtg);
		waitFor(() -> wtg.getView() != null && wtg.getView().findViewById(R.id.tv_nullmess).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, wtg.getView().findViewById(R.id.lv_business).getVisibility());
	}

	@Test
	public void rowButtonsFollowTheTab() {
		login();
		BusinessActivity a = launch(BusinessActivity.class, new Intent());
		tab(a, R.id.rel_business_dqy);
		Fragment shz = page(a, 0), dqy = page(a, 1), wtg = page(a, 2);
		waitFor(() -> count(shz) == 2 && count(dqy) == 2 && count(wtg) == 2);

		View r = row(shz, 0);
		// Rows under review hide the buttons and the name.
		assertEquals(View.GONE, r.findViewById(R.id.lin_button).getVisibility());
		assertEquals(View.GONE, r.findViewById(R.id.tv_business_name).getVisibility());

		r = row(dqy, 0);
		assertTrue(text(r, R.id.tv_business_name).endsWith("赵磊"));
		r.findViewById(R.id.btn_business_one).performClick();
		// Cancel sends no toSign request and keeps both rows.
		ShadowDialog.getLatestDialog().findViewById(R.id.calcel_bu).performClick();
		settle(300);
		assertFalse(server.lastRequests.containsKey("business/toSign"));
		assertEquals(2, count(dqy));

		assertButtons(row(wtg, 0), "修改", "删除", View.VISIBLE);
	}

	private void assertButtons(View row, String one, String three, int lines) {
		assertEquals(one, text(row, R.id.btn_business_one));
		assertEquals(three, text(row, R.id.btn_business_three));
		// The middle button is hidden in both tabs, and lines sets the visibility of both
		// separators.
		assertEquals(View.GONE, row.findViewById(R.id.btn_business_two).getVisibility());
		assertEquals(lines, row.findViewById(R.id.business_line).getVisibility());
		assertEquals(lines, row.findViewById(R.id.business_line1).getVisibility());
	}

	/** Taps a tab and ends the pager's scroll, as the frames a device draws do. */
	private static void tab(BusinessActivity a, int id) {
		click(a, id);
		// Waits long enough for the scroll to run, then calls computeScroll twice so that the
		// pager settles on the new page.
		settle(800);
		ViewPager pager = a.findViewById(R.id.pager_business);
		pager.computeScroll();
		pager.computeScroll();
		settle(100);
	}

	private CapitalActivity capital(Intent intent) {
		// Opens the region database, then waits until the address row is clickable and the term
		// label is filled before the form is used.
		new DBManager(app).openDatabase();
		CapitalActivity c = launch(CapitalActivity.class, intent);
		waitFor(() -> c.findViewById(R.id.lin_address).isClickable() && text(c, R.id.tv_ts).length() > 0);
		return c;
	}

	/** Taps the first entry of the first group of a CarTypeTwoAdapter list. */
	private static void pickFirst(Activity a) {
		ListView lv = a.findViewById(R.id.lv_carType);
		waitFor(() -> lv.getAdapter() != null);
		// The outer row holds a nested list, and clicking its first item makes the choice.
		ListView inner = lv.getAdapter().getView(0, null, lv).findViewById(R.id.nlv_carType);
		inner.performItemClick(null, 0, 0);
		settle(100);
	}

	private static Business business(String id) {
		for (Business b : server.businesses) {
			if (b.businessId.equals(id)) {
				return b;
			}
		}
		// Returns null when no business has the id, which the delete test waits for.
		return null;
	}

	private static Fragment page(BusinessActivity a, int i) {
		ViewPager pager = a.findViewById(R.id.pager_business);
		return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
	}

	private static BusinessAdapter adapter(Fragment f) {
		if (f.getView() == null) {
			return null;
		}
		ListAdapter a = ((PullToRefreshListView) f.getView().findViewById(R.id.lv_business)).getRefreshableView().getAdapter();
		// Pull-to-refresh may wrap the adapter in a HeaderViewListAdapter, so the BusinessAdapter
		// is unwrapped.
		return (BusinessAdapter) (a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a);
	}

	private static int count(Fragment f) {
		BusinessAdapter a = adapter(f);
		// -1 marks a missing view, as distinct from a list with no rows.
		return a == null ? -1 : a.getCount();
	}

	private static View row(Fragment f, int i) {
		// Builds a fresh row with no parent; callers read texts and click buttons on it.
		return adapter(f).getView(i, null, null);
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** A finger drag by dy over the view, in small first steps (as pull-to-refresh needs). */
	private static void drag(View v, float dy) {
		long t = SystemClock.uptimeMillis();
		// The drag starts at the view's centre.
		float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		// Moves of 20 and then 40 pixels come before the full distance, and the sign of dy sets
		// the direction.
		for (float d : new float[]{20, 40, Math.abs(dy)}) {
			v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y + Math.signum(dy) * d, 0));
		}
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y + dy, 0));
		settle(100);
	}
}
