// Stands in for the app's backend (the sleep-diary server, which is not to be had here): an in-memory
// HTTP server on 127.0.0.1 with every path the app calls. It stores users, records, orders and
// feedback, and answers in the JSON shapes of com.brarotia.diary.model.resp ({code, msg, data}).
// Sign-in is a plain stand-in: it keeps the phone and the password the app sends (AES-encrypted with
// the key of public_key, decrypted here) and checks them at login. Orders stay unpaid; only a test
// may mark one paid (markPaid), and check_members follows the paid orders. The chat stream (SSE)
// answers with text built from the messages it gets, in several events.
package server

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.OutputStream
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder
import java.security.MessageDigest
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object StubServer {
    private const val API = "/sleepdiary/api/v1"
    private val gson = Gson()
    private var http: HttpServer? = null

    class User(val id: Int, val phone: String, var createdAt: String, var passwordSha256: String? = null)
    class Order(val id: String, val userId: Int, val type: String, val amount: Float, var paidAt: Long = 0)
    class Feedback(val userId: Int, val fields: Map<String, String>, val files: Map<String, Int>)

    val users = ConcurrentHashMap<String, User>()
    /** Per user, records keyed by "year-month-day", each in RespRecordBean's shape. */
    val records = ConcurrentHashMap<Int, MutableMap<String, JsonObject>>()
    val orders = ConcurrentHashMap<String, Order>()
    val feedback: MutableList<Feedback> = java.util.Collections.synchronizedList(mutableListOf())
    private val streams = ConcurrentHashMap<String, OutputStream>()
    private var nextUserId = 1

    private val random = SecureRandom()
    private val aesKey = randomText(16)
    private val aesSalt = randomText(16)

    /** Starts the server on the port of [baseUrl] (http://127.0.0.1:PORT) unless it already runs. */
    @JvmStatic
    @Synchronized
    fun ensureStarted(baseUrl: String) {
        if (http != null) return
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", URI(baseUrl).port), 0)
        server.executor = Executors.newCachedThreadPool { r -> Thread(r, "stub-server").apply { isDaemon = true } }
        server.createContext("/") { ex ->
            try {
                route(ex)
            } catch (e: Exception) {
                e.printStackTrace()
                reply(ex, 500, envelope(500, e.toString(), null))
            }
        }
        server.start()
        http = server
    }

    /** Test-only: marks an order paid, as the payment provider's notice would. */
    @JvmStatic
    fun markPaid(orderId: String) {
        orders[orderId]?.paidAt = System.currentTimeMillis()
    }

    private fun route(ex: HttpExchange) {
        val path = ex.requestURI.path
        val q = query(ex)
        val uid = ex.requestHeaders.getFirst("userId")?.toIntOrNull() ?: 0
        if (path == "$API/chat/stream") return openStream(ex, q["streamId"] ?: "")
        if (path == "$API/feed_back") return ok(ex, saveFeedback(ex, uid))
        pages[path]?.let { return page(ex, it) }
        val body: JsonObject = if (ex.requestMethod == "POST") {
            val text = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject
        } else JsonObject()
        when (path) {
            "$API/public_key" -> ok(ex, obj("public_key" to gson.toJson(mapOf("aes_key" to aesKey, "aes_salt" to aesSalt))))
            "$API/user_register" -> register(ex, body.str("phoneNumber"))
            "$API/user_register_save" -> saveRegistration(ex, body)
            "$API/user_login" -> login(ex, body)
            "$API/user_deregister" -> {
                users.values.removeIf { it.id == uid }
                records.remove(uid)
                ok(ex, null)
            }
            "$API/check_members" -> ok(ex, members(uid))
            "$API/app_config" -> ok(ex, obj("wechatQrcodeUrl" to "", "wechatId" to "sleepdiary", "wechatQrcodeDes" to "添加微信 sleepdiary，获取睡眠帮助",
                "wechatAuthorId" to "sleepdiary_author", "wechatAuthorTitle" to "联系作者", "wechatAuthorSubtitle" to "点击复制作者微信号",
                "wechatGzhTitle" to "睡眠帮助公众号", "wechatGzhSubtitle" to "扫码关注，获取睡眠帮助", "wechatShowType" to 1))
            "$API/check_version" -> ok(ex, obj("server_version_code" to 1, "force_upgrade" to 0, "download_url" to "", "upgrade_text" to ""))
            "$API/pay_config" -> ok(ex, obj("payChannel" to 1, "vipPriceQuarter" to 38, "vipPriceYear" to 98, "vipPriceLifetime" to 198))
            "$API/alipay/create_order_id" -> createOrder(ex, uid, body)
            "$API/pay_amount_total" -> ok(ex, payTotals())
            "$API/record_add", "$API/record_update" -> {
                if (uid == 0) return reply(ex, 200, envelope(401, "请先登录", null))
                putRecord(uid, body)
                ok(ex, null)
            }
            "$API/record_del" -> {
                records[uid]?.remove(dateKey(camel(body)))
                ok(ex, null)
            }
            "$API/record_clear" -> {
                records.remove(uid)
                ok(ex, null)
            }
            "$API/record_query" -> ok(ex, userRecords(uid, q["year"], q["month"]))
            "$API/record_merge" -> {
                if (uid == 0) return reply(ex, 200, envelope(401, "请先登录", null))
                body.getAsJsonArray("records")?.forEach { putRecord(uid, it.asJsonObject) }
                ok(ex, userRecords(uid, null, null))
            }
            "$API/statics_resource" -> ok(ex, Catalogue.resources(q["resourceType"]))
            "$API/drugs_info" -> ok(ex, Catalogue.drugs())
            "$API/chat/send" -> chat(ex, body)
            "/sixcode/codes/latest" -> reply(ex, 200, gson.toJson(SixCodes.draws(1).first()))
            "/sixcode/codes/list" -> reply(ex, 200, gson.toJson(SixCodes.draws(10)))
            "/sixcode/codes/month" -> reply(ex, 200, gson.toJson(SixCodes.month()))
            else -> reply(ex, 404, envelope(404, "no such path: $path", null))
        }
    }

    // ---- sign-in ----

    private fun register(ex: HttpExchange, phone: String) {
        if (phone.length != 11) return reply(ex, 200, envelope(400, "手机号格式不正确", null))
        val existing = users[phone]
        if (existing?.passwordSha256 != null) return reply(ex, 200, envelope(409, "该手机号已注册，请直接登录", null))
        val user = existing ?: synchronized(this) { User(nextUserId++, phone, now()) }
        user.createdAt = now()
        users[phone] = user
        ok(ex, loginBean(user))
    }

    private fun saveRegistration(ex: HttpExchange, body: JsonObject) {
        val user = users[body.str("phoneNumber")]
        if (user == null || user.passwordSha256 != null || user.createdAt != body.str("createdAt")) {
            return reply(ex, 200, envelope(400, "注册信息已失效，请重新注册", null))
        }
        val password = decrypt(body.str("passwordHash")) ?: return reply(ex, 200, envelope(400, "密码无法识别", null))
        user.passwordSha256 = sha256(password)
        ok(ex, loginBean(user))
    }

    private fun login(ex: HttpExchange, body: JsonObject) {
        val user = users[body.str("phoneNumber")]
        val password = decrypt(body.str("passwordHash"))
        if (user?.passwordSha256 == null || password == null || sha256(password) != user.passwordSha256) {
            return reply(ex, 200, envelope(401, "手机号或密码错误", null))
        }
        ok(ex, loginBean(user))
    }

    private fun loginBean(user: User) = obj(
        "id" to user.id, "phoneNumber" to user.phone, "avatarUrl" to "", "role" to "user",
        "createdAt" to user.createdAt, "membersInfo" to members(user.id)
    )

    private fun decrypt(base64: String): String? = try {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(aesKey.toByteArray(), "AES"), IvParameterSpec(aesSalt.toByteArray()))
        String(cipher.doFinal(Base64.getDecoder().decode(base64)), Charsets.UTF_8)
    } catch (e: Exception) {
        null
    }

    // ---- orders and membership ----

    private fun createOrder(ex: HttpExchange, uid: Int, body: JsonObject) {
        if (uid == 0) return reply(ex, 200, envelope(401, "请先登录", null))
        val type = listOf("members_type", "membersType", "vipType", "type").map { body.str(it) }.firstOrNull { it.isNotEmpty() }
        if (type !in listOf("quarter", "year", "lifetime")) return reply(ex, 200, envelope(400, "会员类型不正确", null))
        val amount = listOf("price", "amount", "total_amount").map { body.str(it).toFloatOrNull() }.firstOrNull { it != null }
            ?: mapOf("quarter" to 38f, "year" to 98f, "lifetime" to 198f)[type]!!
        val order = Order("SD" + System.currentTimeMillis() + random.nextInt(1000), uid, type!!, amount)
        orders[order.id] = order
        ok(ex, obj("order_id" to order.id))
    }

    /** Membership from the user's paid orders: a quarter adds 90 days, a year 365, lifetime never ends. */
    private fun members(uid: Int): JsonObject {
        val paid = orders.values.filter { it.userId == uid && it.paidAt > 0 }.sortedBy { it.paidAt }
        if (paid.isEmpty()) return obj("members_type" to "", "expired_state" to 0, "expired_time_des" to "", "expired_time" to 0)
        if (paid.any { it.type == "lifetime" }) {
            return obj("members_type" to "lifetime", "expired_state" to 1, "expired_time_des" to "永久有效", "expired_time" to 0)
        }
        var end = 0L
        paid.forEach { end = maxOf(end, it.paidAt) + (if (it.type == "year") 365L else 90L) * 86_400_000L }
        val state = if (end > System.currentTimeMillis()) 1 else 2
        return obj(
            "members_type" to paid.last().type, "expired_state" to state,
            "expired_time_des" to SimpleDateFormat("yyyy-MM-dd").format(Date(end)), "expired_time" to end
        )
    }

    private fun payTotals(): JsonObject {
        val paid = orders.values.filter { it.paidAt > 0 }
        fun of(type: String) = paid.filter { it.type == type }
        return obj(
            "payCount" to paid.size, "totalAmount" to paid.sumOf { it.amount.toDouble() },
            "quarterCount" to of("quarter").size, "quarterCountAmount" to of("quarter").sumOf { it.amount.toDouble() },
            "yearCount" to of("year").size, "yearCountAmount" to of("year").sumOf { it.amount.toDouble() },
            "lifetimeCount" to of("lifetime").size, "lifetimeCountAmount" to of("lifetime").sumOf { it.amount.toDouble() }
        )
    }

    // ---- records ----

    /** Stores a record sent as RecordEntity's JSON (snake_case) in RespRecordBean's shape (camelCase). */
    private fun putRecord(uid: Int, entity: JsonObject) {
        val record = camel(entity)
        record.addProperty("userId", uid)
        listOf("id", "dataItemType", "dataStatus", "syncStatus").forEach { record.remove(it) }
        records.getOrPut(uid) { ConcurrentHashMap() }[dateKey(record)] = record
    }

    private fun userRecords(uid: Int, year: String?, month: String?): JsonArray {
        val list = JsonArray()
        records[uid]?.values
            ?.filter { (year == null || it.str("year") == year) && (month == null || it.str("month") == month) }
            ?.sortedWith(compareBy({ it.get("year").asInt }, { it.get("month").asInt }, { it.get("day").asInt }))
            ?.forEach { list.add(it) }
        return list
    }

    private fun camel(o: JsonObject): JsonObject {
        val out = JsonObject()
        o.entrySet().forEach { (k, v) ->
            out.add(k.replace(Regex("_([a-z])")) { it.groupValues[1].uppercase() }, v)
        }
        return out
    }

    private fun dateKey(r: JsonObject) = "${r.str("year")}-${r.str("month")}-${r.str("day")}"

    // ---- feedback ----

    private fun saveFeedback(ex: HttpExchange, uid: Int): JsonElement? {
        val type = ex.requestHeaders.getFirst("Content-Type") ?: ""
        val boundary = type.substringAfter("boundary=", "").trim('"')
        val fields = LinkedHashMap<String, String>()
        val files = LinkedHashMap<String, Int>()
        Multipart.parse(ex.requestBody.readBytes(), boundary).forEach { part ->
            if (part.fileName != null) files[part.fileName] = part.data.size
            else fields[part.name] = String(part.data, Charsets.UTF_8)
        }
        feedback.add(Feedback(uid, fields, files))
        return null
    }

    // ---- chat (SSE) ----

    private fun openStream(ex: HttpExchange, streamId: String) {
        ex.responseHeaders.add("Content-Type", "text/event-stream")
        ex.sendResponseHeaders(200, 0)
        val out = ex.responseBody
        out.write(": open\n\n".toByteArray())
        out.flush()
        streams[streamId] = out
    }

    /** Answers on the named stream with text built from the last user message, in chunks, then an empty one. */
    private fun chat(ex: HttpExchange, body: JsonObject) {
        val out = streams[body.str("streamId")] ?: return reply(ex, 200, envelope(404, "流未打开", null))
        val messages = body.getAsJsonArray("messages")?.map { it.asJsonObject } ?: emptyList()
        val question = messages.lastOrNull { it.str("role") == "user" }?.str("content") ?: ""
        val lines = question.lines().filter { it.isNotBlank() }
        val answer = "收到你的第${messages.count { it.str("role") == "user" }}个问题，共${lines.size}行、${question.length}字。\n" +
            "你说的是：「${lines.firstOrNull()?.take(40) ?: ""}」\n" +
            "建议：固定起床时间，只在困了时上床，睡不着就起来做些放松的事。"
        ok(ex, null)
        synchronized(out) {
            try {
                answer.chunked(12).plus("").forEach { piece ->
                    val event = gson.toJson(mapOf("role" to "assistant", "content" to piece))
                    out.write("data: $event\n\n".toByteArray(Charsets.UTF_8))
                    out.flush()
                }
            } catch (e: java.io.IOException) {
                streams.values.remove(out)
            }
        }
    }

    // ---- plumbing ----

    /** The user agreement and privacy policy the app shows in its web view, by path. */
    private val pages = mapOf(
        "/sleepdiary/user_agreement.html" to ("用户协议" to "使用睡眠日记即表示你同意本协议：记录仅用于你自己的睡眠管理，请勿上传违法内容。"),
        "/sleepdiary/privacy.html" to ("隐私政策" to "我们只收集登录所需的手机号和你主动记录的睡眠数据，不会向第三方出售你的个人信息。"),
    )

    private fun page(ex: HttpExchange, titleAndText: Pair<String, String>) {
        val html = "<html><head><meta charset=\"utf-8\"><title>${titleAndText.first}</title></head>" +
            "<body><h2>${titleAndText.first}</h2><p>${titleAndText.second}</p></body></html>"
        val bytes = html.toByteArray(Charsets.UTF_8)
        ex.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun ok(ex: HttpExchange, data: JsonElement?) = reply(ex, 200, envelope(200, "ok", data))

    private fun envelope(code: Int, msg: String, data: JsonElement?): String {
        val o = JsonObject()
        o.addProperty("code", code)
        o.addProperty("msg", msg)
        if (data != null) o.add("data", data)
        return gson.toJson(o)
    }

    private fun reply(ex: HttpExchange, status: Int, json: String) {
        val bytes = json.toByteArray(Charsets.UTF_8)
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun query(ex: HttpExchange): Map<String, String> =
        (ex.requestURI.rawQuery ?: "").split("&").filter { it.contains("=") }.associate {
            URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8")
        }

    internal fun obj(vararg pairs: Pair<String, Any?>): JsonObject {
        val o = JsonObject()
        pairs.forEach { (k, v) -> o.add(k, if (v is JsonElement) v else gson.toJsonTree(v)) }
        return o
    }

    private fun JsonObject.str(key: String): String = get(key)?.takeIf { it.isJsonPrimitive }?.asString ?: ""

    private fun sha256(text: String): String =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    private fun randomText(n: Int): String {
        val chars = "abcdefghijklmnopqrstuvwxyz0123456789"
        return (1..n).map { chars[random.nextInt(chars.length)] }.joinToString("")
    }

    private fun now(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(Date())
}
