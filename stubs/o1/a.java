package o1;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Bridge: the shrunk name of androidx.viewpager.widget.PagerAdapter (the real AAR). The pager's
 * calls are handed to the short names that AppPagerAdapter overrides.
 */
public abstract class a extends PagerAdapter {

    /** The page count. */
    public abstract int d();

    /** Makes the page for a position and returns its key. */
    public abstract Object g(ViewGroup container, int position);

    /** Removes the page for a position. */
    public abstract void a(ViewGroup container, int position, Object object);

    /** Whether the view is the page of that key. */
    public abstract boolean h(View view, Object object);

    /** Saves the adapter's state. */
    public Parcelable k() {
        return super.saveState();
    }

    /** Restores the adapter's state. */
    public void j(Parcelable state, ClassLoader loader) {
        super.restoreState(state, loader);
    }

    /** notifyDataSetChanged. */
    public void i() {
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return d();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        return g(container, position);
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        a(container, position, object);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return h(view, object);
    }

    @Override
    public final Parcelable saveState() {
        return k();
    }

    @Override
    public final void restoreState(Parcelable state, ClassLoader loader) {
        j(state, loader);
    }
}
