/*
 * Backs a RecyclerView that always shows three app rows. Each row has a name, a Glide-loaded icon
 * with a launcher placeholder, a crown for its position, and a download-button and ring style
 * taken from a counter that advances on every bind. Tapping a row records the app as opened in
 * AppStateStore, keyed by the text after "id=" in its link, then opens the link with ACTION_VIEW,
 * or shows a toast if nothing can handle it. The holder sizes each row to a fixed fraction of the
 * screen width. The list given to the constructor is held by reference and rewritten in place by
 * updateList.
 */
package app.explore.ads;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class MoreSectionAdapter extends RecyclerView.Adapter<MoreSectionAdapter.MoreSectionHolder> {

    public Context context;
    public LayoutInflater inflater;
    /**
     * The constructor replaces this empty list with its argument, so items is the caller's own
     * list.
     */
    public ArrayList<AppItem> items = new ArrayList<>();
    /**
     * Holds the next style, from 1 to 4. It is shared by all rows and advanced once per bind.
     */
    public int colorIndex = 1;
    /**
     * Holds only the most recently inflated row view, because each call to onCreateViewHolder
     * overwrites it.
     */
    public View rowView;

    public MoreSectionAdapter(Context context, ArrayList<AppItem> arrayList){
        this.context = context;
        this.items=arrayList;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position itself, so it identifies a slot, not an app.
        return i;
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at three whatever the list size. Only the first three items
        // appear, and the list must hold at least three, or items.get(i) in onBindViewHolder
        // throws IndexOutOfBoundsException.
        return 3;
    }

    @Override
    public int getItemViewType(int i) {
        // Each position is its own view type, so a holder created for one position is never
        // recycled into another position.
        return i;
    }

    @Override
    public MoreSectionAdapter.MoreSectionHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        this.rowView = this.inflater.inflate(R.layout.h_ad_list_item_more_sec, viewGroup, false);
        return new MoreSectionAdapter.MoreSectionHolder(this.rowView);
    }

    public class MoreSectionHolder extends RecyclerView.ViewHolder {


        public TextView titleView;
        public ImageView downloadView;
        public ImageView iconView;
        public ImageView crownView,newBadge;
        public LinearLayout container;
        public RelativeLayout rootLayout;

        public MoreSectionHolder(View view) {
            super(view);
            container = view.findViewById(R.id.ll_main);
            titleView = view.findViewById(R.id.txt_explore_app_name);
            downloadView = view.findViewById(R.id.download);
            crownView = view.findViewById(R.id.iv_crown);
            // Selecting the title lets it scroll if its TextView ellipsizes as a marquee.
            titleView.setSelected(true);
            iconView = view.findViewById(R.id.img_explore_app_icon);
            newBadge = view.findViewById(R.id.iv_new);

            rootLayout=view.findViewById(R.id.rl_explore_app_single_main);
            // Reads the display metrics through the outer adapter's context, which this inner
            // class can reach because it is not static.
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            double width = (double) displayMetrics.widthPixels;
            // Row width is a fixed share of the screen: 1080 px wide gives 1080 / 3.25 ≈ 332 px.
            rootLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (width / 3.25d),
                    ViewGroup.LayoutParams.WRAP_CONTENT));

        }
    }

    @Override
    public void onBindViewHolder(final MoreSectionHolder moreSectionHolder, final int i) {
        moreSectionHolder.titleView.setText(items.get(i).getName());




        // The store key is the link text after the first "id=": a link ending in
        // "details?id=com.example.app" gives "com.example.app". The lookup runs before the badge
        // is hidden below, so each bound link must contain "id=", or split("id=")[1] throws
        // ArrayIndexOutOfBoundsException.
        if (i < 6) {
            if (AppStateStore.isMoreSectionAppOpened(context, items.get(i).getLink().split("id=")[1])) {
                moreSectionHolder.newBadge.setVisibility(View.GONE);
            } else {
                moreSectionHolder.newBadge.setVisibility(View.VISIBLE);
            }
        }

        if (i > 5) {
            moreSectionHolder.newBadge.setVisibility(View.GONE);
        }
        // the "new" badge always ends up hidden
        moreSectionHolder.newBadge.setVisibility(View.GONE);


        // Positions 0, 1 and 2 get crowns 1, 2 and 3, and any other position hides the crown.
        if (i == 0) {
            moreSectionHolder.crownView.setImageResource(R.drawable.h_ic_crown1);
        } else if (i == 1) {
            moreSectionHolder.crownView.setImageResource(R.drawable.h_ic_crown2);
        } else if (i != 2) {
            moreSectionHolder.crownView.setVisibility(View.GONE);
        } else {
            moreSectionHolder.crownView.setImageResource(R.drawable.h_ic_crown3);
        }
        // The style follows bind order, not position, and cycles through the four styles.
        if (this.colorIndex == 5) {
            // For example, rows bound in the order 0, 1, 2 get styles 1, 2, 3. If row 0 is bound
            // again after scrolling it gets style 4, and the bind after that wraps back to style
            // 1.
            this.colorIndex = 1;
        }
        if (this.colorIndex == 1) {
            moreSectionHolder.downloadView.setImageResource(R.drawable.h_btn_download_1);
            moreSectionHolder.container.setBackgroundResource(R.drawable.h_bg_item_ring1);
            this.colorIndex++;
        } else if (this.colorIndex == 2) {
            moreSectionHolder.downloadView.setImageResource(R.drawable.h_btn_download_2);
            moreSectionHolder.container.setBackgroundResource(R.drawable.h_bg_item_ring2);
            this.colorIndex++;
        } else if (this.colorIndex == 3) {
            moreSectionHolder.downloadView.setImageResource(R.drawable.h_btn_download_3);
            moreSectionHolder.container.setBackgroundResource(R.drawable.h_bg_item_ring3);
            this.colorIndex++;
        } else if (this.colorIndex == 4) {
            moreSectionHolder.downloadView.setImageResource(R.drawable.h_btn_download_4);
            moreSectionHolder.container.setBackgroundResource(R.drawable.h_bg_item_ring4);
            this.colorIndex++;
        }
        // The click handler reads items by the captured position at click time. For the first six
        // positions it stores the opened mark under the same "id=" key the badge check reads. It
        // does this before launching, so the mark is kept even when no activity handles the link.
        moreSectionHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (i < 6) {
                    AppStateStore.setMoreSectionAppOpened(context, items.get(i).getLink().split("id=")[1], true);
                }
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(items.get(i).getLink())));
                } catch (ActivityNotFoundException unused) {
                    // Only ActivityNotFoundException is caught, and the toast reports that the
                    // link could not be opened.
                    Toast.makeText(context, "No Data Found", Toast.LENGTH_LONG).show();
                }
            }
        });
        // The launcher placeholder shows until Glide finishes loading the icon.
        Glide.with(context).load(items.get(i).getIconUrl()).apply(RequestOptions.placeholderOf(R.mipmap.h_ad_ic_launcher)).into(moreSectionHolder.iconView);
    }
    /**
     * Empties and refills the caller's list in place, then rebinds all rows. If newList is that
     * same list object, clear empties it before addAll runs.
     */
    public void updateList(ArrayList<AppItem> newList){
        items.clear();
        items.addAll(newList);
        notifyDataSetChanged();
    }
}
