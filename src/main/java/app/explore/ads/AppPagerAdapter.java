/*
 * Feeds a ViewPager with one page per AppItem. Each page shows the app's name, a Glide-loaded icon
 * and a random rating, and tapping the icon or the slide area opens the item's link with an
 * ACTION_VIEW intent, or shows a toast when no activity can handle it. Pages are keyed by their
 * root view, which instantiateItem adds to the container and destroyItem removes. The list given
 * to the constructor is held by reference, so updateList rewrites the caller's list in place
 * before the pager refreshes. One colorIndex counter, shared by all pages, picks each page's
 * download-button and ring style in the order pages are created.
 */
package app.explore.ads;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import favourite.apps.bhabhivideocallchat.R;

import java.util.ArrayList;

import model.AppItem;

public class AppPagerAdapter extends PagerAdapter {

    public Context context;
    public LayoutInflater inflater;
    public ArrayList<AppItem> items;
    /**
     * Holds the next style to use, from 1 to 4. instantiateItem resets 5 back to 1 and advances
     * the counter once for each page it creates.
     */
    public int colorIndex = 1;

    /**
     * Returning null keeps no adapter state in the pager's saved state, and restoreState has
     * nothing to read back.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void restoreState(Parcelable parcelable, ClassLoader classLoader) {
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // Pages are keyed by their root view: instantiateItem returns the view it adds, so the
        // object handed back here is that same view.
        return view.equals(obj);
    }

    @Override
    public int getCount() {
        // Reads the live list, so the page count follows updateList. The list must not be null.
        return this.items.size();
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object view) {
        // Removes the view that instantiateItem added for this position.
        viewGroup.removeView((View) view);
    }

    /**
     * Stores the caller's list itself, not a copy, so the pager shows whatever that list holds,
     * including changes made by updateList.
     */
    public AppPagerAdapter(Context context, ArrayList<AppItem> arrayList){
        this.context = context;
        this.items=arrayList;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflated with attachToRoot false, so the view can be filled first and then added to the
        // container at index 0 below.
        View  view= this.inflater.inflate(R.layout.h_ad_pager_item, container, false);
        LinearLayout itemLayout = view.findViewById(R.id.ll_main);
        ImageView download = view.findViewById(R.id.download);
        ImageView image = view.findViewById(R.id.image);
        LinearLayout slide = view.findViewById(R.id.slideView);
        TextView appName = view.findViewById(R.id.appName);
        TextView appRate = view.findViewById(R.id.ratenumber);
        // Selecting the name lets it scroll if its TextView ellipsizes as a marquee. The rating
        // below adds up to 0.79 to 4.3 and keeps only the first three characters, so it is
        // truncated, not rounded: a random value of 0.5 gives about 4.695, which shows as "4.6 ★",
        // and the highest draws show "5.0 ★". A new value is drawn each time the page is created.
        appName.setSelected(true);
        // random rating shown with one decimal, starting at 4.3
        appRate.setText(("" + (4.3f + (Math.random() * 0.78999996f))).substring(0, 3) + " ★");

        // The style follows page creation order and cycles through the four styles.
        if (this.colorIndex == 5) {
            // Because the counter lives on the adapter, a page that is destroyed and created again
            // takes the next style in the sequence, not the style it had before. For example,
            // pages created in the order 0 to 4 get styles 1, 2, 3, 4 and then 1.
            this.colorIndex = 1;
        }
        if (this.colorIndex == 1) {
            download.setImageResource(R.drawable.h_btn_download_1);
            itemLayout.setBackgroundResource(R.drawable.h_bg_item_ring1);
            this.colorIndex++;
        } else if (this.colorIndex == 2) {
            download.setImageResource(R.drawable.h_btn_download_2);
            itemLayout.setBackgroundResource(R.drawable.h_bg_item_ring2);
            this.colorIndex++;
        } else if (this.colorIndex == 3) {
            download.setImageResource(R.drawable.h_btn_download_3);
            itemLayout.setBackgroundResource(R.drawable.h_bg_item_ring3);
            this.colorIndex++;
        } else if (this.colorIndex == 4) {
            download.setImageResource(R.drawable.h_btn_download_4);
            itemLayout.setBackgroundResource(R.drawable.h_bg_item_ring4);
            this.colorIndex++;
        }

        appName.setText(items.get(position).getName());
        Glide.with(context).load(this.items.get(position).getIconUrl()).into(image);
        container.addView( view, 0);
        // The listeners capture the position, not the item, so a tap reads whatever the list holds
        // at that index at click time, which can be a different app after updateList.
        // String.valueOf turns a null link into the text "null" instead of throwing at this point.
        image.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.valueOf(items.get(position).getLink()))));
                } catch (ActivityNotFoundException unused) {
                    // Only ActivityNotFoundException is caught. A link that nothing can open ends
                    // in this toast instead of a crash.
                    Toast.makeText(context, "No Data Found", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Tapping the slide area does the same thing as tapping the icon.
        slide.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.valueOf(items.get(position).getLink()))));
                } catch (ActivityNotFoundException unused) {
                    Toast.makeText(context, "No Data Found", Toast.LENGTH_LONG).show();
                }
            }
        });
        // isViewFromObject compares pages against this returned root view.
        return view;
    }
    /**
     * Empties and refills the held list, which is the caller's original list, then notifies the
     * pager. If newList is that same list object, clear empties it before addAll runs, so the
     * pager is left with no pages.
     */
    public void updateList(ArrayList<AppItem> newList){
        items.clear();
        items.addAll(newList);
        notifyDataSetChanged();
    }
}
