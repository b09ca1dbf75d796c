/*
 * A bottom sheet shows a four-column grid of video apps; tapping one either hands off to that app
 * after a Wi-Fi check or opens AddMovieActivity. onCreateDialog builds everything: it posts a
 * DlnaBean on RxBus, fills the step texts according to isCreatingRoom, and loads APP_LIST into the
 * grid. Taps go from the adapter's selectListener to dealClick, which branches on whether the
 * entry has a package name and calls castToApp for app entries. isCreatingRoom is read only in
 * onCreateDialog, so it must be set before the dialog is shown.
 */
package torvoza.mi.tplayer.ui.dialog

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater

import androidx.recyclerview.widget.GridLayoutManager

import app.binding2.RecyclerBinding
import app.decoration.GridSpacingItemDecoration
import app.player.AppInstallUtils
import app.ui.adapter.SelectAppDelegate
import app.util.AppInitializer
import app.util.DisplayUtils
import app.util.RxBus
import app.util.TextFormatter
import app.util.WifiUtils

import com.common.data.bean.DlnaBean
import com.common.data.bean.SelectAppBean
import com.qq.e.R

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import torvoza.mi.tplayer.ui.room.AddMovieActivity

// Apps offered for casting; the entry without a package name opens AddMovieActivity
private val APP_LIST = listOf(
    SelectAppBean().apply {
        name = "bilibili"
        icon = R.mipmap.icon_bilibili
        packageName = "tv.danmaku.bili"
    },
    SelectAppBean().apply {
        name = "腾讯视频"
        icon = R.mipmap.icon_tencent
        packageName = "com.tencent.qqlive"
    },
    SelectAppBean().apply {
        name = "优酷"
        icon = R.mipmap.icon_youku
        packageName = "com.youku.phone"
    },
    SelectAppBean().apply {
        name = "爱奇艺"
        icon = R.mipmap.icon_aqy
        packageName = "com.qiyi.video"
    },
    SelectAppBean().apply {
        name = "人人视频"
        icon = R.mipmap.icon_rrdy
        packageName = "com.zhongduomei.rrmj.society"
    },
    SelectAppBean().apply {
        name = "搜狐视频"
        icon = R.mipmap.icon_sohu
        packageName = "com.sohu.sohuvideo"
    },
    SelectAppBean().apply {
        name = "芒果TV"
        icon = R.mipmap.icon_mgtv
        packageName = "com.hunantv.imgo.activity"
    },
    SelectAppBean().apply {
        name = "添加网站"
        icon = R.mipmap.icon_browser
    }

)

class SelectAppDialog : BottomSheetDialogFragment() {
    // Inflated on first access with no parent, which happens in onCreateDialog, so a context must
    // already be attached.
    val binding by lazy {
        RecyclerBinding.inflate(LayoutInflater.from(context), null, false)
    }
    // true-创建房间 false-添加电影
    var isCreatingRoom = true
    // The adapter's selectListener routes each tapped SelectAppBean into dealClick.
    val adapter by lazy {
        SelectAppDelegate().apply {
            selectListener = { item ->
                dealClick(item)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, which runs before onCreateDialog, so the theme is in place
        // when the dialog is built.
        setStyle(STYLE_NORMAL, R.style.AppDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A new DlnaBean is posted every time the dialog is created, before any content is set.
        RxBus.getInstance().post(DlnaBean())

        dialog.setContentView(binding.root)

        // Step 2 reads the same in both modes; only the title and the step 3 text depend on
        // isCreatingRoom.
        binding.leftView.text=
            "2.点击投屏按钮，选择“" + resources.getString(R.string.app_name) + "”";
        if (isCreatingRoom) {
            binding.titleView.text = "创建房间"
            binding.rightView.text =
                "3.返回" + resources.getString(R.string.app_name) + "创建房间后，就可以邀请好友们一起观看啦~"
        } else {
            binding.titleView.text = "添加电影"
            binding.rightView.text =
                "3.返回" + resources.getString(R.string.app_name) + "添加电影，就可以邀请好友们一起观看啦~"
        }
        binding.footerView.setOnClickListener {
            dismiss()
        }
        binding.recyclerView.apply {
            // The column count of 4 is repeated in GridSpacingItemDecoration below, and the two
            // must stay equal for the spacing to line up.
            layoutManager = GridLayoutManager(this@SelectAppDialog.context, 4)
            addItemDecoration(
                GridSpacingItemDecoration(
                    4,
                    DisplayUtils.getDimensionPixels(R.dimen.space_8)
                )
            )
            adapter = this@SelectAppDialog.adapter
        }
        // The same shared top-level list is handed to the adapter on every creation.
        adapter.setItems(APP_LIST)
        // Touching outside does not close the sheet, which leaves footerView's click as the
        // visible way out.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    fun dealClick(appBean: SelectAppBean) {
        try {
            // The "添加网站" entry has no packageName, so it takes the else branch.
            if (TextFormatter.isNotEmpty(appBean.packageName)) {
                val packageName = appBean.packageName
                castToApp(packageName)
            } else {
                // The request is started on the host activity with code 2, so the result goes to
                // that activity's onActivityResult and not to this fragment; if activity is null
                // nothing starts, but dismiss still runs.
                activity?.startActivityForResult(
                    Intent(activity, AddMovieActivity::class.java),
                    2
                )
                dismiss()
            }
        } catch (e: Exception) {
            // On an exception the message is passed to showToast and the dialog is not
            // dismissed.
            AppInitializer.showToast("操作时出错，请重试！")
            e.printStackTrace()
        }
    }

    fun castToApp(packageName: String) {
        // Without Wi-Fi it returns before dismiss, so the sheet stays open for another choice.
        if (!WifiUtils.isWifiConnected()) {
            AppInitializer.showToast("请先打开WIFI，再选择投屏软件！")
            return
        }
        // Either branch is followed by dismiss; only the Wi-Fi check keeps the dialog up.
        if (AppInstallUtils.isAppInstalled(context, packageName)) {
            AppInstallUtils.launchOrInstallApp(context, packageName)
        } else {
            AppInstallUtils.showInstallPrompt(context, packageName)
        }
        dismiss()
    }
}
