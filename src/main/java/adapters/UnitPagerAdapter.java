package adapters;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import sk.valretix.tssmonitoring.fragments.main.MainMapFragment;
import sk.valretix.tssmonitoring.fragments.main.UnitListFragment;

/**
 * MainActivity's pager: page 0 is the unit list, page 1 the map of all units. Offline there is
 * only the list. Both pages get the items as their "units" argument when they are made, and
 * setItems hands later lists to the pages that exist.
 */
public class UnitPagerAdapter extends FragmentStatePagerAdapter {
    private ArrayList<Object> items;
    /**
     * Starts at 2, so the first layout shows both pages. Only setItems changes it.
     */
    private int pageCount = 2;
    private UnitListFragment listFragment;
    private MainMapFragment mapFragment;

    /**
     * Only the page on screen is resumed, so the page's onResume tells the activity which page
     * shows.
     */
    public UnitPagerAdapter(FragmentManager fm, ArrayList<Object> items) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.items = items;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Fragment page = position == 0 ? new UnitListFragment() : new MainMapFragment();
        Bundle args = new Bundle();
        // Pages made later read the items held at that moment, which is why setItems also replaces
        // this field.
        args.putSerializable("units", items);
        page.setArguments(args);
        return page;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The super call may return a page restored from saved state instead of a new one from
        // getItem, so the references are captured here.
        Object page = super.instantiateItem(container, position);
        if (page instanceof UnitListFragment) {
            listFragment = (UnitListFragment) page;
        } else {
            mapFragment = (MainMapFragment) page;
        }
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object page) {
        // Clears the map reference so setItems stops feeding a map page the pager has dropped.
        if (page == mapFragment) {
            mapFragment = null;
        }
        super.destroyItem(container, position, page);
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    /**
     * The map page goes when the pager shrinks to the list alone; the pages that stay are kept.
     */
    @Override
    public int getItemPosition(@NonNull Object page) {
        // With POSITION_NONE the pager removes the map page on notifyDataSetChanged. Going back to
        // 2 pages makes a fresh map through getItem.
        return page instanceof MainMapFragment && pageCount < 2 ? POSITION_NONE : POSITION_UNCHANGED;
    }

    /**
     * @param pageCount 2 online (list and map), 1 offline (list only)
     */
    public void setItems(ArrayList<Object> items, int pageCount) {
        this.items = items;
        if (listFragment != null) {
            listFragment.updateUnits(items);
        }
        // Offline the map page is about to be removed, so it gets no new units.
        if (mapFragment != null && pageCount > 1) {
            mapFragment.setUnits(items);
        }
        // Notifies only when the count changes, so an ordinary refresh leaves the existing pages
        // in place.
        if (this.pageCount != pageCount) {
            this.pageCount = pageCount;
            notifyDataSetChanged();
        }
    }
}
