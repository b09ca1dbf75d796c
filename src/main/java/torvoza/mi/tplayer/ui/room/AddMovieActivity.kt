/*
 * Builds a two-page screen whose tab buttons and pager stay in step: tapping tabTwo or tabThree
 * moves the pager, and swiping calls selectTab, so both paths end in binding.setCurrentPage.
 * tabOne opens AddMovieDialogActivity. The room-owner check applies only when a room exists.
 * initViews finishes by clicking tabTwo, so page 0 is selected on start.
 */
package torvoza.mi.tplayer.ui.room

import android.app.Activity
import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import app.binding2.TabBarBinding
import app.chat.RoomManager
import app.ui.adapter.TabPagerAdapter
import app.util.ActivityResultFragment
import app.util.AppInitializer
import dagger.hilt.android.AndroidEntryPoint
import torvoza.mi.tplayer.R
import torvoza.mi.tplayer.ui.dialog.AddMovieDialogActivity
import torvoza.mi.tplayer.ui.room.fragment.WebHistoryListFragment
import torvoza.mi.tplayer.ui.room.fragment.WebNavListFragment

@AndroidEntryPoint
class AddMovieActivity : Hilt_AddMovieActivity<TabBarBinding, Nothing>() {
    override fun getBindingLayoutId2(): Int {
        return R.layout.activity_add_movie_layout
    }

    override fun shouldShowRoomTag(): Boolean {
        return false
    }

    override fun initViews(savedInstanceState: Bundle?) {
        initTitleBar()
        //分页
        val tabAdapter = TabPagerAdapter(supportFragmentManager)
        // The order of pages fixes the indices: 0 is the nav list, reached by tabTwo, and 1 is the
        // history list, reached by tabThree.
        tabAdapter.addPage(WebNavListFragment(), "WebNavListFragment")
        tabAdapter.addPage(WebHistoryListFragment(), "WebHistoryListFragment")
        binding.pager.adapter = tabAdapter
        binding!!.tabTwo.setOnClickListener {
            binding!!.pager.setCurrentItem(0)
            selectTab(0)
        }
        binding!!.tabThree.setOnClickListener {
            binding!!.pager.setCurrentItem(1)
            selectTab(1)
        }
        binding!!.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Keeps the tab state right when the user swipes instead of tapping; the scroll
            // callbacks do nothing.
            override fun onPageSelected(position: Int) {
                selectTab(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })



        // Inside a room only the room owner may add a movie
        binding!!.tabOne.setOnClickListener{
            if(RoomManager.getInstance().hasRoom()){
                if (RoomManager.getInstance().isSelfRoomOwner){
                    // Only RESULT_OK closes this screen, so a cancelled dialog leaves the user
                    // here; errors go to ThrowablePrinter.
                    ActivityResultFragment.forActivity(this)
                        .startActivityWithExtras(
                            AddMovieDialogActivity::class.java,
                            null
                        )
                        .subscribe({
                            if (it.resultCode == Activity.RESULT_OK)
                                finish()
                        }, ThrowablePrinter.instance)
                }else{
                    AppInitializer.showToast("只有房主才能添加影片哦！");
                }
            }else {
                // Outside a room the result is ignored, so this screen stays open whatever the
                // dialog returns.
                ActivityResultFragment.forActivity(this)
                    .startActivityWithExtras(
                        AddMovieDialogActivity::class.java,
                        null
                    )
                    .subscribe()
            }
        }
        // The simulated tap selects page 0 through the same listener a real tap uses.
        binding!!.tabTwo.performClick()
    }


    /**
     * Both tab taps and pager swipes end here with the page index.
     */
    private fun selectTab(position: Int) {
        binding.setCurrentPage(position)
    }
}
