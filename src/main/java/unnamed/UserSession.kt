/*
 * Keeps the logged-in user in memory, backed by a JSON copy in SpUtils storage, and derives id,
 * login, membership and admin status from it. setLoginUser writes both copies, while getLoginUser
 * fills the memory copy from storage when it is empty. Listeners hear of changes only when a
 * notify method is called, and nothing in this object calls those methods itself.
 */
package unnamed

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.brarotia.diary.model.resp.RespLoginBean
import java.util.concurrent.CopyOnWriteArrayList

object UserSession {
    private var currentUser: RespLoginBean? = null

    /**
     * Copy-on-write list, so a listener may add or remove listeners while being notified; the
     * running pass keeps its snapshot.
     */
    private val listeners = CopyOnWriteArrayList<UserChangeListener>()

    fun addListener(listener: UserChangeListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: UserChangeListener) {
        listeners.remove(listener)
    }

    fun notifyUserRefreshed() {
        listeners.forEach { it.onUserRefreshed() }
    }

    fun notifyMembersChanged() {
        listeners.forEach { it.onMembersChanged() }
    }

    fun notifyExpiryChanged() {
        listeners.forEach { it.onExpiryChanged() }
    }

    fun getLoginUser(): RespLoginBean? {
            // A failed read or parse is printed and leaves currentUser null, so the next call
            // tries storage again.
            if (currentUser == null) {
                try {
                    val userStr = SpUtils.getString("KEY_LOGIN_USER_JSON")
                    if (!StringUtils.isEmpty(userStr)) {
                        currentUser =
                            GsonUtils.fromJson(userStr, RespLoginBean::class.java)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return currentUser
        }

    /**
     * 0 means no user; isLoggedIn relies on ids being positive.
     */
    fun getUserId(): Int = getLoginUser()?.id ?: 0

    fun getMembershipType(): MembershipType {
            // A null or unrecognised members_type falls back to Quarter through
            // MembershipType.fromType.
            val typeStr = currentUser?.membersInfo?.members_type
            return MembershipType.fromType(typeStr)
        }

    fun setLoginUser(user: RespLoginBean?) {
        currentUser = user
        // Logging out stores an empty string, which getLoginUser treats as no saved user.
        SpUtils.putString("KEY_LOGIN_USER_JSON", if (user == null) "" else GsonUtils.toJson(user))
    }

    fun getMembershipState(): MembershipState {
            val state = currentUser?.membersInfo?.expired_state
            return MembershipState.fromExpiredState(state)
        }

    fun isLoggedIn(): Boolean = currentUser != null && getUserId() > 0

    fun isExpired(): Boolean = getMembershipState() == MembershipState.Expired

    fun isVip(): Boolean = getMembershipState() == MembershipState.Vip

    /**
     * A privileged account (the server's role "admin") gets the VIP-only tools without a
     * membership.
     */
    fun isPrivileged(): Boolean = getLoginUser()?.role == "admin"
}
