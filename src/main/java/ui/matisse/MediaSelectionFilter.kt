/*
 * Matisse filter that keeps each pick to one short video or to images only, and applies to every
 * MIME type. In mode 0 it rejects videos over 60 seconds. It then records the checked item's type
 * in hasVideo and publishes that type and its uri to MatisseCustomActivity. In any other mode it
 * rejects videos, and rejects everything when hasVideo is set.
 */
package ui.matisse

import android.content.Context

import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.IncapableCause
import com.zhihu.matisse.internal.entity.Item

import com.zhihu.matisse.filter.Filter

import torvoza.mi.tplayer.ui.image.MatisseCustomActivity

class MediaSelectionFilter : Filter() {
    private var hasVideo = false
    private var mode = 0

    override fun constraintTypes(): Set<MimeType> = MimeType.ofAll()

    override fun filter(context: Context, item: Item): IncapableCause? {
        if (mode == 0) {
            // For example a duration of 75,000 ms exceeds 60 * 1000 and is refused; returning null
            // below means accepted.
            if (item.isVideo && item.duration > 60 * 1000) {
                return IncapableCause("不能选取时长超过60秒的视频！")
            }
            hasVideo = item.isVideo
            MatisseCustomActivity.isVideo = hasVideo
            MatisseCustomActivity.videoUri = item.uri
        } else {
            if (hasVideo) {
                return if (item.isVideo) IncapableCause("一次只能选取一个视频！")
                else IncapableCause("只能选取视频或图片一种类型！")
            } else if (item.isVideo) {
                return IncapableCause("只能选取视频或图片一种类型！")
            }
        }
        return null
    }

    fun setMode(mode: Int) {
        this.mode = mode
    }
}
