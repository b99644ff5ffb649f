/*
 * Drives the account screens against a test server. Each test checks that local form rules answer
 * with a toast before any request is sent, and that server refusals show as toasts without
 * finishing the screen or changing the stored user. The tests read server.lastRequests by request
 * path and server.codes by phone, and they edit server.users to force refusals.
 */
package com.elteren;

import static com.elteren.AccountTest.SEND;
import static com.elteren.AccountTest.dialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.elteren.activity.AddBankCardActivity;
import com.elteren.activity.EditPhoneNumActivity;
import com.elteren.activity.EditPhoneNumNextActivity;
import com.elteren.activity.LoginActivity;
import com.elteren.activity.RegisterActivtity;
import com.elteren.activity.ResetPswActivity;
import com.elteren.barcarpro.MainActivity;
import com.elteren.barcarpro.R;
import com.elteren.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class AccountRulesTest extends AppTestBase {
	@Test
	public void loginChecksFieldsThenShowsServerRefusal() {
		// An empty phone, a 10-digit phone and a missing password are each refused locally, and
		// the bad phone field is cleared. No request has gone out at that point. The 5-character
		// password then reaches the server, whose refusal leaves the user logged out and the
		// screen open.
		LoginActivity login = launch(LoginActivity.class);
		click(login, R.id.btn_login);
		assertEquals("请输入手机号", toast());
		type(login, R.id.et_phoneNum, "1380013800");
		click(login, R.id.btn_login);
		assertEquals("手机号格式输入错误，请重新输入", toast());
		assertEquals("", text(login, R.id.et_phoneNum));
		type(login, R.id.et_phoneNum, "13800138000");
		click(login, R.id.btn_login);
		assertEquals("请输入正确密码", toast());
		assertTrue(server.lastRequests.isEmpty());
		type(login, R.id.et_passWord, "12345");
		click(login, R.id.btn_login);
		waitFor(() -> "用户名或密码错误".equals(toast()));
		assertFalse(SPUtils.isLogin(app));
		assertFalse(login.isFinishing());
	}

	/** Register and reset share their form; the code goes to phone and is left out at first. */
	void checkForm(Activity a, String phone, int phoneId, int pswId, int rpswId, int submitId, String path) {
		// Asking for a code with no phone must not hit the send path. Once a phone is typed, the
		// test waits until the server holds a code for it.
		click(a, R.id.tv_btn_yanzhengma);
		assertEquals("请输入手机号", toast());
		assertFalse(server.lastRequests.containsKey(SEND));
		type(a, phoneId, phone);
		click(a, R.id.tv_btn_yanzhengma);
		waitFor(() -> server.codes.containsKey(phone));
		// Each row gives phone, password, repeat and the expected toast. Each row fills one more
		// field, so the toast names the next rule in order, ending with the still-empty code.
		String[][] cases = {{"", "", "", "请输入手机号"}, {"1380013800", "", "", "请输入正确的手机号"},
				{phone, "", "", "请输入密码"}, {phone, "a1", "", "请再次输入密码"},
				{phone, "a1", "a2", "密码输入不一致，请重新输入"}, {phone, "a1", "a1", "请输入正确的验证码"}};
		for (String[] c : cases) {
			type(a, phoneId, c[0]);
			type(a, pswId, c[1]);
			type(a, rpswId, c[2]);
			click(a, submitId);
			assertEquals(c[3], toast());
		}
		// None of the six submits may reach the form's endpoint.
		assertFalse(server.lastRequests.containsKey(path));
		// Only now is the code the server sent typed in and the form submitted; each caller then
		// checks the server's answer.
		type(a, R.id.ed_yanzhengma, server.codes.get(phone));
		click(a, submitId);
	}

	@Test
	public void registerChecksFormThenFailsForTakenPhoneAndMayRetry() {
		RegisterActivtity reg = launch(RegisterActivtity.class);
		// This phone already has an account, so the server refuses the registration.
		checkForm(reg, "13800138000", R.id.ed_phone, R.id.ed_psw, R.id.ed_rpsw, R.id.tv_btn_register, "login/register");
		waitFor(() -> "该手机号已注册".equals(toast()));
		assertEquals("注册失败", text(reg, R.id.tv_tishi));
		waitFor(() -> reg.findViewById(R.id.rl_anim).getVisibility() == View.GONE);
		assertFalse(reg.isFinishing());
		// Cleared so the wait below sees only the retried register request.
		server.lastRequests.clear();
		click(reg, R.id.tv_btn_register);
		waitFor(() -> server.lastRequests.containsKey("login/register"));
	}

	@Test
	public void resetChecksFormThenFailsForUnknownPhone() {
		ResetPswActivity reset = launch(ResetPswActivity.class);
		// This phone has no account, so the reset is refused on the server.
		checkForm(reset, "13900000000", R.id.ed_zhanghaoming, R.id.ed_xinpsw, R.id.ed_rxinpsw, R.id.tv_btn_xiayibu,
				"userInfos/resetPwd");
		waitFor(() -> "该手机号未注册".equals(toast()));
		assertEquals("修改失败！", text(reset, R.id.tv_tishi));
		waitFor(() -> reset.findViewById(R.id.rl_anim).getVisibility() == View.GONE);
		assertFalse(reset.isFinishing());
	}

	@Test
	public void changePhoneChecksLoginPasswordAndNumber() {
		// Without a password the first step refuses. Logged out, it starts login instead. With a
		// wrong password it clears the field and starts nothing.
		EditPhoneNumActivity first = launch(EditPhoneNumActivity.class);
		click(first, R.id.btn_next);
		assertEquals("请输入登录密码", toast());
		type(first, R.id.et_passWord, "123456");
		click(first, R.id.btn_next);
		assertEquals(app.getString(R.string.pleace_login), toast());
		assertEquals(LoginActivity.class.getName(), name(nextStarted()));
		login();
		type(first, R.id.et_passWord, "654321");
		click(first, R.id.btn_next);
		assertEquals("输入密码与原密码不匹配，请重新输入", toast());
		assertEquals("", text(first, R.id.et_passWord));
		assertNull(name(nextStarted()));
		// the password was changed on another device: the stored one no longer passes the server
		server.users.get(0).passWord = "654321";
		type(first, R.id.et_passWord, "123456");
		click(first, R.id.btn_next);

		// The correct stored password let the first step start the second; that intent opens it
		// here.
		EditPhoneNumNextActivity next = launch(EditPhoneNumNextActivity.class, nextStarted());
		// Reset so the null check below sees only dialogs from this screen.
		ShadowDialog.reset();
		click(next, R.id.btn_next);
		assertEquals("手机号不能为空", toast());
		type(next, R.id.et_phoneNum, "23800138000");
		click(next, R.id.btn_next);
		assertEquals("手机号格式错误,请重新输入", toast());
		assertEquals("", text(next, R.id.et_phoneNum));
		assertNull(ShadowDialog.getLatestDialog());
		type(next, R.id.et_phoneNum, "13911112222");
		click(next, R.id.btn_next);
		// Confirming sends the change, and the server refuses it because of the edited password;
		// the stored phone stays the same.
		dialog().findViewById(R.id.btn_dia_determine).performClick();
		waitFor(() -> "输入密码与原密码不匹配".equals(toast()));
		assertEquals("13800138000", server.users.get(0).phoneNum);
		assertFalse(next.isFinishing());
	}

	@Test
	public void bankCardChecksFieldsAndCode() {
		login();
		AddBankCardActivity card = launch(AddBankCardActivity.class);
		ShadowDialog.reset();
		// Rows fill holder name, card number and phone one at a time. The 10-digit phone is
		// refused and cleared, and no dialog opens.
		String[][] cases = {{"", "", "", "请输入持卡人姓名"}, {"张伟", "", "", "请输入银行卡号"},
				{"张伟", "6222", "", "请输入预留手机号"}, {"张伟", "6222", "1380013800", "手机号格式不对，请重新输入"}};
		for (String[] c : cases) {
			type(card, R.id.et_handleName, c[0]);
			type(card, R.id.et_handleCardNum, c[1]);
			type(card, R.id.et_handlePhoneNum, c[2]);
			click(card, R.id.btn_next);
			assertEquals(c[3], toast());
		}
		assertEquals("", text(card, R.id.et_handlePhoneNum));
		assertNull(ShadowDialog.getLatestDialog());

		type(card, R.id.et_handlePhoneNum, "13800138000");
		click(card, R.id.btn_next);
		Dialog security = dialog();
		security.findViewById(R.id.btn_send).performClick();
		// A disabled send button marks that the code request has gone out.
		waitFor(() -> !security.findViewById(R.id.btn_send).isEnabled());
		// Nothing was typed into the code field, so the dialog refuses locally, stays open and
		// sends no update request.
		security.findViewById(R.id.btn_dia_determine).performClick();
		assertEquals("验证码输入错误，请重新输入", toast());
		assertTrue(security.isShowing());
		assertFalse(server.lastRequests.containsKey("userInfos/updateUserCardNum"));
		// a code the server did not send is refused there
		((EditText) security.findViewById(R.id.et_yzm)).setText(otherCode(server.codes.get("U1001")));
		security.findViewById(R.id.btn_dia_determine).performClick();
		waitFor(() -> "验证码错误".equals(toast()));
		// The server's refusal leaves the stored card number unchanged.
		assertEquals("6222020200112233445", server.users.get(0).cardNum);
		assertFalse(card.isFinishing());
	}

	@Test
	public void quotaNeedsLoginAndDealerId() {
		MainActivity main = launch(MainActivity.class, new Intent().putExtra("my", true));
		// Logged out, the quota button starts login. Logged in with carDealerId cleared, it
		// refuses with a toast and opens no dialog.
		click(main, R.id.lin_update);
		assertEquals("请登陆", toast());
		assertEquals(LoginActivity.class.getName(), name(nextStarted()));
		server.users.get(0).carDealerId = null;
		login();
		ShadowDialog.reset();
		click(main, R.id.lin_update);
		assertEquals("唤醒额度审核暂未通过，不能提高信用额度", toast());
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void staleTokenSendsToLoginAndClearsUser() {
		login();
		// The server's token no longer matches the one stored at login. The quota request is
		// therefore refused, the app logs out and starts login with unsigle set to true, and the
		// server counts no quota request.
		server.users.get(0).token = "elsewhere";
		MainActivity main = launch(MainActivity.class, new Intent().putExtra("my", true));
		click(main, R.id.lin_update);
		dialog().findViewById(R.id.ok_bu).performClick();
		waitFor(() -> "您的账号在其它设备登陆，请重新登陆".equals(toast()));
		assertFalse(SPUtils.isLogin(app));
		Intent in = nextStarted();
		assertEquals(LoginActivity.class.getName(), in.getComponent().getClassName());
		assertTrue(in.getBooleanExtra("unsigle", false));
		assertEquals(0, server.users.get(0).quotaRequests);
	}
}
