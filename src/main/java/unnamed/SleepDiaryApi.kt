/*
 * Exposes each sleep-diary server endpoint as one method. Each method builds a GET with query
 * parameters or a POST with a JSON body for a path passed through ApiHost.url. AndroidNetworking
 * then parses the reply into a response class and hands it to a listener for that endpoint, which
 * passes success or failure on to the caller's ApiCallback. Methods return at once, and results
 * come later through the callback. The feedback upload is the exception: it goes through
 * RequestFactory as a multipart request, and its outcome is only logged.
 */
package unnamed

import com.androidnetworking.AndroidNetworking
import com.brarotia.diary.model.resp.RespLoginBeanWrapper
import com.brarotia.diary.model.resp.RespMembersBeanWrapper
import com.brarotia.diary.model.resp.RespOrderInfoBeanWrapper
import com.brarotia.diary.model.resp.RespPublicKeyBeanWrapper
import com.brarotia.diary.model.resp.RespRecordDataWrapper
import com.brarotia.diary.model.resp.RespRegisterBeanWrapper
import com.brarotia.diary.model.resp.RespStaticResourceWrapper
import com.brarotia.diary.model.resp.RespVersionBeanWrapper
import com.brarotia.diary.model.resp.RespWrapper
import java.io.File
import org.json.JSONObject

/**
 * 睡眠日志接口类
 */
object SleepDiaryApi {

    /**
     * 创建订单id
     */
    fun createOrderId(
        jsonBody: JSONObject,
        callback: ApiCallback<RespOrderInfoBeanWrapper>
    ) {
        // The caller's JSON object is sent unchanged as the POST body, and the reply is parsed
        // into RespOrderInfoBeanWrapper.
        AndroidNetworking.post(ApiHost.url("/sleepdiary/api/v1/alipay/create_order_id"))
            .addJSONObjectBody(jsonBody)
            .build()
            .getAsObject(
                RespOrderInfoBeanWrapper::class.java, CreateOrderListener(callback)
            )
    }

    /**
     * 获取app配置
     */
    fun getAppConfig(
        params: Map<String, String>,
        callback: ApiCallback<ConfigResponse>
    ) {
        // Each map entry becomes one query parameter; with an empty map, only the bare path is
        // requested.
        AndroidNetworking.get(ApiHost.url("/sleepdiary/api/v1/app_config"))
            .addQueryParameter(params)
            .build()
            .getAsObject(
                ConfigResponse::class.java, AppConfigListener(callback)
            )
    }

    /**
     * 检查会员信息
     */
    fun checkMembers(
        params: Map<String, String>,
        callback: ApiCallback<RespMembersBeanWrapper>
    ) {
        // Follows the same GET-and-parse path as getAppConfig, except that the reply is parsed
        // into RespMembersBeanWrapper.
        AndroidNetworking.get(ApiHost.url("/sleepdiary/api/v1/check_members"))
            .addQueryParameter(params)
            .build()
            .getAsObject(
                RespMembersBeanWrapper::class.java, CheckMembersListener(callback)
            )
    }

    /**
     * 检查版本更新
     */
    fun checkVersion(callback: ApiCallback<RespVersionBeanWrapper>) {
        // An empty map is passed, so no query parameters are added and the request carries only
        // the path.
        AndroidNetworking.get(ApiHost.url("/sleepdiary/api/v1/check_version"))
            .addQueryParameter(HashMap<String, String>())
            .build()
            .getAsObject(
                RespVersionBeanWrapper::class.java, CheckVersionListener(callback)
            )
    }

