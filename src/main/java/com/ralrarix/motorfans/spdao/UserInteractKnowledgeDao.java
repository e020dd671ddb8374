/*
 * Declares two remember-once flags with a mark method and a query method for each. Factory lazily
 * builds and hands out one shared SharedPreferences-backed implementation.
 */
package com.ralrarix.motorfans.spdao;

import android.content.Context;

import com.ralrarix.motorfans.config.ISharedPreferenceConfigs;
import com.ralrarix.motorfans.spdao.impl.UserInteractKnowledgeDaoImpl;

public interface UserInteractKnowledgeDao extends ISharedPreferenceConfigs.UserInteractKnowledgeSpConfig {
    void learnBarNavInMine();

    boolean hasLearnBarNavInMine();

    void learnSwipeInMiniVideoList();
    boolean hasLearnSwipeInMiniVideoList();

    class Factory{
        private static volatile UserInteractKnowledgeDao instance;

        /**
         * Double-checked locking on a volatile field creates a single instance even with
         * concurrent callers. Only the context from the first call is used, and contexts passed
         * later are ignored.
         */
        public static UserInteractKnowledgeDao getImpl(Context context) {
            if (instance == null) {
                synchronized (Factory.class) {
                    if (instance == null) {
                        instance = new UserInteractKnowledgeDaoImpl(context);
                    }
                }
            }
            return instance;
        }

        /**
         * After release, the next getImpl builds a fresh instance from the context passed to it.
         */
        public static void release() {
            instance = null;
        }
    }

}
