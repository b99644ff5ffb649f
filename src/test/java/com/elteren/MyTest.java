/*
 * Exercises the app's my page inside MainActivity, its message list and BackHeaderView under
 * Robolectric. The avatar test logs in, opens the my tab and sends a picture first through the
 * album and then through the camera. It checks both the URL the app saved and what the test server
 * holds. Other tests follow row clicks to the activities they start, a logged-out login round trip
 * back to the my tab, a JPush notification-opened broadcast into MessageActivity, and the header's
 * attributes. myTab and pickPhoto are the shared steps, and each launch gives a fresh activity.
 */
package com.elteren;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.elteren.activity.LoginActivity;
import com.elteren.activity.MessageActivity;
import com.elteren.activity.SearchActivity;
import com.elteren.activity.SettingActivity;
import com.elteren.barcarpro.MainActivity;
import com.elteren.barcarpro.R;
import com.elteren.fragment.MyFragment;
import com.elteren.host.AppHost;
import com.elteren.utils.SPUtils;
import com.elteren.view.BackHeaderView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

/**
 * login, launch, click, type, text, nextStarted, waitFor, settle and the app and server fields are
 * not declared here, so they come from AppTestBase.
 */
public class MyTest extends AppTestBase {
	/**
	 * These picture bytes are written both as the album file and as the camera shot, and the
	 * avatar checks compare the server's stored upload with exactly these bytes.
	 */
	private static final byte[] PNG = Base64.getDecoder().decode(
			"iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

	/**
	 * Each call launches a new MainActivity, and the tests rely on the boolean extra "my" to reach
	 * the my page views (tv_login, iv_head, tv_dhk and so on).
	 */
	private static MainActivity myTab() {
		return launch(MainActivity.class, new Intent().putExtra("my", true));
	}

	/** Opens the photo sheet from the avatar and picks the given source; returns the request. */
	private Intent pickPhoto(MainActivity main, int source) {
		// Clicking the avatar opens the source sheet only when logged in. When logged out,
		// getLatestDialog gives null and the next step would throw, so callers must log in first.
		main.findViewById(R.id.iv_head).performClick();
		ShadowDialog.getLatestDialog().findViewById(source).performClick();
		// This is the intent the app started for the chosen source, which the caller answers with
		// receiveResult.
		return nextStarted();
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void myPageShowsFiguresAndUploadsAvatarFromAlbumAndCamera() throws Exception {
		login();
		MainActivity main = myTab();
		// After login the page shows the logged-in user's name and figures rather than the zeros
		// seen when logged out.
		assertEquals("张伟", text(main, R.id.tv_login));
		assertEquals("2", text(main, R.id.tv_dhk));
		// The credit is shown in units of ten thousand (万), so 50.0万 reads as 500,000.
		assertEquals("50.0万", text(main, R.id.tv_credit));
		ImageView head = main.findViewById(R.id.iv_head);
		// Before any upload, the avatar shows the touxiangweidenglu drawable as its background
		// rather than a loaded image.
		assertEquals(R.drawable.touxiangweidenglu, shadowOf(head.getBackground()).getCreatedFromResId());

		Intent album = pickPhoto(main, R.id.photozoom);
		assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
		File picture = new File(app.getFilesDir(), "album.png");
		Files.write(picture.toPath(), PNG);
		shadowOf(main).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
		// The stored picture URL starts empty and is set only after the upload reply, so the test
		// waits for it to become non-empty.
		waitFor(() -> !SPUtils.getPic(app).isEmpty());
		// The URL the app saved must be the one the server recorded for the logged-in user, and
		// the server must hold exactly the picked bytes.
		assertEquals(server.users.get(0).url, SPUtils.getPic(app));
		assertArrayEquals(PNG, server.users.get(0).avatar);
		assertTrue(head.getDrawable() instanceof BitmapDrawable);

		Intent camera = pickPhoto(main, R.id.takephoto);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// The camera intent must carry EXTRA_OUTPUT, or this cast and getPath fail. The test plays
		// the camera by writing the picture to that path, creating missing parent folders first.
		File shot = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		shot.getParentFile().mkdirs();
		Files.write(shot.toPath(), PNG);
		// Each upload gets a new URL, because the server appends ?v= with a rising counter.
		// Remembering the first URL lets the wait below detect the second upload.
		String first = SPUtils.getPic(app);
		// Clearing the stored bytes means the next array check can pass only if the camera path
		// uploads again.
		server.users.get(0).avatar = null;
		// The result data is null, as with EXTRA_OUTPUT, so the app must take the picture from the
		// file it named.
		shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null);
		waitFor(() -> !SPUtils.getPic(app).equals(first));
		assertEquals(server.users.get(0).url, SPUtils.getPic(app));
		assertArrayEquals(PNG, server.users.get(0).avatar);
		// the next visit loads the saved URL
		ImageView shown = myTab().findViewById(R.id.iv_head);
		// The drawable is set only once the image has loaded from that URL, so the test waits for
		// it before checking the decoded width.
		waitFor(() -> shown.getDrawable() != null);
		assertEquals(1, ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());
	}

	@Test
	public void rowsOpenMessagesSettingsAndDialService() {
		// There is no login here, so these rows are checked without a logged-in user.
		MainActivity main = myTab();
		click(main, R.id.tv_mess);
		Intent mess = nextStarted();
		assertEquals(MessageActivity.class.getName(), mess.getComponent().getClassName());
		// The messages row passes id 2, the same value openedPushIsStoredAndListed uses to show
		// the stored list.
		assertEquals(2, mess.getIntExtra("id", 0));
		click(main, R.id.tv_setting);
		assertEquals(SettingActivity.class.getName(), nextStarted().getComponent().getClassName());
		// The service row asks first, and only the ok_bu button in that dialog starts the call.
		click(main, R.id.tv_call);
		ShadowDialog.getLatestDialog().findViewById(R.id.ok_bu).performClick();
		Intent call = nextStarted();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:400-000-0000", call.getDataString());
	}

	@Test
	public void loggedOutMyPageLogsInThroughItsLinkBackToTheMyTab() {
		MainActivity main = myTab();
		// When logged out, the page shows the login prompt and zero counts.
		assertEquals("登录/注册", text(main, R.id.tv_login));
		assertEquals("0", text(main, R.id.tv_dhk));
		assertEquals("0", text(main, R.id.tv_credit));
		// When logged out, the avatar opens no photo sheet.
		main.findViewById(R.id.iv_head).performClick();
		assertNull(ShadowDialog.getLatestDialog());
		// The login text works as a link: it starts the login screen and finishes this
		// MainActivity.
		click(main, R.id.tv_login);
		assertTrue(main.isFinishing());
		LoginActivity login = launch(LoginActivity.class, nextStarted());
		type(login, R.id.et_phoneNum, "13800138000");
		type(login, R.id.et_passWord, "123456");
		click(login, R.id.btn_login);
		// The login screen finishes only after the server accepts the credentials, hence the wait.
		waitFor(login::isFinishing);
		// The activity started after login is the main screen again with MyFragment in fl_home, so
		// the user is back on the my tab. Once logged in, the name is no longer clickable.
		MainActivity again = launch(MainActivity.class, nextStarted());
		assertTrue(again.getSupportFragmentManager().findFragmentById(R.id.fl_home) instanceof MyFragment);
		assertEquals("张伟", text(again, R.id.tv_login));
		assertFalse(again.findViewById(R.id.tv_login).isClickable());
	}

	@Test
	public void openedPushIsStoredAndListed() {
		// Before any push is stored, the id 2 list is empty and tv_nullmess is shown.
		MessageActivity empty = launch(MessageActivity.class, new Intent().putExtra("id", 2));
		assertEquals(View.VISIBLE, empty.findViewById(R.id.tv_nullmess).getVisibility());
		// This simulates the user opening a JPush notification whose alert text should be saved.
		app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
				.putExtra(JPushInterface.EXTRA_ALERT, "您的业务已通过审核"));
		// This lets the receiver run before the intent it started is read.
		settle(100);
		Intent opened = nextStarted();
		// Opening a push starts MessageActivity with id 1, unlike the id 2 the my page uses.
		assertEquals(1, opened.getIntExtra("id", 0));
		MessageActivity shown = launch(MessageActivity.class, opened);
		assertTrue(AppHost.texts(shown.findViewById(R.id.lv_mess), new StringBuilder()).toString()
				.contains("您的业务已通过审核"));
		// A fresh id 2 list now contains the same alert, so the message was stored rather than
		// only passed in the intent, and tv_nullmess is GONE.
		MessageActivity listed = launch(MessageActivity.class, new Intent().putExtra("id", 2));
		assertEquals(View.GONE, listed.findViewById(R.id.tv_nullmess).getVisibility());
		assertTrue(AppHost.texts(listed.findViewById(R.id.lv_mess), new StringBuilder()).toString()
				.contains("您的业务已通过审核"));
	}

