/*
 * Lets the user edit a list of up to 20 tags and returns it to the caller as one comma-joined
 * string. Chosen tags live in selectFlowLayout, which starts with the current user's stored tags.
 * Suggestions fill tagFlow once the presenter's loadTags answers through showTags. Tapping a
 * suggestion copies it into the selection after canAddTag checks the limit and duplicates, and
 * tapping a chosen tag removes it. The title bar's save action collects the selection into the
 * result Intent and finishes.
 */
package torvoza.mi.tplayer.ui.my

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.chat.UserManager
import app.binding2.TagsBinding
import app.presenter.TagPresenter
import app.util.AppInitializer
import app.util.CollectionUtils
import app.util.DisplayUtils
import com.common.base.util.StartActForResultUtils
import com.common.data.bean.TagBean
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import torvoza.mi.tplayer.R
import torvoza.mi.tplayer.view.FlowLayout

@AndroidEntryPoint
class MyTagActivity : Hilt_MyTagActivity<TagsBinding, TagPresenter>(), TagPresenter.TagView {

    @Inject
    lateinit var presenter: TagPresenter
    /**
     * Suggestions from the presenter; this stays null until showTags runs, and renderTags does
     * nothing while it is null or empty.
     */
    private var tagList: List<TagBean>? = null
    /**
     * Running position in tagList that is never reset, so each renderTags call continues where the
     * previous one stopped.
     */
    private var tagIndex = 0
    /**
     * Replaced by the list size in renderTags before it is used as the modulus.
     */
    private var tagCount = 13
    /**
     * Number of suggestions drawn per batch, not counting the fixed add entry.
     */
    private val slotCount = 9

    override fun initViews(savedInstanceState: Bundle?) {
        initTitleBar()
        binding.apply {
            titleBar.setRightTitle("保存") {
                // Joins the chosen tags' texts in display order, each followed by a comma; for
                // example, a and b give "a,b," before the last comma is cut off.
                val builder = StringBuilder()
                for (i in 0 until selectFlowLayout.childCount) {
                    val tag = (selectFlowLayout.getChildAt(i) as TextView).text.toString()
                    builder.append(tag).append(",")
                }
                val data = Intent()
                // With no tags chosen, the extra is still set, to a single space instead of a
                // joined list, so the caller always receives a "tags" value.
                if (builder.isNotEmpty()) {
                    builder.setLength(builder.length - 1)
                    data.putExtra("tags", builder.toString())
                } else {
                    data.putExtra("tags", " ")
                }
                setResult(Activity.RESULT_OK, data)
                finish()
            }
            selectFlowLayout.setItemTextColor(ContextCompat.getColor(this@MyTagActivity, R.color.color_ff4188))
            selectFlowLayout.itemTextSize = 13
            selectFlowLayout.setItemMargin(0, 0,
                    DisplayUtils.getDimensionPixels(R.dimen.margin_10),
                    DisplayUtils.getDimensionPixels(R.dimen.margin_7))
            selectFlowLayout.setItemPadding(DisplayUtils.getDimensionPixels(R.dimen.margin_8),
                    DisplayUtils.getDimensionPixels(R.dimen.margin_10),
                    DisplayUtils.getDimensionPixels(R.dimen.margin_8),
                    DisplayUtils.getDimensionPixels(R.dimen.margin_10))
            selectFlowLayout.itemBackgroundResource = R.drawable.ic_tag_border
            selectFlowLayout.setOnItemClickListener(object : FlowLayout.OnItemClickListener {
                override fun onItemLongClick(position: Int, view: TextView?) {
                }

                // Tapping a chosen tag drops it from the selection.
                override fun onItemClick(position: Int, view: TextView) {
                    selectFlowLayout.removeItem(position)
                }
            })

            tagFlow.setItemTextColor(ContextCompat.getColor(this@MyTagActivity, R.color.color_33))
            tagFlow.itemTextSize = 13
            tagFlow.setItemMargin(0, 0,
                    DisplayUtils.getDimensionPixels(R.dimen.margin_10),
                    DisplayUtils.getDimensionPixels(R.dimen.margin_7))
            tagFlow.setItemPadding(DisplayUtils.getDimensionPixels(R.dimen.margin_8),
                    DisplayUtils.getDimensionPixels(R.dimen.margin_10),
                    DisplayUtils.getDimensionPixels(R.dimen.margin_8),
                    DisplayUtils.getDimensionPixels(R.dimen.margin_10))
            tagFlow.itemBackgroundResource = R.drawable.ic_tag_bg
            tagFlow.setOnItemClickListener(object : FlowLayout.OnItemClickListener {
                override fun onItemLongClick(position: Int, view: TextView?) {
                }

                override fun onItemClick(position: Int, view: TextView) {
                    // Index 0 is the "+添加" entry, which renderTags always adds first, so tapping
                    // it opens the input screen instead of being taken as a tag.
                    if (position == 0) {
                        // Asks for a custom tag through InputInfoActivity; the entered text comes
                        // back in the "info" extra and goes through the same checks as a
                        // suggestion.
                        val bundle = InputInfoActivity.createBundle("创建标签", 10, "请输入标签", "确定")
                        val disposable = StartActForResultUtils.get(this@MyTagActivity)
                                .startActivityWithExtras(InputInfoActivity::class.java, bundle)
                                .subscribe({
                                    if (it.isSuccess) {
                                        val str = it.data.getStringExtra("info")
                                        if (canAddTag(str)) {
                                            selectFlowLayout.addItem(str)
                                        }
                                    }
                                }, {})
                        // Kept in disposables together with the activity's other subscriptions.
                        disposables.add(disposable)
                    } else if (canAddTag(view.text.toString())) {
                        selectFlowLayout.addItem(view.text.toString())
                    }
                }
            })
            // Tapping the title shows the next batch of suggestions.
            titleView.setOnClickListener {
                renderTags()
            }
            // Stored tags are one comma-separated string, and empty pieces, such as the one in
            // "a,,b", are dropped.
            val tags = UserManager.get().user.tags.trim()
                    .split(",").filter { it.isNotEmpty() }
            for (tag in tags) {
                selectFlowLayout.addItem(tag)
            }
        }
        presenter.loadTags()
    }

