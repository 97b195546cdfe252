/*
 * Robolectric tests start MainActivity through its launcher intent and drive it as a user would:
 * switching tabs and pages, toggling the drawer, clicking list rows and search buttons, and
 * entering prices into the fee calculator. Every test shares the activity built in the @Before
 * method. The private helpers find pages among the support fragment manager's fragments. They read
 * each link from the next ACTION_VIEW intent the activity started, so every click that should open
 * a link must be followed by exactly one read. Toast checks read only the latest toast, so each
 * one must directly follow the click it checks.
 */
package com.alvolor.fiverrforbuyersandbusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.ListFragment;

import com.alvolor.fiverrforbuyersandbusiness.ui.main.dummy.dummy.MyListFragment;
import com.alvolor.fiverrforbuyersandbusiness.ui.main.dummy.dummy.MyListFragment2;
import com.alvolor.fiverrforbuyersandbusiness.ui.main.dummy.dummy.MyListFragment3;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void startAsLauncher() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.alvolor.fiverrforbuyersandbusiness");
        // Checking the resolved component proves that the manifest makes MainActivity the
        // launcher.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // setup() runs the lifecycle through resume and visibility, so the tabs, pager and first
        // pages exist before any test runs.
        activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    @Test
    public void startShowsThreeTabsAndTheirPager() {
        assertEquals(3, activity.tabLayout.getTabCount());
        assertEquals(3, activity.viewPager.getAdapter().getCount());
    }

    @Test
    public void tabsAndPagerFollowEachOtherAndToolbarTogglesDrawer() {
        // Both directions are checked, because a link in only one direction would pass half of
        // this test.
        activity.tabLayout.getTabAt(2).select();
        assertEquals(2, activity.viewPager.getCurrentItem());
        activity.viewPager.setCurrentItem(1);
        assertEquals(1, activity.tabLayout.getSelectedTabPosition());

        clickDrawerToggle();
        assertTrue(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
        clickDrawerToggle();
        assertFalse(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void categoryRowsAndSearchOpenTheirLinks() {
        MyListFragment categories = fragment(MyListFragment.class);
        assertRows(categories, R.array.Company);
        String row0 = openRow(categories, 0);
        // The target page is URL-encoded inside the link, so "/" appears as %2F, and the "&" after
        // each brand value keeps a longer value from also matching.
        assertTrue(row0, row0.contains("brand=fiverrhybrid&") && row0.endsWith("categories%2Fgraphics-design"));
        String row1 = openRow(categories, 1);
        assertTrue(row1, row1.contains("brand=fiverrcpa&") && row1.endsWith("categories%2Fonline-marketing"));
        // %3F and %3D are the encoded "?" and "=", and the space in "logo design" becomes "+", as
        // in form encoding.
        assertTrue(search(categories, "logo design").endsWith("fiverr.com%2Fsearch%2Fgigs%3Fquery%3Dlogo+design"));
    }

    @Test
    public void proRowsAndSearchOpenTheirLinks() {
        MyListFragment2 pro = fragment(MyListFragment2.class);
        assertRows(pro, R.array.Fpro);
        assertTrue(openRow(pro, 0).endsWith("pro%2Fcategories%2Fgraphics-design"));
        // Row 7 is the last of the eight rows that assertRows requires.
        assertTrue(openRow(pro, 7).endsWith(".com%2Fpro"));
        assertTrue(search(pro, "logo design").endsWith("pro%2Fsearch%2Fgigs%3Fquery%3Dlogo+design"));
    }

    @Test
    public void feeCalculatorTabGivesTheLowerTier() {
        MyListFragment3 calculator = calculator();
        View page = calculate(calculator, "10");
        // For a price of 10, the take-home is 80% of the price (8.0), and the fee equals charge
        // minus take-home: 12 − 8 = 4.
        assertFees(page, "USD 12.0", "USD 4.0", "USD 8.0");
        for (int id : new int[] {R.id.summery, R.id.charge1, R.id.fiverr1, R.id.get1}) {
            assertEquals(View.VISIBLE, page.findViewById(id).getVisibility());
        }
    }

    @Test
    public void feeRuleUpperTierZeroAndEmptyInput() {
        MyListFragment3 calculator = calculator();
        // The same rules hold at 100: take-home 80, and the fee 105 − 80 = 25.
        assertFees(calculate(calculator, "100"), "USD 105.0", "USD 25.0", "USD 80.0");

        calculate(calculator, "0");
        assertEquals("Unknown Error Occured...", ShadowToast.getTextOfLatestToast());
        calculate(calculator, "");
        assertEquals("Enter Order Value First...", ShadowToast.getTextOfLatestToast());
    }

    private void clickDrawerToggle() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        ArrayList<View> found = new ArrayList<>();
        // The navigation button has no id, so it is found by the toolbar's own navigation content
        // description; if nothing matches, get(0) throws.
        toolbar.findViewsWithText(found, toolbar.getNavigationContentDescription(), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
        // Robolectric draws no frames, so the drawer's slide is stepped here as a frame would.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // This lets the drawer's drag helper move the drawer to where the advanced clock puts it,
        // so isDrawerOpen sees the finished slide.
        activity.drawerLayout.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Only pages that the pager has already created are listed, so a missing page is reported as
     * an AssertionError rather than a null.
     */
    private <T extends Fragment> T fragment(Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " page");
    }

    private void assertRows(ListFragment list, int arrayId) {
        String[] rows = activity.getResources().getStringArray(arrayId);
        // Both row arrays must hold exactly eight entries, and the adapter must show all of them
        // with the last text unchanged.
        assertEquals(8, rows.length);
        assertEquals(rows.length, list.getListAdapter().getCount());
        assertEquals(rows[7], list.getListAdapter().getItem(7).toString());
    }

    private String openRow(ListFragment list, int position) {
        // No row view is passed, and the position doubles as the row id.
        list.getListView().performItemClick(null, position, position);
        return startedLink();
    }

    private String search(Fragment list, String term) {
        ((EditText) list.getView().findViewById(R.id.search1)).setText(term);
        list.getView().findViewById(R.id.sbutton1).performClick();
        return startedLink();
    }

    private String startedLink() {
        // This returns the oldest started intent not yet read and consumes it, so a click that
        // starts nothing leaves started null and fails here.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        return started.getDataString();
    }

    private MyListFragment3 calculator() {
        // At start, only the pages next to the current one have been built, so the calculator page
        // exists only after its tab is selected and the looper runs the fragment transaction.
        activity.tabLayout.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment(MyListFragment3.class);
    }

    private View calculate(MyListFragment3 calculator, String price) {
        // The same page is reused across calls, so each price overwrites the previous one before
        // the button is clicked.
        View page = calculator.getView();
        ((EditText) page.findViewById(R.id.gigprice)).setText(price);
        page.findViewById(R.id.button).performClick();
        return page;
    }

    private void assertFees(View page, String charge, String fee, String takeHome) {
        assertEquals(charge, ((TextView) page.findViewById(R.id.charge2)).getText().toString());
        assertEquals(fee, ((TextView) page.findViewById(R.id.fiverr2)).getText().toString());
        assertEquals(takeHome, ((TextView) page.findViewById(R.id.get2)).getText().toString());
    }
}
