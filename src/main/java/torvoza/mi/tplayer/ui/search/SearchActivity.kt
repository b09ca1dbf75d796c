/*
 * Runs a search screen with four fragment pages and a tag list of past keywords. History reads and
 * writes run as Rx Single chains built from this package's function objects, and each result
 * replaces the tags through showHistory. Each subscription is added to disposables. The radio
 * group and ViewPager2 drive each other: checking a button moves the pager and sets
 * currentSearcher, and selecting a page checks the matching button. Pressing the keyboard search
 * action or tapping a tag stores a non-empty keyword, then calls search on the current fragment.
 */
package torvoza.mi.tplayer.ui.search

import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import app.net.rx.ThreadTransformers
import app.binding2.PickerBinding
import app.ui.adapter.FragmentStateTabAdapter
import ui.base2.BaseBindingFragment
import app.util.Analytics
import app.util.DisplayUtils
import app.util.KeyboardUtils
import app.util.TextFormatter
import com.common.data.bean.SearchHistoryBean
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Single
import io.reactivex.functions.Consumer
import torvoza.mi.tplayer.R
import torvoza.mi.tplayer.ui.search.fragment.SearchDynamicFragment
import torvoza.mi.tplayer.ui.search.fragment.SearchRoomFragment
import torvoza.mi.tplayer.ui.search.fragment.SearchTopicFragment
import torvoza.mi.tplayer.ui.search.fragment.SearchUserFragment
import torvoza.mi.tplayer.view.FlowLayout
import ui.base.BaseView
import ui.base.Presenter

@AndroidEntryPoint
class SearchActivity : Hilt_SearchActivity<PickerBinding, Presenter<BaseView>>() {
    /**
     * Each lazy fragment instance is handed both to the pager adapter and to currentSearcher, so
     * search calls go to the same objects the adapter was given.
     */
    private val topicFragment by lazy { SearchTopicFragment() }
    private val dynamicFragment by lazy { SearchDynamicFragment() }
    private val roomFragment by lazy { SearchRoomFragment() }
    private val userFragment by lazy { SearchUserFragment() }

    /**
     * Becomes null when the radio group reports an unknown id, such as -1 when its selection is
     * cleared; the ?. calls then skip searching.
     */
    private var currentSearcher: BaseBindingFragment<*, *>? = null

