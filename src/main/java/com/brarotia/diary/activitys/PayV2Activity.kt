/*
 * Shows the membership purchase screen and drives an order through PaymentManager. loadPayConfigs
 * fetches the price and sets the price texts; until it succeeds, the preset type and price are
 * used. Tapping subscribe requires the agreement box, or a confirm dialog that ticks it, before
 * submitOrder runs. submitOrder checks login and type, then createOrder leads to onOrderCreated,
 * payOrder and onPaySuccess. The activity listens to UserSession from initViews until onDestroy,
 * and closes when membership expiry changes.
 */
package com.brarotia.diary.activitys

import android.text.method.LinkMovementMethod
import android.view.View
import com.androidnetworking.error.ANError
import com.blankj.utilcode.util.StringUtils
import com.brarotia.diary.R
import com.brarotia.diary.SleepActivity
import com.brarotia.diary.model.resp.RespOrderInfoBeanWrapper
import com.brarotia.diary.model.resp.RespPayConfigsBean
import java.util.HashMap
import unnamed.ConfirmCallback
import unnamed.ApiClient
import unnamed.ApiResponse
import com.lxj.xpopup.XPopup
import unnamed.AgreementFormatter
import unnamed.LoginRouter
import unnamed.PaymentManager
import unnamed.PayBinding
import unnamed.UserChangeListener
import unnamed.NumberUtils
import unnamed.ActivityTracker
import unnamed.ApiCallback
import unnamed.ResultConsumer
import unnamed.ToastUtils
import unnamed.UserSession
import unnamed.MembershipType

//支付页
class PayV2Activity : SleepActivity<PayBinding>(false), UserChangeListener {
    private val bindingLazy = lazy { PayBinding.inflate(layoutInflater) }
    /**
     * Preset values stay in effect if the pay config never loads; a successful load replaces them.
     */
    private var vipType: MembershipType? = MembershipType.Lifetime
    private var price: Float = 39.9f

    override fun onMembersChanged() {
    }

    override fun onUserRefreshed() {
    }
    /**
     * Read Extra 时把参数给提取出来
     */
    override fun readIntentArguments() {
        super.readIntentArguments()
        // The toast shows only when the "toast" extra is non-empty.
        val toastMsg: String? = intent.getStringExtra("toast")
        if (!StringUtils.isEmpty(toastMsg)) {
            ToastUtils.show(toastMsg)
        }
    }


    override fun initViews() {
        super.initViews()
        // Paired with removeListener in onDestroy, so the session does not call a destroyed
        // activity.
        UserSession.addListener(this)
        titleBar.toolBarTitle.text = "开通会员"
        binding.agree.text = AgreementFormatter.format(ActivityTracker.getString(R.string.vip_agreement))
        // LinkMovementMethod makes the links in the formatted agreement text clickable.
        binding.agree.movementMethod = LinkMovementMethod.getInstance()
        binding.subscribe.setOnClickListener {
            // With the box unchecked, submission waits for the dialog's confirm; cancelling does
            // nothing.
            if (!binding.agree.isChecked) {
                showAgreementDialog {
                    submitOrder()
                }
            } else {
                submitOrder()
            }
        }
        // Falls back to an empty field when there is no user or phone number.
        binding.etPhoneNumber.setText(UserSession.getLoginUser()?.phoneNumber?:"")

        if (UserSession.isExpired()) {
            binding.expiredInfo.text =
                "您的会员已到期：${UserSession.getLoginUser()?.membersInfo?.expired_time_des} 请续费开通"
        }

        loadPayConfigs()

    }

    override fun onExpiryChanged() {
        finish()
    }

    // 提交订单
    private fun submitOrder() {
        // Not logged in sends the user to login and creates no order.
        if (UserSession.isLoggedIn() == false) {
            // 未登录时提示并终止流程
            LoginRouter.toLogin("登录后才可以开通哦");
            return;
        }
        // Without a type the toast shows and no order is created.
        if (vipType == null) {
            // 如果会员类型为空，显示 Toast 提示
            ToastUtils.show("请选择会员类型");
            return
        }
        // Uses whatever vipType and price are current, i.e. the preset values or the loaded
        // config.
        PaymentManager.createOrder(
            vipType!!,
            price,
            { resp -> onOrderCreated(resp) },
            { e -> onOrderFailed(e) }

        )
    }

    private fun onOrderCreated(wrapper: RespOrderInfoBeanWrapper) {
        PaymentManager.payOrder(wrapper, this::onPaySuccess)
    }

    private fun onPaySuccess() {
        LoginRouter.handlePaySuccess()
    }

    private fun onOrderFailed(e: ANError) {
        // The error itself is not shown; the user only gets a fixed message.
        ToastUtils.show("订单创建失败，请稍后再试")
    }

    override fun onDestroy() {
        UserSession.removeListener(this)
        super.onDestroy()
    }

    override val binding: PayBinding
        get() = bindingLazy.value

    private fun loadPayConfigs() {
        binding.statusView.showLoading()
        // Retry reruns this same load.
        binding.statusView.retryClickListener = ResultConsumer(::onRetryClick)
        // The request is sent with an empty parameter map.
        var hashMap = HashMap<String, Any>()
        ApiClient.instance.getPayConfigs(hashMap, object : ApiCallback<ApiResponse>() {
            override fun onError(error: ANError?) {
                super.onError(error)
                binding.statusView.setRetry("加载失败，请重试")
            }

            override fun onSuccess(response: ApiResponse) {

                super.onSuccess(response)
                // Only a successful response with data updates type and price; statusView is
                // hidden whenever onSuccess runs.
                if (response.isSuccess()) {
                    if (response.getData() != null) {
                        vipType = MembershipType.Lifetime
                        // Casts the data to RespPayConfigsBean and converts the lifetime price to
                        // a float.
                        price=(response.getData()!! as RespPayConfigsBean).vipPriceLifetime.toFloat()
                        var priceText="￥"+NumberUtils.format(price)
                        // The shown original price is 1.5 times the loaded price, e.g. 39.9 gives
                        // 59.85 before formatting.
                        var previousPrice=price*1.5f

                        binding.priceNow.text = priceText
                        binding.tvPreviousPrice.text = "限时推荐价，原价￥" + NumberUtils.format(previousPrice) + " 元"

                        binding.subscribe.text = priceText + " 立即开通"


                        // The loading view hides 250 ms after the texts are set.
                        binding.loadingview.postDelayed(
                            {
                                binding.loadingview.hide()
                            }, 250
                        )
                    }
                }
                binding.statusView.hide()

            }
        })
    }

    private fun onRetryClick(view: View) {
        loadPayConfigs()
    }

    /* ** 弹出会员协议确认框 */
    private fun showAgreementDialog(onAgree: ConfirmCallback) {
        // The popup is destroyed on dismiss; confirm and cancel go to the two handlers below.
        XPopup.Builder(this).isDestroyOnDismiss(true)
            .asConfirm("请确认已阅读并同意",
            "《会员用户服务协议》",
            "取消", "确定",
            { onAgreeConfirmed(onAgree) },
            { onAgreeCancelled() }, false).show()
    }


    private fun onAgreeConfirmed(onAgree: ConfirmCallback) {
        // Ticking the box means later taps skip the dialog.
        binding.agree.isChecked = true
        onAgree.run()
    }

    private fun onAgreeCancelled() {
    }

}
