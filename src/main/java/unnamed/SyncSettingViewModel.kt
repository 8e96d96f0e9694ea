package unnamed

import androidx.lifecycle.ViewModel
import com.androidnetworking.error.ANError
import com.brarotia.diary.db.SqlDatabaseHolder
import com.brarotia.diary.event.RefreshEvent
import com.brarotia.diary.model.resp.RespRecordBean
import com.brarotia.diary.model.resp.RespRecordDataWrapper

/**
 * The work of 数据管理 (SyncSettingActivity) over the record DAO and RecordApi, for the logged-in
 * user; a logged-out user is sent to login. A record's sync_status is 0 until the server holds it,
 * then 1. Outcomes are shown as toasts.
 */
class SyncSettingViewModel : ViewModel() {

    /**
     * Looked up on each use through get(), so the ViewModel holds no DAO reference of its own.
     */
    private val dao get() = SqlDatabaseHolder.getDatabase().getDao()

    /** Sends the local records the server does not hold yet, and marks them synced. */
    fun backup() {
        if (!UserSession.isLoggedIn()) {
            LoginRouter.toLogin("登录后才可以备份数据哦")
            return
        }
        // The 0 selects records whose sync_status is still 0, which the server does not hold yet.
        val unsynced = dao.getUnsyncedRecords(UserSession.getUserId(), 0)
        if (unsynced.isEmpty()) {
            ToastUtils.show("没有需要备份的数据")
            return
        }
        RecordApi.merge(unsynced, object : ApiCallback<RespRecordDataWrapper>() {
            override fun onSuccess(response: RespRecordDataWrapper) {
                if (!response.isSuccess) {
                    ToastUtils.show("备份失败:" + response.msg)
                    return
                }
                // Records are marked 1 only after the server reports success. On failure or
                // network error they stay 0, so the next backup sends them again.
                unsynced.forEach {
                    it.sync_status = 1
                    dao.update(it)
                }
                ToastUtils.show("备份成功，共 ${unsynced.size} 条记录")
            }

            override fun onError(anError: ANError?) {
                ToastUtils.show("网络异常，请稍候再试")
            }
        })
    }

    /** Adds the server's records of days that have no local record; local records are kept. */
    fun restore() {
        if (!UserSession.isLoggedIn()) {
            LoginRouter.toLogin("登录后才可以恢复数据哦")
            return
        }
        RecordApi.query(emptyMap(), object : ApiCallback<RespRecordDataWrapper>() {
            override fun onSuccess(response: RespRecordDataWrapper) {
                val data = response.data
                if (!response.isSuccess || data == null) {
                    ToastUtils.show("恢复失败:" + response.msg)
                    return
                }
                val userId = UserSession.getUserId()
                // A day is a year, month and day for this user. A server record whose day already
                // has a local record is dropped, so local records win.
                val missing = data.map(RespRecordBean::toRecordEntity)
                    .filter { dao.getRecord(userId, it.year, it.month, it.day) == null }
                missing.forEach {
                    // The server's id is not kept. The record is bound to the current user and
                    // counts as held by the server, so backup skips it.
                    it.id = 0
                    it.user_id = userId
                    it.sync_status = 1
                }
                dao.insertAll(missing)
                // Posted even when nothing was added, after the insert has run.
                EventBusHelper.post(RefreshEvent("UpdateRecord"))
                ToastUtils.show("恢复成功，共 ${missing.size} 条记录")
            }

            override fun onError(anError: ANError?) {
                ToastUtils.show("网络异常，请稍候再试")
            }
        })
    }

    /** Deletes the user's local records, and the server's too when [clearServer] (VIP's box) is ticked. */
    fun clearData(clearServer: Boolean) {
        // The local delete comes first and happens whether or not the server is cleared too.
        dao.deleteByUserId(UserSession.getUserId())
        if (clearServer) {
            RecordApi.clearServer()
        }
        EventBusHelper.post(RefreshEvent("ClearRecord"))
        ToastUtils.show("已清除所有记录数据")
    }
}
