/*
 * Loads the week's sign-in list, signs today and loads task rewards through UserRepository, and
 * passes the results to SignView. Both week results go through showWeek. showWeek also remembers
 * whether today is signed, so sign() can refuse a second attempt without calling the server.
 */
package com.common.data.mvp.presenter

import app.data.api.UserRepository
import app.net.rx.BaseObserver
import com.common.data.bean.RewardBean
import com.common.data.bean.SignWeekBean
import ui.base.BasePresenter
import ui.base.BaseView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * 每日签到：本周签到情况（CODE_430）、今日签到（CODE_430 带 sign=1）和任务奖励（CODE_431）
 */
class SignPresenter @Inject constructor(
    private val interactor: UserRepository,
) : BasePresenter<SignPresenter.SignView>() {

    /**
     * Set only by showWeek, so it stays false until a week list has arrived.
     */
    private var todaySigned = false

    fun loadSignInfo() {
        interactor.getSignWeek(object : BaseObserver<List<SignWeekBean>>(this) {
            override fun onSuccess(data: List<SignWeekBean>) {
                showWeek(data)
            }
        })
    }

    fun sign() {
        if (todaySigned) {
            view?.showMsg("今天已经签到过了")
            return
        }
        interactor.signToday(object : BaseObserver<List<SignWeekBean>>(this) {
            override fun onSuccess(data: List<SignWeekBean>) {
                showWeek(data)
                val today = data.firstOrNull { it.date == today() }
                // The success dialog appears only if the returned list marks today with status 1.
                if (today != null && today.status == 1) {
                    view?.showSuccessDialog("签到成功", "获得${today.amount}金币")
                }
            }

            override fun onError(e: Throwable) {
                view?.showMsg(e.message)
            }
        })
    }

    fun loadRewards() {
        interactor.getRewardList(object : BaseObserver<List<RewardBean>>(this) {
            override fun onSuccess(data: List<RewardBean>) {
                view?.onRewardsLoaded(data)
            }
        })
    }

    private fun showWeek(week: List<SignWeekBean>) {
        val index = week.indexOfFirst { it.date == today() }
        todaySigned = index >= 0 && week[index].status == 1
        // 连续签到天数：从今天往前数
        var days = 0
        // Example: dates Mon, Tue and Wed (today) have statuses 1, 1, 0. Index is 2 and
        // todaySigned is false, so counting starts at Tue and gives 2 days. If today is absent,
        // index is -1 and the count is 0.
        var i = if (todaySigned) index else index - 1
        while (i >= 0 && week[i].status == 1) {
            days++
            i--
        }
        view?.onWeekListLoaded(week)
        view?.onSignStateChanged(todaySigned, if (todaySigned) "今日已签到" else "今日未签到", "已连续签到${days}天")
    }

    /**
     * Locale.US keeps the digits ASCII, so the text compares equal to the list's date strings
     * whatever the device language.
     */
    private fun today() = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())

    interface SignView : BaseView {
        fun onWeekListLoaded(list: List<SignWeekBean?>)
        fun onSignStateChanged(isTodaySigned: Boolean, signToast: String, alwaysSignDay: String)
        fun showSuccessDialog(title: String, text: String)
        fun onRewardsLoaded(list: List<RewardBean?>)
    }
}
