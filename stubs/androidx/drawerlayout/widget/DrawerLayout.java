// Stand-in for AndroidX's DrawerLayout: a child laid out at an edge (layout_gravity) is a drawer,
// shown while open and gone while closed.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

public class DrawerLayout extends FrameLayout {

    public interface DrawerListener {
        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }

    /** Listeners told of each open and close; null until first used. */
    public List<DrawerListener> listeners;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private View drawer(int gravity) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (((LayoutParams) child.getLayoutParams()).gravity == gravity) {
                return child;
            }
        }
        throw new IllegalArgumentException("No drawer view found with gravity " + gravity);
    }

    public boolean isDrawerOpen(int gravity) {
        // Without a drawer at that gravity this throws, where the real DrawerLayout returns false.
        return drawer(gravity).getVisibility() == VISIBLE;
    }

    public void openDrawer(int gravity) {
        set(drawer(gravity), true);
    }

    public void closeDrawer(int gravity) {
        set(drawer(gravity), false);
    }

    private void set(View drawer, boolean open) {
        drawer.setVisibility(open ? VISIBLE : GONE);
        if (listeners != null) {
            for (DrawerListener listener : listeners) {
                if (open) {
                    listener.onDrawerOpened(drawer);
                } else {
                    listener.onDrawerClosed(drawer);
                }
            }
        }
    }
}
