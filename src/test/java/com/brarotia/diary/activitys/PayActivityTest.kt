/*
 * Covers three outcomes of the pay screen, using the stub server and the PayTask test switch. An
 * unpaid answer leaves only unpaid orders and no VIP. A paid answer opens PayWaitingActivity,
 * which confirms the payment and makes the session VIP. A logged-out user is sent to LoginActivity
 * instead. logIn registers a fresh phone number, so each test has its own user id and its orders
 * can be picked out by userId. Setup clears the session and the teardown resets PayTask to unpaid,
 * because both are shared across tests.
 */
package com.brarotia.diary.activitys

import android.widget.TextView
import com.alipay.sdk.app.PayTask
import com.androidnetworking.error.ANError
import com.brarotia.diary.R
import com.brarotia.diary.model.resp.RespRegisterBeanWrapper
import com.brarotia.diary.waitFor
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import server.StubServer
import unnamed.ApiCallback
import unnamed.ApiHost
import unnamed.SleepDiaryApi
import unnamed.UserSession

@RunWith(RobolectricTestRunner::class)
class PayActivityTest {

    @Before
    fun startServer() {
        StubServer.ensureStarted(ApiHost.baseUrl())
        UserSession.setLoginUser(null)
    }

    @After
    fun reset() {
        PayTask.setTestPaid(false)
    }

    /** Registers a new phone on the server and puts its user in the session. */
    private fun logIn(): Int {
        var user: RespRegisterBeanWrapper? = null
        // "137" plus the last eight digits of nanoTime, zero-padded: a nanoTime ending in 00042137
        // gives 13700042137, always 11 digits.
        val phone = "137" + (System.nanoTime() % 100_000_000).toString().padStart(8, '0')
        SleepDiaryApi.registerUser(JSONObject().put("phoneNumber", phone), object : ApiCallback<RespRegisterBeanWrapper>() {
            override fun onSuccess(response: RespRegisterBeanWrapper) { user = response }
            // Any registration error is turned into an AssertionError that carries the ANError.
            override fun onError(anError: ANError?) { throw AssertionError(anError) }
        })
        waitFor { user != null }
        UserSession.setLoginUser(user!!.data)
        return user!!.data!!.id
    }

    /** Opens the pay screen, waits for the plans and taps 立即支付 with the agreement ticked. */
    private fun tapPay(): PayActivity {
        val activity = Robolectric.buildActivity(PayActivity::class.java).setup().get()
        val payNow = activity.findViewById<TextView>(R.id.vPayNow)
        // Tapping is held off until the button shows 立即开通, the text it has once the plans are in.
        waitFor { payNow.text.contains("立即开通") }
        // The agreement box must be ticked before tapping.
        activity.findViewById<android.widget.CheckBox>(R.id.vCheckBox).isChecked = true
        payNow.performClick()
        return activity
    }

    @Test
    fun unpaidAnswerLeavesTheUserWithoutVip() {
        val uid = logIn()
        val activity = tapPay()
        waitFor { StubServer.orders.values.any { it.userId == uid } }
        // The short extra wait after the order appears gives any later step, such as a started
        // screen or a VIP change, time to happen before checking that none did.
        Thread.sleep(200)
        ShadowLooper.idleMainLooper()
        // A paidAt of 0 marks an order that was never paid.
        assertTrue(StubServer.orders.values.filter { it.userId == uid }.all { it.paidAt == 0L })
        assertEquals(null, shadowOf(activity).peekNextStartedActivity())
        assertFalse(UserSession.isVip())
    }

    @Test
    fun paidAnswerIsConfirmedByTheWaitingScreenAndTheSessionIsVip() {
        val uid = logIn()
        PayTask.setTestPaid(true)
        val activity = tapPay()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PayWaitingActivity::class.java.name, started.component!!.className)
        // single requires exactly one paid order for this user and throws on none or several.
        assertEquals("lifetime", StubServer.orders.values.single { it.userId == uid && it.paidAt > 0 }.type)
        // The waiting screen is built from the very intent the pay screen started, extras
        // included.
        val waiting = Robolectric.buildActivity(PayWaitingActivity::class.java, started).setup().get()
        val status = waiting.findViewById<TextView>(R.id.vPayText)
        waitFor { status.text.startsWith("支付成功") }
        assertEquals("支付成功，即将退出界面", status.text.toString())
        assertTrue(UserSession.isVip())
    }

    @Test
    fun loggedOutUserIsSentToLogin() {
        val activity = tapPay()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, started.component!!.className)
        // tapPay runs here without logIn, and no order may end up under userId 0.
        assertTrue(StubServer.orders.isEmpty() || StubServer.orders.values.none { it.userId == 0 })
    }
}
