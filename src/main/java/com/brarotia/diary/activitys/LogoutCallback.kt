/*
 * Handles the deregistration reply. On success it wipes local data and the session, then closes
 * the settings screen. Otherwise it shows the server's message.
 */
package com.brarotia.diary.activitys

import com.androidnetworking.error.ANError
import com.brarotia.diary.db.SqlDatabaseHolder
import com.brarotia.diary.event.RefreshEvent
import com.brarotia.diary.model.resp.RespWrapper
import unnamed.ApiCallback
import unnamed.EventBusHelper
import unnamed.UserSession
import unnamed.toast

internal class LogoutCallback(private val activity: CommonSettingActivity) : ApiCallback<RespWrapper<Any?>>() {

    override fun onSuccess(response: RespWrapper<Any?>) {
        super.onSuccess(response)
        if (response.isSuccess) {
            // This runs before the session is cleared, while UserSession still holds the user
            // whose records are deleted.
            SqlDatabaseHolder.getDatabase().getDao().deleteByUserId(UserSession.getUserId())
            EventBusHelper.post(RefreshEvent("ClearRecord"))
            UserSession.setLoginUser(null)
            UserSession.notifyMembersChanged()
            toast("已注销")
            activity.finish()
        } else {
            toast(response.msg)
        }
    }

    /**
     * Network errors show a generic toast and leave the settings screen open.
     */
    override fun onError(anError: ANError?) {
        super.onError(anError)
        toast("网络异常，请稍候再试")
    }
}
