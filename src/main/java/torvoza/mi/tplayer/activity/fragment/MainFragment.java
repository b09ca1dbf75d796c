package torvoza.mi.tplayer.activity.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.materialsearchview.MaterialSearchView;
import com.antiless.support.widget.TabLayout;

import java.util.ArrayList;
import java.util.List;

import torvoza.mi.tplayer.R;

/**
 * Hosts a tabbed pager of room list fragments.
 */
public class MainFragment extends BaseFragment {
    View view;
    MaterialSearchView searchHolder;
    List<Fragment> listfragment;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view and pager are built only once. Later calls return the cached view without
        // inflating again.
        if(view==null)
        {
            view= inflater.inflate(R.layout.fragment_movie, container, false);
            listfragment = new ArrayList<>();
            New_RoomListFragment roomListFragment = new New_RoomListFragment();
            listfragment.add(roomListFragment);
            ViewPager viewPager = (ViewPager) view.findViewById(R.id.newchatroomVP);
            // The pages are managed by the activity's support FragmentManager, not by this
            // fragment's child manager.
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            ContentPagerAdapter pagerAdapter =
                    new ContentPagerAdapter(fragmentManager, listfragment);
            viewPager.setAdapter(pagerAdapter);
            TabLayout tabLayout = (TabLayout) view.findViewById(R.id.newchatroomTL);
            tabLayout.setupWithViewPager(viewPager);
            searchHolder = view.findViewById(R.id.searchHolder);
        }

        return view;
    }

    /**
     * Serves a fixed list of fragments in the order given. The page count equals the list size.
     */
    public static class ContentPagerAdapter extends FragmentPagerAdapter {

        List<Fragment> fragments;
        public ContentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }


        @Override
        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }


        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Every page gets the same title, whatever its position.
            return "双人房";
        }
    }
}
