/*
 * Shows one image full-screen: a tap closes it and a long press offers to save it. Both URLs come
 * from arguments written by newInstance and are normalized lazily on first access. The saved file
 * is downloaded from the same normalized imageUrl that Glide displays.
 */
package torvoza.mi.tplayer.ui.image

import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.net.rx.ThreadTransformers
import app.util.AppInitializer
import lib.core.common.util.DownUtils
import app.util.FileUtils
import lib.core.common.util.GlideUtils
import app.util.TextFormatter
import torvoza.mi.tplayer.R
import torvoza.mi.tplayer.utils.DialogCreator
import ui.base2.BaseBindingFragment
import app.binding2.PhotoBinding

class PhotoImageFragment : BaseBindingFragment<PhotoBinding, Nothing>() {

    // Relative paths are resolved against the server host
    private val imageUrl: String by lazy {
        // A missing argument yields an empty string, which skips the prefix. The test is a
        // substring match: "/upload/a.jpg" gets the host prefix, while any value containing
        // "http", "HTTP" or GlideUtils.ROOT_PATH anywhere is left unchanged. Mixed case such as
        // "Http" is not matched.
        var url = arguments?.getString("imageUrl") ?: ""
        if (TextFormatter.isNotEmpty(url) && !url.contains(GlideUtils.ROOT_PATH) && !url.contains("http") && !url.contains("HTTP")) {
            url = "https://portal.example" + url
        }
        url
    }

    private val thumbUrl: String by lazy {
        // Uses the same rule as imageUrl. An empty result selects the placeholder branch in
        // initViews.
        var url = arguments?.getString("thumbUrl") ?: ""
        if (TextFormatter.isNotEmpty(url) && !url.contains(GlideUtils.ROOT_PATH) && !url.contains("http") && !url.contains("HTTP")) {
            url = "https://portal.example" + url
        }
        url
    }

    companion object Factory {

        fun newInstance(imageUrl: String, thumbUrl: String): PhotoImageFragment {
            val bundle = Bundle()
            // These keys must match the ones read by the lazy imageUrl and thumbUrl properties.
            bundle.putString("imageUrl", imageUrl)
            bundle.putString("thumbUrl", thumbUrl)
            val imageFragment = PhotoImageFragment()
            imageFragment.arguments = bundle
            return imageFragment
        }

    }

    override fun getBindingLayoutId(): Int {
        return R.layout.fragment_photo_view
    }

    override fun createPresenter(): Nothing? {
        return null
    }

    override fun initViews(view: View?) {
        binding.photoView.enable()
        binding.photoView.setOnClickListener {
            activity?.onBackPressed()
        }
        binding.photoView.setOnLongClickListener {
            DialogCreator.showSaveImageDialog(context) {
                AppInitializer.showToast("保存中...")
                // This runs only after the dialog is confirmed. The file is named by the current
                // epoch milliseconds, so each save writes a new file. The download runs on an IO
                // thread, and the gallery insert and toasts run on the main thread.
                val disposable = DownUtils.downUrlFile(imageUrl, FileUtils.createFile("${System.currentTimeMillis()}.jpg"))
                    .compose(ThreadTransformers.singleIoThenMain())
                    .subscribe({ filePath ->
                        FileUtils.saveToGallery(filePath, "image/jpeg")
                        AppInitializer.showToast("保存成功！")
                    }, {
                        it.printStackTrace()
                        AppInitializer.showToast("保存失败，请重试！")
                    })
                // The subscription is kept in the base fragment's composite alongside its other
                // subscriptions.
                mCompositeSubscription.add(disposable)
            }
            // Returning true consumes the long press, so the tap listener does not also close the
            // screen.
            true
        }
        // With a thumbnail, the thumbnail request is shown until the full image arrives, so no
        // placeholder is set. DATA caching keeps the original downloaded bytes on disk.
        if (TextFormatter.isNotEmpty(thumbUrl)) {
            Glide.with(binding.photoView).load(imageUrl).error(R.mipmap.ic_default_pic)
                .thumbnail(Glide.with(binding.photoView).load(thumbUrl)).diskCacheStrategy(DiskCacheStrategy.DATA).into(binding.photoView)
        } else {
            Glide.with(binding.photoView).load(imageUrl).error(R.mipmap.ic_default_pic).placeholder(R.mipmap.ic_default_pic).diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(binding.photoView)
        }
    }

    override fun fragmentShow(firstShow: Boolean) {

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
