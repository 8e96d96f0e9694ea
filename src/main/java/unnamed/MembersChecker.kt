package unnamed

import com.androidnetworking.error.ANError
import com.brarotia.diary.model.resp.RespMembersBeanWrapper

/**
 * One poll of check_members for the waiting screen. The answer is handed on only when the server
 * holds a running membership (a paid order); otherwise, and on errors, null, so the caller polls again.
 */
object MembersChecker {
    @JvmStatic
    fun checkMembers(callback: (RespMembersBeanWrapper?) -> Unit) {
        SleepDiaryApi.checkMembers(emptyMap(), object : ApiCallback<RespMembersBeanWrapper>() {
            override fun onSuccess(response: RespMembersBeanWrapper) {
                // The request must succeed and the state must be Vip. None or Expired gives null,
                // so the caller keeps polling.
                val paid = response.isSuccess &&
                    MembershipState.fromExpiredState(response.data?.expired_state) == MembershipState.Vip
                callback(if (paid) response else null)
            }

            override fun onError(anError: ANError?) {
                // An error gives null too, so one failed poll does not end the waiting.
                callback(null)
            }
        })
    }
}