    // Keeps the tab radio buttons in sync with the selected page
    private val onPageChangeCallback: ViewPager2.OnPageChangeCallback by lazy {
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // These positions must match the addFragment order below. Checking a button here
                // fires the radio-group listener, so a swipe also runs a search on the newly
                // selected fragment.
                when (position) {
                    0 -> binding.bgTopic.isChecked = true
                    1 -> binding.bgDynamic.isChecked = true
                    2 -> binding.bgRoom.isChecked = true
                    3 -> binding.bgUser.isChecked = true
                    else -> {}
                }
            }
        }
    }

    /**
     * This screen uses no presenter.
     */
    override fun providePresenter(): Nothing? = null

    override fun getBindingLayoutId2() = R.layout.activity_search_layout

    override fun initViews(savedInstanceState: Bundle?) {
        binding.headerView.setOnClickListener { onBackPressed() }
        binding.imageView.setOnClickListener { clearHistory() }
        // Styles the history tags: gray text at size 12, a big margin on the right and bottom
        // sides, and an oval stroked background.
        binding.tagLayout.itemTextColor = ContextCompat.getColor(this, R.color.gray1)
        binding.tagLayout.itemTextSize = 12
        binding.tagLayout.setItemMargin(
            0,
            0,
            DisplayUtils.getDimensionPixels(R.dimen.normal_margin_big),
            DisplayUtils.getDimensionPixels(R.dimen.normal_margin_big)
        )
        binding.tagLayout.setItemPadding(
            DisplayUtils.getDimensionPixels(R.dimen.normal_margin_big),
            DisplayUtils.getDimensionPixels(R.dimen.normal_margin_medium),
            DisplayUtils.getDimensionPixels(R.dimen.normal_margin_big),
            DisplayUtils.getDimensionPixels(R.dimen.normal_margin_medium)
        )
        binding.tagLayout.setItemBackgroundResource(R.drawable.bg_stroke_solid_white_oval)
        // A tapped tag goes through the same path as a typed keyword, so it is saved again as one
        // new row and searched.
        binding.tagLayout.setOnItemClickListener(object : FlowLayout.OnItemClickListener {
            override fun onItemClick(position: Int, view: TextView) {
                binding.inputView.setText(view.text.toString())
                submitSearch()
            }

            override fun onItemSelected(position: Int, view: TextView) {}
        })

        // The empty string only starts the chain; InitialHistoryFunction ignores it.
        val searchDisposable = Single.just("")
            .map(InitialHistoryFunction)
            .compose(ThreadTransformers.singleIoThenMain())
            .subscribe(Consumer { showHistory(it) }, LoadHistoryErrorLogger)
        disposables.add(searchDisposable)

        // Only the search action is consumed, by returning true; other actions return false so
        // they keep their default handling.
        binding.inputView.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    KeyboardUtils.hideKeyboard(binding.inputView)
                    submitSearch()
                    return@setOnEditorActionListener true
                }
                else -> {}
            }
            return@setOnEditorActionListener false
        }

        // The order of addFragment calls sets the page positions 0 to 3 that both listeners depend
        // on.
        binding.viewPager2.adapter = FragmentStateTabAdapter(this).apply {
            addFragment(topicFragment, "topicFragment")
            addFragment(dynamicFragment, "dynamicFragment")
            addFragment(roomFragment, "roomFragment")
            addFragment(userFragment, "userFragment")
        }

        // Each branch smooth-scrolls the pager, selects that tab's fragment and logs the same
        // event name with a tab-specific label. It then searches with the current binding.title,
        // using an empty string when that is null.
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.bg_dynamic -> {
                    binding.viewPager2.setCurrentItem(1, true)
                    currentSearcher = dynamicFragment
                    Analytics.logEventWithType("shouye_sousuo", "动态")
                }
                R.id.bg_room -> {
                    binding.viewPager2.setCurrentItem(2, true)
                    currentSearcher = roomFragment
                    Analytics.logEventWithType("shouye_sousuo", "房间")
                }
                R.id.bg_topic -> {
                    binding.viewPager2.setCurrentItem(0, true)
                    currentSearcher = topicFragment
                    Analytics.logEventWithType("shouye_sousuo", "话题")
                }
                R.id.bg_user -> {
                    binding.viewPager2.setCurrentItem(3, true)
                    currentSearcher = userFragment
                    Analytics.logEventWithType("shouye_sousuo", "用户")
                }
                else -> currentSearcher = null
            }
            currentSearcher?.search(binding.title ?: "")
        }
        binding.viewPager2.registerOnPageChangeCallback(onPageChangeCallback)

        // Sets the topic page as the starting searcher directly and logs the same event the topic
        // button logs. It then runs a first search with the current title.
        KeyboardUtils.showKeyboard(binding.inputView)
        currentSearcher = topicFragment
        Analytics.logEventWithType("shouye_sousuo", "话题")
        currentSearcher?.search(binding.title ?: "")
    }

    /**
     * Deletes all history, then reloads it; the empty string passes unchanged through
     * SearchHistoryClearer and is ignored by ReloadHistoryFunction.
     */
    private fun clearHistory() {
        val disposable = Single.just("")
            .map(SearchHistoryClearer)
            .map(ReloadHistoryFunction)
            .compose(ThreadTransformers.singleIoThenMain())
            .subscribe(Consumer { showHistory(it) }, ClearHistoryErrorLogger)
        disposables.add(disposable)
    }

    /**
     * Saves the keyword without duplicates, then reloads the recent list so the tags show the new
     * entry.
     */
    private fun saveSearchKeyword(keyword: String) {
        val disposable = Single.just(keyword)
            .map(SaveAndQueryHistoryFunction)
            .map(SearchHistoryFunction)
            .compose(ThreadTransformers.singleIoThenMain())
            .subscribe(Consumer { showHistory(it) }, SaveHistoryErrorLogger)
        disposables.add(disposable)
    }

    /**
     * An empty keyword is not saved but is still passed to search. For example, "" skips
     * saveSearchKeyword and calls search(""), while "abc" is stored first and then searched.
     */
    private fun submitSearch() {
        val keyword = binding.title ?: ""
        if (TextFormatter.isNotEmpty(keyword)) {
            saveSearchKeyword(keyword)
        }
        currentSearcher?.search(keyword)
    }

    /**
     * Removes all tags first, so each call replaces the list instead of adding to it; an empty
     * list leaves no tags.
     */
    private fun showHistory(list: List<SearchHistoryBean>) {
        binding.tagLayout.removeAllViews()
        for (bean in list) {
            binding.tagLayout.addTag(bean.title)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The callback registered in initViews is removed here, so the pager no longer refers to
        // this activity's binding.
        binding.viewPager2.unregisterOnPageChangeCallback(onPageChangeCallback)
    }
}
