package com.zenrivan.shop.main.tab1;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zenrivan.shop.MainActivity;
import com.zenrivan.shop.R;
import com.zenrivan.shop.Shop;
import com.zenrivan.shop.main.tab1.fragment.FragmentMain;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Reads the home tab's and a venue's lists as they are shown. */
public final class Lists {
    private Lists() {
    }

    /** Lays the list out tall enough for all its rows and gives the row at the position. */
    public static View row(RecyclerView rv, int position) {
        // A list that has not been laid out yet has width 0, so 720 stands in.
        int w = rv.getWidth() > 0 ? rv.getWidth() : 720;
        rv.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        // The height of 40000 lets every row bind; findViewHolderForAdapterPosition gives null for
        // rows that are not laid out.
        rv.layout(0, 0, w, 40000);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, h);
        return h.itemView;
    }

    /** The texts of the given views of every row that has them: "a b|c d". */
    public static String rows(RecyclerView rv, int... ids) {
        List<String> out = new ArrayList<>();
        for (int p = 0; p < rv.getAdapter().getItemCount(); p++) {
            List<String> cells = new ArrayList<>();
            View row = row(rv, p);
            for (int id : ids) {
                // Rows without the view are skipped, and rows without any of the views, such as
                // the banner, are left out entirely.
                if (row.findViewById(id) != null) cells.add(text(row, id));
            }
            if (!cells.isEmpty()) out.add(String.join(" ", cells));
        }
        return String.join("|", out);
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The venue list of the category's page on the home tab, once the categories have brought the page. */
    public static RecyclerView venues(MainActivity main, int category) {
        Shop.idleUntil(() -> page(main, category) != null);
        return list(page(main, category), R.id.mRecyclerView);
    }

    private static FragmentMain page(MainActivity main, int category) {
        for (FragmentMain f : fragments(main, FragmentMain.class)) {
            // Pages are matched by their categoryid argument; null means the page is not there
            // yet.
            if (f.getArguments().getInt("categoryid") == category) return f;
        }
        return null;
    }

    public static RecyclerView list(Fragment f, int id) {
        // getView is null until the fragment has made its view.
        return f.getView().findViewById(id);
    }

    /** The fragment of the class that the activity holds, at any depth. */
    public static <T extends Fragment> List<T> fragments(FragmentActivity a, Class<T> cls) {
        List<T> out = new ArrayList<>();
        collect(a.getSupportFragmentManager().getFragments(), cls, out);
        return out;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> void collect(List<Fragment> fs, Class<T> cls, List<T> out) {
        for (Fragment f : fs) {
            if (cls.isInstance(f)) out.add((T) f);
            // Only fragments that are added are searched for children.
            if (f.isAdded()) collect(f.getChildFragmentManager().getFragments(), cls, out);
        }
    }

    /** The intent the activity started last, of the given screen. */
    public static Intent started(Activity from, Class<? extends Activity> cls) {
        // Each call takes the next started intent off the queue and checks that it is for the
        // expected screen.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", i);
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return i;
    }
}
