/*
 * Robolectric tests for the three-step uploader. Each test starts the activity from the package's
 * launch intent, then drives its Next and Skip buttons, the pager, the steps bar and the toolbar
 * back icon, and checks the result. startFromLauncher builds the activity and caches its views
 * through findViews, so any test that recreates the activity must call findViews again. assertOn
 * checks three things together: the pager index, the steps bar's completed position and the
 * fragment class shown on that page.
 */
package launcher.mcpe.manager.uploader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.anton46.stepsview.StepsView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import launcher.mcpe.manager.R;

@RunWith(RobolectricTestRunner.class)
public class UploaderActivityTest {

    private ActivityController<UploaderActivity> controller;
    private UploaderActivity activity;
    private ViewPager pager;
    private StepsView steps;
    private View skip, next;

    @Before
    public void startFromLauncher() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("launcher.mcpe.manager");
        // Confirms that the launcher entry opens UploaderActivity, so the tests start it the way a
        // user would.
        assertEquals(UploaderActivity.class.getName(), launch.getComponent().getClassName());
        // setup() takes the activity through create, start and resume and makes it visible before
        // any view is looked up.
        controller = Robolectric.buildActivity(UploaderActivity.class, launch).setup();
        findViews();
    }

    private void findViews() {
        activity = controller.get();
        pager = activity.findViewById(R.id.view_pager);
        steps = activity.findViewById(R.id.stepsView);
        skip = activity.findViewById(R.id.btn_skip);
        next = activity.findViewById(R.id.btn_next);
    }

    private Fragment page(int position) {
        // Pages are found under the tag FragmentPagerAdapter gives the fragments it adds, for
        // example "android:switcher:<pager id>:1" for the Edit page. The lookup returns null if
        // the pager has not made that page.
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position);
    }

    private void assertOn(int position, Class<?> fragment) {
        assertEquals(position, pager.getCurrentItem());
        // The steps bar must report the current page as its completed position, so the bar and the
        // pager can't drift apart.
        assertEquals(position, steps.getCompletedPosition());
        assertTrue(fragment.isInstance(page(position)));
    }

    @Test
    public void opensOnNew() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertNotNull(activity.getSupportActionBar());
        assertNotNull(toolbar.getNavigationIcon());
        assertArrayEquals(new String[]{"New", "Edit", "Upload"}, steps.getLabels());
        assertOn(0, UploaderActivityFragment.class);
        // The page's root view is the TextView itself, added straight into the pager.
        assertEquals(pager, page(0).getView().getParent());
        assertEquals("New", ((TextView) page(0).getView()).getText().toString());
        assertEquals(View.GONE, skip.getVisibility());
        assertEquals(View.VISIBLE, next.getVisibility());
    }

    @Test
    public void nextWalksToUpload() {
        next.performClick();
        assertOn(1, MapsEditFragment.class);
        assertEquals(View.VISIBLE, skip.getVisibility());
        assertEquals(View.VISIBLE, next.getVisibility());

        next.performClick();
        assertOn(2, FinalStepFragment.class);
        assertEquals(View.GONE, next.getVisibility());

        // Asking for a page past the last one is clamped by the pager to index 2.
        pager.setCurrentItem(3);
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void skipWalksBackToNew() {
        next.performClick();
        next.performClick();

        skip.performClick();
        assertOn(1, MapsEditFragment.class);
        assertEquals(View.VISIBLE, skip.getVisibility());

        skip.performClick();
        assertOn(0, UploaderActivityFragment.class);
        assertEquals(View.GONE, skip.getVisibility());
        assertEquals(View.VISIBLE, next.getVisibility());
    }

    @Test
    public void skipOnNewStaysOnNew() {
        next.performClick();
        // This moves the pager directly, not through the buttons, and Skip stays visible on page
        // 0. The Skip click below must then keep the pager at 0 rather than go below it.
        pager.setCurrentItem(0);
        assertEquals(View.VISIBLE, skip.getVisibility());

        skip.performClick();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void backIconFinishes() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The navigation icon is drawn as an ImageButton child of the Toolbar, so clicking each
        // such child presses back.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton) child.performClick();
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void doneReachesDelegate() {
        next.performClick();
        next.performClick();
        // recreate() destroys and rebuilds the activity, so the cached views are stale and
        // findViews must run again.
        controller.recreate();
        findViews();
        next.performClick();
        // After recreation, one more Next must leave the pager on page 2, the last page.
        assertEquals(2, pager.getCurrentItem());
        activity.findViewById(R.id.doneBtn).performClick();

        // ShadowLog keeps every android.util.Log call, so a "!!!" message shows that the done
        // button of the restored final page reached the delegate.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> "!!!".equals(log.msg)));
    }
}
