package torvoza.mi.tplayer.activity.fragment;

/**
 * Declares no members of its own; everything comes from BaseFragment.
 */
public class MovieFragment extends BaseFragment {
}
