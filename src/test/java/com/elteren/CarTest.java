/*
 * Robolectric tests of the car list tab. Each test opens MainActivity on its car tab through
 * openCars, then works the list, the filter dialogs, the pulls and the detail and search screens.
 * It checks three things: the car ids the list shows, fragments of the JSON in the last
 * car/checkCars request the test server recorded, and the car cache in the database. The helpers
 * read adapter items as ids, call the pull-to-refresh listener directly, wait on the database
 * worker before reading the cache, and build touch events for the brand side bar and the age
 * slider. The fields main and list must be set first, by openCars or by the test itself.
 */
package com.elteren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;

import com.elteren.activity.CarDetaliActivity;
import com.elteren.activity.SearchActivity;
import com.elteren.barcarpro.MainActivity;
import com.elteren.barcarpro.R;
import com.elteren.bean.CarListResponseBean;
import com.elteren.bean.Constant;
import com.elteren.utils.DBUtils;
import com.elteren.utils.SingleThreadUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CarTest extends AppTestBase {
	/**
	 * Activity under test, set by openCars or by a test that launches MainActivity itself; the
	 * dialog and pull helpers look views up through it.
	 */
	private MainActivity main;
	/**
	 * Inner list of the pull_lv view, read by shown(); it must be reassigned after each launch, or
	 * it still points at the old activity's list.
	 */
	private ListView list;

	@Test
	public void carListPagesRefreshesAndCaches() {
		openCars();
		// The first page holds ten cars, which matches the pageSize of 10 that the request below
		// carries.
		assertEquals("[C1001, C1002, C1003, C1004, C1005, C1006, C1007, C1008, C1009, C1010]", shown().toString());
		// Position 1 is the row that opens C1001 in the detail test, so the list's first position
		// is not a car row; the row is built through the adapter so its text can be read without
		// scrolling.
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("23.8万", text(row.findViewById(R.id.price_tv)));
		assertEquals("32000公里", text(row.findViewById(R.id.tv_licheng)));
		assertTrue(request().contains("\"pageSize\":10,\"pageNo\":1"));

		// pull(false) is the pull-up. It asks for page 2, and the server adds two cars, so 10 + 2
		// = 12 rows are shown and all 12 are cached.
		pull(false);
		waitFor(() -> shown().size() == 12);
		assertTrue(request().contains("\"pageNo\":2"));
		assertEquals(12, cached().size());
		// pull(true) reloads page 1, which drops the list back to ten cars; the cache then holds
		// the same ids in the same order.
		pull(true);
		waitFor(() -> shown().size() == 10);
		assertTrue(request().contains("\"pageNo\":1"));
		assertEquals(shown(), ids(cached()));

		ViewPager banner = main.findViewById(R.id.banner);
		// The banner's adapter reports 100 pages. Asking for page 0 ends on page 3, and moving to
		// page 4 checks the second indicator and unchecks the first.
		assertEquals(100, banner.getAdapter().getCount());
		banner.setCurrentItem(0, false);
		assertEquals(3, banner.getCurrentItem());
		banner.setCurrentItem(4);
		assertEquals(R.drawable.indicator_checked, shadowOf(((ImageView) main.findViewById(R.id.indicator2)).getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.indicator_unchecked, shadowOf(((ImageView) main.findViewById(R.id.indicator1)).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void noNetworkViewAndRetry() {
		// The active network is kept here so it can be put back before the retry.
		ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
		NetworkInfo network = cm.getActiveNetworkInfo();
		// With no active network and no cars on the server, the launch ends on the no-net view
		// instead of a list.
		shadowOf(cm).setActiveNetworkInfo(null);
		server.cars = null;
		main = launch(MainActivity.class);
		View noNet = main.findViewById(R.id.rl_no_net);
		waitFor(() -> noNet.getVisibility() == View.VISIBLE);
		// The server and the saved network are both restored before the refresh button is tapped,
		// so the retry can load ten cars and hide the no-net view.
		server.reset();
		shadowOf(cm).setActiveNetworkInfo(network);
		click(main, R.id.tv_btn_shuaxin);
		// This test does not use openCars, so list is set here for shown().
		list = ((PullToRefreshListView) main.findViewById(R.id.pull_lv)).getRefreshableView();
		waitFor(() -> shown().size() == 10);
		assertEquals(View.GONE, noNet.getVisibility());
	}

	@Test
	public void filtersReloadTheList() {
		openCars();
		// The sort choice reorders the ten cars already loaded, so C1003 is checked without a
		// wait.
		click(main, R.id.sort_rb);
		clickInDialog(R.id.rl_gao);
		assertEquals("C1003", shown().get(0));

		click(main, R.id.brand_rb);
		ListView brands = ShadowDialog.getLatestDialog().findViewById(R.id.navigation_lv);
		waitFor(() -> brands.getAdapter() != null && brands.getAdapter().getCount() == 10);
		// Item 2 of the brand list is the brand the request sends as carBrand; two cars match it.
		brands.performItemClick(null, 2, 2);
		waitFor(() -> shown().size() == 2);
		assertEquals("[C1003, C1002]", shown().toString());
		assertTrue(request().contains("\"carBrand\":\"宝马\""));

		click(main, R.id.price_rb);
		((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_d_price)).performItemClick(null, 5, 5);
		clickInDialog(R.id.tv_chakan);
		waitFor(() -> shown().size() == 1);
		assertEquals("C1002", shown().get(0));
		assertTrue(request().contains("\"beginPrice\":\"200000\",\"endPrice\":\"300000\""));

		click(main, R.id.brand_rb);
		// Lifting the brand limit keeps the price range, so four cars return in the order the
		// server gives.
		clickInDialog(R.id.rl_buxian);
		waitFor(() -> shown().size() == 4);
		assertEquals("[C1004, C1008, C1001, C1002]", shown().toString());

		click(main, R.id.shuaixuan_rb);
		// The SUV button adds carType "1," to the request. The price range is still applied, which
		// narrows the four cars to C1008.
		clickInDialog(R.id.tv_btn_suv);
		clickInDialog(R.id.tv_chakan);
		waitFor(() -> shown().size() == 1);
		assertEquals("C1008", shown().get(0));
		assertTrue(request().contains("\"carType\":\"1,\""));
	}

	@Test
	public void sortUsesCacheThenServerOrder() {
		openCars();
		click(main, R.id.sort_rb);
		// rl_di reorders the ten loaded cars at once, before any request is sent.
		clickInDialog(R.id.rl_di);
		assertEquals("[C1010, C1009, C1007, C1005, C1006, C1002, C1001, C1008, C1004, C1003]", shown().toString());
		// A refresh afterwards sends order asc, and the page the server returns now holds C1011
		// and C1012 among the first ten.
		pull(true);
		waitFor(() -> shown().contains("C1011"));
		assertTrue(request().contains("\"order\":\"asc\""));
		assertEquals("[C1010, C1009, C1007, C1005, C1011, C1012, C1006, C1002, C1001, C1008]", shown().toString());
		click(main, R.id.sort_rb);
		// rl_moren restores the default, so the next refresh sends no order field and C1001 comes
		// first again.
		clickInDialog(R.id.rl_moren);
		pull(true);
		waitFor(() -> shown().get(0).equals("C1001"));
		assertFalse(request().contains("order"));
	}

	@Test
	public void brandSideLettersHotBrandsAndNoLimit() {
		openCars();
		click(main, R.id.brand_rb);
		Dialog d = ShadowDialog.getLatestDialog();
		ListView brands = d.findViewById(R.id.navigation_lv);
		waitFor(() -> brands.getAdapter() != null && brands.getAdapter().getCount() == 10);
		View bar = d.findViewById(R.id.navigation_sb);
		View tip = d.findViewById(R.id.dialog);
		// Letter index 1 is A. The tip shows A and the list jumps to position 1; index 0 brings it
		// back to 0, and lifting the finger hides the tip.
		touchLetter(bar, MotionEvent.ACTION_DOWN, 1);
		assertEquals("A", text(tip));
		assertEquals(View.VISIBLE, tip.getVisibility());
		assertEquals(1, brands.getFirstVisiblePosition());
		touchLetter(bar, MotionEvent.ACTION_MOVE, 0);
		assertEquals(0, brands.getFirstVisiblePosition());
		touchLetter(bar, MotionEvent.ACTION_UP, 0);
		assertEquals(View.INVISIBLE, tip.getVisibility());
		// a tap on the header, outside its brands, picks none
		brands.performItemClick(brands.getChildAt(0), 0, 0);
		assertTrue(d.isShowing());

		((android.widget.GridView) d.findViewById(R.id.gv_sh)).performItemClick(null, 4, 4);
		waitFor(() -> shown().size() == 2);
		assertEquals("[C1007, C1008]", shown().toString());
		click(main, R.id.brand_rb);
		// With no brand limit again, carBrand is left out of the request and ten cars show.
		clickInDialog(R.id.rl_buxian);
		waitFor(() -> shown().size() == 10);
		assertFalse(request().contains("carBrand"));
	}

	@Test
	public void screenResetSendsNoTypesAndDefaultsKeepAllCars() {
		openCars();
		click(main, R.id.shuaixuan_rb);
		Dialog d = ShadowDialog.getLatestDialog();
		// These two buttons together send carType "3," and transmissionCase 1, which leaves C1009
		// and C1010.
		clickInDialog(R.id.tv_btn_jiao);
		clickInDialog(R.id.tv_btn_shou);
		clickInDialog(R.id.tv_chakan);
		waitFor(() -> shown().size() == 2);
		assertEquals("[C1009, C1010]", shown().toString());
		assertTrue(request().contains("\"carType\":\"3,\"") && request().contains("\"transmissionCase\":1"));

		click(main, R.id.shuaixuan_rb);
		// tv_reset applies without tv_chakan: the request has no carType and all ten cars return.
		clickInDialog(R.id.tv_reset);
		waitFor(() -> shown().size() == 10);
		assertFalse(request().contains("carType"));
		click(main, R.id.shuaixuan_rb);
		// With only tv_btn_shou chosen, the request still has no carType, yet three cars match.
		clickInDialog(R.id.tv_btn_shou);
		clickInDialog(R.id.tv_chakan);
		waitFor(() -> shown().size() == 3);
		assertFalse(request().contains("carType"));
		assertEquals("[C1009, C1010, C1012]", shown().toString());

		click(main, R.id.shuaixuan_rb);
		// d is not looked up again, so this relies on the screen dialog being the same instance
		// each time it opens.
		View age = ((ViewGroup) d.findViewById(R.id.ll_group_cheling)).getChildAt(0);
		// The first child of the car-age group is dragged from its right edge to its middle. The
		// max label then reads 5, and the request sends endCarAge 5.0.
		drag(age, age.getWidth() - 1, age.getWidth() / 2f);
		assertEquals("5", text(d.findViewById(R.id.tv_s_chelingtishi_max)));
		clickInDialog(R.id.tv_chakan);
		waitFor(() -> shown().size() == 2);
		assertTrue(request().contains("\"endCarAge\":5.0"));
	}

	@Test
	public void carDetailShowsPageAndTelLinkAsksThenCalls() throws Exception {
		openCars();
		// Robolectric only records the started intent, so the detail activity is launched by hand
		// with it.
		list.performItemClick(null, 1, 1);
		Intent detail = nextStarted();
		assertEquals(CarDetaliActivity.class.getName(), detail.getComponent().getClassName());
		CarDetaliActivity a = launch(CarDetaliActivity.class, detail);
		WebView web = a.findViewById(R.id.web_cardetail);
		String url = shadowOf(web).getLastLoadedUrl();
		assertEquals(Constant.CARDETAIL + "C1001", url);
		String html;
		// The page the WebView loaded is fetched over its URL so its first tag.tel: link can be
		// found.
		try (InputStream in = new URL(url).openStream()) {
			html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		Matcher tel = Pattern.compile("href=\"(tag\\.tel:[^\"]+)\"").matcher(html);
		assertTrue(tel.find());

		// The client takes over the tel link and asks first. Cancel closes the dialog and starts
		// nothing; a second tap followed by ok starts ACTION_CALL with tel:4008001001.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, tel.group(1)));
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("是否要联系厂商？", text(ask.findViewById(R.id.yiwen_tv)));
		ask.findViewById(R.id.calcel_bu).performClick();
		assertFalse(ask.isShowing());
		assertNull(nextStarted());
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, tel.group(1));
		ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.ok_bu).performClick();
		Intent call = nextStarted();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:4008001001", call.getDataString());
	}

	@Test
	public void searchOpensFromCarsAndCancelCloses() {
		openCars();
		click(main, R.id.rl_search);
		Intent search = nextStarted();
		assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
		SearchActivity a = launch(SearchActivity.class, search);
		// tv_s_cancle finishes SearchActivity rather than starting another screen.
		click(a, R.id.tv_s_cancle);
		assertTrue(a.isFinishing());
	}

	/** MainActivity without a login opens on the car tab, which loads its first page. */
	private void openCars() {
		// Each call replaces main and list, so tests can call it again after relaunching.
		main = launch(MainActivity.class);
		list = ((PullToRefreshListView) main.findViewById(R.id.pull_lv)).getRefreshableView();
		// It waits for both ten rows and ten cached cars, so every test starts from a settled list
		// and cache.
		waitFor(() -> shown().size() == 10);
		assertEquals(10, cached().size());
		// Intents recorded during the launch are dropped, so nextStarted in a test sees only what
		// the test itself starts.
		shadowOf(app).clearNextStartedActivities();
	}

	/** The pull the list reports when it is dragged down (refresh) or up (next page). */
	@SuppressWarnings("unchecked")
	private void pull(boolean down) {
		try {
			// The listener is read from the private field mOnRefreshListener2 and called directly,
			// skipping the drag gesture. If the field is renamed, the test fails with an
			// AssertionError.
			Field f = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
			f.setAccessible(true);
			PullToRefreshBase.OnRefreshListener2<ListView> l = (PullToRefreshBase.OnRefreshListener2<ListView>) f.get(main.findViewById(R.id.pull_lv));
			PullToRefreshListView v = main.findViewById(R.id.pull_lv);
			if (down) {
				l.onPullDownToRefresh(v);
			} else {
				l.onPullUpToRefresh(v);
			}
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
		settle(100);
	}

	private List<String> shown() {
		List<String> ids = new ArrayList<>();
		// Adds the carId of each adapter item that is a CarListResponseBean and skips all other
		// items. If the adapter is not set yet, the result is an empty list.
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			if (list.getItemAtPosition(i) instanceof CarListResponseBean) {
				ids.add(((CarListResponseBean) list.getItemAtPosition(i)).carId);
			}
		}
		return ids;
	}

	private static String request() {
		// Tests match raw fragments of this JSON text, such as "pageSize":10,"pageNo":1, so a
		// change in field order or spacing breaks them.
		return server.lastRequests.get("car/checkCars");
	}

	/** The car cache, once the database worker has written it. */
	private List<CarListResponseBean> cached() {
		AtomicBoolean done = new AtomicBoolean();
		// A marker task is queued on the worker and awaited. This relies on cache writes queued
		// earlier on the same worker being done by then.
		SingleThreadUtils.execute(() -> done.set(true));
		waitFor(done::get);
		// Reads the carList table that the car tab fills.
		return DBUtils.getCarList(DBUtils.getIntance(app).getReadableDatabase(), "carList");
	}

	private static List<String> ids(List<CarListResponseBean> cars) {
		List<String> out = new ArrayList<>();
		for (CarListResponseBean c : cars) {
			out.add(c.carId);
		}
		return out;
	}

	/** Touches the side bar on its letter at index i ("热", "A", ...). */
	static void touchLetter(View bar, int action, int i) {
		long t = SystemClock.uptimeMillis();
		// The bar is split into 28 equal slots, and y is the centre of slot i. For example, on a
		// 560-pixel bar index 1 gives 560 × 1.5 / 28 = 30. x stays at 5.
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 5, bar.getHeight() * (i + 0.5f) / 28, 0));
		settle(100);
	}

	private static void drag(View v, float from, float to) {
		long t = SystemClock.uptimeMillis();
		// Down, move and up events share y 5 and are 10 ms apart, so the view sees one horizontal
		// drag from the first x to the second.
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, 5, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, to, 5, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, to, 5, 0));
	}
}
