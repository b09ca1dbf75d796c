/*
 * Lets the user edit the current room's cover image, name and password and submits them through
 * the injected presenter. Initial values come from RoomManager's roomSetting, and the cover strip
 * is filled with the default images, with the room's current cover put in front. The name and
 * password rows open InputInfoActivity for a result, and the cover row runs the image picker and
 * then a crop, each writing back into the binding or coverPath. The settingsChanged flag records
 * these edits so that a back press asks for confirmation. When the presenter calls
 * onSettingsLoaded, the screen shows a toast and closes.
 */
package torvoza.mi.tplayer.ui.room

import android.net.Uri
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.yalantis.ucrop.UCrop

import app.binding2.ListTitleBinding
import app.ui.adapter.SingleSelectAdapter
import app.config.room.DefaultRoomImages
import app.decoration.HorizontalSpacingItemDecoration
import app.chat.RoomManager
import app.presenter.RoomUpdatePresenter
import app.util.DisplayUtils
import app.util.FileUtils
import lib.base.core.util.StartActForResultUtils
import app.util.TextFormatter
import lib.base.core.util.ToastUtils

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import torvoza.mi.tplayer.R
import torvoza.mi.tplayer.ui.dialog.PromptDialog
import torvoza.mi.tplayer.ui.image.MatisseCustomActivity
import torvoza.mi.tplayer.ui.my.InputInfoActivity
import torvoza.mi.tplayer.utils.DialogCreator

@AndroidEntryPoint
class RoomSettingActivity : Hilt_RoomSettingActivity<ListTitleBinding, RoomUpdatePresenter>(), RoomUpdatePresenter.RoomView {

    @Inject
    lateinit var presenter: RoomUpdatePresenter
    override fun createPresenter(): RoomUpdatePresenter = presenter

    /**
     * Set only by the name, password and crop results; onBackPressed reads it to decide whether to
     * show the exit prompt.
     */
    private var settingsChanged = false

    override fun getBindingLayoutId2(): Int = R.layout.activity_room_setting

    private val viewBinding2 get() = binding as ListTitleBinding

    /**
     * Holds a default or stored image url, or a local file path after a crop, and is sent to
     * updateRoom unchanged; it stays empty when nothing is picked and the room has no image.
     */
    private var coverPath = ""
    /**
     * Built lazily on first use in initViews; tapping an item scrolls the strip to it and makes
     * that item the cover to save.
     */
    private val iconAdapter by lazy {
        val adapter = SingleSelectAdapter()
        adapter.setClickListener { position, item ->
            viewBinding2.listView.scrollToPosition(position)
            coverPath = item
        }
        adapter
    }

    override fun initViews(savedInstanceState: Bundle?) {
        initTitleBar()
        viewBinding2.titleBar.setRightTitle("保存") {
            // A null title or subtitle in the binding is sent as an empty string.
            presenter.updateRoom(coverPath, viewBinding2.title ?: "", viewBinding2.subtitle ?: "")
        }
        val iconsRecyclerView = viewBinding2.listView
        iconsRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        viewBinding2.listView.addItemDecoration(
            HorizontalSpacingItemDecoration(
                DisplayUtils.getDimensionPixels(R.dimen.cover_spacing_home_top),
                0, 0,
                DisplayUtils.getDimensionPixels(R.dimen.spacing_home),
                DisplayUtils.getDimensionPixels(R.dimen.spacing_home)
            )
        )
        iconsRecyclerView.adapter = iconAdapter
        viewBinding2.nameView.setOnClickListener {
            // The name input is capped at 40 characters.
            val bundle = InputInfoActivity.createBundle("编辑房间名字", 40, "请输入房间名字（最多40字）", "确定")
            bundle.putBoolean("canNull", true)
            StartActForResultUtils.get(this)
                .startActivityWithExtras(InputInfoActivity::class.java, bundle)
                .subscribe({ result ->
                    if (result.isSuccess) {
                        settingsChanged = true
                        val name = result.data.getStringExtra("info")
                        viewBinding2.setTitleText(name)
                    }
                }, {})
        }
        viewBinding2.countView.setOnClickListener {
            val bundle =
                InputInfoActivity.createBundle("编辑房间密码", 4, "请输入房间密码", "确定")
            bundle.putBoolean("onlyNumber", true)
            bundle.putBoolean("canNull", true)
            StartActForResultUtils.get(this)
                .startActivityWithExtras(InputInfoActivity::class.java, bundle)
                .subscribe({ result ->
                    if (result.isSuccess) {
                        settingsChanged = true
                        val subtitle = result.data.getStringExtra("info")
                        viewBinding2.setSubtitleText(subtitle)
                    }
                }, {})

        }
        viewBinding2.hintView.setOnClickListener {
            MatisseCustomActivity.pickImageUris(this).subscribe(
                {
                    // Only the first picked uri is cropped; picker errors are shown as a toast.
                    startCrop(it[0])
                }, {
                    ToastUtils.show(it.message)
                    it.printStackTrace()
                }
            )
        }
        // Seeds the name and password from the loaded room setting, and passes null when no
        // setting is loaded.
        viewBinding2.setTitleText(RoomManager.get().roomSetting?.room_name)
        viewBinding2.setSubtitleText(RoomManager.get().roomSetting?.pwd)
        for (url in DefaultRoomImages.DEFAULT_ROOM_IMAGES) {
            iconAdapter.appendItem(url)
        }
        // An existing cover is placed before the defaults and becomes the starting coverPath, so
        // saving without a change keeps it.
        val url = RoomManager.get().roomSetting?.img
        if (TextFormatter.isNotEmpty(url)) {
            coverPath = url!!
            iconAdapter.prependItem(coverPath)
        }
    }

    private fun startCrop(uri: Uri) {
        disposables.add(
            StartActForResultUtils.get(this).startForResult(
                MatisseCustomActivity.buildCropIntent(this, uri, 700, 308)
            ).subscribe(
                {
                    if (it.isSuccess && it.data != null) {
                        settingsChanged = true
                        // The cropped output uri is turned into a file path, added at position 0
                        // and scrolled into view, so the newest crop shows first and is the one
                        // saved.
                        coverPath = FileUtils.getFilePathByUri(UCrop.getOutput(it.data))
                        iconAdapter.prependItem(coverPath)
                        iconAdapter.notifyDataSetChanged()
                        viewBinding2.listView.scrollToPosition(0)
                    }
                }, { it.printStackTrace() }
            )
        )
    }

    override fun onSettingsLoaded() {
        ToastUtils.show("信息更新成功！")
        finish()
    }

    override fun onBackPressed() {
        // With unsaved edits, only the left button closes the screen; otherwise back behaves
        // normally.
        if (settingsChanged) {
            val promptDialog = DialogCreator.createTipDialog(this, "确定要房间退出设置吗？")
            promptDialog.setLeftButton("退出", object : PromptDialog.ButtonCallback {
                override fun onClick2(dialog: PromptDialog) {
                    dialog.dismiss()
                    finish()
                }
            })
            promptDialog.show()
        } else {
            super.onBackPressed()
        }
    }
}
