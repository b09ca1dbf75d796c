/*
 * Holds one shared, lazily created DlnaRenderManager whose volatile playerEvent stays visible
 * across threads.
 */
package torvoza.mi.tplayer.dlna

import com.zxt.dlna.dmp.RenderPlayerEvent

class DlnaRenderManager {

    @Volatile
    var playerEvent:RenderPlayerEvent?=null


    companion object{
        private val managerLazy=lazy(LazyThreadSafetyMode.SYNCHRONIZED){DlnaRenderManager()}
        fun getManagerLazy()=managerLazy.value
    }
}
