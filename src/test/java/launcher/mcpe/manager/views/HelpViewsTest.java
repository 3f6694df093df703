/*
 * Robolectric tests for the four help views, each placed on a plain activity's screen the way
 * layout inflation would build it. Each test clicks a view's Play button and records in shown
 * every link the view hands to its YouTubeVideoStarter. They check which link each view sends and
 * that Play without a starter records nothing. The last test checks ButterKnife's Unbinder on one
 * view.
 */
package launcher.mcpe.manager.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import launcher.mcpe.manager.R;

@RunWith(RobolectricTestRunner.class)
public class HelpViewsTest {

    private Activity activity;
    private FrameLayout screen;
    private AttributeSet attrs;
    /**
     * Collects each link passed to a starter, in click order, because the starters are method
     * references to add.
     */
    private final List<String> shown = new ArrayList<>();

    @Before
    public void attachScreen() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        screen = new FrameLayout(activity);
        activity.setContentView(screen);
        // An empty attribute set, so each view is built with only its defaults.
        attrs = Robolectric.buildAttributeSet().build();
    }

    /** Builds the view by class name, as a layout that places it does, and attaches it. */
    @SuppressWarnings("unchecked")
    private <T extends View> T place(Class<T> type) throws Exception {
        // A null prefix works because the class name is already fully qualified. createView calls
        // the view's (Context, AttributeSet) constructor, as inflation does.
        T view = (T) activity.getLayoutInflater().createView(type.getName(), null, attrs);
        screen.addView(view);
        return view;
    }

    /** Clicks Play, then idles so that ButterKnife's debouncer takes the next click. */
    private void play(View view) {
        view.findViewById(R.id.btn_play).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void playHandsEachViewsVideoToTheStarter() throws Exception {
        InstallAddonView addon = place(InstallAddonView.class);
        InstallMapView map = place(InstallMapView.class);
        InstallModeView mode = place(InstallModeView.class);
        SendMapView send = place(SendMapView.class);
        addon.setYouTubeVideoStarter(shown::add);
        map.setYouTubeVideoStarter(shown::add);
        mode.setYouTubeVideoStarter(shown::add);
        send.setYouTubeVideoStarter(shown::add);

        play(addon);
        play(map);
        play(mode);
        play(send);

        // The expected order matches the play calls: add-on, map, mode, send.
        assertEquals(Arrays.asList("h57QpXp2TRg", "W4hTJybfU7s", "YbF8Q8LxAJs", "7kD0ZYzJbYo"), shown);
    }

    @Test
    public void playWithoutStarterDoesNothing() throws Exception {
        InstallMapView map = place(InstallMapView.class);

        // This click comes before a starter is set, so nothing is added, and only the second click
        // records the map's link.
        play(map);
        map.setYouTubeVideoStarter(shown::add);
        play(map);

        assertEquals(Arrays.asList("W4hTJybfU7s"), shown);
    }

    @Test
    public void unbindDetachesPlayOnce() throws Exception {
        SendMapView send = place(SendMapView.class);
        // Binds the view's annotated listeners and returns an Unbinder that can clear them.
        Unbinder binding = ButterKnife.bind(send);
        assertTrue(send.findViewById(R.id.btn_play).hasOnClickListeners());

        binding.unbind();
        // unbind removes the Play click listener.
        assertFalse(send.findViewById(R.id.btn_play).hasOnClickListeners());
        try {
            // A second unbind must throw IllegalStateException, and reaching the next line means
            // it did not.
            binding.unbind();
            throw new AssertionError("a second unbind must throw");
        } catch (IllegalStateException expected) {
        }
    }
}
