/*
 * Edits the signed-in user's profile in place. Each field opens a picker, an image chooser or a
 * text input, and the result goes to AvatarPresenter at once. The saves shown set the changed flag
 * first, and finish reports RESULT_OK only when that flag is set, so the caller can tell whether
 * anything was edited. onProfileUpdated redraws from UserManager on start and after each save. The
 * companion holds the age range, the sex labels and the tag-row builder that HomeMyFragment also
 * uses.
 */
package torvoza.mi.tplayer.ui.my

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import app.binding2.UserInfoBinding4
import app.chat.UserManager
import app.presenter.AvatarPresenter
import app.util.AppInitializer
import app.util.DisplayUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import torvoza.mi.tplayer.R
import torvoza.mi.tplayer.ui.image.MatisseCustomActivity
import torvoza.mi.tplayer.view.FlowLayout

/**
 * 修改我的资料：头像、昵称、性别、年龄、签名、标签，每项修改后立即保存
 */
@AndroidEntryPoint
class ChangeMyInfoActivity : Hilt_ChangeMyInfoActivity<UserInfoBinding4, AvatarPresenter>(), AvatarPresenter.AvatarView {

    companion object {
        const val MIN_AGE = 18
        private const val REQUEST_NICKNAME = 1
        private const val REQUEST_SIGNATURE = 2
        private const val REQUEST_TAGS = 3

        /**
         * Ages 18 to 60 inclusive make 43 entries, so list index i stands for MIN_AGE + i.
         */
        fun ageItems(): List<String> = (MIN_AGE..60).map { "${it}岁" }

        fun sexItems(): List<String> = listOf("男", "女")

        /**
         * Lets helper classes in this package set the private flag.
         */
        fun markChanged(activity: ChangeMyInfoActivity, changed: Boolean) {
            activity.changed = changed
        }

        /** 标签行：第一项（提示或标题）之后是逗号分隔的标签，与UserInfoActivity的flowLayout一样；点标签即点这一行 */
        fun showTags(flow: FlowLayout, tags: String?) {
            // Keeps child 0, the hint or title, and removes the rest, so the layout must already
            // hold that first child.
            flow.removeViews(1, flow.childCount - 1)
            flow.setItemMargin(0, 0, DisplayUtils.getDimensionPixels(R.dimen.dp8), DisplayUtils.getDimensionPixels(R.dimen.dp8))
            flow.setItemPadding(DisplayUtils.getDimensionPixels(R.dimen.dp8), DisplayUtils.getDimensionPixels(R.dimen.dp5),
                DisplayUtils.getDimensionPixels(R.dimen.dp8), DisplayUtils.getDimensionPixels(R.dimen.dp5))
            flow.itemBackgroundResource = R.drawable.ic_tag_border
            // Splits on commas and drops empty pieces, so "a,,b" adds a and b; only the whole
            // string is trimmed, and a null string adds nothing.
            tags?.trim()?.split(",")?.filter { it.isNotEmpty() }?.forEach { flow.addTag(it) }
            // Tapping any tag performs a click on the row, so the row's own listener decides what
            // opens.
            flow.setOnItemClickListener { _, _ -> flow.performClick() }
        }
    }

    @Inject
    lateinit var presenter: AvatarPresenter

    /**
     * Set before each save request shown here, so it marks an attempted edit, not a confirmed one.
     */
    private var changed = false

    override fun getBindingLayoutId2(): Int = R.layout.activity_change_my_info

    override fun providePresenter(): AvatarPresenter = presenter

    override fun initViews(savedInstanceState: Bundle?) {
        onProfileUpdated()
        binding.avatarView.setOnClickListener {
            // Asks for one image. Only a non-empty selection uploads its first item, and a failure
            // shows the error message as a toast.
            MatisseCustomActivity.selectImages(this, 1).subscribe({
                if (it.isNotEmpty()) {
                    markChanged(this, true)
                    presenter.uploadAvatar(it[0])
                }
            }, { AppInitializer.showToast(it.message) }).let(disposables::add)
        }
        binding.nicknameText.setOnClickListener {
            // Each request code ties an input screen to the field that onActivityResult saves.
            startActivityForResult(Intent(this, InputInfoActivity::class.java)
                .putExtras(InputInfoActivity.createBundle("修改昵称", 12, "请输入昵称", "保存")), REQUEST_NICKNAME)
        }
        binding.signatureText.setOnClickListener {
            startActivityForResult(Intent(this, InputInfoActivity::class.java)
                .putExtras(InputInfoActivity.createBundle("修改签名", 30, "请输入签名", "保存")), REQUEST_SIGNATURE)
        }
        binding.flowTags.setOnClickListener {
            startActivityForResult(Intent(this, MyTagActivity::class.java), REQUEST_TAGS)
        }
        // Gender and age use listener objects that reach back to this activity for its presenter.
        binding.genderText.setOnClickListener(SexClickListener(this))
        binding.ageText.setOnClickListener(AgeClickListener(this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and missing data are ignored, so changed stays as it was.
        if (resultCode != Activity.RESULT_OK || data == null) return
        when (requestCode) {
            REQUEST_NICKNAME -> data.getStringExtra("info")?.let { save("nickname", it) }
            REQUEST_SIGNATURE -> data.getStringExtra("info")?.let { save("signature", it) }
            // Tags are trimmed before saving, the same as in HomeMyFragment.
            REQUEST_TAGS -> data.getStringExtra("tags")?.let { save("tags", it.trim()) }
        }
    }

    private fun save(key: String, value: Any) {
        markChanged(this, true)
        presenter.updateProfile(key, value)
    }

    override fun onProfileUpdated() {
        binding.setUser(UserManager.get().user)
        showTags(binding.flowTags, UserManager.get().user.tags)
        // The hint child shows only when no tags follow it.
        binding.flowTags.getChildAt(0).isVisible = binding.flowTags.childCount == 1
    }

    override fun finish() {
        // With no edit no result is set, so the caller gets the default RESULT_CANCELED.
        if (changed) setResult(Activity.RESULT_OK)
        super.finish()
    }
}
