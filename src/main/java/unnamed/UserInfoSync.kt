package unnamed

import com.androidnetworking.error.ANError
import com.brarotia.diary.model.resp.RespMembersBeanWrapper

/**
 * Refreshes the logged-in user's membership (check_members) and stores it in UserSession.
 * [success] gets true once the session holds the new membership; [error] gets the ANError or the
 * failed answer, and the session keeps what it had.
 */
object UserInfoSync {
    @JvmStatic
    fun refresh(success: (Boolean?) -> Unit, error: (Any?) -> Unit) {
        SleepDiaryApi.checkMembers(emptyMap(), object : ApiCallback<RespMembersBeanWrapper>() {
            override fun onSuccess(response: RespMembersBeanWrapper) {
                // The user is read when the answer arrives. If the user logged out meanwhile, this
                // ends in error and nothing is stored.
                val user = UserSession.getLoginUser()
                val members = response.data
                if (!response.isSuccess || members == null || user == null) {
                    error(response)
                    return
                }
                // Only membersInfo is replaced; the rest of the stored user is written back
                // unchanged.
                user.membersInfo = members
                UserSession.setLoginUser(user)
                success(true)
            }

            override fun onError(anError: ANError?) {
                error(anError)
            }
        })
    }
}
