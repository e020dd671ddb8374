/*
 * Keeps one process-wide manager that does two jobs. It pairs activity resume and pause calls to
 * the WebViewUtil timers, and it caches LazyLoader objects per ad unit. Activities are tracked by
 * their String.valueOf text and loaders by MobAdUnit.toString, so both tables rely on those
 * strings staying the same for the same object.
 */
package com.ralrarix.motorfans.ad.mob;

import android.app.Activity;
import android.view.View;

import com.ralrarix.motorfans.h5.WebViewUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

public class MobAdHandlerManager {
    private static MobAdHandlerManager instance;

    private MobAdHandlerManager(){}

    public interface OnLazyAdLoadedListener{
        boolean checkKey(String key);
    }

    public static class LazyLoader{
        private final static String LOG_TAG="MobAd";
        private final String activityToken;
        List<String> pendingKeys=new ArrayList<>();
        private int mobStyle=-1;
        /**
         * Held weakly, so a loader kept in the manager's cache does not by itself keep a listener
         * reachable.
         */
        private final Map<String, WeakReference<OnLazyAdLoadedListener>> listeners = new HashMap<>();
        private final Queue<String> keyQueue = new LinkedList<>();

        @Override
        public String toString() {
            return "LazyLoader{" +
                    "activityToken='" + activityToken + '\'' +
                    ",mobStyle='" + mobStyle + '\'' +
                    '}';
        }

        public LazyLoader(String activityToken, Object mobStyle){
            this.activityToken = activityToken;
            init();
        }

        private void init(){
            prepare(0,true);
        }

        private void prepare(int position,boolean asFirst) {

        }

        public boolean hasPlaceHolder(){
            return false;
        }

    }

    /**
     * The second null test inside the lock stops two threads that both saw null from each building
     * a manager.
     */
    public static MobAdHandlerManager getInstance(){
        if (instance==null){
            synchronized (MobAdHandlerManager.class){
                if (instance==null) instance=new MobAdHandlerManager();
            }
        }
        return instance;
    }

    //记录已执行onResume且尚未onPause的activity，保证resume/pause成对调用
    private final List<String> resumedActivities=new ArrayList<>();
    /**
     * Timers resume only on an activity's first resume since its last pause, so a repeated
     * onResume does not resume them again.
     */
    public void helpOnResume(Activity activity) {
        if (!resumedActivities.contains(String.valueOf(activity))) {
            resumedActivities.add(String.valueOf(activity));
            WebViewUtil.resumeTimers(activity);
        }
    }

    public void helpOnPause(Activity activity) {
        // remove returns false for an activity that was never recorded, so a pause with no
        // matching resume leaves the timers alone.
        if (resumedActivities.remove(String.valueOf(activity))) {
            WebViewUtil.pauseTimers(activity);
        }
    }

    final Map<String, LazyLoader> loaders=new HashMap<>();

    /**
     * Both overloads drop their View or Activity and build the unit with a null activity. The
     * cache key then depends on style alone, so every ad point with style 0 shares one loader.
     */
    public LazyLoader getLoader(String adPoint,View container,int style){
        return getLoader(new MobAdUnit(adPoint,null,style));
    }

    public LazyLoader getLoader(String adPoint, Activity activity, int style){
        return getLoader(new MobAdUnit(adPoint,null,style));
    }

    public LazyLoader getLoader(MobAdUnit unit){
        // Lookup and insert run under one lock, so two threads asking for the same key get the
        // same loader.
        synchronized (this){
            LazyLoader entity=null;
            if (loaders.containsKey(unit.toString()))
                entity= loaders.get(unit.toString());
            else {
                loaders.put(unit.toString(),entity=new LazyLoader(String.valueOf(unit.getActivity()),null));
            }
            return entity;
        }
    }

    public void removeLoader(Activity activity,int style){

    }

    public void removeLoader(Activity activity){

    }
}
