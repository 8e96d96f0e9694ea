/*
 * Waiting screen shown after payment. It polls membership info until data arrives, then updates
 * the session and closes. startTimer emits ten ticks one second apart, the first immediately, and
 * each tick on the main thread asks MembersChecker for membership info. The first callback with
 * non-null data disposes the timer, stores the data on the logged-in user, notifies expiry
 * listeners, syncs records, shows success and finishes one second later. onDestroy also disposes
 * the timer, so no polling outlives the screen.
 */
package com.brarotia.diary.activitys

import android.view.View
import com.brarotia.diary.SleepActivity
import com.brarotia.diary.model.resp.RespLoginBean
import com.brarotia.diary.model.resp.RespMembersBeanWrapper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.TimeUnit
import unnamed.ActivityPayWaitingBinding
import unnamed.DebugLog
import unnamed.MembersChecker
import unnamed.RecordApi
import unnamed.UserSession

class PayWaitingActivity : SleepActivity<ActivityPayWaitingBinding>(false) {
    private var timerDisposable: Disposable? = null
    private var payed = false

    @Override
    override fun initView() {
        super.initView()
        // INVISIBLE hides the back button but keeps its space in the toolbar.
        getTitleBar().getToolBarBack().setVisibility(View.INVISIBLE)
        getTitleBar().getToolBarTitle().setText("会员开通中")
        startTimer()
    }

    @Override
    @JvmName("getScreenBinding") fun getViewBinding(): ActivityPayWaitingBinding {
        return binding
    }

    @Override
    override fun onDestroy() {
        timerDisposable?.dispose()
        super.onDestroy()
    }

    private fun startTimer() {
        // intervalRange(1, 10, 0, 1, SECONDS) emits 1 to 10, the first at once and then one per
        // second, so polling stops after about nine seconds if no data arrives. onBackpressureDrop
        // skips ticks the main thread has not taken yet.
        timerDisposable = Flowable.intervalRange(1, 10, 0, 1, TimeUnit.SECONDS)
            .onBackpressureDrop()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError(IntervalErrorLogger)
            .subscribe(Consumer<Long> { t ->
                DebugLog.log(
                    "intervalRange subscribe thread=" + Thread.currentThread().getName() + ",payed=" + payed + ",count=" + t
                )
                pollMembersInfo()
            }, IntervalErrorSwallower)
    }

    private fun pollMembersInfo() {
        MembersChecker.checkMembers(this::onMembersInfoLoaded)
    }

    private fun onMembersInfoLoaded(wrapper: RespMembersBeanWrapper?) {
        // A null wrapper or null data means the membership is not active yet, so the timer keeps
        // polling.
        if (wrapper == null || wrapper.data == null) return
        // Disposing first stops any further ticks from starting new checks.
        timerDisposable?.dispose()
        val bean: RespLoginBean? = UserSession.getLoginUser()
        if (bean != null) {
            bean.membersInfo = wrapper.data
        }
        UserSession.setLoginUser(bean)
        UserSession.notifyExpiryChanged()
        RecordApi.sync()
        getViewBinding().loadingView.setVisibility(View.GONE)
        getViewBinding().successView.setVisibility(View.VISIBLE)
        getViewBinding().statusText.setText("支付成功，即将退出界面")
        // finish is posted 1000 ms later, so the success text stays visible for a second.
        getViewBinding().statusText.postDelayed({ finish() }, 1000L)
    }

    override val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityPayWaitingBinding.inflate(layoutInflater)
    }
}
