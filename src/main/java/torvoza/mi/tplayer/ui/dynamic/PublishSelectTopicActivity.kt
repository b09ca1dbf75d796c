/*
 * Lets the user search for a topic, or create one from the typed text, and returns the chosen
 * topic name as the activity result. Typed text goes into a subject that waits for 500 ms of
 * quiet, then stores the keyword and puts the refresh view back into its loading state. The search
 * key does the same without the delay. The refresh view's refresh and load-more listeners both
 * call loadData, which asks the presenter for one page of topics for the current keyword. The
 * presenter answers through showTopics, which on the first page may put a new topic named after
 * the keyword at the top.
 */
package torvoza.mi.tplayer.ui.dynamic

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.data.bean.TopicBean
import com.common.data.bean.common.PageModel
import app.presenter.TopicPresenter
import app.net.rx.ThreadTransformers
import app.util.CollectionUtils
import app.util.KeyboardUtils
import app.util.TextFormatter
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import torvoza.mi.tplayer.R
import app.binding2.EditRefreshBinding
import app.ui.adapter.TopicAdapter2

@AndroidEntryPoint
class PublishSelectTopicActivity : Hilt_PublishSelectTopicActivity<EditRefreshBinding, TopicPresenter>(), TopicPresenter.TopicView {

    companion object {
        private val PublishSelectTopicActivity.binding3: EditRefreshBinding
            get() = binding as EditRefreshBinding

    }

    @Inject
    lateinit var presenter: TopicPresenter

    /**
     * Current search text read by loadData; only the debounced subject and the search key change
     * it.
     */
    private var keyword: String = ""

    private var mSubjectDisposable: Disposable? = null

    // Debounces typed text before starting a new search
    private val mSubject: PublishSubject<String> by lazy {
        PublishSubject.create<String>().also {
            // Only the last value after 500 ms without a newer one gets through, so typing "ab"
            // quickly updates the keyword once, to "ab". The disposable is kept so onDestroy can
            // stop it.
            mSubjectDisposable = it.debounce(500, TimeUnit.MILLISECONDS)
                .compose(ThreadTransformers.observableIoThenMain())
                .subscribe(Consumer {
                    keyword = it ?: ""
                    binding3.refreshView.showLoadingState()
                }, SubjectErrorConsumer)
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding3.titleView.setOnClickListener {
            onBackPressed()
        }
        binding3.editView.addTextChangedListener(searchWatcher)
        binding3.editView.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Reads the text from the binding and skips the debounce delay; returning true
                // consumes the search action.
                keyword = this@PublishSelectTopicActivity.binding3.text ?: ""
                KeyboardUtils.hideKeyboard(binding3.editView)
                binding3.refreshView.showLoadingState()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        val recyclerView = binding3.refreshView.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        // Refresh and load-more share loadData; the page model supplies the page index and size.
        binding3.refreshView.setListeners(this::loadData, this::loadData)
        binding3.refreshView.adapter = TopicAdapter2().apply {
            setOnItemClick {
                val intent = Intent()
                intent.putExtra("topicName", it.topicName)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
        // Emitting here forces the lazy subject, and so its subscription, to exist before any
        // typing.
        mSubject.onNext("")
        binding3.refreshView.showLoadingState()
        KeyboardUtils.showKeyboard(binding3.editView)
    }

    fun loadData(pageModel: PageModel) {
        presenter.loadTopics(keyword, pageModel.pageIndex, pageModel.pageSize)
    }

    override fun showTopics(list: MutableList<TopicBean>?) {
        if (binding3.refreshView.isFirstPage) {
            var topics = list
            // Replaces a null or empty result with a fresh mutable list so a new topic can still
            // be added.
            if (CollectionUtils.isEmpty(topics)) topics = arrayListOf()
            val size = topics?.size ?: 0
            // Name of the first result, or an empty string when there are no results.
            val map = if (size > 0) topics?.get(0)?.topicName ?: "" else ""
            if (TextFormatter.isNotEmpty(keyword) && map != keyword) {  //第一个数据不是搜索的数据，自己添加新的
                // For example, keyword "cat" with results starting at "cats" gets a new "cat"
                // entry at index 0 marked isNew; if the first result is exactly "cat", nothing is
                // added.
                topics?.add(0, TopicBean().apply {
                    this.topicName = keyword
                    this.isNew = true
                })
            }
            binding3.refreshView.setOrAddList(topics)
        } else {
            // Later pages are appended as received, with no extra entry.
            binding3.refreshView.setOrAddList(list)
        }
    }

    override fun createPresenter(): TopicPresenter {
        return presenter
    }

    override fun getBindingLayoutId2(): Int {
        return R.layout.activity_publish_select_topic
    }

    /**
     * Only afterTextChanged acts; it pushes the full current text into the debounce subject.
     */
    private val searchWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            mSubject.onNext(s.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int,
                after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int,
                count: Int) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding3.editView.removeTextChangedListener(searchWatcher)
        // Disposing ends the debounce subscription so it can no longer touch the binding after the
        // activity is destroyed.
        mSubjectDisposable?.dispose()
    }
}
