package unnamed

/**
 * The speaker of a chat message, as the chat server names it in each message's role.
 */
enum class ChatRole(private val role: String) {
    USER("user"),
    ASSISTANT("assistant");

    /**
     * The exact text the server expects in a message's role.
     */
    fun asString(): String = role
}
