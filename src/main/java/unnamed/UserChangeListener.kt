package unnamed

/**
 * Told by UserSession when the logged-in user changes; a listener overrides only what it needs.
 */
interface UserChangeListener {
    /** A user has logged in, or the stored user was refreshed. */
    fun onUserRefreshed() {}

    /** The user logged out or was deregistered. */
    fun onMembersChanged() {}

    /** The membership was checked again (after a payment), so VIP and expiry may differ. */
    fun onExpiryChanged() {}
}
