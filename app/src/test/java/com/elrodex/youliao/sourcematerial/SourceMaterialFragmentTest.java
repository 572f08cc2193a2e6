/*
 * Opens the main screen's material tab and checks its category tabs, the grid of the first
 * category, and the material detail that a tap opens. firstPage taps the tab and finds the
 * SourceMaterialFragment and its child page titled 推荐. It then waits for the grid to fill and
 * stores the tab fragment in a field for later checks. The second test covers paging with the
 * shared ListGestures helpers: scrolling to the end appends the next page, a repeated answer adds
 * no duplicates, and a pull to refresh starts again from page 1.
 */
package com.elrodex.youliao.sourcematerial;

import static com.elrodex.youliao.ServerRule.await;
import static com.elrodex.youliao.college.ListGestures.pullToRefresh;
import static com.elrodex.youliao.college.ListGestures.scrollToEnd;
import static com.elrodex.youliao.college.ListGestures.settle;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrodex.youliao.AppStart;
import com.elrodex.youliao.MainActivity;
import com.elrodex.youliao.R;
import com.elrodex.youliao.ServerRule;
import com.elrodex.youliao.college.CollegeDetailsActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The material tab of the main screen: its category tabs, the grid of a category and a material's detail. */
@RunWith(RobolectricTestRunner.class)
public class SourceMaterialFragmentTest {
    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * Set by firstPage, so it is only usable after that call.
     */
    private SourceMaterialFragment tabs;

    /** Opens the material tab and returns the page of its first category (推荐: every material), loaded. */
    private SourceMaterialDataFragment firstPage() {
        MainActivity main = AppStart.main();
        main.findViewById(R.id.sourceMaterialTab).performClick();
        settle();
        tabs = (SourceMaterialFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SourceMaterialFragment).findFirst().get();
        // Child pages are told apart by the title argument each one was created with.
        SourceMaterialDataFragment page = (SourceMaterialDataFragment) tabs.getChildFragmentManager().getFragments().stream()
                .filter(f -> "推荐".equals(f.getArguments().getString("title"))).findFirst().get();
        RecyclerView grid = page.getViewDataBinding().smGreenMaterialRv;
        // The adapter is attached only with the first answer, so both null and an empty list mean
        // it is not loaded yet.
        await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
        settle();
        return page;
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void categoryTabsGridAndATapOpeningTheMaterial() {
        RecyclerView grid = firstPage().getViewDataBinding().smGreenMaterialRv;

        TabLayout tabLayout = tabs.getViewDataBinding().tabLayout;
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            names.add(((TextView) tabLayout.getTabAt(i).getCustomView()).getText().toString());
        }
        assertEquals(List.of("推荐", "短视频素材", "绿幕特效", "高清素材", "BGM音乐", "动态壁纸", "表情包"), names);
        // The selected first tab's text is drawn fully opaque white.
        assertEquals(0xFFFFFFFF, ((TextView) tabLayout.getTabAt(0).getCustomView()).getCurrentTextColor());

        // A page holds ten materials.
        assertEquals(10, grid.getAdapter().getItemCount());
        // feeType 0, 1, 2: free, free for members, the actual price; beside each the full price and the sales
        assertEquals("炫酷片头", text(grid, 0, R.id.content));
        assertEquals("免费", text(grid, 0, R.id.tag));
        assertEquals("会员免费", text(grid, 1, R.id.tag));
        // For a paid material the tag shows the actual price, 17.52, beside the full price of
        // 21.90 and five sales.
        assertEquals("¥17.52", text(grid, 2, R.id.tag));
        assertEquals("¥21.90", text(grid, 2, R.id.originalPrice));
        assertEquals("已售5", text(grid, 2, R.id.sales));

        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        CollegeDetailsActivity detail = AppStart.next(CollegeDetailsActivity.class);
        // Row 1 opens course id 302 with course type 1, shown under a material-detail title.
        assertEquals(302, detail.getIntent().getIntExtra("courseId", 0));
        assertEquals(1, detail.getIntent().getIntExtra("courseType", 0));
        assertEquals("素材详情", detail.getViewDataBinding().titleBar.getTitleContent().getText().toString());
    }

    @Test
    public void loadMoreAppendsWithoutDuplicatesAndRefreshStartsOver() {
        SourceMaterialDataFragment page = firstPage();
        RecyclerView grid = page.getViewDataBinding().smGreenMaterialRv;

        // the end of the grid asks for page 2, which is appended
        scrollToEnd(grid);
        // Reaching the end asks for page 2, whose ten rows are appended to the first ten.
        await(() -> grid.getAdapter().getItemCount() == 20);
        assertEquals(2, page.getIndexId());

        // an answer that repeats rows already shown is appended without them
        page.getViewModel().getCollegeData(1, 0, 1);
        // Waits until the repeated answer, whose first material has id 301, has been posted.
        await(() -> page.getViewModel().getCollegeData().getValue().collegeMaterials.get(0).id == 301);
        settle();
        // The rows it repeats are dropped, so the grid and the page's list both stay at 20.
        assertEquals(20, grid.getAdapter().getItemCount());
        assertEquals(20, page.getList().size());
        grid.scrollToPosition(19);
        settle();
        grid.findViewHolderForAdapterPosition(19).itemView.performClick();
        // The last row still opens its own material, id 741.
        assertEquals(741, AppStart.next(CollegeDetailsActivity.class).getIntent().getIntExtra("courseId", 0));

        grid.scrollToPosition(0);
        settle();
        pullToRefresh(page.getViewDataBinding().refreshLayout);
        // A refresh puts the index back to 1 and replaces the twenty rows with the first ten.
        await(() -> page.getIndexId() == 1 && page.getList().size() == 10);
        settle();
        assertEquals(10, grid.getAdapter().getItemCount());

        // the refreshed grid asks for page 2 again at its end
        scrollToEnd(grid);
        await(() -> grid.getAdapter().getItemCount() == 20);
    }
}
