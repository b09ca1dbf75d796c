/*
 * Shows a fixed, read-only list of profile fields for a UserBean taken from the fragment
 * arguments. It has no presenter: the presenter type is Nothing and createPresenter returns null.
 * The rows are built once, on the first show, and handed to the refresh layout's KeyValueAdapter.
 * No refresh or load-more listeners are set, so the list never reloads.
 */
package torvoza.mi.tplayer.ui.user.ftagment

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.common.data.bean.KeyValueBean
import com.common.data.bean.UserBean

import app.binding2.RefreshBinding
import app.decoration.PaddingItemDecoration
import app.util.DisplayUtils
import app.util.TextFormatter

import torvoza.mi.tplayer.R
import app.ui.adapter.KeyValueAdapter
import ui.base2.BaseBindingFragment

/**
 * 个人信息
 */
class UserInfoFragment : BaseBindingFragment<RefreshBinding, Nothing>() {
    override fun getBindingLayoutId(): Int {
        return R.layout.refresh_view
    }

    val userBean: UserBean by lazy {
        arguments?.getSerializable("userBean") as UserBean
    }

    /**
     * Sets up a vertical list with item padding from the item_margin and margin dimensions, and an
     * empty KeyValueAdapter to be filled by showUserInfo.
     */
    override fun initViews(view: View?) {
        binding.refreshLayout.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.refreshLayout.recyclerView.addItemDecoration(
            PaddingItemDecoration(
                DisplayUtils.getDimensionPixels(R.dimen.item_margin), DisplayUtils.getDimensionPixels(R.dimen.item_margin),
                DisplayUtils.getDimensionPixels(R.dimen.margin),
                DisplayUtils.getDimensionPixels(R.dimen.item_margin)
            )
        )
        binding.refreshLayout.adapter = KeyValueAdapter()
    }

    override fun fragmentShow(isFirst: Boolean) {
        if (isFirst) {
            showUserInfo()
        }
    }

    /**
     * Builds five rows in a fixed order: ID, height, weight, relationship status and region. The
     * height, weight and relationship values are formatted by TextFormatter. An empty cityName
     * shows as "未知" instead.
     */
    fun showUserInfo() {
        val infoList = ArrayList<KeyValueBean>()
        infoList.add(KeyValueBean("ID号", userBean.userId.toString()))
        infoList.add(KeyValueBean("身高", TextFormatter.formatHeight(userBean.stature)))
        infoList.add(KeyValueBean("体重", TextFormatter.formatWeight(userBean.weight)))
        infoList.add(KeyValueBean("感情", TextFormatter.formatMarriageStatus(userBean.emotion)))
        infoList.add(KeyValueBean("地区", if (TextFormatter.isEmpty(userBean.cityName)) "未知" else userBean.cityName))
        binding.refreshLayout.setOrAddList(infoList)
    }

    override fun createPresenter(): Nothing? {
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
