/*
 * Runs a chat screen where each user message is answered by the next entry of cannedReplies. The
 * profile name and picture come from two parallel arrays, indexed by the static selectedIndex that
 * H_ChatBhabhiList sets before starting this screen. A send disables the button and shows
 * "typing...". replyHandler then posts the reply three seconds later, re-enables the button and
 * shows "online". A data-set observer keeps the list scrolled to the end, and onDestroy clears
 * pending posts.
 */
package favourite.apps.bhabhivideocallchat.appcontent.chat;

import android.database.DataSetObserver;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import chatdata.ChatAdapter;
import chatdata.ChatMessage;

import favourite.apps.bhabhivideocallchat.R;

public class H_ChatActivity extends AppCompatActivity {

    /**
     * Parallel to imageResIds: both hold ten entries in the same order, so an index from 0 to 9
     * picks a matching name and picture. Any other index throws ArrayIndexOutOfBoundsException in
     * onCreate.
     */
    public static int[] titleResIds = {
            R.string.btitle1, R.string.btitle2, R.string.btitle3, R.string.btitle4,
            R.string.btitle5, R.string.btitle6, R.string.btitle7, R.string.btitle8,
            R.string.btitle9, R.string.btitle10};

    public static int[] imageResIds = {
            R.drawable.h_b1, R.drawable.h_b2, R.drawable.h_b3, R.drawable.h_b4,
            R.drawable.h_b5, R.drawable.h_b6, R.drawable.h_b7, R.drawable.h_b8,
            R.drawable.h_b9, R.drawable.h_b10};

    /**
     * Replies are picked by position only, and the user's typed text is never read when choosing
     * one. There are 27 entries.
     */
    public String[] cannedReplies = {"How are You?", "What's your name?", "Good Name.", "Where are you from?", "Fine.", "Good Morning!",
            "Have a nice day!", "God bless you", "What are you doing Now?", "What's your age?",
            "What three words best describe you?", "What would be your perfect weekend?",
            "What’s your favorite number? Why?", "What’s your favorite way to waste time?", "Has anyone ever saved your life?",
            "Where is the best place to take a date?", "What makes you nervous?", "What weird or useless talent do you have?",
            "What’s the funniest TV series you have seen?", "What was the last book you read?", "Do you like classical music?",
            "What apps have changed your life a lot?", "Which sports do you like to play?", "What is your favorite shirt?",
            "Did your family take seasonal vacations?", "What is your favorite holiday?", "What is your favorite food?"};

    /**
     * Position of the next canned reply. It advances by one per reply until it reaches
     * cannedReplies.length.
     */
    public int replyIndex = 0;
    /**
     * sendMessage sets this true, then scheduleBotReply sets it false before the delay starts, so
     * the Runnable reads false and the reply is added as the other side.
     */
    public boolean isFromUser = true;
    // Holds the pending reply, so onDestroy can drop it.
    public Handler replyHandler = new Handler();

    public ChatAdapter chatAdapter;

    public ListView messageListView;
    public ImageView sendButton;
    public EditText messageInput;
    public TextView statusText;

    /**
     * Adds the user's message, clears the input, queues the reply and shows "typing...". The
     * return value is always true, and the click handler ignores it.
     */
    public boolean sendMessage() {
        isFromUser = true;
        chatAdapter.add(new ChatMessage(true, messageInput.getText().toString()));
        messageInput.setText("");
        scheduleBotReply();
        statusText.setText("typing...");
        return true;
    }

    // Posts the next canned reply after a short delay
    public final void scheduleBotReply() {
        isFromUser = false;
        // The send button stays disabled from the click until this Runnable runs, so the button
        // queues at most one reply at a time. For example, the first send shows cannedReplies[0]
        // three seconds later and moves replyIndex to 1.
        replyHandler.postDelayed(new Runnable() {

            @Override
            public void run() {

                // Once every reply has been used, each later reply repeats the last entry.
                if (replyIndex >= cannedReplies.length) {
                    chatAdapter.add(new ChatMessage(isFromUser, cannedReplies[cannedReplies.length - 1]));
                } else {
                    chatAdapter.add(new ChatMessage(isFromUser, cannedReplies[replyIndex++]));
                }
                sendButton.setEnabled(true);
                statusText.setText("online");
            }
        }, 3000);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.h_chatactivity);

        statusText = findViewById(R.id.tvonline);
        ImageView backButton = findViewById(R.id.back_button);
        ImageView imgProfil = findViewById(R.id.imageView_profil);
        TextView textViewOfProfil = findViewById(R.id.textView_profil);

        // selectedIndex is static with a default of 0, so opening this screen without a prior tap
        // shows the first profile.
        textViewOfProfil.setText(titleResIds[H_ChatBhabhiList.selectedIndex]);
        imgProfil.setImageResource(imageResIds[H_ChatBhabhiList.selectedIndex]);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        sendButton = findViewById(R.id.button_send);
        messageListView = findViewById(R.id.list_view_talking);
        chatAdapter = new ChatAdapter(getApplicationContext(), R.layout.h_customlist_right);
        messageListView.setAdapter(chatAdapter);

        messageInput = findViewById(R.id.edit_text_message);
        sendButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only an empty string is refused, so a message made only of spaces passes and is
                // sent.
                if (messageInput.getText().toString().isEmpty()) {
                    Toast.makeText(H_ChatActivity.this, "Enter Message!", Toast.LENGTH_SHORT).show();
                } else {
                    sendMessage();
                    sendButton.setEnabled(false);
                }
            }
        });


        messageListView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        messageListView.setAdapter(chatAdapter);

        chatAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                // Moves the list to the newest row on every change, which covers both the user's
                // message and the reply.
                messageListView.setSelection(chatAdapter.getCount() - 1);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any reply still queued, so its Runnable never touches views after the activity is
        // destroyed.
        replyHandler.removeCallbacksAndMessages(null);
    }
}
