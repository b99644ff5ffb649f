/*
 * Robolectric tests of start-up and the main tabs. IndexActivity is the launcher entry: on first
 * use it shows a three-page guide and installs region data. On later starts it shows an image, and
 * on Wi-Fi only it asks the server for the newest version, offering a download and an install when
 * that version is newer. Other tests cover the home tab needing a login, a stored user opening on
 * home, and two back presses within two seconds exiting. laterUse marks first use done and sets
 * the network before each launch.
 */
package com.elteren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.elteren.activity.IndexActivity;
import com.elteren.activity.LoginActivity;
import com.elteren.barcarpro.MainActivity;
import com.elteren.barcarpro.R;
import com.elteren.fragment.CarFragment;
import com.elteren.fragment.HomePageFragment;
import com.elteren.fragment.MyFragment;
import com.elteren.sqlitehelper.RegionDAO;
import com.elteren.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.security.Permission;

public class LaunchTest extends AppTestBase {
	@Test
	public void firstUseShowsGuideInstallsRegionsAndOpensMain() {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(IndexActivity.class.getName(), launch.getComponent().getClassName());
		IndexActivity index = launch(IndexActivity.class, launch);
		ViewPager guide = index.findViewById(R.id.pager_guide_viewPager);
		assertEquals(3, guide.getAdapter().getCount());
		// Region data can already be read once IndexActivity is created on first use.
		assertFalse(RegionDAO.getProvencesOrCity(1).isEmpty());
		guide.setCurrentItem(2, false);
		settle(100);
		// Every pager child with a click listener is clicked; on page 2 this reaches the view that
		// goes on to MainActivity.
		for (int i = 0; i < guide.getChildCount(); i++) {
			if (guide.getChildAt(i).hasOnClickListeners()) {
				guide.getChildAt(i).performClick();
			}
		}
		settle(100);
		assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
		// Finishing the guide clears the first-use flag, so the next start takes the later-use
		// path.
		assertFalse(SPUtils.isFirstUse(app));
	}

	@Test
	public void loginStoresUser() {
		login();
		assertEquals("13800138000", SPUtils.getUserInfo(app).userName);
		assertTrue(SPUtils.getToken(app).length() > 0);
	}

