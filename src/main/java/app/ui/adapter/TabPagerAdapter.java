/*
 * Maps each ViewPager position to a newly built page fragment, with the page count fixed by the
 * constructor argument rather than by the cases in getItem.
 */
package app.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alvolor.fiverrforbuyersandbusiness.ui.main.dummy.dummy.MyListFragment;
import com.alvolor.fiverrforbuyersandbusiness.ui.main.dummy.dummy.MyListFragment2;
import com.alvolor.fiverrforbuyersandbusiness.ui.main.dummy.dummy.MyListFragment3;

/**
 * Gives the ViewPager one page per tab: the categories list, the pro list and the fee calculator.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {

    /**
     * Public and mutable, so later writes change getCount's result without touching getItem.
     */
    public int numOfTabs;

    public TabPagerAdapter(@NonNull FragmentManager fragmentManager, int behavior, int numOfTabs) {
        super(fragmentManager, behavior);
        this.numOfTabs = numOfTabs;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Every position from 2 upward falls to default; for example, numOfTabs 5 makes pages 2, 3
        // and 4 all MyListFragment3.
        switch (position) {
            case 0:
                return new MyListFragment();
            case 1:
                return new MyListFragment2();
            default:
                return new MyListFragment3();
        }
    }

    @Override
    public int getCount() {
        // Only this value bounds the positions the pager asks getItem for.
        return this.numOfTabs;
    }
}
