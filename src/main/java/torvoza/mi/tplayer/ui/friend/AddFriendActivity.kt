/*
 * Sends a friend request for the user id passed in the intent when the text view is tapped, and
 * closes the screen once the presenter reports that the request was sent.
 */
package torvoza.mi.tplayer.ui.friend

import android.os.Bundle
import com.media.app.R
import app.presenter.AddRequestPresenter
import app.binding2.TitleEditBinding2
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AddFriendActivity : Hilt_AddFriendActivity<TitleEditBinding2, AddRequestPresenter>(), AddRequestPresenter.AddRequestView {

    @get:JvmName("userIdExtra")
    val userId by lazy { intent.getIntExtra("userId", 0) }

    @Inject
    lateinit var presenter: AddRequestPresenter

    override fun initViews(savedInstanceState: Bundle?) {
        binding.textView.setOnClickListener {
            // A null binding text is sent as an empty string.
            presenter.sendAddRequest(userId, binding.text ?: "")
        }
    }

    override fun createPresenter(): AddRequestPresenter = presenter

    override fun onAddRequestSent() {
        finish()
    }

    override fun getBindingLayoutId2(): Int = R.layout.activity_add_friend_layout
}
