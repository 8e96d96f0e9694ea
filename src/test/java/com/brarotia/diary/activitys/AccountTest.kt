/*
 * Drives account flows end to end against the stub server. These are registration and password
 * login through the login screen, and logout and deregistration from the settings screen. They
 * also cover backup, clear and restore of records from the data screen, and the auto-sync switch.
 * Each test starts with the server up and no user in the session. A fresh phone number per
 * registration keeps accounts from clashing on the server. Asynchronous answers are awaited with
 * the shared timeout, and a failed wait names the awaited step.
 */
package com.brarotia.diary.activitys

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.brarotia.diary.MainActivity
import com.brarotia.diary.R
import com.brarotia.diary.db.SqlDatabaseHolder
import com.brarotia.diary.db.rerecod.RecordEntity
import com.brarotia.diary.model.resp.RespLoginBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.StubServer
import unnamed.ActivityLoginBinding
import unnamed.ApiHost
import unnamed.SpUtils
import unnamed.UserSession

@RunWith(RobolectricTestRunner::class)
class AccountTest {

    @Before
    fun startServer() {
        StubServer.ensureStarted(ApiHost.baseUrl())
        // Clears any user that an earlier test left in the session.
        UserSession.setLoginUser(null)
    }

    /**
     * Fails with the name of the awaited step when the shared waitFor times out, rather than going
     * on with the condition unmet.
     */
    private fun waitFor(what: String, condition: () -> Boolean) =
        assertTrue("timed out waiting for $what", com.brarotia.diary.waitFor(condition))

    /**
     * A 137 number whose last eight digits come from the clock. For example, nanoTime 12345678901
     * gives 13745678901, and shorter remainders are padded with zeros.
     */
    private fun newPhone() = "137" + (System.nanoTime() % 100_000_000).toString().padStart(8, '0')

    private fun login() = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    private fun LoginActivity.ui() = binding as ActivityLoginBinding

    /** Registers [phone] through the login screen (phone, then password); ends logged in. */
    private fun register(phone: String, password: String = "secret1") {
        val screen = login()
        screen.ui().etPhone.setText(phone)
        screen.ui().cbPrivacy.isChecked = true
        screen.ui().btnLogin.performClick()
        // The first tap only submits the phone, and the password field appears asynchronously, so
        // the test waits for it before typing.
        waitFor("the password step") { screen.ui().etPassword.visibility == View.VISIBLE }
        screen.ui().etPassword.setText(password)
        screen.ui().btnLogin.performClick()
        waitFor("login after registration") { screen.isFinishing }
    }

    /** Password login through the login screen's 使用密码登录 mode. */
    private fun passwordLogin(phone: String, password: String): LoginActivity {
        val screen = login()
        // Switches to password mode before the fields are filled, so that phone and password go in
        // together.
        screen.ui().tvSwitchMode.performClick()
        screen.ui().etPhone.setText(phone)
        screen.ui().etPassword.setText(password)
        screen.ui().cbPrivacy.isChecked = true
        screen.ui().btnLogin.performClick()
        return screen
    }

    private fun find(root: View, text: String): View? {
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun Activity.click(text: String) = find(window.decorView, text)!!.performClick()

    @Test
    fun registerAndLogInShowTheUserOnTheMineTab() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home.findViewById<ViewPager>(R.id.tab_viewpager).currentItem = 2
        val loginButton = home.findViewById<View>(R.id.vLoginOrRegisterBtn)
        loginButton.performClick()
        // Under Robolectric the tap only records the intended start; register() then builds a
        // login screen of its own.
        assertEquals(LoginActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)

        val phone = newPhone()
        register(phone)
        // The home activity stays alive, so its mine tab must show the new user's phone as the
        // nickname once the session holds that user.
        assertEquals(phone, home.findViewById<TextView>(R.id.vNickName).text.toString())
        assertEquals(View.GONE, loginButton.visibility)

        UserSession.setLoginUser(null)
        val screen = passwordLogin(phone, "secret1")
        waitFor("password login") { screen.isFinishing }
        assertEquals(phone, UserSession.getLoginUser()!!.phoneNumber)
        // A freshly registered user has no membership, so the VIP line reads 未开通会员.
        assertEquals("未开通会员", home.findViewById<TextView>(R.id.vVipInfo).text.toString())
    }

