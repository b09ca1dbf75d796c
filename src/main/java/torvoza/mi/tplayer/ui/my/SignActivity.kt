/*
 * Runs the daily sign-in screen: a four-column grid for the week's sign-in days and a list of
 * rewards, both filled by presenter callbacks. initViews sets up the views and asks the presenter
 * for sign info and rewards. Tapping nameView signs in, and a successful sign-in reloads the sign
 * info before showing SignSuccessDialog. Sign state arrives through onSignStateChanged and is
 * written into the binding's existing setters.
 */
package torvoza.mi.tplayer.ui.my

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.decoration.GridSpacingItemDecoration
import app.decoration.PaddingItemDecoration
import app.chat.UserManager
import app.util.DisplayUtils
import app.util.StatusBarUtils
import com.common.data.bean.RewardBean
import com.common.data.bean.SignWeekBean
import com.common.data.mvp.presenter.SignPresenter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import torvoza.mi.tplayer.R
import torvoza.mi.tplayer.ui.adapter.SignRewardAdapter
import torvoza.mi.tplayer.ui.dialog.SignSuccessDialog
import app.ui.adapter.SignWeekAdapter
import app.binding2.UserProfileBinding

@AndroidEntryPoint
class SignActivity : Hilt_SignActivity<UserProfileBinding, SignPresenter>(), SignPresenter.SignView {
    @Inject
    lateinit var presenter: SignPresenter

    /**
     * Each adapter is created on first access through the weekAdapter and rewardAdapter getters at
     * the end of the class, and initViews reaches both before any load is requested.
     */
    private val weekAdapterLazy = lazy { SignWeekAdapter() }
    private val rewardAdapterLazy = lazy { SignRewardAdapter() }

    override fun initViews(savedInstanceState: Bundle?) {
        initTitleBar()
        binding.apply {
            val paddingTop = StatusBarUtils.getStatusBarHeight(this@SignActivity)
            // Adds the status bar height to frameLayout's top padding and keeps the other
            // paddings; this is skipped when the reported height is zero or less.
            if (paddingTop > 0) {
                frameLayout.setPadding(
                        frameLayout.paddingLeft,
                        frameLayout.paddingTop + paddingTop,
                        frameLayout.paddingRight,
                        frameLayout.paddingBottom)
            }
            // The grid and its spacing decoration both use four columns.
            listView.layoutManager = GridLayoutManager(this@SignActivity, 4)
            listView.addItemDecoration(GridSpacingItemDecoration(4, DisplayUtils.getDimensionPixels(R.dimen.margin_20)))
            listView.adapter = weekAdapter

            recyclerView.layoutManager = LinearLayoutManager(this@SignActivity)
            recyclerView.addItemDecoration(PaddingItemDecoration(DisplayUtils.getDimensionPixels(R.dimen.margin_14)))
            recyclerView.adapter = rewardAdapter

            nameView.setOnClickListener { this@SignActivity.presenter.sign() }
            setUser(UserManager.get().user)
        }
        presenter.loadSignInfo()
        presenter.loadRewards()
    }

    override fun providePresenter(): SignPresenter {
        return presenter
    }

    /**
     * Replaces the grid's items with the week list from the presenter.
     */
    override fun onWeekListLoaded(list: List<SignWeekBean?>) {
        weekAdapter.setItems(list)
    }

    override fun showSuccessDialog(title: String, text: String) {
        // Reloads the sign info so the label and streak text reflect the new state, then shows the
        // dialog.
        presenter.loadSignInfo()
        SignSuccessDialog(this, title, text).show()
    }

    override fun onSignStateChanged(isTodaySigned: Boolean, signToast: String, alwaysSignDay: String) {
        binding.apply {
            // Reuses the profile binding's setters: the streak text goes to nickname, the toast
            // text goes to city, and the sign label goes to signature, which reads "已签到" once
            // today is signed.
            setNickname(alwaysSignDay)
            setCity(signToast)
            setSignature(if (isTodaySigned) "已签到" else "立即签到")
        }
    }

    override fun onRewardsLoaded(list: List<RewardBean?>) {
        rewardAdapter.setItems(list)
    }

    override fun getBindingLayoutId2(): Int {
        return R.layout.activity_sign_layout
    }

    private val rewardAdapter: SignRewardAdapter
        get() = rewardAdapterLazy.value

    private val weekAdapter: SignWeekAdapter
        get() = weekAdapterLazy.value
}
