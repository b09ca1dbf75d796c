/*
 * Base fragment that inflates its layout once, attaches a presenter at creation, and turns
 * lifecycle and visibility changes into a single fragmentShow callback. onResume fires
 * fragmentShow only when the view exists and the fragment is not hidden. onHiddenChanged and
 * setUserVisibleHint send a reveal back through onResume, and isFirst marks the first such call.
 * Rx subscriptions are disposed in onDestroy, and one reusable progress dialog backs the BaseView
 * methods.
 */
package ui.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.util.AppInitializer;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseFragment<P extends Presenter> extends Fragment implements BaseView {

    public ProgressDialog mProgressDialog;

    /**
     * 刷新主界面
     */
    public void refreshView() {
    }

    public boolean isPause;
    public boolean isHide;
    public boolean isInit;
    public View mFragmentView;
    public boolean isFirst = true;
    public CompositeDisposable mCompositeSubscription = new CompositeDisposable();


    @LayoutRes
    public abstract int getLayoutId();

    public abstract void initViews(View v);

    public abstract P createPresenter();

    public void initFragmentComponent() {

    }

    public abstract void fragmentShow(boolean first);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFragmentComponent();
        // The presenter is given this fragment as both view and lifecycle owner, but this base
        // keeps no reference to it.
        P presenter = createPresenter();
        if (presenter != null)
            presenter.attachView(this, this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept when the view is recreated, so initViews runs once per
        // fragment instance.
        if (mFragmentView == null) {
            mFragmentView = inflater.inflate(getLayoutId(), container, false);
            // A clickable root consumes touches on its empty areas, so they do not reach views
            // behind it.
            mFragmentView.setClickable(true);
            initViews(mFragmentView);
        }
        isInit = true;

        return mFragmentView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        mCompositeSubscription.dispose();


    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isHide = hidden;
        if (!isHide) {
            // Showing a hidden fragment calls onResume directly, so fragmentShow also fires when
            // the fragment is shown again.
            onResume();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Maps pager visibility onto the hidden flag, so invisible pages are treated like hidden
        // fragments.
        onHiddenChanged(!isVisibleToUser);
    }

    @Override
    public void onPause() {
        super.onPause();
        isPause = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        isPause = false;
        if (!isHide && isInit) {
            // Passes true only on the first visible resume and false on every later one.
            fragmentShow(isFirst);
            isFirst = false;
        }

    }

    @Override
    public void showMsg(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            AppInitializer.showToast(msg);
        }
    }

    @Override
    public void showProgress(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getActivity(),
                    ProgressDialog.STYLE_SPINNER);
        }
        mProgressDialog.setMessage(msg);
        mProgressDialog.setCanceledOnTouchOutside(false);
        // The dialog can be cancelled with back, but not by touching outside it.
        mProgressDialog.setCancelable(true);
        if (mProgressDialog.isShowing()) {
            return;
        }
        mProgressDialog.show();
    }

    @Override
    public void hideProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