	static void network(Application app, Integer type) {
		// A null type sets no active network; any other value sets a connected network of that
		// type.
		shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(type == null ? null
				: ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
	}

	/** Confirms the update dialog and checks the downloaded file the installer gets. */
	static void confirmAndInstall(AppTestBase test, AlertDialog ask, String question) throws Exception {
		assertEquals(question, ((TextView) ask.findViewById(R.id.yiwen_tv)).getText().toString());
		// After ok, a progress dialog is shown; the install intent must open the downloaded file,
		// and by then the dialog is closed.
		ask.findViewById(R.id.ok_bu).performClick();
		AlertDialog progress = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("正在下载新版本", shadowOf(progress).getTitle().toString());
		Intent install = test.started();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The downloaded file must hold exactly this text.
		assertEquals("barcarpro 2 (placeholder package)",
				new String(Files.readAllBytes(new File(install.getData().getPath()).toPath()), "UTF-8"));
		assertFalse(progress.isShowing());
	}

	private IndexActivity laterUse(Integer network) {
		// With first use marked done, IndexActivity shows iv_guide_image instead of the guide.
		SPUtils.setFirstUseFalse(app);
		network(app, network);
		IndexActivity index = launch(IndexActivity.class);
		assertEquals(View.VISIBLE, index.findViewById(R.id.iv_guide_image).getVisibility());
		return index;
	}

	@Test
	public void laterUseChecksVersionOnWifiThenOpensMain() {
		laterUse(ConnectivityManager.TYPE_WIFI);
		assertEquals(MainActivity.class.getName(), name(started()));
		// On Wi-Fi the version request is sent, and the server's default version raises no dialog.
		assertTrue(server.lastRequests.containsKey("edition/checkNewestEdition"));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// a reply without a version still goes on
		server.versionNum = null;
		laterUse(ConnectivityManager.TYPE_WIFI);
		assertEquals(MainActivity.class.getName(), name(started()));
	}

	@Test
	public void laterUseOffWifiOpensMainWithoutVersionCheck() {
		// Neither mobile data nor no network sends a request, so lastRequests stays empty after
		// both launches.
		for (Integer network : new Integer[] { ConnectivityManager.TYPE_MOBILE, null }) {
			laterUse(network);
			assertEquals(MainActivity.class.getName(), name(started()));
		}
		assertTrue(server.lastRequests.isEmpty());
	}

	@Test
	public void newerVersionAsksThenDownloadsAndInstalls() throws Exception {
		// versionNum 2 counts as newer for the app, so the update question is asked.
		server.versionNum = "2";
		IndexActivity index = laterUse(ConnectivityManager.TYPE_WIFI);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		confirmAndInstall(this, ShadowAlertDialog.getLatestAlertDialog(), "检查到新版本，是否进行更新？");
		// back from the installer, a tap on the picture goes on to MainActivity
		click(index, R.id.iv_guide_image);
		assertEquals(MainActivity.class.getName(), name(nextStarted()));
	}

	@Test
	public void declinedUpdateOpensMainAndFailedDownloadToasts() {
		server.versionNum = "2";
		laterUse(ConnectivityManager.TYPE_WIFI);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.calcel_bu).performClick();
		assertEquals(MainActivity.class.getName(), name(started()));
		// Resetting the shadow drops the old dialog, so the next waitFor only sees the dialog from
		// the second launch.
		ShadowAlertDialog.reset();
		laterUse(ConnectivityManager.TYPE_WIFI);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		// versionNum is changed to 3 after the question is shown. The download then fails with a
		// 下载失败 toast, and no install intent is started.
		server.versionNum = "3";
		ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.ok_bu).performClick();
		waitFor(() -> "下载失败".equals(toast()));
		assertNull(nextStarted());
	}

	private static Fragment shown(MainActivity main) {
		// Gives the fragment in fl_home, the container the tab buttons swap.
		return main.getSupportFragmentManager().findFragmentById(R.id.fl_home);
	}

	@Test
	public void homeTabNeedsLogin() {
		MainActivity main = launch(MainActivity.class);
		assertTrue(main.findViewById(R.id.ll_car_show).isSelected());
		assertTrue(shown(main) instanceof CarFragment);
		// Without a login, the home tab starts LoginActivity and leaves the car tab in place;
		// after login() the same tab shows HomePageFragment.
		click(main, R.id.ll_home);
		assertEquals(LoginActivity.class.getName(), name(nextStarted()));
		assertTrue(shown(main) instanceof CarFragment);
		click(main, R.id.ll_home_my);
		assertTrue(shown(main) instanceof MyFragment);
		assertTrue(main.findViewById(R.id.ll_home_my).isSelected());
		login();
		click(main, R.id.ll_home);
		assertTrue(shown(main) instanceof HomePageFragment);
		assertTrue(main.findViewById(R.id.ll_home).isSelected());
		click(main, R.id.ll_car_show);
		assertTrue(shown(main) instanceof CarFragment);
		click(main, R.id.ll_home);
		assertTrue(shown(main) instanceof HomePageFragment);
	}

	@Test
	public void storedUserOpensOnHome() {
		login();
		MainActivity main = launch(MainActivity.class);
		assertTrue(main.findViewById(R.id.ll_home).isSelected());
		assertTrue(shown(main) instanceof HomePageFragment);
	}

	@Test
	public void backTwiceWithinTwoSecondsExits() throws InterruptedException {
		MainActivity main = launch(MainActivity.class);
		// The manager allows everything except exit, which it turns into a SecurityException
		// carrying the status. This lets System.exit be seen without ending the test JVM.
		SecurityManager exitTrap = new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		};
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		System.setSecurityManager(exitTrap);
		try {
			for (int i = 0; i < 2; i++) {
				// The sleep is 0 ms before the first press and 2100 ms before the second. Each
				// press then comes more than two seconds after the last, so each only shows the
				// toast.
				Thread.sleep(2100 * i);
				ShadowToast.reset();
				assertTrue(main.dispatchKeyEvent(back));
				assertEquals("再次点击退出程序", toast());
			}
			try {
				// A third press right away falls within two seconds and calls System.exit(0).
				main.dispatchKeyEvent(back);
				fail("no exit");
			} catch (SecurityException e) {
				assertEquals("exit 0", e.getMessage());
			}
		} finally {
			// The manager is removed in finally so later tests run without it, even when an
			// assertion fails.
			System.setSecurityManager(null);
		}
		assertFalse(main.isFinishing());
	}
}
