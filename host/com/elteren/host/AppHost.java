package com.elteren.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import backend.BackendServer;

/**
 * The app's host here: Robolectric stands in for the Android device. main() starts the backend
 * stand-in on 127.0.0.1, points the app at it, and starts the launcher activity of the manifest;
 * each screen's texts are printed and a PNG of it saved under target/screens. On first use the
 * guide pages are shown and the last one is tapped, as a user would, which opens MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
	private static final File SCREENS = new File("target/screens");
	private int shots;

	public static void main(String[] args) {
		BackendServer server = BackendServer.start("127.0.0.1", 0);
		System.setProperty("elteren.baseUrl", server.baseUrl());
		System.out.println("Backend stand-in at " + server.baseUrl());
		Result result = new JUnitCore().run(AppHost.class);
		for (Failure f : result.getFailures()) {
			System.out.println(f.getTrace());
		}
		server.stop();
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity index = open(launch);
		ViewPager guide = index.findViewById(com.elteren.barcarpro.R.id.pager_guide_viewPager);
		if (guide.getVisibility() == View.VISIBLE) {
			for (int i = 1; i < guide.getAdapter().getCount(); i++) {
				guide.setCurrentItem(i, false);
				settle(300);
				show(index, "guide page " + (i + 1));
			}
			for (int i = 0; i < guide.getChildCount(); i++) {
				if (guide.getChildAt(i).hasOnClickListeners()) {
					guide.getChildAt(i).performClick();
				}
			}
		}
		settle(2000);
		Intent next = shadowOf(app).getNextStartedActivity();
		if (next != null) {
			open(next);
		}
	}

	/** Starts the activity the intent names, lets its requests finish, and shows it. */
	private Activity open(Intent intent) throws Exception {
		Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
		settle(3000);
		show(activity, cls.getSimpleName());
		return activity;
	}

	/** Runs the main looper for about ms of real time, so that replies from the network land. */
	public static void settle(long ms) throws InterruptedException {
		long end = System.currentTimeMillis() + ms;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(50);
		}
	}

	/** The texts of the visible text views under root, in layout order. */
	public static StringBuilder texts(View root, StringBuilder out) {
		if (root.getVisibility() != View.VISIBLE) {
			return out;
		}
		if (root instanceof TextView) {
			String text = ((TextView) root).getText().toString().trim();
			if (text.length() > 0) {
				out.append(out.length() > 0 ? " | " : "").append(text);
			}
		}
		if (root instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) root;
			for (int i = 0; i < group.getChildCount(); i++) {
				texts(group.getChildAt(i), out);
			}
		}
		return out;
	}

	private void show(Activity activity, String name) throws Exception {
		View root = activity.getWindow().getDecorView();
		System.out.println("[" + name + "] " + texts(root, new StringBuilder()));
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		SCREENS.mkdirs();
		File file = new File(SCREENS, String.format("%02d-%s.png", ++shots, name.replace(' ', '-')));
		try (FileOutputStream png = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
		}
		System.out.println("  saved " + file);
	}
}
