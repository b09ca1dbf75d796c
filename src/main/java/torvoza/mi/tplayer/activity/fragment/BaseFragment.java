package torvoza.mi.tplayer.activity.fragment;

import androidx.fragment.app.Fragment;

/**
 * Base of the old version's fragments.
 */
public class BaseFragment extends Fragment {
}
