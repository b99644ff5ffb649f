package com.elteren;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.elteren.activity.LoginActivity;
import com.elteren.barcarpro.R;
import com.elteren.host.AppHost;
import com.elteren.utils.SPUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** Starts the backend stand-in once, as the start command does, and points the app at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	protected static final BackendServer server = BackendServer.start("127.0.0.1", 0);

	static {
		System.setProperty("elteren.baseUrl", server.baseUrl());
	}

	protected Application app;

	@Before
	public void resetServer() {
		server.reset();
		app = RuntimeEnvironment.getApplication();
	}

	protected static <T extends Activity> T launch(Class<T> cls) {
		return launch(cls, new Intent());
	}

	protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
		intent.setClass(RuntimeEnvironment.getApplication(), cls);
		T activity = Robolectric.buildActivity(cls, intent).setup().get();
		settle(200);
		return activity;
	}

	/** Runs the main looper until the condition holds (replies arrive on other threads). */
	protected static void waitFor(BooleanSupplier condition) {
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
			settle(100);
		}
		assertTrue("timed out", condition.getAsBoolean());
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
