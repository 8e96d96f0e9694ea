package unnamed

import com.androidnetworking.error.ANError
import com.blankj.utilcode.util.GsonUtils
import com.brarotia.diary.db.SqlDatabaseHolder
import com.brarotia.diary.event.RefreshEvent
import com.brarotia.diary.db.rerecod.RecordEntity
import com.brarotia.diary.model.resp.RespRecordBean
import com.brarotia.diary.model.resp.RespRecordDataWrapper
import com.brarotia.diary.model.resp.RespWrapper
import org.json.JSONArray
import org.json.JSONObject

/**
 * The signed-in user's records on the server, through SleepDiaryApi. A record travels as the JSON of
 * RecordEntity; the server keys it by user and date. Add, update, delete and clear only log their
 * outcome.
 */
object RecordApi {

    @JvmStatic
    fun add(entity: RecordEntity?) {
        // A null entity sends nothing, and nothing is logged.
        entity ?: return
        SleepDiaryApi.addRecord(toJson(entity), logged("record_add"))
    }

    @JvmStatic
    fun update(entity: RecordEntity?) {
        entity ?: return
        SleepDiaryApi.updateRecord(toJson(entity), logged("record_update"))
    }

    @JvmStatic
    fun delete(entity: RecordEntity?) {
        entity ?: return
        SleepDiaryApi.deleteRecord(toJson(entity), logged("record_del"))
    }

    /** Deletes all of the signed-in user's records on the server. */
    @JvmStatic
    fun clearServer() {
        // The body is an empty JSON object, carrying no record fields.
        SleepDiaryApi.clearRecords(JSONObject(), logged("record_clear"))
    }

    /** The user's records on the server; year and month in [params] narrow them down. */
    @JvmStatic
    fun query(params: Map<String, String>, callback: ApiCallback<RespRecordDataWrapper>) {
        SleepDiaryApi.queryRecords(params, callback)
    }

    /** Sends [records] to the server, which keeps them over its own of the same day and answers all. */
    @JvmStatic
    fun merge(records: List<RecordEntity>, callback: ApiCallback<RespRecordDataWrapper>) {
        // Each record becomes one element of "records", in list order.
        val list = JSONArray()
        records.forEach { list.put(toJson(it)) }
        SleepDiaryApi.mergeRecords(JSONObject().put("records", list), callback)
    }

    /**
     * Merges the local records of the signed-in user with the server's and stores the merged list
     * locally. [success] gets true; [error] gets the ANError or the failed answer.
     */
    @JvmStatic
    fun sync(success: (Boolean?) -> Unit = {}, error: (Any?) -> Unit = {}) {
        // The user id is read once, so the rows replaced in onSuccess belong to the user whose
        // records were sent.
        val userId = UserSession.getUserId()
        val dao = SqlDatabaseHolder.getDatabase().getDao()
        merge(dao.getRecordsByUser(userId), object : ApiCallback<RespRecordDataWrapper>() {
            override fun onSuccess(response: RespRecordDataWrapper) {
                val data = response.data
                // A failed or empty answer leaves the local rows untouched.
                if (!response.isSuccess || data == null) {
                    error(response)
                    return
                }
                // The old rows are deleted first, so the server's list replaces them instead of
                // sitting beside them.
                dao.deleteByUserId(userId)
                dao.insertAll(data.map(RespRecordBean::toRecordEntity))
                // This event tells open screens that the records changed.
                EventBusHelper.post(RefreshEvent("UpdateRecord"))
                success(true)
            }

            override fun onError(anError: ANError?) {
                error(anError)
            }
        })
    }

    /**
     * Gson field names become the JSON keys, so renaming a RecordEntity field changes what the
     * server receives.
     */
    private fun toJson(entity: RecordEntity): JSONObject = JSONObject(GsonUtils.toJson(entity))

    /**
     * The outcome is only logged; callers of add, update, delete and clear are never told of it.
     */
    private fun logged(what: String) = object : ApiCallback<RespWrapper<Any?>>() {
        override fun onSuccess(response: RespWrapper<Any?>) {
            DebugLog.log("$what code=${response.code} msg=${response.msg}")
        }

        override fun onError(anError: ANError?) {
            DebugLog.log("$what failed: ${anError?.message}")
        }
    }
}
