/*
 * Sets up the main screen, which has a toolbar with a drawer toggle, a navigation drawer, and a
 * ViewPager whose pages come from TabPagerAdapter. The pager and the tab strip are kept in step in
 * both directions: selecting a tab moves the pager, and swiping the pager moves the tab indicator.
 * The adapter's page count is read from the tabs declared in the inflated layout, so
 * setContentView must run before the adapter is built.
 */
package com.alvolor.fiverrforbuyersandbusiness;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ui.adapter.TabPagerAdapter;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    public TabPagerAdapter pagerAdapter;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public ActionBarDrawerToggle drawerToggle;
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar=(Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        viewPager=(ViewPager) this.findViewById(R.id.viewpager);
        tabLayout = (TabLayout)findViewById(R.id.tablayout);
        TabItem firstItem=(TabItem) findViewById(R.id.firstItem);
        TabItem secondItem=(TabItem) findViewById(R.id.secondItem);
        TabItem thirdItem=(TabItem) findViewById(R.id.thirditem);
        drawerLayout=(DrawerLayout) findViewById(R.id.drawer);
        navigationView = (NavigationView)findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // The toggle ties the toolbar's home button to the drawer, and the two string resources
        // are the accessibility descriptions for the open and close actions.
        drawerToggle=new ActionBarDrawerToggle(this,drawerLayout,toolbar,R.string.open,R.string.close);
        // Registering the toggle as a drawer listener lets its icon follow the drawer as the
        // drawer slides.
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.setDrawerIndicatorEnabled(true);
        // syncState makes the indicator match the drawer's current open or closed state once setup
        // is done.
        drawerToggle.syncState();

        // Only the visible page's fragment reaches the resumed state under this behavior flag, and
        // the others stop at started. The page count is the number of tabs in the layout.
        pagerAdapter=new TabPagerAdapter(getSupportFragmentManager(),FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,tabLayout.getTabCount());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener(){
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position is used directly as the page index, so tab order and page order
                // must match.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
        // This is the reverse link, so a swipe between pages selects the matching tab.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Returning false tells NavigationView not to show the tapped item as selected, and no
        // other action is taken.
        return false;
    }
}
