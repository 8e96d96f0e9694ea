/*
 * Drives a sign-in screen with two modes: login with phone and password, or registration, which
 * first submits the phone number and then asks for an initial password. Each submit path validates
 * its input and then passes its network step as a Runnable to ensurePrivacyAgreed. That step runs
 * at once when the agreement box is ticked, or later from the agreement dialog's confirm button.
 * Login and registration finish both fetch a sign key, encrypt the password with its aes_key and
 * aes_salt, and post the result with the phone number. The login button's click listener is
 * reassigned as the mode changes, so which flow runs depends on the last listener set.
 */
package com.brarotia.diary.activitys

import android.text.method.LinkMovementMethod
import android.view.View
import com.androidnetworking.error.ANError
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.StringUtils
import com.brarotia.diary.R
import com.brarotia.diary.SleepActivity
import com.brarotia.diary.model.resp.RespLoginBeanWrapper
import com.brarotia.diary.model.resp.RespRegisterBeanWrapper
import org.json.JSONObject
import unnamed.ActivityLoginBinding
import unnamed.ActivityTracker
import unnamed.AesCrypto
import unnamed.ApiCallback
import unnamed.ConfirmCallback
import unnamed.AgreementFormatter
import unnamed.NetworkMonitor
import unnamed.SignKeyProvider
import unnamed.SleepDiaryApi
import unnamed.ToastUtils
import unnamed.UserInfoSync
import unnamed.UserSession
import com.lxj.xpopup.XPopup

