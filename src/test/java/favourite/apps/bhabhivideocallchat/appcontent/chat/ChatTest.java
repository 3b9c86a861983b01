/*
 * Robolectric tests of the chat flow. Tapping a profile in H_ChatBhabhiList starts H_ChatActivity,
 * and the captured intent is replayed into a new activity to check its title and picture, the send
 * button and the timed replies held in its ChatAdapter. Replies are posted with a delay on the
 * paused main looper, so the tests advance its clock with idleFor instead of sleeping. The list's
 * static selectedIndex survives between tests, so reset puts it back to 0 after each one.
 */
package favourite.apps.bhabhivideocallchat.appcontent.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import chatdata.ChatAdapter;
import chatdata.ChatMessage;

import favourite.apps.bhabhivideocallchat.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @After
    public void reset() {
        H_ChatBhabhiList.selectedIndex = 0;
    }

    /**
     * Robolectric does not navigate; the started intent is captured and used to build the chat, so
     * the chat receives the same extras a real launch would.
     */
    private static H_ChatActivity openProfile(int profileId) {
        H_ChatBhabhiList list = Robolectric.buildActivity(H_ChatBhabhiList.class).setup().get();
        list.findViewById(profileId).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(H_ChatActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(H_ChatActivity.class, intent).setup().get();
    }

    private static String text(H_ChatActivity chat, int id) {
        return ((TextView) chat.findViewById(id)).getText().toString();
    }

    private static void send(H_ChatActivity chat, String message) {
        ((EditText) chat.findViewById(R.id.edit_text_message)).setText(message);
        chat.findViewById(R.id.button_send).performClick();
    }

    private static void waitForReply() {
        // Three seconds is enough for one reply; the send test shows 2.9 seconds is not.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void profileOpensTheChatWithItsNameAndPicture() {
        H_ChatActivity chat = openProfile(R.id.img_7);
        assertEquals(chat.getString(R.string.btitle7), text(chat, R.id.textView_profil));
        ImageView picture = chat.findViewById(R.id.imageView_profil);
        assertEquals(R.drawable.h_b7, shadowOf(picture.getDrawable()).getCreatedFromResId());

        // img_10 opens the tenth profile title.
        H_ChatActivity last = openProfile(R.id.img_10);
        assertEquals(last.getString(R.string.btitle10), text(last, R.id.textView_profil));
    }

    @Test
    public void listHidesTheFailedAdAndBackClosesIt() {
        H_ChatBhabhiList list = Robolectric.buildActivity(H_ChatBhabhiList.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, list.findViewById(R.id.cv_native_ad).getVisibility());
        list.findViewById(R.id.btnBack).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void sentMessageIsAnsweredThreeSecondsLater() {
        H_ChatActivity chat = openProfile(R.id.img_1);
        View sendButton = chat.findViewById(R.id.button_send);
        send(chat, "Hello");

        ListView messages = chat.findViewById(R.id.list_view_talking);
        // Right after sending, the user's line is already listed, the field is cleared, the status
        // reads "typing..." and sending is blocked until the reply arrives.
        assertEquals(1, messages.getAdapter().getCount());
        assertEquals("", text(chat, R.id.edit_text_message));
        assertEquals("typing...", text(chat, R.id.tvonline));
        assertFalse(sendButton.isEnabled());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals(1, messages.getAdapter().getCount());
        waitForReply();
        assertEquals(2, messages.getAdapter().getCount());
        assertEquals("online", text(chat, R.id.tvonline));
        assertTrue(sendButton.isEnabled());

        // the user's line on the right, the reply on the left
        View mine = messages.getAdapter().getView(0, null, messages);
        View reply = messages.getAdapter().getView(1, null, messages);
        assertEquals("Hello", ((TextView) mine.findViewById(R.id.tv_message)).getText().toString());
        assertEquals("How are You?", ((TextView) reply.findViewById(R.id.tv_message)).getText().toString());
        // The mask keeps only the horizontal START/END bits, so any vertical gravity on the rows
        // does not affect the comparison.
        assertEquals(Gravity.END, ((LinearLayout) mine).getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
        assertEquals(Gravity.START, ((LinearLayout) reply).getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
    }

    @Test
    public void emptyFieldIsNotSent() {
        H_ChatActivity chat = openProfile(R.id.img_2);
        // An empty field only shows a toast: nothing is added and the button stays enabled.
        send(chat, "");
        assertEquals("Enter Message!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ListView) chat.findViewById(R.id.list_view_talking)).getAdapter().getCount());
        assertTrue(chat.findViewById(R.id.button_send).isEnabled());
    }

    @Test
    public void afterTheLastCannedReplyItRepeats() {
        H_ChatActivity chat = openProfile(R.id.img_3);
        ChatAdapter adapter = chat.chatAdapter;
        // 29 exchanges give 58 items, with user lines at even indices and reply k at index 2k+1.
        // Item 51 is reply 25, which is cannedReplies[25]. Items 53, 55 and 57 are replies 26 to
        // 28, all cannedReplies[26], so index 26 is the last canned reply and it keeps repeating.
        for (int i = 0; i < 29; i++) {
            send(chat, "Question " + i);
            waitForReply();
        }
        String last = chat.cannedReplies[26];
        assertEquals(last, adapter.getItem(53).message);
        assertEquals(last, adapter.getItem(55).message);
        assertEquals(last, adapter.getItem(57).message);
        assertEquals(chat.cannedReplies[25], adapter.getItem(51).message);
        ChatMessage reply = adapter.getItem(57);
        assertFalse(reply.fromUser);
    }

    @Test
    public void backClosesTheChat() {
        H_ChatActivity chat = openProfile(R.id.img_4);
        // The chat's back button finishes the activity.
        chat.findViewById(R.id.back_button).performClick();
        assertTrue(chat.isFinishing());
    }
}
