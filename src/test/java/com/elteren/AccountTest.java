/*
 * Drives the account screens end to end under Robolectric against the shared BackendServer from
 * AppTestBase: login, registration, password reset, phone change, bank-card binding and the quota
 * raise. Each test types into views and clicks. It then polls with waitFor until the expected
 * state appears in the server's users, codes or lastRequests, or in the user that SPUtils stores.
 * Most tests act as the seed dealer, phone 13800138000 with password 123456, as login() does, and
 * rely on resetServer having run before each test.
 */
package com.elteren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.EditText;
import android.widget.TextView;

import com.elteren.activity.AddBankCardActivity;
import com.elteren.activity.EditPhoneNumActivity;
import com.elteren.activity.EditPhoneNumNextActivity;
import com.elteren.activity.LoginActivity;
import com.elteren.activity.RegisterActivtity;
import com.elteren.activity.ResetPswActivity;
import com.elteren.barcarpro.MainActivity;
import com.elteren.barcarpro.R;
import com.elteren.bean.HomeBean;
import com.elteren.utils.SPUtils;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

public class AccountTest extends AppTestBase {
	/**
	 * Path of the code-sending request. Tests remove its lastRequests entry and then check that it
	 * does not come back, which proves a second tap during the countdown sends nothing.
	 */
	static final String SEND = "userInfos/sendMess";

	/**
	 * First entry of the server's user list, the account login() signs in with, so its password,
	 * phone and card fields show what the server changed.
	 */
	BackendServer.User dealer() {
		return server.users.get(0);
	}

	/** A code that the server did not send: it refuses it and the screen shows why. */
	static void submitWrongCode(Activity a, String code, int button, String path) {
		// otherCode returns a four-digit code that differs from the one sent, so the server has to
		// refuse it.
		type(a, R.id.ed_yanzhengma, otherCode(code));
		click(a, button);
		// The reply is handled on another thread, so the toast is polled before the request body
		// is checked.
		waitFor(() -> "验证码错误".equals(toast()));
		// Confirms that the refused code went out in the request's yanZhengMa JSON field for this
		// path, so the refusal came from the server and not from a local check.
		assertTrue(server.lastRequests.get(path).contains("\"yanZhengMa\":\"" + text(a, R.id.ed_yanzhengma) + "\""));
		// Leaves the right code in the field, so the caller's next click on the same button
		// succeeds.
		type(a, R.id.ed_yanzhengma, code);
	}

	static Dialog dialog() {
		// Robolectric's most recently shown dialog, so callers read it straight after the click
		// that opens it.
		return ShadowDialog.getLatestDialog();
	}

	/** The stored user as JSON with one field set, to compare a change with all else kept. */
	static String storedWith(HomeBean bean, String phone, String card) {
		// Overwrites the bean it is given. Callers pass a snapshot taken before the change, so the
		// expected JSON differs from the stored user only in these two fields; storedWith(before,
		// "13911112222", before.cardNum) expects only the phone to change.
		bean.phoneNum = phone;
		bean.cardNum = card;
		return new Gson().toJson(bean);
	}

	@Test
	public void loginFromMySavesUserSetsAliasAndReturnsToMy() {
		// With the my extra set to true, the screen is expected to hand the same extra on to
		// MainActivity, which is checked below.
		LoginActivity login = launch(LoginActivity.class, new Intent().putExtra("my", true));
		type(login, R.id.et_phoneNum, "13800138000");
		type(login, R.id.et_passWord, "123456");
		click(login, R.id.btn_login);
		// The screen finishes only after the login reply is handled, so isFinishing marks that the
		// reply has arrived.
		waitFor(login::isFinishing);
		assertTrue(server.lastRequests.get("login/toLogin").contains("\"passWord\":\"123456\""));
		HomeBean user = SPUtils.getUserInfo(app);
		assertEquals("U1001", user.uid);
		assertEquals(dealer().token, user.token);
		assertEquals("D2001", user.carDealerId);
		// Pops the intent the login screen started from Robolectric's queue; the activity itself
		// is not launched.
		Intent main = nextStarted();
		assertEquals(MainActivity.class.getName(), name(main));
		assertTrue(main.getBooleanExtra("my", false));
		// The alias toast comes after the screen finishes, so it is polled rather than asserted.
		waitFor(() -> "Set tag and alias success".equals(toast()));
	}

