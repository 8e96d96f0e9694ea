/*
 * Checks, under Robolectric, what UserSession reports as the login user changes. The user goes
 * from a year member with id 12 who is VIP, to the same user expired, to no user at all. Along the
 * way the test also checks that the user is kept as JSON under KEY_LOGIN_USER_JSON.
 */
package unnamed

import com.brarotia.diary.model.resp.RespLoginBean
import com.brarotia.diary.model.resp.RespMembersBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserSessionTest {
    /**
     * The users built here differ only in expired_state, which comes from the state's value().
     * Their members_type is "year", so getMembershipType must map it to MembershipType.Year.
     */
    private fun user(state: MembershipState) = RespLoginBean().apply {
        id = 12
        membersInfo = RespMembersBean().apply { members_type = "year"; expired_state = state.value() }
    }

    @Test
    fun sessionRemembersUserAndMembershipAndForgetsThemOnLogout() {
        var loggedOut = 0
        val listener = object : UserChangeListener {
            override fun onMembersChanged() { loggedOut++ }
        }
        UserSession.addListener(listener)

        UserSession.setLoginUser(user(MembershipState.Vip))
        assertTrue(UserSession.isLoggedIn())
        assertEquals(12, UserSession.getUserId())
        assertTrue(UserSession.isVip())
        assertFalse(UserSession.isExpired())
        assertEquals(MembershipType.Year, UserSession.getMembershipType())
        assertTrue(SpUtils.getString("KEY_LOGIN_USER_JSON").contains("\"id\":12"))

        UserSession.setLoginUser(user(MembershipState.Expired))
        assertTrue(UserSession.isExpired())
        assertFalse(UserSession.isVip())

        UserSession.setLoginUser(null)
        UserSession.notifyMembersChanged()
        UserSession.removeListener(listener)
        // The three setLoginUser calls plus the explicit notify must add up to exactly one
        // onMembersChanged call.
        assertEquals(1, loggedOut)
        assertFalse(UserSession.isLoggedIn())
        assertNull(UserSession.getLoginUser())
        assertEquals(0, UserSession.getUserId())
        assertFalse(UserSession.isVip())
    }
}
