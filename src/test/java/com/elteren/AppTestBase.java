package com.elteren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elteren.activity.LoginActivity;
import com.elteren.barcarpro.R;
import com.elteren.host.AppHost;
import com.elteren.utils.DBUtils;
import com.elteren.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** Starts the backend stand-in once, as the start command does, and points the app at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	protected static final BackendServer server = BackendServer.start("127.0.0.1", 0);

	static {
		System.setProperty("elteren.baseUrl", server.baseUrl());
	}

	private static final List<ActivityController<?>> opened = new ArrayList<>();
	protected Application app;

	@Before
	public void resetServer() throws Exception {
		server.reset();
		app = RuntimeEnvironment.getApplication();
		// DBUtils keeps its first helper, whose database lies in the first test's folder.
		Field helper = DBUtils.class.getDeclaredField("helper");
		helper.setAccessible(true);
		helper.set(null, null);
	}

	/** Destroys the screens a test opened, so that their EventBus subscribers go. */
	@After
	public void closeScreens() {
		for (ActivityController<?> c : opened) {
			c.pause().stop().destroy();
		}
		opened.clear();
	}

	protected static <T extends Activity> T launch(Class<T> cls) {
		return launch(cls, new Intent());
	}

	protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
		intent.setClass(RuntimeEnvironment.getApplication(), cls);
		ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
		opened.add(c);
		settle(200);
		return c.get();
	}

	/** Runs the main looper until the condition holds (replies arrive on other threads). */
	protected static void waitFor(BooleanSupplier condition) {
		for (int i = 0; i < 100; i++) {
			if (condition.getAsBoolean()) {
				return;
			}
			settle(100);
		}
		fail("timed out");
	}

	protected static void settle(long ms) {
		try {
			AppHost.settle(ms);
		} catch (InterruptedException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The activity the app started last (or null), taken off Robolectric's list. */
	protected Intent nextStarted() {
		return shadowOf(app).getNextStartedActivity();
	}

	/** The next activity the app starts, waited for. */
	protected Intent started() {
		Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = nextStarted()) != null);
		return next[0];
	}

	protected Intent started(Class<? extends Activity> cls) {
		Intent next = started();
		assertEquals(cls.getName(), name(next));
		return next;
	}

	protected static String name(Intent intent) {
		return intent == null ? null : intent.getComponent().getClassName();
	}

	protected static String text(View v) {
		return ((TextView) v).getText().toString();
	}

	protected static String text(Activity a, int id) {
		return text(a.findViewById(id));
	}

	protected static void clickInDialog(int id) {
		ShadowDialog.getLatestDialog().findViewById(id).performClick();
		settle(100);
	}

	/** A four-digit code other than the one the server sent. */
	protected static String otherCode(String sent) {
		return sent.equals("0000") ? "0001" : "0000";
	}

	protected static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	protected static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	protected static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		settle(100);
	}

	/** Logs the seed dealer in through the login screen. */
	protected LoginActivity login() {
		LoginActivity login = launch(LoginActivity.class);
		type(login, R.id.et_phoneNum, "13800138000");
		type(login, R.id.et_passWord, "123456");
		click(login, R.id.btn_login);
		waitFor(() -> SPUtils.isLogin(app));
		return login;
	}
}
