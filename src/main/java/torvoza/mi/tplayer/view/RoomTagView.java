/*
 * Bar for the room the user is currently in, visible only while RoomManager reports a room and
 * showing its info through RoomInfoBinding. Tapping the cover asks for confirmation and exits
 * through a lazily built ExitRoomPresenter, which reports back via the ExitRoomView callbacks;
 * tapping the container opens the player screen. When the context is an AppCompatActivity the view
 * observes its lifecycle, refreshing on resume and releasing the dialog and presenter on destroy.
 */
package torvoza.mi.tplayer.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.common.data.bean.ExitRoomBean;

import app.chat.RoomManager;
import app.data.api.RoomRepository;
import app.presenter.ExitRoomPresenter;
import app.net.ApiClient;
import app.util.AppInitializer;
import app.util.NotificationHelper;
import app.util.RxBus;
import app.util.StatusBarUtils;

import torvoza.mi.tplayer.ui.dialog.PromptDialog;
import torvoza.mi.tplayer.ui.player.WjPlayerActivity;
import torvoza.mi.tplayer.utils.DialogCreator;
import app.binding2.RoomInfoBinding;
import app.player.PlayerManager;

public class RoomTagView extends ConstraintLayout implements LifecycleEventObserver, ExitRoomPresenter.ExitRoomView {
    /**
     * Field initialisers run after super(context), so getContext() is already available when the
     * layout is inflated here.
     */
    public RoomInfoBinding binding = RoomInfoBinding.inflate(LayoutInflater.from(getContext()), this, true);
    /**
     * Stays null unless the context is an AppCompatActivity, in which case no lifecycle events
     * arrive either.
     */
    public Lifecycle lifecycle;
    public ExitRoomPresenter presenter;
    public Dialog loadingDialog;

    public RoomTagView(@NonNull Context context) {
        super(context);
        if (getContext() instanceof AppCompatActivity) {
            setLifecycle(((AppCompatActivity) getContext()).getLifecycle());
        }
        binding.titleText.setAlpha(0.8f);
        binding.coverImage.setOnClickListener(v -> {
            PromptDialog dialog = DialogCreator.createTipDialog(getContext(), "确定要退出房间吗?");
            dialog.setLeftButton("确定", d -> {
                // The presenter is built on the first confirmed exit rather than in the
                // constructor, so a view that never exits never creates one.
                initPresenter();
                presenter.exitRoom();
                d.dismiss();
            });
            dialog.show();
        });
        binding.container.setOnClickListener(v -> WjPlayerActivity.Companion.start(getContext()));
        if (StatusBarUtils.hasNavigationBar(getContext())) {
            int navigationBarHeight = StatusBarUtils.getNavigationBarHeight(getContext());
            if (navigationBarHeight > 0) {
                View rootView = binding.getRoot();
                // Adds the navigation bar height to the existing bottom padding so the content
                // sits above the system navigation bar.
                rootView.setPadding(rootView.getPaddingLeft(), rootView.getPaddingTop(),
                        rootView.getPaddingRight(), navigationBarHeight + rootView.getPaddingBottom());
            }
        }
        updateVisibility();
    }

    public final void initPresenter() {
        if (presenter == null) {
            presenter = new ExitRoomPresenter(new RoomRepository(ApiClient.getInstance().getApi(), getContext()));
            presenter.attachView(null, this);
        }
    }

    @Override
    public void onRoomExited() {
        // Player reset failures are caught so notifications are still cancelled, the exit event
        // still posted and visibility still updated.
        try {
            PlayerManager.getInstance().reset();
        } catch (Exception e) {
            e.printStackTrace();
        }
        NotificationHelper.cancelAllNotifications();
        RxBus.getInstance().post(new ExitRoomBean());
        updateVisibility();
    }

    @Override
    public void hideProgress() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            updateVisibility();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            // Unregisters before teardown so no further events arrive from the destroyed owner.
            lifecycle.removeObserver(this);
            hideProgress();
            if (presenter != null) {
                presenter.detachView();
            }
        }
    }

    public void setLifecycle(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        lifecycle.addObserver(this);
    }

    @Override
    public void showMsg(String msg) {
        AppInitializer.showToast(msg);
    }

    @Override
    public void showProgress(String msg) {
        // Kept in a field so hideProgress and ON_DESTROY can dismiss it.
        loadingDialog = DialogCreator.createLoadingDialog(getContext(), msg);
    }

    public void updateVisibility() {
        if (RoomManager.getInstance().hasRoom()) {
            setVisibility(VISIBLE);
            // Room info is copied in only when the binding has none; the else branch clears it, so
            // the next room after an exit is picked up.
            if (binding.getRoomInfo() == null) {
                binding.setRoomInfo(RoomManager.getInstance().getRoomInfo());
            }
            // A TextView only scrolls a marquee ellipsize while selected, so this keeps the count
            // text moving if it uses one.
            binding.countText.setSelected(true);
        } else {
            binding.setRoomInfo(null);
            setVisibility(GONE);
        }
    }
}