    /**
     * 上传意见反馈
     */
    fun uploadFeedback(fileList: List<File>, textParts: List<FormPart<String, Any?>>) {
        // Unlike the other methods, this request is built through RequestFactory, and the caller
        // gets no callback, so success or failure is visible only in the debug log.
        val request = RequestFactory.create(RequestMethod.POST, ApiHost.url("/sleepdiary/api/v1/feed_back"))
        // Adds one file part per file, each with the fixed "test-name" string and the file's own
        // name; an empty list adds no file parts, but the request is still sent with the text
        // parts.
        for (file in fileList) {
            request.addPart(FilePart(file, "test-name", file.name))
        }
        // Progress is only logged, as bytes read so far against the total.
        request.setProgressListener { readBytes, totalBytes ->
            DebugLog.log("felUpload.progress" + " readBytes=$readBytes,totalBytes=$totalBytes")
        }
        // Text form parts are added after all the file parts.
        request.addParams(textParts)
        // 添加公共请求头
        val headers = HeaderStore.headers()
        // Copies the shared headers onto this request, because it does not go through the path the
        // other methods use; a null header value is sent as an empty string.
        for ((key, value) in headers) {
            request.headers().put(key, value ?: "")
        }
        // The result is logged and not returned, so callers cannot react to a failed upload.
        request.setResultListener { result ->
            DebugLog.log("felUpload.response" + " result=" + result)
        }
        // Must come last, after the parts, headers and listeners are set, so that all of them
        // apply to the request being sent.
        request.send()
    }

    /**
     * 获取pay的配置
     */
    fun getPayConfig(params: Map<String, String>, callback: ApiCallback<ApiResponse>) {
        // The reply is parsed into the general ApiResponse class rather than a wrapper for this
        // endpoint.
        AndroidNetworking.get(ApiHost.url("/sleepdiary/api/v1/pay_config"))
            .addQueryParameter(params)
            .build()
            .getAsObject(
                ApiResponse::class.java, PayConfigListener(callback)
            )
    }

    /**
     * 获取公钥接口
     */
    fun getPublicKey(callback: ApiCallback<RespPublicKeyBeanWrapper>) {
        // Takes no input; like checkVersion, it sends an empty parameter map.
        AndroidNetworking.get(ApiHost.url("/sleepdiary/api/v1/public_key"))
            .addQueryParameter(HashMap<String, String>())
            .build()
            .getAsObject(
                RespPublicKeyBeanWrapper::class.java, PublicKeyListener(callback)
            )
    }

    /**
     * 添加记录
     */
    fun addRecord(data: JSONObject, callback: ApiCallback<RespWrapper<Any?>>) {
        // RespWrapper::class.java is the raw class, so its type argument is erased and the parsed
        // payload reaches the caller only as RespWrapper<Any?>.
        AndroidNetworking.post(ApiHost.url("/sleepdiary/api/v1/record_add"))
            .addJSONObjectBody(data)
            .build()
            .getAsObject(
                RespWrapper::class.java, RecordAddListener(callback)
            )
    }

    /**
     * 清除记录
     */
    fun clearRecords(data: JSONObject, callback: ApiCallback<RespWrapper<Any?>>) {
        // Shares addRecord's POST-JSON pattern and raw RespWrapper result; only the path and the
        // listener class differ.
        AndroidNetworking.post(ApiHost.url("/sleepdiary/api/v1/record_clear"))
            .addJSONObjectBody(data)
            .build()
            .getAsObject(
                RespWrapper::class.java, RecordClearListener(callback)
            )
    }

    /**
     * 删除记录
     */
    fun deleteRecord(data: JSONObject, callback: ApiCallback<RespWrapper<Any?>>) {
        // Same pattern as clearRecords, posting to the record_del path.
        AndroidNetworking.post(ApiHost.url("/sleepdiary/api/v1/record_del"))
            .addJSONObjectBody(data)
            .build()
            .getAsObject(
                RespWrapper::class.java, RecordDeleteListener(callback)
            )
    }

    /**
     * 合并记录
     */
    fun mergeRecords(data: JSONObject, callback: ApiCallback<RespRecordDataWrapper>) {
        // Unlike add, clear, delete and update, the reply here is parsed into
        // RespRecordDataWrapper, the same type that queryRecords returns.
        AndroidNetworking.post(ApiHost.url("/sleepdiary/api/v1/record_merge"))
            .addJSONObjectBody(data)
            .build()
            .getAsObject(
                RespRecordDataWrapper::class.java, RecordMergeListener(callback)
            )
    }