	@Test
	public void registerSendsCodeCountsDownAndRegisters() {
		click(launch(LoginActivity.class), R.id.tv_register);
		// Robolectric queues the register intent without starting it, so the test launches it by
		// hand.
		RegisterActivtity reg = launch(RegisterActivtity.class, nextStarted());
		type(reg, R.id.ed_phone, "13912345678");
		click(reg, R.id.tv_btn_yanzhengma);
		// The label matches 10s to 39s, for example 29s, which shows the countdown has replaced
		// the button text.
		waitFor(() -> text(reg, R.id.tv_btn_yanzhengma).matches("[1-3]\\ds"));
		assertEquals(Color.LTGRAY, ((ColorDrawable) reg.findViewById(R.id.tv_btn_yanzhengma).getBackground()).getColor());
		// no second code while the countdown runs
		server.lastRequests.remove(SEND);
		click(reg, R.id.tv_btn_yanzhengma);
		// Gives any stray send request time to reach the server before checking that none arrived.
		settle(300);
		assertFalse(server.lastRequests.containsKey(SEND));

		type(reg, R.id.ed_psw, "abc123");
		type(reg, R.id.ed_rpsw, "abc123");
		// The code comes from server.codes, keyed by phone, so no SMS is needed.
		submitWrongCode(reg, server.codes.get("13912345678"), R.id.tv_btn_register, "login/register");
		// The refused code created no account, so the seed user is still the only one.
		assertEquals(1, server.users.size());
		click(reg, R.id.tv_btn_register);
		waitFor(() -> "注册成功".equals(text(reg, R.id.tv_tishi)));
		waitFor(reg::isFinishing);
		// The new account is appended after the seed, at index 1.
		BackendServer.User u = server.users.get(1);
		assertEquals("13912345678", u.userName);
		assertEquals("abc123", u.passWord);
	}

	@Test
	public void resetPasswordThenNewPasswordLogsIn() {
		click(launch(LoginActivity.class), R.id.tv_forget);
		ResetPswActivity reset = launch(ResetPswActivity.class, nextStarted());
		type(reset, R.id.ed_zhanghaoming, "13800138000");
		click(reset, R.id.tv_btn_yanzhengma);
		// A recorded code for the number shows that the send request has reached the server.
		waitFor(() -> server.codes.containsKey("13800138000"));
		// no second code while the countdown runs
		server.lastRequests.remove(SEND);
		click(reset, R.id.tv_btn_yanzhengma);
		settle(300);
		assertFalse(server.lastRequests.containsKey(SEND));
		type(reset, R.id.ed_xinpsw, "654321");
		type(reset, R.id.ed_rxinpsw, "654321");
		submitWrongCode(reset, server.codes.get("13800138000"), R.id.tv_btn_xiayibu, "userInfos/resetPwd");
		// The refused code left the seed password unchanged.
		assertEquals("123456", dealer().passWord);
		click(reset, R.id.tv_btn_xiayibu);
		waitFor(() -> "修改成功！".equals(text(reset, R.id.tv_tishi)));
		waitFor(reset::isFinishing);
		assertEquals("654321", dealer().passWord);

		// A fresh login with the new password proves the server stored it.
		LoginActivity login = launch(LoginActivity.class);
		type(login, R.id.et_phoneNum, "13800138000");
		type(login, R.id.et_passWord, "654321");
		click(login, R.id.btn_login);
		waitFor(() -> SPUtils.isLogin(app));
	}