    private fun canAddTag(tag: String?): Boolean {
        // Refuses once 20 tags are chosen (childCount above 19) or when the text already appears
        // in the selection, showing a toast in either case.
        return if (binding.selectFlowLayout.childCount > 19) {
            AppInitializer.showToast("最多只能选择20个标签！")
            false
        } else if (binding.selectFlowLayout.valueList.contains(tag)) {
            AppInitializer.showToast("您已经拥有该标签了！")
            false
        } else {
            true
        }
    }

    /**
     * Called by the presenter with the loaded suggestions; it stores them and shows the first
     * batch.
     */
    override fun showTags(result: List<TagBean>) {
        tagList = result
        renderTags()
    }

    // Shows the next batch of suggested tags, cycling through the loaded list.
    private fun renderTags() {
        if (CollectionUtils.isNotEmpty(tagList)) {
            val list = tagList!!
            tagCount = list.size
            binding.apply {
                // Clears the old batch first so the item positions match the new batch.
                tagFlow.removeAllViews()
                tagFlow.addItem("+添加")
                for (i in 0 until slotCount) {
                    // Reads tagIndex and then advances it, wrapping by list size. With 12 tags the
                    // first batch uses indices 0 to 8, and the second uses 9, 10, 11 and then 0 to
                    // 5, leaving tagIndex at 18. A list shorter than nine repeats names within one
                    // batch.
                    tagFlow.addItem(list[tagIndex++ % tagCount].name)
                }
            }
        }
    }

    override fun providePresenter(): TagPresenter {
        return presenter
    }

    override fun getBindingLayoutId2(): Int {
        return R.layout.activity_my_tag_layout
    }
}
