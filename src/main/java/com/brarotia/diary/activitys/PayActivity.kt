/*
 * Membership purchase screen: it loads pay configurations, lets the user pick a plan, and then
 * creates and pays an order through PaymentManager. Loading shows a loading view with a retry
 * option. Each plan pick stores the plan and price in two fields that startPayment reads later. A
 * pay click needs the agreement checkbox ticked; if it is not, a confirm dialog ticks it and
 * continues. The screen registers as a UserSession listener in initView and removes itself in
 * onDestroy, and it closes whenever the expiry state changes.
 */
package com.brarotia.diary.activitys

import android.text.method.LinkMovementMethod
import android.view.View
import com.androidnetworking.error.ANError
import com.blankj.utilcode.util.StringUtils
import com.brarotia.diary.R
import com.brarotia.diary.SleepActivity
import com.brarotia.diary.dialog.MembersInfoPopup
import com.brarotia.diary.model.resp.RespOrderInfoBeanWrapper
import unnamed.ActivityPayBinding
import unnamed.ActivityTracker
import unnamed.ConfirmCallback
import unnamed.AgreementFormatter
import unnamed.ApiCallback
import unnamed.ApiResponse
import unnamed.ExpiryHandler
import unnamed.MembershipType
import unnamed.LoginRouter
import unnamed.PaymentManager
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.XPopup
import unnamed.NumberUtils
import unnamed.ResultConsumer
import unnamed.ServerTime
import unnamed.SleepDiaryApi
import unnamed.ToastUtils
import unnamed.UserChangeListener
import unnamed.UserSession

/**
 * 购买会员页面
 */
class PayActivity : SleepActivity<ActivityPayBinding>(false), UserChangeListener {
    /**
     * The plan and price picked in the pay item group. Both stay null until a selection callback
     * runs, and startPayment will not go on while either is null.
     */
    private var vipPlan: MembershipType? = null
    private var vipPrice: Float? = null

    @Override
    override fun initIntent() {
        super.initIntent()
        val toast: String? = getIntent().getStringExtra("toast")
        // The message passed in the launching intent is shown only when it is non-empty.
        if (!StringUtils.isEmpty(toast)) {
            ToastUtils.show(toast)
        }
    }

    @Override
    override fun initView() {
        super.initView()
        // Paired with removeListener in onDestroy, so onExpiryChanged can finish this screen only
        // while it exists.
        UserSession.addListener(this)
        getTitleBar().getToolBarTitle().setText("开通会员")
        getViewBinding().checkBox.setText(AgreementFormatter.format(ActivityTracker.getString(R.string.vip_agreement)))
        // LinkMovementMethod lets any clickable spans in the formatted agreement text react to
        // taps.
        getViewBinding().checkBox.setMovementMethod(LinkMovementMethod.getInstance())
        getViewBinding().payNow.setOnClickListener { view: View? -> onPayClick() }
        getViewBinding().membersInfo.setOnClickListener { view: View? -> showMembersInfo() }
        // Only expired members see this renewal prompt, which includes the stored expiry
        // description.
        if (UserSession.isExpired()) {
            getViewBinding().vipInfo.setText(
                """
                    您的会员已到期：${UserSession.getLoginUser()?.membersInfo?.expired_time_des} 请续费开通
                    """.trimIndent()
            )
        }
        loadPayConfigs()
    }

