/*
 * Links a DrawerLayout's start drawer to a Toolbar's navigation button and keeps an ArrowDrawable
 * and the button's description in step with it. The constructor creates the drawable and installs
 * a click listener that closes the start drawer when it is open and opens it otherwise. As a
 * drawer listener it moves the drawable to progress 1 on open and 0 on close, and sets the
 * navigation content description to the close or open string resource. The constructor does not
 * register the toggle with the drawer, so these callbacks fire only once the owner adds it as a
 * listener.
 */
package compat;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import graphics.ArrowDrawable;

/**
 * Ties the drawer to the toolbar's navigation icon: the icon opens and closes the drawer, and turns
 * into an arrow, with the matching description, while the drawer is open.
 */
public class DrawerToggle implements DrawerLayout.DrawerListener {
    public final DrawerLayout drawerLayout;
    public final ArrowDrawable slider;
    public final int openDescriptionRes;
    public final int closeDescriptionRes;
    public final ToolbarImpl activityImpl;
    public boolean warnedForDisplayHomeAsUp;

    public DrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar,
                        int openDescriptionRes, int closeDescriptionRes) {
        this.drawerLayout = drawerLayout;
        this.slider = new ArrowDrawable(activity);
        this.openDescriptionRes = openDescriptionRes;
        this.closeDescriptionRes = closeDescriptionRes;
        this.activityImpl = new ToolbarImpl(toolbar);
        // The drawer's state is read on each tap rather than tracked here, so a drawer opened or
        // closed by a swipe still toggles correctly.
        toolbar.setNavigationOnClickListener(v -> {
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START);
            } else {
                drawerLayout.openDrawer(GravityCompat.START);
            }
        });
    }

    /**
     * The position goes straight to the drawable's progress: 0 draws three bars, 1 the finished
     * arrow, and values in between a blend of the two.
     */
    public void setPosition(float position) {
        slider.setProgress(position);
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        setPosition(1.0F);
        // While the drawer is open, tapping the button closes it, so the button gets the close
        // description; onDrawerClosed restores the open one.
        activityImpl.toolbar.setNavigationContentDescription(closeDescriptionRes);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        setPosition(0.0F);
        activityImpl.toolbar.setNavigationContentDescription(openDescriptionRes);
    }

    public static class ToolbarImpl {
        public final Toolbar toolbar;

        ToolbarImpl(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        public boolean isNavigationVisible() {
            return toolbar.getVisibility() == View.VISIBLE;
        }

        public void setActionBarUpIndicator(Drawable upDrawable, int contentDescriptionRes) {
            toolbar.setNavigationIcon(upDrawable);
            toolbar.setNavigationContentDescription(contentDescriptionRes);
        }
    }
}