class LoginActivity : SleepActivity<ActivityLoginBinding>() {
    /**
     * Inflated on first access; the synchronized lazy inflates it only once even if it is read
     * from more than one thread.
     */
    override val binding: ActivityLoginBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityLoginBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        super.setupViews()
        titleBar.toolBarBack.setImageResource(R.drawable.baseui_menu_more_close)
        titleBar.toolBarTitle.text = "登录/注册"
        // The first listener starts the phone-only registration step; the mode switch and a
        // successful registerUser reply later replace it.
        binding.btnLogin.setOnClickListener { view -> onSmsLoginClick(view) }
        binding.cbPrivacy.text = AgreementFormatter.format(ActivityTracker.getString(R.string.login_privacy))
        binding.cbPrivacy.movementMethod = LinkMovementMethod.getInstance()
        binding.etPhone.requestFocus()
        // Showing the keyboard is delayed 300 ms, so it is requested after setup has finished
        // rather than during it.
        binding.etPhone.postDelayed(Runnable {
            KeyboardUtils.showSoftInput(binding.etPhone)
        }, 300)
        // The visibility of etPassword is the only mode state: visible means login mode and gone
        // means registration mode, so each tap flips the texts, the field and the button listener
        // together.
        binding.tvSwitchMode.setOnClickListener {
            //切换登录/注册模式
            if(binding.etPassword.visibility == View.VISIBLE){
                //当前为登录，切换为注册
                binding.tvSwitchMode.text = "使用密码登录"
                binding.btnLogin.text = "同意并继续"
                binding.btnLogin.setOnClickListener {
                    onSmsConfirmClick(it)
                }
                binding.tvTitle.text = "用户注册"
                binding.etPassword.visibility = View.GONE
                binding.etPhone.requestFocus()
                binding.etPhone.post {
                    showPhoneKeyboard()
                }
            } else {
                //切换为登录
                binding.tvSwitchMode.text = "注册账号"
                binding.btnLogin.text = "登录"
                // In login mode the button calls attemptRegister, which validates phone and
                // password and ends in SleepDiaryApi.loginUser.
                binding.btnLogin.setOnClickListener {
                    onRegisterClick(it)
                }
                binding.tvTitle.text = "登录账号"
                binding.etPassword.visibility = View.VISIBLE
                binding.etPassword.requestFocus()
            }
        }
    }

    private fun showPhoneKeyboard() {
        KeyboardUtils.showSoftInput(binding.etPhone)
    }

    override fun showExtraToast() {
        super.showExtraToast()
        // A null or empty toast extra shows nothing, since StringUtils.isEmpty treats null as
        // empty.
        val toast = intent.getStringExtra("toast")
        if (!StringUtils.isEmpty(toast)) {
            ToastUtils.show(toast)
        }
    }

    private fun onRegisterClick(view: View) {
        attemptRegister()
    }

    private fun onSmsLoginClick(view: View) {
        startSmsLogin()
    }

    private fun onSmsConfirmClick(view: View) {
        startSmsLogin()
    }

    /**
     * This is registration step one, so only the phone is checked; no password exists yet.
     */
    private fun startSmsLogin() {
        if (!isPhoneValid()) {
            return
        }
        val submitAction = Runnable { sendSmsCode() }
        // A false result means the dialog now holds the action and runs it on confirm; returning
        // here stops it from also running before agreement.
        if (!ensurePrivacyAgreed { runPendingSmsLogin(submitAction) }) {
            return
        }
        submitAction.run()
    }

    private fun sendSmsCode() {
        if (!NetworkMonitor.isConnected()) {
            NetworkMonitor.notifyDisconnected()
            return
        }
        val bodyParams = JSONObject()
        bodyParams.put("phoneNumber", binding.etPhone.text?.toString() ?: "")
        // Only the phone number is sent; the createdAt in the reply is what the second step
        // submits.
        SleepDiaryApi.registerUser(bodyParams, object : ApiCallback<RespRegisterBeanWrapper>() {
            override fun onError(e: ANError?) {
                super.onError(e)
                ToastUtils.show("网络异常，请检查网络连接再重试")
            }

            override fun onSuccess(response: RespRegisterBeanWrapper) {
                if (response.code == 200) {
                    ToastUtils.show("注册成功，请设置登录密码")
                    binding.btnLogin.text = "完成注册并登录"
                    // createdAt is captured from this response; if it is null,
                    // attemptFinishRegistration returns without any message.
                    binding.btnLogin.setOnClickListener {
                        attemptFinishRegistration(response.data?.createdAt)
                    }
                    binding.etPhone.clearFocus()
                    // The phone field is locked, so the number sent in step two is the one
                    // registered here.
                    binding.etPhone.isEnabled = false
                    binding.etPhone.setTextColor(ActivityTracker.getColor(R.color.gray))
                    binding.etPassword.hint = "请输入初始密码"
                    binding.etPassword.visibility = View.VISIBLE
                    binding.etPassword.requestFocus()
                    KeyboardUtils.showSoftInput(binding.etPassword)
                    // Hiding the switch keeps the user in this finish-registration state, where
                    // the button matches neither mode.
                    binding.tvSwitchMode.visibility = View.GONE
                } else {
                    ToastUtils.show("提示:" + response.msg)
                }
            }
        })

    }

    private fun attemptFinishRegistration(createdAt: String?) {
        if (StringUtils.isEmpty(createdAt)) {
            return
        }
        if (!isPasswordValid()) {
            return
        }
        val submitAction = Runnable { proceedFinishRegistration(createdAt) }
        if (!ensurePrivacyAgreed { runPendingFinishRegistration(submitAction) }) {
            return
        }
        submitAction.run()
    }

    private fun proceedFinishRegistration(createdAt: String?) {
        if (!NetworkMonitor.isConnected()) {
            NetworkMonitor.notifyDisconnected()
            return
        }
        // The rest runs in the callback; a null key ends with a toast and sends nothing.
        SignKeyProvider.fetch { signKey ->
            if (signKey == null) {
                ToastUtils.show("注册失败，请稍候再试")
                return@fetch
            }
            val bodyParams = JSONObject()
            bodyParams.put("phoneNumber", binding.etPhone.text?.toString() ?: "")
            bodyParams.put("createdAt", createdAt)
            // passwordHash carries the output of AesCrypto.encrypt with the fetched key and salt.
            bodyParams.put(
                "passwordHash",
                AesCrypto.encrypt(binding.etPassword.text.toString(), signKey.aes_key, signKey.aes_salt)
            )
            SleepDiaryApi.saveRegistration(bodyParams, object : ApiCallback<RespLoginBeanWrapper>() {
                override fun onSuccess(response: RespLoginBeanWrapper) {
                    if (response.code == 200) {
                        // Code 200 leads straight to a login with the same phone and password; any
                        // other code shows the server message.
                        restartRegistration()
                    } else {
                        ToastUtils.show("错误:" + response.msg)
                    }
                }
            })
        }
    }

    /**
     * The phone and password are still in their fields and the box is already ticked, so the login
     * path passes its checks without the dialog.
     */
    private fun restartRegistration() {
        //注册完成后使用新密码登录
        attemptRegister()
    }

    /**
     * This is the shared end of every successful login: the keyboard is hidden, then the session
     * user is set from response.data.
     */
    private fun onLoginResponse(response: RespLoginBeanWrapper) {
        KeyboardUtils.hideSoftInput(this)
        UserSession.setLoginUser(response.data)
        // Both refresh callbacks ignore their argument and forward to onLoginSuccess, which
        // finishes the screen.
        UserInfoSync.refresh({ onLoginSucceededFlag(it) }, { onLoginSucceededEvent(it) })
    }

    private fun onLoginSucceededFlag(ignored: Boolean?) {
        onLoginSuccess()
    }

    private fun onLoginSucceededEvent(ignored: Any?) {
        onLoginSuccess()
    }

    private fun onLoginSuccess() {
        UserSession.notifyUserRefreshed()
        ToastUtils.show("登录成功")
        finish()
    }

    /**
     * The phone is checked before the password, so only the first failing field's toast appears.
     */
    private fun attemptRegister() {
        if (!isPhoneValid()) {
            return
        }
        if (!isPasswordValid()) {
            return
        }
        val submitAction = Runnable { proceedRegister() }
        if (!ensurePrivacyAgreed { runPendingRegister(submitAction) }) {
            return
        }
        submitAction.run()
    }

    /**
     * Same steps as proceedFinishRegistration but without createdAt, posting to loginUser; a null
     * password text becomes an empty string before encryption.
     */
    private fun proceedRegister() {
        if (!NetworkMonitor.isConnected()) {
            NetworkMonitor.notifyDisconnected()
            return
        }
        SignKeyProvider.fetch { signKey ->
            if (signKey == null) {
                ToastUtils.show("注册失败，请稍候再试")
                return@fetch
            }
            val bodyParams = JSONObject()
            bodyParams.put("phoneNumber", binding.etPhone.text?.toString() ?: "")
            bodyParams.put(
                "passwordHash",
                AesCrypto.encrypt(binding.etPassword.text?.toString() ?: "", signKey.aes_key, signKey.aes_salt)
            )
            SleepDiaryApi.loginUser(bodyParams, object : ApiCallback<RespLoginBeanWrapper>() {
                override fun onSuccess(response: RespLoginBeanWrapper) {
                    if (response.code == 200) {
                        onLoginResponse(response)
                    } else {
                        ToastUtils.show("提示:" + response.msg)
                    }
                }
            })
        }
    }

    /**
     * Lengths 6 to 18 pass, both ends included: 5 characters fail, 6 and 18 pass, 19 fails.
     */
    private fun isPasswordValid(): Boolean {
        if (StringUtils.isEmpty(binding.etPassword.text.toString())) {
            ToastUtils.show("请输入密码")
            return false
        } else if (binding.etPassword.text.toString().length < 6 || binding.etPassword.text.toString().length > 18) {
            ToastUtils.show("密码长度需在6-18位")
            return false
        }
        return true
    }

    /**
     * Only the length is tested: any 11 characters pass, while 10 or 12 show the length toast.
     */
    private fun isPhoneValid(): Boolean {
        if (StringUtils.isEmpty(binding.etPhone.text.toString())) {
            ToastUtils.show("请输入手机号")
            return false
        } else if (binding.etPhone.text.toString().length != 11) {
            ToastUtils.show("请输入的11位手机号")
            return false
        }
        return true
    }

    /**
     * A ticked box returns true and the caller runs its action itself. Otherwise the keyboard is
     * hidden, the dialog is shown and false is returned; the action then runs only on confirm, and
     * cancel drops it.
     */
    private fun ensurePrivacyAgreed(onAccepted: ConfirmCallback): Boolean {
        if (!binding.cbPrivacy.isChecked) {
            KeyboardUtils.hideSoftInput(this)
            val agreeDialog = XPopup.Builder(this@LoginActivity)
                .isDestroyOnDismiss(true)
                .asConfirm("用户登录注册指引协议", "阅读并同意《用户协议》和《隐私政策》睡眠日记将严格保护你的个人信息安全", "取消", "确定", {
                    // Confirming ticks the box before running the action, so later submits skip
                    // the dialog.
                    onPrivacyAccepted(onAccepted)
                }, {
                    onPrivacyDeclined()
                }, false)
            agreeDialog.titleTextView?.textSize = 18f
            agreeDialog.titleTextView?.setTextColor(ActivityTracker.getColor(R.color.black))
            agreeDialog.contentTextView?.textSize = 14f
            agreeDialog.cancelTextView?.setTextColor(ActivityTracker.getColor(R.color.gray))
            agreeDialog.cancelTextView?.textSize = 18f
            agreeDialog.confirmTextView?.setTextColor(ActivityTracker.getColor(R.color.black))
            agreeDialog.confirmTextView?.textSize = 18f
            agreeDialog.show()
            return false
        }
        return true
    }

    private fun onPrivacyAccepted(onAccepted: ConfirmCallback) {
        binding.cbPrivacy.isChecked = true
        onAccepted.run()
    }

    private fun onPrivacyDeclined() {
        // Intentionally no-op
    }

    /**
     * Each of these three wrappers runs its deferred action unchanged, giving every flow its own
     * dialog entry point.
     */
    private fun runPendingRegister(action: Runnable) {
        action.run()
    }

    private fun runPendingSmsLogin(action: Runnable) {
        action.run()
    }

    private fun runPendingFinishRegistration(action: Runnable) {
        action.run()
    }

}