	@Test
	public void headerTakesItsAttributesAndLeftFinishes() {
		// SearchActivity only serves as the host context, so that a click on the header's left
		// item has an activity to finish.
		Activity a = launch(SearchActivity.class);
		// Builds the header's custom attributes directly, as inflation from a layout would pass
		// them. The colors are ARGB strings matching the int values asserted below.
		AttributeSet attrs = Robolectric.buildAttributeSet()
				.addAttribute(R.attr.left_text, "首页")
				.addAttribute(R.attr.left_drawable, "@drawable/jindutiao_lan")
				.addAttribute(R.attr.left_color, "#ff0000ff")
				.addAttribute(R.attr.middle_text, "账单")
				.addAttribute(R.attr.middle_color, "#ff00ff00")
				.addAttribute(R.attr.right_text, "编辑")
				.addAttribute(R.attr.right_drawable, "@drawable/jindutiao_hui")
				.addAttribute(R.attr.right_color, "#ffff0000")
				.addAttribute(R.attr.background_color, "#ff123456")
				.build();
		BackHeaderView header = new BackHeaderView(a, attrs);
		TextView left = header.findViewById(R.id.header_left);
		TextView middle = header.findViewById(R.id.header_middle);
		TextView right = header.findViewById(R.id.header_right);
		assertEquals("首页", left.getText().toString());
		// Index 0 of getCompoundDrawables is the left drawable, so each drawable attribute lands
		// to the left of its item's text, the right item included.
		assertNotNull(left.getCompoundDrawables()[0]);
		assertEquals(0xff0000ff, left.getCurrentTextColor());
		assertEquals("账单", middle.getText().toString());
		assertEquals(0xff00ff00, middle.getCurrentTextColor());
		assertEquals("编辑", right.getText().toString());
		assertNotNull(right.getCompoundDrawables()[0]);
		assertEquals(0xffff0000, right.getCurrentTextColor());
		// background_color is applied as a ColorDrawable on the header_bg view, not on the header
		// view itself.
		assertEquals(0xff123456, ((ColorDrawable) header.findViewById(R.id.header_bg).getBackground()).getColor());
		// The left item finishes the activity the header was created in.
		left.performClick();
		assertTrue(a.isFinishing());
	}
}