    @Test
    fun aWrongPasswordShowsTheServersErrorAndStaysLoggedOut() {
        val phone = newPhone()
        register(phone)
        UserSession.setLoginUser(null)
        val screen = passwordLogin(phone, "wrong12")
        // The toast shows the server's message after a 提示: prefix, while the screen stays open and
        // the session stays empty.
        waitFor("the server's answer") { ShadowToast.getTextOfLatestToast() == "提示:手机号或密码错误" }
        assertFalse(UserSession.isLoggedIn())
        assertFalse(screen.isFinishing)
    }

    @Test
    fun logOutEmptiesTheSessionAndDeregisterRemovesTheUser() {
        val phone = newPhone()
        register(phone)
        val settings = Robolectric.buildActivity(CommonSettingActivity::class.java).setup().get()
        // Without VIP, 立即同步 only shows a hint and leaves the screen open.
        settings.click("立即同步")
        assertEquals("开通 VIP 享受数据实时同步", ShadowToast.getTextOfLatestToast())
        assertFalse(settings.isFinishing)
        settings.click("退出登录")
        assertNull(UserSession.getLoginUser())
        assertTrue(settings.isFinishing)

        passwordLogin(phone, "secret1").let { s -> waitFor("login") { s.isFinishing } }
        val again = Robolectric.buildActivity(CommonSettingActivity::class.java).setup().get()
        // 注销账号 opens a confirmation, and 确认注销 sends the deregistration. The server's user table
        // must then lose the phone, and the session must be empty.
        again.click("注销账号")
        again.click("确认注销")
        waitFor("deregistration") { again.isFinishing }
        assertFalse(StubServer.users.containsKey(phone))
        assertNull(UserSession.getLoginUser())
    }

    @Test
    fun backupClearAndRestoreBringRecordsBackFromTheServer() {
        register(newPhone())
        val userId = UserSession.getUserId()
        val dao = SqlDatabaseHolder.getDatabase().getDao()
        // Two local records for 3 and 4 May 2024, each with its own diary text so that they can be
        // recognised after the restore.
        listOf(3, 4).forEach { d ->
            dao.insert(RecordEntity().apply { year = 2024; month = 5; day = d; user_id = userId; diary_text = "夜醒$d" })
        }
        val screen = Robolectric.buildActivity(SyncSettingActivity::class.java).setup().get()
        screen.click("备份数据")
        // The backup is done once the stub server holds both records under this user id.
        waitFor("the backup") { StubServer.records[userId]?.size == 2 }

        screen.click("清除数据")
        // 清除数据 opens a dialog, and its vClear button deletes the local records. The count is
        // checked without waiting, because the local delete does not go through the network.
        screen.findViewById<View>(R.id.vClear).performClick()
        assertEquals(0, dao.getRecordsByUser(userId).size)

        screen.click("恢复数据")
        // Restore adds back the server's records for days with no local record, which here is both
        // days.
        waitFor("the restore") { dao.getRecordsByUser(userId).size == 2 }
        assertEquals(setOf("夜醒3", "夜醒4"), dao.getRecordsByUser(userId).map { it.diary_text }.toSet())
    }

    @Test
    fun autoSyncTurnedOnIsStillOnWhenTheScreenOpensAgain() {
        // Putting a user in the session lets the switch turn on instead of sending the user to
        // login.
        UserSession.setLoginUser(RespLoginBean().apply { id = 88 })
        SpUtils.putBoolean("KEY_AUTO_SYNC", false)
        Robolectric.buildActivity(SyncSettingActivity::class.java).setup().get()
            .findViewById<android.widget.CompoundButton>(R.id.autoSyncSetting).performClick()
        // The second screen must show the switch on, so the tap's state was kept beyond the first
        // screen.
        val again = Robolectric.buildActivity(SyncSettingActivity::class.java).setup().get()
        assertTrue(again.findViewById<android.widget.CompoundButton>(R.id.autoSyncSetting).isChecked)
    }

    @Test
    fun aLoggedOutUserTurningAutoSyncOnIsSentToLogin() {
        SpUtils.putBoolean("KEY_AUTO_SYNC", false)
        val screen = Robolectric.buildActivity(SyncSettingActivity::class.java).setup().get()
        val switch = screen.findViewById<android.widget.CompoundButton>(R.id.autoSyncSetting)
        switch.performClick()
        // The switch stays off, and the login screen is started instead.
        assertFalse(switch.isChecked)
        assertEquals(LoginActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }
}
