package chatdata;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import favourite.apps.bhabhivideocallchat.R;

/**
 * The chat's rows: each inflates the given layout and shows one message, the user's lines on the
 * right in green and the replies on the left in grey.
 */
public class ChatAdapter extends ArrayAdapter<ChatMessage> {

    public static final int USER_COLOR = 0xFFDCF8C6;
    public static final int REPLY_COLOR = 0xFFEEEEEE;

    public int layoutId;

    public ChatAdapter(Context context, int layoutId) {
        super(context, layoutId);
        this.layoutId = layoutId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            row = LayoutInflater.from(getContext()).inflate(layoutId, parent, false);
        }
        ChatMessage chatMessage = getItem(position);
        TextView messageView = row.findViewById(R.id.tv_message);
        messageView.setText(chatMessage.message);
        messageView.setBackgroundColor(chatMessage.fromUser ? USER_COLOR : REPLY_COLOR);
        ((LinearLayout) row).setGravity(chatMessage.fromUser ? Gravity.END : Gravity.START);
        return row;
    }
}
