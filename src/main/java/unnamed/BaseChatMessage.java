package unnamed;

/**
 * One message of a chat conversation as the chat server reads and writes it: who speaks (role, see
 * ChatRole) and the text.
 */
public class BaseChatMessage {
    /**
     * Both fields start empty rather than null, and stay so unless a setter is given null.
     */
    private String role = "";

    private String content = "";

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