    /**
     * 查询记录
     */
    fun queryRecords(params: Map<String, String>, callback: ApiCallback<RespRecordDataWrapper>) {
        // The only record call that uses GET; the filters go as query parameters instead of a JSON
        // body.
        AndroidNetworking.get(ApiHost.url("/sleepdiary/api/v1/record_query"))
            .addQueryParameter(params)
            .build()
            .getAsObject(
                RespRecordDataWrapper::class.java, RecordQueryListener(callback)
            )
    }

    /**
     * 更新记录
     */
    fun updateRecord(data: JSONObject, callback: ApiCallback<RespWrapper<Any?>>) {
        // Same raw-RespWrapper POST as addRecord, posting to the record_update path.
        AndroidNetworking.post(ApiHost.url("/sleepdiary/api/v1/record_update"))
            .addJSONObjectBody(data)
            .build()
            .getAsObject(
                RespWrapper::class.java, RecordUpdateListener(callback)
            )
    }

    /**
     * 获取静态资源
     */
    fun getStaticResources(
        params: Map<String, String>,
        callback: ApiCallback<RespStaticResourceWrapper>
    ) {
        // Query parameters are passed through as given, and the reply is parsed into
        // RespStaticResourceWrapper.
        AndroidNetworking.get(ApiHost.url("/sleepdiary/api/v1/statics_resource"))
            .addQueryParameter(params)
            .build()
            .getAsObject(
                RespStaticResourceWrapper::class.java, StaticResourceListener(callback)
            )
    }

    /**
     * 注销用户
     */
    fun deregisterUser(jsonBody: JSONObject, callback: ApiCallback<RespWrapper<Any?>>) {
        // The reply is parsed as a raw RespWrapper, so nothing beyond the wrapper's own fields is
        // typed.
        AndroidNetworking.post(ApiHost.url("/sleepdiary/api/v1/user_deregister"))
            .addJSONObjectBody(jsonBody)
            .build()
            .getAsObject(
                RespWrapper::class.java, DeregisterListener(callback)
            )
    }

    /**
     * 注册用户
     */
    fun registerUser(
        jsonBody: JSONObject,
        callback: ApiCallback<RespRegisterBeanWrapper>
    ) {
        // Returns RespRegisterBeanWrapper, while saveRegistration and loginUser both return
        // RespLoginBeanWrapper.
        AndroidNetworking.post(ApiHost.url("/sleepdiary/api/v1/user_register"))
            .addJSONObjectBody(jsonBody)
            .build()
            .getAsObject(
                RespRegisterBeanWrapper::class.java, RegisterListener(callback)
            )
    }

    /**
     * 用户注册保存
     */
    fun saveRegistration(
        jsonBody: JSONObject,
        callback: ApiCallback<RespLoginBeanWrapper>
    ) {
        // Parsed into the same RespLoginBeanWrapper type as loginUser, so callers can handle both
        // replies the same way.
        AndroidNetworking.post(ApiHost.url("/sleepdiary/api/v1/user_register_save"))
            .addJSONObjectBody(jsonBody)
            .build()
            .getAsObject(
                RespLoginBeanWrapper::class.java, RegisterSaveListener(callback)
            )
    }

    /**
     * 用户登录
     */
    fun loginUser(jsonBody: JSONObject, callback: ApiCallback<RespLoginBeanWrapper>) {
        // The JSON body is sent as given, and the reply is parsed into RespLoginBeanWrapper and
        // passed on through LoginListener.
        AndroidNetworking.post(ApiHost.url("/sleepdiary/api/v1/user_login")).addJSONObjectBody(jsonBody)
            .build()
            .getAsObject(
                RespLoginBeanWrapper::class.java, LoginListener(callback)
            )
    }


}
