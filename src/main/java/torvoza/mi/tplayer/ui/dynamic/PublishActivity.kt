/*
 * Screen for writing a post: a text input with a character counter, a three-column grid of picked
 * media, an optional place and an optional topic. The place and topic come back from
 * PublishSelectAddressActivity and PublishSelectTopicActivity through ActivityResultFragment. They
 * are kept in fields and in the binding until the title bar's right action sends everything to the
 * presenter. onPublishSuccess sets RESULT_OK and closes the screen. The text watcher is added in
 * initViews and removed in onDestroy.
 */
package torvoza.mi.tplayer.ui.dynamic

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.decoration.GridSpacingItemDecoration
import app.presenter.PublishPresenter
import app.util.ActivityResultFragment
import app.util.AppInitializer
import app.util.DisplayUtils
import app.util.TextFormatter
import torvoza.mi.tplayer.R
import torvoza.mi.tplayer.ui.image.MatisseCustomActivity
import torvoza.mi.tplayer.ui.image.SeeImageActivity
import torvoza.mi.tplayer.utils.DialogCreator
import app.binding2.EditPageBinding
import app.ui.adapter.MediaPickAdapter

@AndroidEntryPoint
class PublishActivity : Hilt_PublishActivity<EditPageBinding, PublishPresenter>(), MediaPickAdapter.MediaPickListener, PublishPresenter.PublishView {
    @Inject
    lateinit var presenter: PublishPresenter
    /**
     * Place fields stay empty and 0.0 until an address is picked, and they are passed to publish
     * as they are.
     */
    private var poiName = ""
    private var address = ""
    private var latitude = 0.0
    private var longitude = 0.0

    private val adapter: MediaPickAdapter by lazy { MediaPickAdapter() }

    override fun getBindingLayoutId2(): Int = R.layout.activity_publish_layout

    override fun initViews(savedInstanceState: Bundle?) {
        initTitleBar()
        (binding as EditPageBinding).inputView.addTextChangedListener(textWatcher)
        (binding as EditPageBinding).titleBar.setRightTitle("发布") {
            // Trimming first means text made only of spaces or line breaks takes the else branch
            // and no request is sent.
            val content = (binding as EditPageBinding).inputText?.trim()
            if (TextFormatter.isNotEmpty(content)) {
                // The single-video flag and the current item list are read from the adapter at tap
                // time, so they reflect every pick made so far.
                presenter.publish(content, adapter.isSingleVideo(), adapter.itemList, poiName, address,
                    latitude, longitude, (binding as EditPageBinding).subtitle ?: "")
            } else {
                AppInitializer.showToast("请输入内容！")
            }
        }
        (binding as EditPageBinding).listView.layoutManager = GridLayoutManager(this, 3)
        (binding as EditPageBinding).listView.addItemDecoration(GridSpacingItemDecoration(3, DisplayUtils.getDimensionPixels(R.dimen.y18), DisplayUtils.getDimensionPixels(R.dimen.y18), DisplayUtils.getDimensionPixels(R.dimen.y18)))
        adapter.setListener(this)
        (binding as EditPageBinding).listView.adapter = adapter
        // Starting from an empty list means the grid first shows only the add control, which
        // reaches onAddClick.
        adapter.setItems(ArrayList())
        (binding as EditPageBinding).caption = "0/500"
        (binding as EditPageBinding).subtitle = intent.getStringExtra("topicName")
        (binding as EditPageBinding).footerView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                ActivityResultFragment.forActivity(this@PublishActivity).startActivityWithExtras(PublishSelectAddressActivity::class.java, null).subscribe({
                    // Results that are not a success are ignored, so the place shown before stays
                    // as it was.
                    if (it.isSuccess) {
                        val data = it.getData()
                        // A success with no data clears the footer text.
                        if (data == null) {
                            (binding as EditPageBinding).footerText = ""
                            return@subscribe
                        }
                        // Each value falls back to an empty string or 0.0 when its extra is
                        // missing, then the footer shows the place name.
                        poiName = it.getData().getStringExtra("poiName") ?: ""
                        address = it.getData().getStringExtra("address") ?: ""
                        latitude = it.getData().getDoubleExtra("lat", 0.0)
                        longitude = it.getData().getDoubleExtra("lon", 0.0)
                        (binding as EditPageBinding).footerText = poiName
                    }
                }, {

                })
            }
        })
        (binding as EditPageBinding).subtitleView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                ActivityResultFragment.forActivity(this@PublishActivity).startActivityWithExtras(PublishSelectTopicActivity::class.java, null).subscribe({
                    if (it.isSuccess) {
                        val data = it.getData()
                        if (data == null) {
                            (binding as EditPageBinding).subtitle = ""
                            return@subscribe
                        }
                        (binding as EditPageBinding).subtitle = it.getData().getStringExtra("topicName") ?: ""
                    }
                }, {

                })
            }
        })
    }

    override fun onPublishSuccess() {
        AppInitializer.showToast("动态发布成功，请刷新列表查看！")
        // RESULT_OK lets the screen that opened this one know a post was made.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun providePresenter(): PublishPresenter = presenter

    override fun onItemClick(position: Int, url: String?) {
        // Opens the viewer over the whole picked list, starting at the tapped position.
        SeeImageActivity.startImageList(this, null, adapter.itemList, position)
    }

    override fun onDestroy() {
        super.onDestroy()
        (binding as EditPageBinding).inputView.removeTextChangedListener(textWatcher)
    }

    override fun onAddClick() {
        // When the adapter's limit is 9 the picker offers all media types with up to 9 picks;
        // otherwise only images, capped at the adapter's current limit.
        val subscribe = if (adapter.maxSelectCount == 9) {
            MatisseCustomActivity.pickAllMediaWithCamera(this, 9).subscribe({
                adapter.addItems(it)
            }, {
                AppInitializer.showToast(it.message)
                it.printStackTrace()
            })
        } else {
            MatisseCustomActivity.pickImagesWithCamera(this, adapter.maxSelectCount).subscribe({
                adapter.addItems(it)
            }, {
                AppInitializer.showToast(it.message)
                it.printStackTrace()
            })
        }
        // The subscription goes into the inherited disposables so the pending pick is tracked with
        // the screen's other work.
        disposables.add(subscribe)
    }

    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable) {
            (binding as EditPageBinding).caption = s.length.toString() + "/500"
        }
    }

    override fun showProgress(msg: String?) {
        // The dialog is kept in the inherited progressDialog field rather than a local variable.
        progressDialog = DialogCreator.createLoadingDialog(this, msg, false)
    }
}
