/*
 * Robolectric tests of the home page for a logged-in dealer. They check the user figures, the
 * quota ring, the circular menu of five panels and the screen each one opens, the credit request
 * through AwakenActivity, and the marks for failed steps. refreshedHome is the common start: it
 * changes one server business from state 2 to 0, launches MainActivity and waits until the pending
 * count reads 3笔. Tests that need another user edit server.users.get(0) before calling it.
 */
package com.elteren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elteren.activity.AddBankCardActivity;
import com.elteren.activity.AwakenActivity;
import com.elteren.activity.BusinessActivity;
import com.elteren.activity.CapitalActivity;
import com.elteren.activity.EditPhoneNumActivity;
import com.elteren.activity.LoginActivity;
import com.elteren.activity.OverdueBillActivity;
import com.elteren.barcarpro.MainActivity;
import com.elteren.barcarpro.R;
import com.elteren.utils.SPUtils;
import com.elteren.view.circleprogress.MagicProgressCircle;

import org.junit.Test;

import backend.BackendServer;

public class HomeTest extends AppTestBase {
	private static int image(Activity a, int id) {
		// Gives the resource id the ImageView's drawable was made from, so step images can be
		// compared with R.drawable values.
		return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	/** Logs in, adds a business under review on the server, opens the home page and waits for FLASHHOME. */
	private MainActivity refreshedHome() {
		login();
		// The first business in state 2 is set to 0. findFirst().get() throws if the server holds
		// no business in state 2.
		server.businesses.stream().filter(b -> b.state.equals("2")).findFirst().get().state = "0";
		MainActivity main = launch(MainActivity.class);
		// The pending count reaching 3笔 shows that the refreshed data has arrived; tests read
		// stored user fields only after this.
		waitFor(() -> text(main, R.id.tv_daishenhe).equals("3笔"));
		return main;
	}

	@Test
	public void homeShowsStoredUserRefreshAndQuotaRing() {
		MainActivity main = refreshedHome();
		// The refresh also writes the new pending count, 3, into the stored user.
		assertEquals(3, SPUtils.getUserInfo(app).shz);
		assertEquals("张伟", text(main, R.id.tv_name));
		assertEquals("30天", text(main, R.id.tv_days));
		assertEquals("1.5%", text(main, R.id.tv_lixi));
		assertEquals("4笔", text(main, R.id.tv_gongyouyewu));
		// The stored phone 13800138000 is shown with its middle four digits masked.
		assertEquals("138 **** 8000", text(main, R.id.tv_phone));
		assertEquals("32.0万", text(main, R.id.tv_edu));
		assertEquals("64.0%", text(main, R.id.tv_shiyong));
		MagicProgressCircle ring = main.findViewById(R.id.mpc);
		// The ring fills over time. The test waits until it passes 0.639 and then checks 0.64
		// within 1e-4.
		waitFor(() -> ring.getPercent() > 0.639f);
		assertEquals(0.64f, ring.getPercent(), 1e-4f);
	}

	@Test
	public void eachPanelShowsItsPartAndTheButtonOpensItsScreen() {
		MainActivity main = refreshedHome();
		ViewGroup menu = main.findViewById(R.id.circle_layout);
		int[] parts = {R.id.rl_edu, R.id.rl_bank, R.id.rl_bill, R.id.rl_guanli, R.id.tv_phone};
		String[] prompts = {"我的额度", "银行卡", "账单", "业务管理", "手机号"};
		Class<?>[] screens = {CapitalActivity.class, AddBankCardActivity.class, OverdueBillActivity.class,
				BusinessActivity.class, EditPhoneNumActivity.class};
		for (int k = 1; k <= 5; k++) {
			// k runs from 1 to 5, and i = k % 5 gives 1, 2, 3, 4 and then 0, so panel 0 is checked
			// last.
			int i = k % 5;
			menu.getChildAt(i).performClick();
			assertEquals(prompts[i], text(main, R.id.tv_prompt));
			for (int p : parts) {
				// Only the part that belongs to panel i is visible, and each of the other four is
				// hidden.
				assertEquals(p == parts[i], main.findViewById(p).getVisibility() == View.VISIBLE);
			}
			click(main, R.id.tv_btn_xiangxi);
			Intent next = nextStarted();
			assertEquals(screens[i].getName(), next.getComponent().getClassName());
			if (i == 2) {
				// The bill screen, index 2, gets zongshu 4, the same total that home shows as 4笔.
				assertEquals(4, next.getIntExtra("zongshu", 0));
			}
		}
	}

	@Test
	public void creditRequestIsSentAndHomeShowsTheWait() {
		BackendServer.User u = server.users.get(0);
		// A type 0 user at process 0 has no credit line, so home shows no available quota, the
		// step images and a full ring.
		u.userType = 0;
		u.process = 0;
		MainActivity main = refreshedHome();
		assertEquals("暂无可用额度", text(main, R.id.tv_keyongedu));
		assertEquals(View.VISIBLE, main.findViewById(R.id.ll_liucheng_img).getVisibility());
		MagicProgressCircle ring = main.findViewById(R.id.mpc);
		waitFor(() -> ring.getPercent() == 1f);
		click(main, R.id.tv_btn_xiangxi);
		Intent request = nextStarted();
		AwakenActivity awaken = launch(AwakenActivity.class, request);
		type(awaken, R.id.et_DistributorName, "李四");
		type(awaken, R.id.et_DistributorShopName, "四海车行");
		type(awaken, R.id.et_DistributorAddress, "北京市海淀区");
		type(awaken, R.id.et_DistributorPhoneNum, "13900139000");
		click(awaken, R.id.btn_awaken);
		waitFor(awaken::isFinishing);
		assertEquals("唤醒成功，请等待客服给您联系", toast());
		// The submission updates the server's user: process moves to 1, and the shop name and
		// phone are saved.
		assertEquals(1, u.process);
		assertEquals("四海车行", u.companyName);
		assertEquals("13900139000", u.contactPhone);
		// The result set by AwakenActivity is handed back to MainActivity by hand, and the button
		// text and step images then change.
		shadowOf(main).receiveResult(request, shadowOf(awaken).getResultCode(), shadowOf(awaken).getResultIntent());
		settle(100);
		assertEquals("流程在飞速执行", text(main, R.id.tv_btn_xiangxi));
		assertEquals(R.drawable.jindutiao_lan, image(main, R.id.img_shengqing));
		assertEquals(R.drawable.jindutiao_hui, image(main, R.id.img_lianxi));
		// waiting for the call: no second request
		click(main, R.id.tv_btn_xiangxi);
		assertNull(nextStarted());
	}

	@Test
	public void failedStepsShowTheirMarks() {
		BackendServer.User u = server.users.get(0);
		u.userType = 0;
		u.process = 3;
		// At process 3 with result 0, the fengkong step is marked failed, and its button starts no
		// screen.
		u.processResult = 0;
		MainActivity main = refreshedHome();
		assertEquals(R.drawable.weitongguo, image(main, R.id.img_fengkong));
		assertEquals("风控尽调\n未通过", text(main, R.id.tv_fengkongjintiao));
		assertEquals("风控尽调", text(main, R.id.tv_btn_xiangxi));
		click(main, R.id.tv_btn_xiangxi);
		assertNull(nextStarted());
		u.process = 4;
		// A new MainActivity is launched to read the changed process; waiting on img_wanchen shows
		// that its data has loaded.
		main = launch(MainActivity.class);
		// m is an effectively final copy of main for the lambda, because main is reassigned.
		MainActivity m = main;
		waitFor(() -> image(m, R.id.img_wanchen) == R.drawable.weitongguo2);
		assertEquals(R.drawable.jindutiao_lan, image(main, R.id.img_fengkong));
		assertEquals("额度申请\n未通过", text(main, R.id.tv_wanchengdiaodu));
	}

	@Test
	public void creditFormChecksLoginFieldsAndServerRefusal() {
		AwakenActivity a = launch(AwakenActivity.class);
		click(a, R.id.btn_awaken);
		// With no login, the form sends the user to LoginActivity before it checks any field.
		assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
		assertEquals("请先登录", toast());
		login();
		int[] fields = {R.id.et_DistributorName, R.id.et_DistributorShopName, R.id.et_DistributorAddress,
				R.id.et_DistributorPhoneNum};
		String[] asks = {"请输入经销商姓名", "请输入店铺名称", "请输入地址", "请输入手机号码"};
		// Each press names the first empty field. Filling that field with x lets the next press
		// reach the next one, and the last field gets an 11-digit number that fails the phone
		// check.
		for (int i = 0; i < 4; i++) {
			click(a, R.id.btn_awaken);
			assertEquals(asks[i], toast());
			type(a, fields[i], i == 3 ? "12345678901" : "x");
		}
		click(a, R.id.btn_awaken);
		assertEquals("手机号格式错误，请重新输入", toast());
		// The bad number clears the phone field, and no wakeUpMoney request goes out.
		assertEquals("", text(a, R.id.et_DistributorPhoneNum));
		assertFalse(server.lastRequests.containsKey("wakeUpMoney"));
		// the seed dealer already has a credit line: the server's refusal is shown
		type(a, R.id.et_DistributorPhoneNum, "13900139000");
		click(a, R.id.btn_awaken);
		waitFor(() -> "额度申请已提交".equals(toast()));
		// On the server's refusal the form stays open, whereas a successful submission closes it.
		assertFalse(a.isFinishing());
	}
}
