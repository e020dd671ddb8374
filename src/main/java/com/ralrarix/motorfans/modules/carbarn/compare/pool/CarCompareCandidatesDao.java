package com.ralrarix.motorfans.modules.carbarn.compare.pool;

import com.ralrarix.motorfans.modules.carbarn.bean.MotorStyleCompareHistory;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * The styles waiting on the compare list, and listeners told when that list changes.
 */
public interface CarCompareCandidatesDao {

    /** Adds the style, or refreshes it when it is on the list already. */
    void saveOrUpdate(MotorStyleCompareHistory history);

    boolean isInCompareList(int carId);

    int countAllCandidates();

    /** The styles in the compare list, the last added first. */
    List<MotorStyleCompareHistory> findAllCandidates();

    /** Takes the style out of the compare list. */
    void delete(int carId);

    void addStateChangedListener(StateChangedListener listener);

    void removeStateChangedListener(StateChangedListener listener);

    interface StateChangedListener {
        void onStateChanged(CarCompareCandidatesDao dao);
    }

    /**
     * Holds its listener weakly, so a screen that registers it is not kept alive by the DAO.
     */
    class WeakStateChangedListener implements StateChangedListener {
        private WeakReference<StateChangedListener> ref;

        public WeakStateChangedListener(StateChangedListener listener) {
            this.ref = new WeakReference<>(listener);
        }

        @Override
        public void onStateChanged(CarCompareCandidatesDao dao) {
            StateChangedListener listener = ref == null ? null : ref.get();
            if (listener != null) listener.onStateChanged(dao);
        }

        public void clear() {
            if (ref != null) ref.clear();
        }
    }
}
