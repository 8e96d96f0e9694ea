package unnamed

/**
 * The membership state the server sends as expired_state (RespMembersBean): never a member, a
 * running membership, or one that has run out.
 */
enum class MembershipState(private val state: Int) {
    None(0),

    Vip(1),

    Expired(2);

    fun value(): Int = state

    companion object {
        /**
         * A null or unknown state counts as no membership.
         */
        fun fromExpiredState(state: Int?): MembershipState {
            // Matching is by code, not ordinal, so reordering the constants keeps the codes right.
            return values().find { it.state == state } ?: None
        }
    }
}
