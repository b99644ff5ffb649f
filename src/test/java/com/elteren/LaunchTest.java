package com.elteren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.elteren.activity.IndexActivity;
import com.elteren.barcarpro.MainActivity;
import com.elteren.barcarpro.R;
import com.elteren.sqlitehelper.RegionDAO;
import com.elteren.utils.SPUtils;

import org.junit.Test;

public class LaunchTest extends AppTestBase {
	@Test
	public void firstUseShowsGuideInstallsRegionsAndOpensMain() {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(IndexActivity.class.getName(), launch.getComponent().getClassName());
		IndexActivity index = launch(IndexActivity.class, launch);
		ViewPager guide = index.findViewById(R.id.pager_guide_viewPager);
		assertEquals(3, guide.getAdapter().getCount());
		assertFalse(RegionDAO.getProvencesOrCity(1).isEmpty());
		guide.setCurrentItem(2, false);
		settle(100);
		for (int i = 0; i < guide.getChildCount(); i++) {
			if (guide.getChildAt(i).hasOnClickListeners()) {
				guide.getChildAt(i).performClick();
			}
		}
		settle(100);
		assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
		assertFalse(SPUtils.isFirstUse(app));
	}

	@Test
	public void loginStoresUser() {
		login();
		assertEquals("13800138000", SPUtils.getUserInfo(app).userName);
		assertTrue(SPUtils.getToken(app).length() > 0);
	}
}
