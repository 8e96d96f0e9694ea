/*
 * Builds the general settings screen. Two switches save their state in SpUtils and post a
 * RefreshEvent so other screens can react. The account rows are shown and wired only when
 * UserSession has a logged-in user. Sync is limited to VIP users and closes the screen once it
 * succeeds. Clearing data removes the current user's local records, and the server copy too if the
 * user asks. Deregistration goes through a confirm dialog, then hands the result to
 * LogoutCallback, which holds this activity so it can finish it.
 */
package com.brarotia.diary.activitys

import android.view.View
import com.lxj.xpopup.impl.LoadingPopupView
import com.brarotia.diary.SleepActivity
import com.brarotia.diary.db.SqlDatabaseHolder
import com.brarotia.diary.dialog.ClearDataPopup
import com.brarotia.diary.event.RefreshEvent
import org.json.JSONObject
import unnamed.ActivityTracker
import unnamed.CommonSettingBinding
import unnamed.EventBusHelper
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.XPopup
import unnamed.RecordApi
import unnamed.SleepDiaryApi
import unnamed.SpUtils
import unnamed.ToastUtils
import unnamed.UserSession
import unnamed.toast

class CommonSettingActivity : SleepActivity<CommonSettingBinding>() {
    override val binding: CommonSettingBinding by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        CommonSettingBindingInitializer(this, false)
    )

    override fun initView() {
        super.initView()
        toolbar.toolBarTitle.text = "通用设置"

        // The saved state is applied before the listener is attached, so restoring it does not
        // write the value back or post a refresh event.
        binding.weeklySwitch.setCheckedImmediately(SpUtils.getBoolean("SWITCH_SHOW_WEEKLY_VIEW"))
        binding.weeklySwitch.setOnCheckedChangeListener { _, isChecked ->
            SpUtils.putBoolean("SWITCH_SHOW_WEEKLY_VIEW", isChecked)
            EventBusHelper.post(RefreshEvent("ToggleSwitchWeekly", isChecked))
        }

        binding.hideColorSwitch.setCheckedImmediately(SpUtils.getBoolean("SWITCH_HIDE_COLOR_STATUS_VIEW"))
        binding.hideColorSwitch.setOnCheckedChangeListener { _, isChecked ->
            SpUtils.putBoolean("SWITCH_HIDE_COLOR_STATUS_VIEW", isChecked)
            EventBusHelper.post(RefreshEvent("ToggleSwitchHideColorLayout", isChecked))
        }

        // With no logged-in user, these views keep their layout visibility and get no click
        // listeners.
        if (UserSession.getLoginUser() != null) {
            binding.loginInfoView.visibility = View.VISIBLE
            binding.vipInfoView.visibility = View.VISIBLE
            binding.logoutView.visibility = View.VISIBLE
            binding.logoutView.setOnClickListener {
                showLogoutDialog()
            }

            binding.syncView.setOnClickListener {
                // Non-VIP users only get a toast; no request is sent.
                if (!UserSession.isVip()) {
                    ToastUtils.show("开通 VIP 享受数据实时同步")
                    return@setOnClickListener
                }
                // The popup cannot be dismissed by tapping outside it, so it stays up until one of
                // the two callbacks below dismisses it.
                val loading = XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .isDestroyOnDismiss(true)
                    .asLoading("数据同步中，请稍候...", LoadingPopupView.Style.ProgressBar)
                    .show()
                val successListener: (b: Boolean?) -> Unit = {
                    loading.dismiss()
                    toast("同步成功")
                    finish()
                }
                // On failure, only the loading popup closes; the screen stays open and this code
                // shows no message.
                val errorListener: (anError: Any?) -> Unit = {
                    loading.dismiss()
                }
                RecordApi.sync(successListener, errorListener)
            }

            binding.clearView.setOnClickListener {
                val popup = ClearDataPopup(this)
                // Local records for the current user are always deleted here. The server copy is
                // cleared only when the popup reports its option as checked.
                popup.setClearCallback { clearServerChecked ->
                    SqlDatabaseHolder.getDatabase().getDao()
                        .deleteByUserId(UserSession.getUserId())
                    if (clearServerChecked) {
                        RecordApi.clearServer()
                    }
                    EventBusHelper.post(RefreshEvent("ClearRecord"))
                    toast("已清除所有记录数据")
                    finish()
                }
                XPopup.Builder(this)
                    .hasShadowBg(true)
                    .popupAnimation(PopupAnimation.TranslateFromBottom)
                    .asCustom(popup)
                    .show()
            }

            // This only clears the local session and notifies listeners. No server call is made,
            // unlike deregistration in showLogoutDialog.
            binding.exitLoginView.visibility = View.VISIBLE
            binding.exitLoginView.setOnClickListener {
                binding.exitLoginView.visibility = View.GONE
                toast("已退出登录")
                UserSession.setLoginUser(null)
                UserSession.notifyMembersChanged()
                finish()
            }
        }
    }

    /**
     * The dialog uses the top tracked activity as its context. Confirming sends deregisterUser
     * with an empty JSON body, and cancelling does nothing. The final false keeps the cancel
     * button visible.
     */
    fun showLogoutDialog() {
        XPopup.Builder(ActivityTracker.getTopActivity())
            .hasShadowBg(true)
            .asConfirm(
                "注销提醒",
                "注销账号是极其危险且不可逆行为，会导致会员资格被取消，所有数据也会清除且无法找回，请谨慎操作!",
                "取消",
                "确认注销",
                {
                    SleepDiaryApi.deregisterUser(
                        JSONObject(),
                        LogoutCallback(this@CommonSettingActivity)
                    )
                },
                {
                },
                false
            )
            .show()
    }
}
