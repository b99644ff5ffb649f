/*
 * Covers SettingActivity's cache size and clearing, version check and update, help and agreement
 * pages and logout, plus HelpCenterActivity's rows. The page helper checks that an intent opens
 * HelpCenterDetileActivity, that its WebView loaded the named file from the app's assets, and that
 * the asset has content. The server version and network type are set before the clicks that depend
 * on them.
 */
package com.elteren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.elteren.activity.HelpCenterActivity;
import com.elteren.activity.HelpCenterDetileActivity;
import com.elteren.activity.SettingActivity;
import com.elteren.barcarpro.R;
import com.elteren.utils.DBUtils;
import com.elteren.utils.SPUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;

public class SettingsTest extends AppTestBase {
	private void page(Intent intent, String asset) throws Exception {
		assertEquals(HelpCenterDetileActivity.class.getName(), name(intent));
		HelpCenterDetileActivity page = launch(HelpCenterDetileActivity.class, intent);
		assertEquals("file:///android_asset/" + asset,
				shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
		// read() returns the first byte, or -1 for an empty file, so a missing asset throws and an
		// empty one fails.
		assertTrue(app.getAssets().open(asset).read() > 0);
	}

	@Test
	public void settingsShowCacheVersionPagesAndLogOut() throws Exception {
		login();
		// The image loader's disk cache directory may not exist yet, and clear drops earlier
		// files, so only the file written next counts.
		File dir = ImageLoader.getInstance().getDiskCache().getDirectory();
		dir.mkdirs();
		ImageLoader.getInstance().getDiskCache().clear();
		File pic = new File(dir, "pic");
		// 3 << 20 is 3,145,728 bytes, exactly 3 MB, which the page shows as 3M.
		Files.write(pic.toPath(), new byte[3 << 20]);
		SQLiteDatabase db = DBUtils.getIntance(app).getWritableDatabase();
		// A stored message lets the logout step prove that mess_table is emptied.
		DBUtils.inputMess(db, "hello");
		SettingActivity set = launch(SettingActivity.class);
		assertEquals("当前缓存3M", text(set, R.id.tv_cache));
		// The version result arrives later, and with the server's version unchanged it reports no
		// newer version.
		waitFor(() -> "暂无最新版本".equals(text(set, R.id.tv_isUpdate)));
		click(set, R.id.lin_clear);
		assertEquals("当前缓存0M", text(set, R.id.tv_cache));
		assertEquals("清除缓存", toast());
		// Clearing deletes the cached file itself, not only the shown size.
		assertFalse(pic.exists());
		click(set, R.id.lin_update);
		// With no newer version, the update row opens no dialog.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		click(set, R.id.tv_set_help);
		assertEquals(HelpCenterActivity.class.getName(), name(nextStarted()));
		click(set, R.id.tv_Agreement);
		page(nextStarted(), "user-XY.html");
		click(set, R.id.btn_exit);
		// Logout asks first, and only its ok_bu button clears the login and the stored messages
		// and closes the page.
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定退出登录？", ((TextView) ask.findViewById(R.id.yiwen_tv)).getText().toString());
		ask.findViewById(R.id.ok_bu).performClick();
		assertFalse(SPUtils.isLogin(app));
		assertEquals(0, DatabaseUtils.queryNumEntries(db, "mess_table"));
		assertTrue(set.isFinishing());
	}

	@Test
	public void newerVersionUpdatesFromSettingsOnWifiOnly() throws Exception {
		// This is set before launch so the check made when the page opens sees a newer version
		// than the app's versionCode.
		server.versionNum = "2";
		SettingActivity set = launch(SettingActivity.class);
		// The user is not logged in here, so the exit button is hidden.
		assertEquals(View.INVISIBLE, set.findViewById(R.id.btn_exit).getVisibility());
		waitFor(() -> "有可更新版本".equals(text(set, R.id.tv_isUpdate)));
		// On mobile data the update is refused with a toast and no dialog, and only on wifi does
		// the confirmation appear.
		LaunchTest.network(app, ConnectivityManager.TYPE_MOBILE);
		click(set, R.id.lin_update);
		assertEquals("请切换到wifi状态下进行版本更新", toast());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		LaunchTest.network(app, ConnectivityManager.TYPE_WIFI);
		click(set, R.id.lin_update);
		LaunchTest.confirmAndInstall(this, ShadowAlertDialog.getLatestAlertDialog(), "是否更新到最新版本");
	}

	@Test
	public void helpRowsOpenTheirPages() throws Exception {
		HelpCenterActivity help = launch(HelpCenterActivity.class);
		// rows and assets are paired by index, so both arrays need the same length and order. Each
		// row opens user-<name>.html.
		int[] rows = { R.id.tv_introduce, R.id.tv_culture, R.id.tv_apply, R.id.tv_launch, R.id.tv_zq, R.id.tv_card };
		String[] assets = { "us", "wh", "jd", "yw", "zq", "yhk" };
		for (int i = 0; i < rows.length; i++) {
			click(help, rows[i]);
			page(nextStarted(), "user-" + assets[i] + ".html");
		}
	}
}
