/*
 * Runs SleepDiaryApi calls against the StubServer: registration, login with an encrypted password,
 * and adding, querying and deleting a record. await turns each callback-based request into a
 * return value by polling the main looper. body builds the request JSON, and when a password is
 * given it fetches a SignKey and encrypts the password with that key's aes_key and aes_salt.
 * Registration takes two calls: registerUser with the phone alone, then saveRegistration with the
 * password and the createdAt from the first reply. signIn repeats that path and stores the
 * logged-in user in UserSession for the record calls.
 */
package unnamed

import com.androidnetworking.error.ANError
import com.brarotia.diary.model.resp.RespLoginBeanWrapper
import com.brarotia.diary.model.resp.RespRecordDataWrapper
import com.brarotia.diary.model.resp.RespRegisterBeanWrapper
import com.brarotia.diary.model.resp.RespWrapper
import com.blankj.utilcode.util.GsonUtils
import com.brarotia.diary.db.rerecod.RecordEntity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import server.StubServer

@RunWith(RobolectricTestRunner::class)
class SleepDiaryApiTest {

    @Before
    fun startServer() {
        StubServer.ensureStarted(ApiHost.baseUrl())
    }

    /** Runs one request and waits, turning the main looper, until its callback has an answer. */
    private inline fun <reified T> await(call: (ApiCallback<T>) -> Unit): T {
        // Holds either the typed response or the ANError, so a single null check shows whether the
        // callback has run.
        var result: Any? = null
        call(object : ApiCallback<T>() {
            override fun onSuccess(response: T) { result = response }
            override fun onError(anError: ANError?) { result = anError }
        })
        val end = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(5)
        }
        // Because T is reified the cast is checked, so an ANError that arrives where a wrapper is
        // expected fails here instead of later.
        return result as T
    }

    private fun signKey() = run {
        var key: com.brarotia.diary.beans.SignKey? = null
        var done = false
        SignKeyProvider.fetch { key = it; done = true }
        // Unlike await, this loop has no deadline and waits until the provider calls back.
        while (!done) { ShadowLooper.idleMainLooper(); Thread.sleep(5) }
        key!!
    }

    /**
     * The phone number is always included. passwordHash is added only when a password is given,
     * and each such call fetches a SignKey of its own.
     */
    private fun body(phone: String, password: String? = null) = JSONObject().put("phoneNumber", phone).apply {
        if (password != null) signKey().let { put("passwordHash", AesCrypto.encrypt(password, it.aes_key, it.aes_salt)) }
    }

    @Test
    fun registerThenLogInAndAWrongPasswordIsRefused() {
        // Builds 139 followed by the last eight digits of nanoTime, zero-padded, so each run is
        // likely to register an unused number. Example: a nanoTime ending in 00001234 gives
        // 13900001234.
        val phone = "139" + (System.nanoTime() % 100_000_000).toString().padStart(8, '0')
        val reg = await<RespRegisterBeanWrapper> { SleepDiaryApi.registerUser(body(phone), it) }
        assertEquals(200, reg.code)
        val save = await<RespLoginBeanWrapper> {
            // The createdAt from the registerUser reply is sent back with the encrypted password
            // to complete the account.
            SleepDiaryApi.saveRegistration(body(phone, "secret1").put("createdAt", reg.data!!.createdAt), it)
        }
        assertEquals(200, save.code)
        val login = await<RespLoginBeanWrapper> { SleepDiaryApi.loginUser(body(phone, "secret1"), it) }
        assertEquals(200, login.code)
        assertEquals(phone, login.data!!.phoneNumber)
        // Login returns the same user id that saveRegistration returned.
        assertEquals(save.data!!.id, login.data!!.id)
        val wrong = await<RespLoginBeanWrapper> { SleepDiaryApi.loginUser(body(phone, "secret2"), it) }
        // A wrong password arrives as a reply with code 401 through onSuccess, since an ANError
        // would fail the cast in await.
        assertEquals(401, wrong.code)
        // a second registration of the same phone is refused
        assertTrue(await<RespRegisterBeanWrapper> { SleepDiaryApi.registerUser(body(phone), it) }.code != 200)
    }

    private fun signIn(): Int {
        // Uses the prefix 138 so that numbers from this helper differ from the ones the register
        // test creates.
        val phone = "138" + (System.nanoTime() % 100_000_000).toString().padStart(8, '0')
        val reg = await<RespRegisterBeanWrapper> { SleepDiaryApi.registerUser(body(phone), it) }
        await<RespLoginBeanWrapper> { SleepDiaryApi.saveRegistration(body(phone, "secret1").put("createdAt", reg.data!!.createdAt), it) }
        val login = await<RespLoginBeanWrapper> { SleepDiaryApi.loginUser(body(phone, "secret1"), it) }
        // Stored in UserSession so that the record calls that follow run as this user.
        UserSession.setLoginUser(login.data)
        return login.data!!.id
    }

    @Test
    fun aRecordAddedIsQueriedAndGoneAfterDelete() {
        val userId = signIn()
        val record = RecordEntity().apply { year = 2024; month = 3; day = 9; user_id = userId; diary_text = "早醒两次" }
        // The same JSON is sent to addRecord and later to deleteRecord.
        val json = JSONObject(GsonUtils.toJson(record))
        assertEquals(200, await<RespWrapper<Any?>> { SleepDiaryApi.addRecord(json, it) }.code)
        val found = await<RespRecordDataWrapper> { SleepDiaryApi.queryRecords(mapOf("year" to "2024"), it) }.data!!
        // Querying by year 2024 returns only this record. Its diaryText is checked, and its day is
        // checked after conversion through toRecordEntity.
        assertEquals(listOf("早醒两次"), found.map { it.diaryText })
        assertEquals(9, found[0].toRecordEntity().day)
        assertEquals(200, await<RespWrapper<Any?>> { SleepDiaryApi.deleteRecord(json, it) }.code)
        // After the delete, an empty query map returns no records at all.
        assertEquals(0, await<RespRecordDataWrapper> { SleepDiaryApi.queryRecords(emptyMap(), it) }.data!!.size)
    }
}
