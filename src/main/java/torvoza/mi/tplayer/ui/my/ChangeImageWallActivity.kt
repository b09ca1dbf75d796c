/*
 * Lets the user edit their image wall: the current featureWall images fill a three-column grid,
 * new images are picked through MatisseCustomActivity, and tapping an image opens the whole list
 * in SeeImageActivity. The save button uploads the adapter's full list through the presenter. The
 * cached user's featureWall changes only when onSaveSuccess is called, and the screen then
 * finishes with RESULT_OK.
 */
package torvoza.mi.tplayer.ui.my

import android.app.Activity
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.adapter.MediaPickAdapter
import app.binding2.ListTitleBinding2
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.decoration.GridSpacingItemDecoration
import app.chat.UserManager
import app.presenter.ImageUploadPresenter
import app.util.AppInitializer
import app.util.DisplayUtils
import torvoza.mi.tplayer.R
import torvoza.mi.tplayer.ui.image.MatisseCustomActivity
import torvoza.mi.tplayer.ui.image.SeeImageActivity

@AndroidEntryPoint
class ChangeImageWallActivity : Hilt_ChangeImageWallActivity<ListTitleBinding2, ImageUploadPresenter>(), ImageUploadPresenter.ImageUploadView, MediaPickAdapter.MediaPickListener {

    @Inject
    lateinit var presenter: ImageUploadPresenter
    private val adapter: MediaPickAdapter by lazy { MediaPickAdapter() }

    override fun getBindingLayoutId2(): Int = R.layout.activity_recycler_view

    override fun initViews(savedInstanceState: Bundle?) {
        super.initTitleBar()
        binding.mTitleBar.setTitleStr("我的形象墙")
        binding.mTitleBar.setRightTitle("保存") {
            presenter.uploadImages(adapter.itemList)
        }
        binding.mRecyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.mRecyclerView.setPadding(DisplayUtils.getDimensionPixels(2131165350), 0,DisplayUtils.getDimensionPixels(R.dimen.dp_55), 0)
        // The column count of 3 matches the GridLayoutManager span above, and the same dp_10
        // dimension is passed for all three spacing values.
        binding.mRecyclerView.addItemDecoration(GridSpacingItemDecoration(3, DisplayUtils.getDimensionPixels(R.dimen.dp_10), DisplayUtils.getDimensionPixels(R.dimen.dp_10), DisplayUtils.getDimensionPixels(R.dimen.dp_10)))
        adapter.setListener(this)
        binding.mRecyclerView.adapter = adapter
        adapter.setItems(UserManager.get().user.featureWall)
    }

    override fun providePresenter(): ImageUploadPresenter {
        return presenter
    }

    override fun onItemClick(position: Int, url: String?) {
        SeeImageActivity.startImageList(this, null, adapter.itemList, position)
    }

    override fun onAddClick() {
        // Picks at most remainingSlots more images and appends them to the adapter. The
        // subscription is kept in disposables, and a failed pick only prints its stack trace.
        disposables.add(
            MatisseCustomActivity.selectImages(this, adapter.remainingSlots)
                .subscribe({ adapter.addItems(it) }, { it.printStackTrace() })
        )
    }

    override fun onSaveSuccess() {
        AppInitializer.showToast("保存成功！")
        // This is written only after the upload succeeds, so leaving the screen without saving
        // keeps the cached wall as it was.
        UserManager.get().user.featureWall = adapter.itemList
        setResult(Activity.RESULT_OK)
        finish()
    }
}
