/*
 * Shows two DynamicFragment pages in a ViewPager with a tab bar: the first has isAllUser set to
 * true and the second has it set to false. It also offers search and publish actions. refreshView
 * forwards to the page that is showing, which lets a successful publish reload the visible list.
 * The publish result subscription is added to mCompositeSubscription along with the fragment's
 * other subscriptions.
 */
package torvoza.mi.tplayer.ui.home.fragment

import android.view.View
import app.util.ActivityResultFragment
import app.util.ActivityUtils
import app.util.Analytics
import app.util.StatusBarUtils
import torvoza.mi.tplayer.R
import app.binding2.HomeTabBinding
import app.ui.adapter.TabPagerAdapter
import ui.base2.BaseBindingFragment
import torvoza.mi.tplayer.ui.dynamic.PublishActivity
import torvoza.mi.tplayer.ui.search.SearchActivity

//广场
class HomeSquareFragment : BaseBindingFragment<HomeTabBinding, Nothing>() {

    private val pagerAdapter: TabPagerAdapter by lazy {
        TabPagerAdapter(childFragmentManager)
    }

    override fun fragmentShow(isFirst: Boolean) {

    }

    override fun initViews(view: View?) {
        binding.root.setPadding(binding.root.paddingLeft,
            binding.root.paddingTop + StatusBarUtils.getStatusBarHeight(context),
            binding.root.paddingRight, binding.root.paddingBottom)
        // The order in which pages are added sets the tab order, and refreshView finds the current
        // page by that index.
        val dynamicFragment1 = DynamicFragment()
        dynamicFragment1.isAllUser = true
        pagerAdapter.addPage(dynamicFragment1, "动态")

        val dynamicFragment2 = DynamicFragment()
        dynamicFragment2.isAllUser = false
        pagerAdapter.addPage(dynamicFragment2, "关注")

        binding.viewPager.adapter = pagerAdapter
        // Titles are read only after both pages have been added, so the tab bar gets both.
        binding.tabLayout.setTitleList(pagerAdapter.getTitles())
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        binding.subtitleView.setOnClickListener {
            ActivityUtils.startActivity(context, SearchActivity::class.java)
            Analytics.logEvent("shouye_sousuo_dianji");
        }
        binding.titleView.setOnClickListener {
            // 发布成功（RESULT_OK）后刷新当前列表
            ActivityResultFragment.forActivity(requireActivity()).startActivityWithExtras(PublishActivity::class.java, null)
                .subscribe({ if (it.isSuccess) refreshView() }, {}).let(mCompositeSubscription::add)
            Analytics.logEvent("guangchang_chuangjian_dianji");
        }
    }

    override fun refreshView() {
        // currentItem indexes the pages added in initViews; the page is cast so that its own
        // refreshView can be called.
        val fragment = pagerAdapter.getFragments()[binding.viewPager.currentItem]
        (fragment as BaseBindingFragment<*, *>).refreshView()
    }

    override fun getBindingLayoutId(): Int {
        return R.layout.fragment_square
    }

    /**
     * Nothing as the presenter type allows only null here, so this fragment has no presenter.
     */
    override fun createPresenter(): Nothing? = null
}
