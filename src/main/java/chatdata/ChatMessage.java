package chatdata;

/**
 * One line of the chat: true for what the user typed, false for a reply.
 */
public class ChatMessage {

    public boolean fromUser;
    public String message;

    public ChatMessage(boolean fromUser, String message) {
        this.fromUser = fromUser;
        this.message = message;
    }
}