    private fun loadPayConfigs() {
        getViewBinding().loadingView.showLoading()
        // Retry runs this whole load again, so the listener is set again on every call.
        getViewBinding().loadingView.retryClickListener = ResultConsumer { v: View? -> onRetryClick() }
        SleepDiaryApi.getPayConfig(HashMap(), object : ApiCallback<ApiResponse>() {
            @Override
            override fun onSuccess(response: ApiResponse) {
                super.onSuccess(response)
                // A failed flag or null data binds nothing, but the loading view is still hidden
                // below.
                if (response.isSuccess() && response.getData() != null) {
                    // Runs on each plan selection. For example, picking Year stores
                    // MembershipType.Year with vipPriceYear, and the button shows ￥ plus the
                    // formatted price. A null or unlisted type gives a price of 0.
                    getViewBinding().payItemGroup.bindConfigs(response.getData()!!) { type: MembershipType? ->
                        val price: Float
                        price = when (type) {
                            MembershipType.Lifetime -> response.getData()!!.vipPriceLifetime
                            MembershipType.Quarter -> response.getData()!!.vipPriceQuarter
                            MembershipType.Year -> response.getData()!!.vipPriceYear
                            else -> 0f
                        }
                        vipPlan = type
                        vipPrice = price
                        getViewBinding().payShimmer.stopShimmer()
                        getViewBinding().payNow.setText("￥" + NumberUtils.format(price) + " 立即开通")
                        // When the countdown ends, ExpiryHandler handles expiry for this activity.
                        getViewBinding().countdownView.setOnCountdownEndListener { cv ->
                            ExpiryHandler.handleExpired(
                                this@PayActivity
                            )
                        }
                        // Passes the server-minus-device clock difference. For example, a server
                        // clock 1,000 ms ahead gives 1000.
                        getViewBinding().countdownView.f(ServerTime.now() - System.currentTimeMillis())
                    }
                }
                // Runs after every successful reply, whether or not configs were bound.
                getViewBinding().loadingView.hide()
            }

            @Override
            override fun onError(error: ANError?) {
                super.onError(error)
                // A network failure turns the loading view into a retry state, and clicking it
                // calls onRetryClick.
                getViewBinding().loadingView.setRetry("加载失败，请重试")
            }
        })
    }

    /**
     * 发起支付
     */
    private fun startPayment() {
        // Login is checked before the plan, so a logged-out user is sent to login even if no plan
        // is picked.
        if (!UserSession.isLoggedIn()) {
            LoginRouter.toLogin("登录后才可以开通哦")
            return
        }
        if (vipPlan == null || vipPrice == null) {
            ToastUtils.show("请选择会员类型")
            return
        }
        // Success and failure are passed as method references: a created order goes on to payment,
        // and a failure shows a toast.
        PaymentManager.createOrder(
            vipPlan!!, vipPrice!!,
            this::startOrderPayment,
            this::showOrderError
        )
    }

    private fun startOrderPayment(order: RespOrderInfoBeanWrapper) {
        // Once payment completes, onOrderPaid hands control to LoginRouter.
        PaymentManager.payOrder(order,this::onOrderPaid)
    }

    private fun onOrderPaid() {
        LoginRouter.handlePaySuccess()
    }

    private fun showOrderError(err: ANError) {
        // The error details are ignored, so every order creation failure shows the same toast.
        ToastUtils.show("订单创建失败，请稍后再试")
    }

    @Override
    override fun onExpiryChanged() {
        finish()
    }

    @Override
    @JvmName("getScreenBinding") fun getViewBinding(): ActivityPayBinding {
        // The first access inflates the lazy binding declared at the end of the class.
        return binding
    }

    @Override
    override fun initData() {
    }

    @Override
    override fun initListener() {

    }

    private fun showMembersInfo() {
        XPopup.Builder(this)
            .dismissOnTouchOutside(true)
            .popupAnimation(PopupAnimation.TranslateFromBottom)
            .asCustom(MembersInfoPopup(this))
            .show()
    }

    private fun onPayClick() {
        // An unchecked box does not block payment outright: confirming the dialog ticks it and
        // then starts payment.
        if (!getViewBinding().checkBox.isChecked()) {
            showAgreementDialog { startPayment() }
            return
        }
        startPayment()
    }

    private fun showAgreementDialog(callback: ConfirmCallback) {
        XPopup.Builder(this)
            .dismissOnTouchOutside(true)
            .asConfirm(
                "请确认已阅读并同意",
                "《会员用户服务协议》",
                "取消",
                "确定",
                {
                    // The box is ticked before continuing, so a later pay click skips the dialog.
                    getViewBinding().checkBox.setChecked(true)
                    callback.run()
                },
                {},
                false
            )
            .show()
    }

    private fun onRetryClick() {
        loadPayConfigs()
    }

    @Override
    override fun onDestroy() {
        //取消账户变化的监听
        UserSession.removeListener(this)
        super.onDestroy()
    }

    /**
     * SYNCHRONIZED lazy inflates the layout only once, on first access from any thread.
     */
    override val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityPayBinding.inflate(layoutInflater)
    }
}
