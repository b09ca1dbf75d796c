/*
 * Base for MVP screens. onCreate builds the presenter, attaches it to the screen, then sets the
 * layout and calls initView. While the screen is in the foreground it listens on RxBus for
 * BaseBean errors and toasts them. It also owns one progress dialog and a CompositeDisposable that
 * is cleared on destroy.
 */
package com.common.data.mvp.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.util.AppInitializer;
import app.util.RxBus;

import com.common.data.bean.common.BaseBean;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import ui.base.BaseView;
import ui.base.Presenter;

/**
 * MVP页面基类：创建并绑定presenter，订阅随页面销毁释放
 */
public abstract class BaseActivity<P extends Presenter> extends AppCompatActivity implements BaseView {

    public ProgressDialog mProgressDialog;
    public CompositeDisposable disposables = new CompositeDisposable();
    // 服务端的错误提示（RxBus）只在前台页面显示
    public Disposable errorSubscription;

    @LayoutRes
    public int getLayoutId() {
        // Subclasses override this; onCreateInit passes the value straight to setContentView.
        return 0;
    }

    /**
     * 空页面布局，0表示没有
     */
    @LayoutRes
    public int getEmptyLayoutId() {
        return 0;
    }

    public abstract P createPresenter();

    /**
     * 初始化页面
     */
    public void initView(Bundle savedInstanceState) {
    }

    /**
     * 设置布局并初始化页面
     */
    public void onCreateInit(Bundle savedInstanceState) {
        setContentView(getLayoutId());
        initView(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is attached before onCreateInit, so initView can already use it. A null
        // presenter is skipped.
        P presenter = createPresenter();
        if (presenter != null)
            presenter.attachView(this, this);
        onCreateInit(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed before super.onDestroy, so its window is not left open after the
        // activity goes.
        hideProgress();
        super.onDestroy();
        // Disposes subscriptions added during the activity's life; later additions will not run.
        disposables.dispose();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume: each resume subscribes again, and this dispose keeps only one
        // listener alive at a time.
        if (errorSubscription != null) errorSubscription.dispose();
    }

    @Override
    public void onResume() {
        super.onResume();
        errorSubscription = RxBus.getInstance().observe(this, BaseBean.class).subscribe(bean -> showMsg(bean.error));
    }

    @Override
    public void showMsg(String msg) {
        // Empty messages are dropped.
        if (!TextUtils.isEmpty(msg)) {
            AppInitializer.showToast(msg);
        }
    }

    @Override
    public void showProgress(String msg) {
        // An empty message shows nothing. Otherwise one dialog is created on first use and reused,
        // with its text replaced on each call.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this, ProgressDialog.STYLE_SPINNER);
        }
        mProgressDialog.setMessage(msg);
        mProgressDialog.setCanceledOnTouchOutside(false);
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    @Override
    public void hideProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
