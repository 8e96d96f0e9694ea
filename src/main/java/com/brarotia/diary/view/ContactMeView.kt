/*
 * Shows a contact panel with two rows whose titles come from AppConfig. Tapping the author row
 * copies wechatAuthorId to the clipboard and explains how to use it; tapping the other row opens
 * SleepHelpPopup sliding up from the bottom. The view starts hidden and only showContactInfo
 * reveals it. Unless forceShow is set, wechatShowType then chooses which rows remain, and a
 * logged-in user's tap on vAuthorLeft opens AdminListActivity.
 */
package com.brarotia.diary.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.brarotia.diary.R
import com.brarotia.diary.activitys.admin.AdminListActivity
import com.brarotia.diary.dialog.SleepHelpPopup

import unnamed.ActivityTracker
import unnamed.AppConfig
import unnamed.App
import unnamed.ClipboardUtils
import com.lxj.xpopup.XPopup
import unnamed.DebugLog
import com.lxj.xpopup.enums.PopupAnimation
import unnamed.ToastUtils
import unnamed.UserSession

class ContactMeView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)  {

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.view_contact_me, this, true)
        // Stays hidden until showContactInfo is called.
        setVisibility(View.GONE)
    }

    /**
     * Each call finds the views again, replaces their click listeners and rereads AppConfig, so
     * repeated calls leave one listener per row.
     */
    @SuppressLint("SetTextI18n")
    fun showContactInfo( forceShow:Boolean) {
        setVisibility(View.VISIBLE)

        val vContactAuthorLayout = findViewById<View>(R.id.vContactAuthorLayout)
        val vAuthorTitle = findViewById<TextView>(R.id.vAuthorTitle)
        val vAuthorSubTitle = findViewById<TextView>(R.id.vAuthorSubTitle)
        vContactAuthorLayout?.setOnClickListener {
            // The id is read from AppConfig at tap time, not when the listener is set.
            ClipboardUtils.copy(context, AppConfig.config().wechatAuthorId)
            ToastUtils.show(
                "已复制微信号 " + AppConfig.config().wechatAuthorId + " \n 请打开微信->添加朋友->搜索粘贴使用"
            )
        }
        vAuthorTitle?.text = AppConfig.config().wechatAuthorTitle;
        vAuthorSubTitle?.text = AppConfig.config().wechatAuthorSubtitle;


        val vContactGzhLayout = findViewById<View>(R.id.vContactGzhLayout)
        val vGzhTitle = findViewById<TextView>(R.id.vGzhTitle)
        val vGzhSubTitle = findViewById<TextView>(R.id.vGzhSubTitle)
        vContactGzhLayout?.setOnClickListener {
            // The popup is built with this view's context, the host Activity.
            XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .asCustom(SleepHelpPopup(context))
                .show()
        }
        vGzhTitle?.text = AppConfig.config().wechatGzhTitle;
        vGzhSubTitle?.text = AppConfig.config().wechatGzhSubtitle;

        DebugLog.d("wechatShowType=" + AppConfig.config().wechatShowType + ",forceShow=" + forceShow)


        // With forceShow, the rows keep the visibility they have in the layout and the vAuthorLeft
        // listener below is never attached.
        if (forceShow) return;
        // 1 shows both rows, 2 only the author row and 3 only the other row. Any other value hides
        // the whole panel, though the listener below is still set.
        when (AppConfig.config().wechatShowType) {
            1 -> {
                vContactAuthorLayout?.visibility = View.VISIBLE
                vContactGzhLayout?.visibility = View.VISIBLE
            }
            2 -> {
                vContactAuthorLayout?.visibility = View.VISIBLE
                vContactGzhLayout?.visibility = View.GONE
            }
            3 -> {
                vContactAuthorLayout?.visibility = View.GONE
                vContactGzhLayout?.visibility = View.VISIBLE
            }
            else -> {
                setVisibility(View.GONE)
            }
        }

        // Starts the screen from the top Activity if ActivityTracker has one, else from the
        // application context, which needs FLAG_ACTIVITY_NEW_TASK. The bundle is empty, and any
        // exception is printed rather than thrown. Taps while logged out do nothing.
        findViewById<View>(R.id.vAuthorLeft).setOnClickListener {
            if (UserSession.isLoggedIn()) {
                val bundle = Bundle()
                runCatching {
                    val currentActivity = ActivityTracker.getTopActivity()
                    val context = currentActivity ?: App.getInstance()
                    val intent = Intent(context, AdminListActivity::class.java)
                    if (context !is Activity) {
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK;
                    }
                    intent.putExtras(bundle)
                    context.startActivity(intent);
                }.onFailure { it.printStackTrace() }
            }
        }
    }
}
