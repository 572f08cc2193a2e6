/*
 * Robolectric tests of MaterialFragment as it sits inside the main screen from JavaApp.main, with
 * ServerRule supplying server answers. They cover the player and tutorial banner, the category
 * tabs and the pager adapter's first two pages, and the recommended courses list that fills
 * asynchronously. They also cover the login gate on entries, where the entries lead once a user is
 * logged in, the new-user case, and a detach and attach of the fragment.
 */
package com.elrodex.youliao.ui.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elrodex.youliao.AppStart;
import com.elrodex.youliao.R;
import com.elrodex.youliao.ServerRule;
import com.elrodex.youliao.home.HomeDataFragment;
import com.elrodex.youliao.home.SearActivity;
import com.elrodex.youliao.sourcematerial.SourceMaterialDataFragment;
import com.elrodex.youliao.ui.home.JavaApp;
import com.elrodex.youliao.ui.home.LoginActivity;
import com.elrodex.youliao.ui.home.MainActivity;
import com.elrodex.youliao.watermark.WebPageActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.core.common.net.user.UserManager;

@RunWith(RobolectricTestRunner.class)
public class MaterialFragmentTest {
    @Rule
    public ServerRule rule = new ServerRule();

    @After
    public void tearDown() {
        JavaApp.reset();
    }

    /**
     * Runs main-looper tasks due within one simulated second; tests call it after building views
     * and after clicks.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void showsVideoCategoriesAndRecommendedCourses() {
        MaterialFragment page = JavaApp.main().materialFragment;
        idle();
        // A position above zero shows the embedded player actually advanced during the idle.
        assertTrue(page.unifyVideoPlayer.getGSYVideoManager().getCurrentPosition() > 0);
        assertEquals(View.VISIBLE, page.topTutorial.getVisibility());

        String[] categories = page.getResources().getStringArray(R.array.tab_categories);
        // The tab count is tied to the tab_categories array, so the array and the tabs must change
        // together.
        assertEquals(categories.length, page.tabCategory.getTabCount());
        assertEquals("推荐", ((TextView) page.tabCategory.getTabAt(0).getCustomView().findViewById(R.id.tv_tab_title)).getText().toString());
        // getItem builds the page fragments: position 0 is the video list, and position 1 is the
        // asset list, which gets the title and position arguments.
        Fragment videos = ((MaterialFragment.MCFragmentAdapter) page.vpMaterial.getAdapter()).getItem(0);
        Fragment assets = ((MaterialFragment.MCFragmentAdapter) page.vpMaterial.getAdapter()).getItem(1);
        assertTrue(videos instanceof HomeDataFragment);
        assertTrue(assets instanceof SourceMaterialDataFragment);
        assertEquals("短视频素材", assets.getArguments().getString("title"));
        assertEquals(8, assets.getArguments().getInt("position"));

        // The count is waited for rather than read at once, because the list fills from a server
        // answer.
        ServerRule.await(() -> page.recommendAdapter.getItemCount() == 3);
    }

    @Test
    public void entriesAskForLoginFirst() {
        MainActivity main = JavaApp.main();
        // With no AppStart.loggedIn call, the entry leads to the login screen and the material
        // page stays visible.
        main.materialFragment.getView().findViewById(R.id.home_recommend_group).performClick();
        AppStart.next(LoginActivity.class);
        assertTrue(main.materialFragment.isVisible());
    }

    @Test
    public void entriesOfALoggedInUser() {
        AppStart.loggedIn();
        MainActivity main = JavaApp.main();
        MaterialFragment page = main.materialFragment;
        page.getView().findViewById(R.id.unify_video_entry).performClick();
        idle();
        Intent search = shadowOf(JavaApp.app()).getNextStartedActivity();
        assertEquals(SearActivity.class.getName(), search.getComponent().getClassName());
        // The extra is the empty string and not absent, since assertEquals with "" fails on null.
        assertEquals("", search.getStringExtra("searchContent"));

        page.topTutorial.performClick();
        idle();
        WebPageActivity tutorial = AppStart.next(WebPageActivity.class);
        assertEquals("http://static.tutorial.example/guide/html/course.html", tutorial.getIntent().getStringExtra("url"));

        page.getView().findViewById(R.id.home_recommend_group).performClick();
        idle();
        // The recommend group switches the home tab to the one tagged TAG_FRAG_ASSETS.
        assertEquals("TAG_FRAG_ASSETS", main.homeTab.getTabAt(main.homeTab.getSelectedTabPosition()).getTag());
        assertTrue(main.assetFragment.isVisible());

        // a recommended course opens the assets tab too
        main.homeTab.getTabAt(0).select();
        ServerRule.await(() -> page.recommendAdapter.getItemCount() == 3);
        RecyclerView grid = page.rvAssetsRecommend;
        // RecyclerView creates child views only during layout, so without this manual measure and
        // a 1080 by 400 pixel layout, getChildAt(2) would be null.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 400);
        grid.getChildAt(2).performClick();
        idle();
        assertTrue(main.assetFragment.isVisible());
    }

    @Test
    public void newUserGetsNoTutorialEntry() {
        UserManager.getInstance().newUser = true;
        // newUser is set before JavaApp.main builds the page, which reads it when the banner is
        // set up.
        assertEquals(View.GONE, JavaApp.main().materialFragment.topTutorial.getVisibility());
    }

    @Test
    public void categoryPagesComeBackInsideTheRecreatedView() {
        MainActivity main = JavaApp.main();
        MaterialFragment page = main.materialFragment;
        // commitNow runs each transaction at once: detach destroys the fragment's view and attach
        // creates a new one with a new vpMaterial.
        main.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        idle();
        Fragment videos = (Fragment) page.vpMaterial.getAdapter().instantiateItem(page.vpMaterial, 0);
        // The page fragment's view must sit in the new pager, not in the one destroyed by the
        // detach.
        assertSame(page.vpMaterial, videos.requireView().getParent());
    }
}