	@Test
	public void changePhoneChecksPasswordAndUpdatesStoredPhone() {
		login();
		// Snapshot taken before the change; storedWith compares against it later.
		HomeBean before = SPUtils.getUserInfo(app);
		EditPhoneNumActivity first = launch(EditPhoneNumActivity.class);
		type(first, R.id.et_passWord, "123456");
		click(first, R.id.btn_next);
		// The password step opens the next screen by intent, which is launched here by hand.
		EditPhoneNumNextActivity next = launch(EditPhoneNumNextActivity.class, nextStarted());
		// the confirm dialog shows the number typed last
		type(next, R.id.et_phoneNum, "13922223333");
		click(next, R.id.btn_next);
		// Cancel closes the dialog without submitting, so the next tap has to show the newly typed
		// number.
		dialog().findViewById(R.id.btn_dia_cancle).performClick();
		type(next, R.id.et_phoneNum, "13911112222");
		click(next, R.id.btn_next);
		assertEquals("13911112222", ((TextView) dialog().findViewById(R.id.tv_phoneNum)).getText().toString());
		dialog().findViewById(R.id.btn_dia_determine).performClick();
		waitFor(next::isFinishing);
		assertEquals("手机号修改成功", toast());
		// Finishing the second step is expected to finish the first screen too.
		assertTrue(first.isFinishing());
		assertEquals("13911112222", dealer().phoneNum);
		// Compares the whole stored user as JSON, so only the phone may differ from the snapshot.
		assertEquals(storedWith(before, "13911112222", before.cardNum), new Gson().toJson(SPUtils.getUserInfo(app)));
		// the new number logs in with the same password, the old one no longer does
		SPUtils.clear(app);
		LoginActivity login = launch(LoginActivity.class);
		type(login, R.id.et_phoneNum, "13800138000");
		type(login, R.id.et_passWord, "123456");
		click(login, R.id.btn_login);
		// The old number is refused with the credentials-error toast and the app stays logged out.
		waitFor(() -> "用户名或密码错误".equals(toast()));
		assertFalse(SPUtils.isLogin(app));
		// The password field still holds 123456; only the number changes.
		type(login, R.id.et_phoneNum, "13911112222");
		click(login, R.id.btn_login);
		waitFor(() -> SPUtils.isLogin(app));
	}

	@Test
	public void bindBankCardWithCodeUpdatesStoredCard() {
		login();
		HomeBean before = SPUtils.getUserInfo(app);
		AddBankCardActivity card = launch(AddBankCardActivity.class);
		type(card, R.id.et_handleName, "张伟");
		type(card, R.id.et_handleCardNum, "6222000011112222");
		type(card, R.id.et_handlePhoneNum, "13800138000");
		click(card, R.id.btn_next);
		// Tapping next opens the security dialog that takes the code.
		Dialog security = dialog();
		security.findViewById(R.id.btn_send).performClick();
		// The send button stays disabled while its countdown runs, which shows that the send reply
		// came back.
		waitFor(() -> !security.findViewById(R.id.btn_send).isEnabled());
		// Here the code request carries the uid U1001 instead of a phone, and the server keys the
		// code by that uid.
		assertTrue(server.lastRequests.get(SEND).contains("U1001"));
		((EditText) security.findViewById(R.id.et_yzm)).setText(server.codes.get("U1001"));
		security.findViewById(R.id.btn_dia_determine).performClick();
		waitFor(() -> "6222000011112222".equals(SPUtils.getUserInfo(app).cardNum));
		Dialog done = dialog();
		// A second dialog replaces the security one, and the screen stays open until that dialog
		// is dismissed.
		assertTrue(done != security && done.isShowing());
		assertFalse(card.isFinishing());
		done.dismiss();
		waitFor(card::isFinishing);
		assertEquals("6222000011112222", dealer().cardNum);
		assertEquals(storedWith(before, before.phoneNum, "6222000011112222"), new Gson().toJson(SPUtils.getUserInfo(app)));
	}

	@Test
	public void raiseQuotaAfterConfirm() {
		login();
		MainActivity main = launch(MainActivity.class, new Intent().putExtra("my", true));
		click(main, R.id.lin_update);
		dialog().findViewById(R.id.ok_bu).performClick();
		waitFor(() -> "提高额度申请提交成功！".equals(toast()));
		assertEquals(1, dealer().quotaRequests);
		// The request body names the seed's dealer id D2001, and the server counts one request.
		assertTrue(server.lastRequests.get("userInfos/promoteQuota").contains("D2001"));
	}
}
