/*
 * Keeps the compare list as MotorStyleCompareHistory rows in the LitePal database, keyed by carId,
 * behind one shared instance. Reads go straight to the database. After each write, every
 * registered listener is told synchronously on the calling thread. The copy-on-write list lets a
 * listener add or remove itself while being notified.
 */
package com.ralrarix.motorfans.modules.carbarn.compare.pool;

import com.ralrarix.motorfans.modules.carbarn.bean.MotorStyleCompareHistory;

import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The compare list kept in the local database (LitePal).
 */
public final class CarCompareCandidatesDaoImpl implements CarCompareCandidatesDao {

    private static final CarCompareCandidatesDaoImpl INSTANCE = new CarCompareCandidatesDaoImpl();

    private final List<StateChangedListener> listeners = new CopyOnWriteArrayList<>();

    private CarCompareCandidatesDaoImpl() {
    }

    public static CarCompareCandidatesDao getInstance() {
        return INSTANCE;
    }

    @Override
    public void saveOrUpdate(MotorStyleCompareHistory history) {
        if (history == null) return;
        // With the "carId = ?" condition, a row that already has this carId is updated instead of
        // a second one being inserted.
        history.saveOrUpdate("carId = ?", String.valueOf(history.getCarId()));
        notifyChanged();
    }

    @Override
    public boolean isInCompareList(int carId) {
        return LitePal.where("carId = ?", String.valueOf(carId)).findFirst(MotorStyleCompareHistory.class) != null;
    }

    @Override
    public int countAllCandidates() {
        List<MotorStyleCompareHistory> all = LitePal.findAll(MotorStyleCompareHistory.class);
        return all == null ? 0 : all.size();
    }

    @Override
    public List<MotorStyleCompareHistory> findAllCandidates() {
        List<MotorStyleCompareHistory> all = LitePal.findAll(MotorStyleCompareHistory.class);
        List<MotorStyleCompareHistory> list = all == null ? new ArrayList<>() : new ArrayList<>(all);
        // Sorts b before a by addTime, so addTimes 5 and 9 come out as 9 then 5.
        Collections.sort(list, (a, b) -> Long.compare(b.getAddTime(), a.getAddTime()));
        return list;
    }

    @Override
    public void delete(int carId) {
        LitePal.deleteAll(MotorStyleCompareHistory.class, "carId = ?", String.valueOf(carId));
        notifyChanged();
    }

    @Override
    public void addStateChangedListener(StateChangedListener listener) {
        // Skipping a listener that is already registered keeps it from being notified twice for
        // one change.
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    @Override
    public void removeStateChangedListener(StateChangedListener listener) {
        listeners.remove(listener);
    }

    private void notifyChanged() {
        for (StateChangedListener listener : listeners) {
            listener.onStateChanged(this);
        }
    }
}
