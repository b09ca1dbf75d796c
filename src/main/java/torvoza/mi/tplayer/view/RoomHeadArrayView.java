/*
 * Shows a room host's avatar beside a horizontal row of member avatars, fed by the data-binding
 * adapter bindRoomHead. That adapter stores the host id, image and VIP level on the view before
 * calling setHeadImg. setHeadImg reads those fields to draw the host avatar, then hands the member
 * URLs to a single reused CircleAvatarAdapter.
 */
package torvoza.mi.tplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.decoration.StartSpacingItemDecoration;
import app.util.DisplayUtils;

import java.util.List;

import torvoza.mi.tplayer.R;
import app.binding2.HeadListBaseBinding;
import app.ui.adapter.CircleAvatarAdapter;

public class RoomHeadArrayView extends FrameLayout {
    public HeadListBaseBinding binding;
    public CircleAvatarAdapter adapter;
    public int masterId;
    public String masterImg;
    public int masterVip;

    public RoomHeadArrayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = HeadListBaseBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // reverseLayout is true, so the first URL in the list is laid out at the end of the row.
        binding.listView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, true));
        // The start spacing passed in is the negative of the dimens_35dp size.
        binding.listView.addItemDecoration(new StartSpacingItemDecoration(-DisplayUtils.getDimensionPixels(R.dimen.dimens_35dp)));
    }

    /**
     * 主持人id，图像，vip等级
     */
    @BindingAdapter(value = {"head_list", "master_id", "master_img", "master_vip"})
    public static void bindRoomHead(RoomHeadArrayView view, List<String> userAvatars, int masterId, String masterImg, int masterVip) {
        view.masterId = masterId;
        view.masterImg = masterImg;
        view.masterVip = masterVip;
        // Must run after the three fields are assigned, because setHeadImg reads them to bind the
        // host avatar.
        view.setHeadImg(userAvatars);
    }

    public void setHeadImg(List<String> userAvatars) {
        HeadView.bindHead(binding.avatarView, masterId, masterImg, masterVip, false);
        // Created once and reused; later calls only swap in the new URL list.
        if (adapter == null) {
            adapter = new CircleAvatarAdapter();
        }
        adapter.setUrls(userAvatars);
        binding.listView.setAdapter(adapter);
    }
}
