/*
 * Hosts a navigation drawer's content and connects a DrawerLayout to a Toolbar through an
 * ActionBarDrawerToggle. The host calls setup with the drawer pieces. The drawer is built only
 * once the fragment is also attached, whichever of setup and onAttach comes second, because
 * onAttach replays setup with the stored id, layout and toolbar. initDrawer takes the drawer view
 * as the parent of the fragment's container. openDrawer, closeDrawer and isDrawerOpen act on that
 * view and do nothing until it is found, and configuration changes are forwarded to the toggle.
 */
package com.ralrarix.motorfans.ui.widget.sidebar;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.zenderen.android.framework.CommonFragment;
import com.zenderen.android.log.L;
import com.zenderen.android.util.ApplicationContext;
import com.ralrarix.motorfans.R;

public abstract class SideBarFragment extends CommonFragment{
    private Activity activity;
    private View containerView;
    private ActionBarDrawerToggle drawerToggle;
    private DrawerLayout drawerLayout;

    /**
     * Set in onAttach and cleared in onDetach; isAttached combines it with isDetached to decide
     * whether initDrawer may run, since that needs resources and an activity.
     */
    private boolean attached = false;

    private int containerId;

    private Toolbar toolbar;
    public ActionBarDrawerToggle getActionBarDrawerToggle() {
        return drawerToggle;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This local activity, not the one stored by setup, is passed on below. If it is null, or
        // setup has not yet supplied a DrawerLayout, building waits for a later setup call.
        Activity activity = ApplicationContext.getActivityContext(context);
        L.e("lmsg","onAttach:"+activity);
        attached = true;
        if (activity != null && drawerLayout != null){
            setup(activity,containerId,drawerLayout,toolbar);
        }
    }

    @Override
    public void onDetach() {
        attached = false;
        super.onDetach();
    }

    public boolean isAttached(){
        return attached && !isDetached();
    }

    /**
     * Users of this fragment must call this method to set up the navigation drawer interactions.
     *
     * @param fragmentActivity The Activity hosting the drawer.
     * @param fragmentId       The id of this fragment's view in its containing activity.
     * @param drawerLayout     The DrawerLayout containing this fragment's UI.
     * @param toolbar          The Toolbar the drawer toggle is attached to.
     */
    public void setup(Activity fragmentActivity, int fragmentId, DrawerLayout drawerLayout, Toolbar toolbar) {
        activity = fragmentActivity;
        containerId = fragmentId;
        this.drawerLayout = drawerLayout;
        this.toolbar = toolbar;
        // Before attach, only the arguments are stored, and onAttach later calls this method again
        // to run initDrawer.
        if (isAttached()){
            initDrawer();
        }
    }

    private void initDrawer(){
        // The drawer view is the parent of the container with this id, or else the parent of this
        // fragment's own view. If neither exists, containerView keeps its previous value, null at
        // first, so the drawer methods below do nothing.
        View fragmentContainerView = activity.findViewById(containerId);
        if (fragmentContainerView == null){
            fragmentContainerView = getView();
        }
        if (fragmentContainerView != null && fragmentContainerView.getParent() instanceof View){
            containerView = (View) fragmentContainerView.getParent();
        }
        L.d("lmsg","mFragmentContainerView:"+containerView);
        drawerLayout.setStatusBarBackgroundColor(getResources().getColor(R.color.colorPrimary));
        // Removing the previous toggle means repeated setup calls, such as one from a later
        // attach, leave a single toggle listener on the layout.
        if (drawerToggle != null){
            drawerLayout.removeDrawerListener(drawerToggle);
        }
        drawerToggle = new ActionBarDrawerToggle(activity, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close) {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                // Drawer callbacks can arrive after the fragment is removed; returning then avoids
                // invalidating a menu through a missing activity.
                if (!isAdded()) {
                    return;
                }

                if (getActivity() != null) getActivity().invalidateOptionsMenu(); // calls onPrepareOptionsMenu()
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                if (!isAdded()) {
                    return;
                }

                if (getActivity() != null) getActivity().invalidateOptionsMenu(); // calls onPrepareOptionsMenu()
            }
        };

        // Defer syncing the toggle state.
        drawerLayout.post(new Runnable() {
            @Override
            public void run() {
                drawerToggle.syncState();
            }
        });

        drawerLayout.addDrawerListener(drawerToggle);
    }

    public void openDrawer(){
        if (drawerLayout != null && containerView != null){
            drawerLayout.openDrawer(containerView);
        }
    }

    public void closeDrawer(){
        if (drawerLayout != null && containerView != null){
            drawerLayout.closeDrawer(containerView);
        }
    }

    public boolean isDrawerOpen(){
        return drawerLayout != null && containerView != null && drawerLayout.isDrawerOpen(containerView);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forward the new configuration the drawer toggle component.
        if (drawerToggle != null){
            drawerToggle.onConfigurationChanged(newConfig);
        }
    }
}
