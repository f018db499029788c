/*
 * Robolectric check that a fresh install routes LauncherActivity to GuideActivity, and that the
 * guide built from that same intent pages through four screens.
 */
package cn.com.milalix.prpen;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.com.milalix.prpen.ui.activitys.GuideActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void freshInstallLaunchShowsGuidePages() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Reads the intent the launcher started during setup, without running the next activity.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        // Building from the captured intent passes along whatever extras the launcher put on it.
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.guided_pager);
        assertEquals(4, pager.getAdapter().getCount());
    }
}
