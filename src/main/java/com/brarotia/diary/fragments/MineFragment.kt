/*
 * Wires each settings row to its screen, popup or page, and draws the header from UserSession in
 * showUser. showUser runs when the view is created, on every resume, and on each
 * UserChangeListener callback. The listener is added with the view and removed with it. The
 * version check and data clearing go through SleepDiaryApi and SyncSettingViewModel respectively.
 */
package com.brarotia.diary.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.AppUtils
import com.brarotia.diary.R
import com.brarotia.diary.activitys.AboutActivity
import com.brarotia.diary.activitys.CommonSettingActivity
import com.brarotia.diary.activitys.FeedbackActivity
import com.brarotia.diary.activitys.WebViewActivity
import com.brarotia.diary.activitys.SyncSettingActivity
import com.brarotia.diary.dialog.ClearDataPopup
import com.brarotia.diary.dialog.SleepHelpPopup
import com.brarotia.diary.model.resp.RespVersionBeanWrapper
import com.lxj.xpopup.enums.PopupAnimation
import unnamed.ApiCallback
import unnamed.ApiHost
import unnamed.LinkTextHelper
import unnamed.LoginRouter
import unnamed.MembershipState
import com.lxj.xpopup.XPopup
import unnamed.SleepDiaryApi
import unnamed.SyncSettingViewModel
import unnamed.ToastUtils
import unnamed.UserChangeListener
import unnamed.UserSession
import unnamed.VipNavigator

/**
 * The 我的 tab: the user's name and membership, and one row for each of the app's settings screens.
 * It follows UserSession: login, refresh, logout and deregistration redraw the header.
 */
class MineFragment : Fragment(R.layout.fragment_tab_mine), UserChangeListener {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.vCopyrightVersion).text = "版本 " + AppUtils.getAppVersionName()
        view.findViewById<View>(R.id.vLoginOrRegisterBtn).setOnClickListener { LoginRouter.openLogin() }
        view.findViewById<View>(R.id.vSettingCommon).setOnClickListener { open(CommonSettingActivity::class.java) }
        view.findViewById<View>(R.id.vSettingSync).setOnClickListener { open(SyncSettingActivity::class.java) }
        view.findViewById<View>(R.id.vSettingClear).setOnClickListener { showClearData() }
        // The buy row and the VIP-info row both open the same VIP page.
        view.findViewById<View>(R.id.vSettingBuy).setOnClickListener { VipNavigator.openVipPage() }
        view.findViewById<View>(R.id.vSettingVipInfo).setOnClickListener { VipNavigator.openVipPage() }
        view.findViewById<View>(R.id.vSettingFeedback).setOnClickListener { open(FeedbackActivity::class.java) }
        view.findViewById<View>(R.id.vSettingAbout).setOnClickListener { open(AboutActivity::class.java) }
        view.findViewById<View>(R.id.vSettingSleepHelp).setOnClickListener { showSleepHelp() }
        view.findViewById<View>(R.id.vSettingUpdate).setOnClickListener { checkVersion() }
        view.findViewById<View>(R.id.vSettingUserXieyi).setOnClickListener {
            // The page address is ApiHost's base joined with the agreement path.
            WebViewActivity.start("用户协议", ApiHost.url(LinkTextHelper.USER_AGREEMENT_PATH))
        }
        view.findViewById<View>(R.id.vSettingPrivate).setOnClickListener {
            WebViewActivity.start("隐私政策", ApiHost.url(LinkTextHelper.PRIVACY_PATH))
        }
        // Paired with removeListener in onDestroyView, so session callbacks reach this fragment
        // only while its view exists.
        UserSession.addListener(this)
        showUser()
    }

    override fun onResume() {
        super.onResume()
        // Catches session changes made on other screens. On the home pager this also runs each
        // time the tab becomes current, because only the current page is resumed.
        showUser()
    }

    override fun onDestroyView() {
        UserSession.removeListener(this)
        super.onDestroyView()
    }

    override fun onUserRefreshed() = showUser()

    override fun onMembersChanged() = showUser()

    override fun onExpiryChanged() = showUser()

    private fun showUser() {
        // A callback can arrive when no view exists; the header is then left alone.
        val root = view ?: return
        val user = UserSession.getLoginUser()
        // The phone number stands in as the display name, and "未登录" is shown when nobody is logged
        // in.
        root.findViewById<TextView>(R.id.vNickName).text = user?.phoneNumber ?: "未登录"
        // Branches are tried in order. Logged out wins first. A VIP gets the membership title plus
        // the expiry text, or the title and a trailing space if that text is null. A logged-in
        // non-VIP whose state is Expired gets "VIP已到期", and anyone else gets "未开通会员".
        root.findViewById<TextView>(R.id.vVipInfo).text = when {
            user == null -> "登录后可备份和同步记录"
            UserSession.isVip() -> UserSession.getMembershipType().title + " " + (user.membersInfo?.expired_time_des ?: "")
            UserSession.getMembershipState() == MembershipState.Expired -> "VIP已到期"
            else -> "未开通会员"
        }
        // The login button shows only while logged out.
        root.findViewById<View>(R.id.vLoginOrRegisterBtn).visibility = if (user == null) View.VISIBLE else View.GONE
    }

    private fun open(screen: Class<*>) {
        startActivity(Intent(requireContext(), screen))
    }

    /** Asks the server for the latest version: a newer one shows its upgrade text, otherwise the app is up to date. */
    private fun checkVersion() {
        SleepDiaryApi.checkVersion(object : ApiCallback<RespVersionBeanWrapper>() {
            override fun onSuccess(response: RespVersionBeanWrapper) {
                // A reply without data shows nothing.
                val version = response.data ?: return
                // Compares version codes. For example, server 12 against app 11 shows the upgrade
                // text, while 11 or lower shows "已是最新版本".
                ToastUtils.show(if (version.server_version_code > AppUtils.getAppVersionCode()) version.upgrade_text else "已是最新版本")
            }
        })
    }

    private fun showSleepHelp() {
        XPopup.Builder(requireActivity())
            .dismissOnTouchOutside(true)
            .popupAnimation(PopupAnimation.TranslateFromBottom)
            .asCustom(SleepHelpPopup(requireActivity()))
            .show()
    }

    private fun showClearData() {
        val popup = ClearDataPopup(requireContext())
        popup.setClearCallback {
            // The view model is scoped to this fragment and receives whatever ClearDataPopup hands
            // its callback.
            ViewModelProvider(this).get(SyncSettingViewModel::class.java).clearData(it)
        }
        XPopup.Builder(requireContext())
            .hasShadowBg(true)
            .popupAnimation(PopupAnimation.TranslateFromBottom)
            .asCustom(popup)
            .show()
    }
}
