package com.common.data.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.common.data.bean.RewardBean;
import com.common.data.bean.SignWeekBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.data.api.ServerCall;

/** Daily sign-in: opening the week signs today in, and a second sign-in is refused. */
@RunWith(RobolectricTestRunner.class)
public class SignPresenterTest {
    private final List<String> said = new ArrayList<>();
    private final List<SignWeekBean> week = new ArrayList<>();
    private boolean signedToday;

    private final SignPresenter.SignView view = new SignPresenter.SignView() {
        public void onWeekListLoaded(List<? extends SignWeekBean> list) { week.addAll(list); }
        public void onSignStateChanged(boolean isTodaySigned, String signToast, String alwaysSignDay) { signedToday = isTodaySigned; said.add(alwaysSignDay); }
        public void showSuccessDialog(String title, String text) { said.add(title); }
        public void onRewardsLoaded(List<? extends RewardBean> list) { }
        public void showMsg(String msg) { said.add(msg); }
        public void showProgress(String msg) { }
        public void hideProgress() { }
    };

    @Test
    public void openingTheWeekSignsTodayInAndASecondSignInIsRefused() throws Exception {
        ServerCall.signUp("13900000101");
        SignPresenter presenter = new SignPresenter(ServerCall.users());
        presenter.attachView(null, view);

        presenter.loadSignInfo();
        for (int i = 0; i < 500 && week.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(7, week.size());
        assertTrue(signedToday);
        assertTrue(said.contains("已连续签到1天"));

        presenter.sign();
        assertTrue(said.contains("今天已经签到过了"));
    }
}
