/*
 * Serves fragments by index from a list to a ViewPager through FragmentPagerAdapter. The
 * one-argument constructor starts with an empty list, while the other keeps the caller's list
 * reference, so later changes to that list are what the pager sees.
 */
package torvoza.mi.tplayer.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter {
	private List<Fragment> mFragmList;

	public ViewPagerAdapter(FragmentManager fm) {
		super(fm);
		this.mFragmList = new ArrayList<>();
		
	}

	public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragmList) {
		super(fm);
		this.mFragmList = fragmList;

	}

	@Override
	public Fragment getItem(int position) {
		// A position outside the list throws IndexOutOfBoundsException.
		return mFragmList.get(position);
	}

	@Override
	public int getCount() {
		return mFragmList.size();
	}
	
	
}
