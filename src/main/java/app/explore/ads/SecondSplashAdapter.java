/*
 * Backs a RecyclerView with one row per AppItem, showing the app's name, a Glide-loaded icon with
 * a launcher placeholder, and a download button whose image cycles through four styles in bind
 * order. Tapping a row marks the app as opened through AppStateStore's splash calls, but only for
 * the first six positions, keyed by the text after "id=" in the link. It then opens the link with
 * ACTION_VIEW, or shows a toast if nothing can handle it. The constructor's list is held by
 * reference, and updateList refills it in place.
 */
package app.explore.ads;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import favourite.apps.bhabhivideocallchat.R;

import java.util.ArrayList;

import storage.AppStateStore;
import model.AppItem;

public class SecondSplashAdapter extends RecyclerView.Adapter<SecondSplashAdapter.SecondSplashHolder> {

    public Context context;
    public LayoutInflater inflater;
    /**
     * The constructor replaces this empty list with its argument, so items is the caller's own
     * list.
     */
    public ArrayList<AppItem> items = new ArrayList<>();
    public int colorIndex = 1;
    /**
     * Holds only the most recently inflated row view, because each call to onCreateViewHolder
     * overwrites it.
     */
    public View rowView;

    public SecondSplashAdapter(Context context, ArrayList<AppItem> arrayList){
        this.context = context;
        this.items=arrayList;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemCount() {
        // The count follows the list, so an empty list shows no rows and binding never reads past
        // the end of the list.
        return items.size();
    }

    @Override
    public int getItemViewType(int i) {
        // Each position is its own view type, so holders are never recycled across positions.
        return i;
    }

    @Override
    public SecondSplashAdapter.SecondSplashHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        this.rowView = this.inflater.inflate(R.layout.h_ad_list_item_second_splash, viewGroup, false);
        return new SecondSplashAdapter.SecondSplashHolder(this.rowView);
    }

    public class SecondSplashHolder extends RecyclerView.ViewHolder {


        public TextView titleView;
        public ImageView downloadView;
        public ImageView iconView;
        public ImageView newBadge;
        public RelativeLayout rootLayout;

        public SecondSplashHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.txt_explore_app_name);
            titleView.setSelected(true);
            iconView = view.findViewById(R.id.img_explore_app_icon);
            downloadView = view.findViewById(R.id.download);
            newBadge = view.findViewById(R.id.iv_new);
            rootLayout=view.findViewById(R.id.rl_explore_app_single_main);
        }
    }

    @Override
    public void onBindViewHolder(final SecondSplashHolder secondSplashHolder, final int i) {
        // Logs the list size on every bind, which means once for each row shown.
        Log.d("TAG", "setRecyclerView: " + items.size());
        // Only the first six positions consult the store, and their links must contain "id=", or
        // split("id=")[1] throws ArrayIndexOutOfBoundsException. Later positions skip the lookup,
        // so their links need no such key.
        if (i < 6) {
            if (AppStateStore.isSplashAppOpened(context, items.get(i).getLink().split("id=")[1])) {
                secondSplashHolder.newBadge.setVisibility(View.GONE);
            } else {
                secondSplashHolder.newBadge.setVisibility(View.VISIBLE);
            }
        }

        if (i > 5) {
            secondSplashHolder.newBadge.setVisibility(View.GONE);
        }
        // the "new" badge always ends up hidden
        secondSplashHolder.newBadge.setVisibility(View.GONE);
        secondSplashHolder.titleView.setText(items.get(i).getName());

        // cycle through the four download button styles
        if(colorIndex==5){
            colorIndex = 1;
        }

        // Only the download image changes here; no ring background is set. For example, five rows
        // bound in order get images 1, 2, 3, 4 and 1, and a row bound again while scrolling takes
        // whichever image comes next.
        if (colorIndex == 1) {
            secondSplashHolder.downloadView.setImageResource(R.drawable.h_btn_download_1);
            colorIndex++;
        } else if (colorIndex == 2) {
            secondSplashHolder.downloadView.setImageResource(R.drawable.h_btn_download_2);
            colorIndex++;
        } else if (colorIndex == 3) {
            secondSplashHolder.downloadView.setImageResource(R.drawable.h_btn_download_3);
            colorIndex++;
        } else if (colorIndex == 4) {
            secondSplashHolder.downloadView.setImageResource(R.drawable.h_btn_download_4);
            colorIndex++;
        }
        Glide.with(context).load(items.get(i).getIconUrl()).apply(RequestOptions.placeholderOf(R.mipmap.h_ad_ic_launcher)).into(secondSplashHolder.iconView);
        // The click handler reads items by the captured position at click time, so after
        // updateList it opens whatever app now sits at that index. The opened mark is stored
        // before the launch, so it is kept even when no activity handles the link.
        secondSplashHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (i < 6) {
                    AppStateStore.setSplashAppOpened(context, items.get(i).getLink().split("id=")[1], true);
                }

                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(items.get(i).getLink())));
                } catch (ActivityNotFoundException unused) {
                    // Only ActivityNotFoundException is caught. A link that nothing can open ends
                    // in this toast instead of a crash.
                    Toast.makeText(context, "No Data Found", Toast.LENGTH_LONG).show();
                }
            }
        });
    }
    /**
     * Empties and refills the caller's list in place, then rebinds every row. If newList is that
     * same list object, clear empties it before addAll runs, leaving no rows.
     */
    public void updateList(ArrayList<AppItem> newList){
        items.clear();
        items.addAll(newList);
        notifyDataSetChanged();
    }
}
