package com.ralrarix.motorfans.map.vovh;

import com.ralrarix.motorfans.cars.vo.Agency;
import com.ralrarix.motorfans.util.Check;

import java.util.ArrayList;
import java.util.List;

import osp.leobert.android.pandora.Pandora;
import osp.leobert.android.pandora.RealDataSet;
import osp.leobert.android.pandora.rv.DataSet;
import osp.leobert.android.pandora.rv.PandoraWrapperRvDataSet;

/**
 * The rows under the map of places (MapAgencyActivity): the stores or services found, page after
 * page.
 */
public class MapAgencyDataSet extends PandoraWrapperRvDataSet<DataSet.Data> {
    private final RealDataSet<DataSet.Data> agencyDataSet;

    public MapAgencyDataSet() {
        super(Pandora.wrapper());
        agencyDataSet = Pandora.real();
        addSub(agencyDataSet);
    }

    /** Adds a page of places after the ones shown (one change notice for the page). */
    public void addAgencyList(List<Agency> agencies) {
        if (Check.isListNullOrEmpty(agencies)) return;
        List<DataSet.Data> temp = new ArrayList<>(agencies);
        startTransaction();
        agencyDataSet.addAll(temp);
        endTransactionSilently();
        notifyChanged();
    }

    public void clearAllAgency() {
        agencyDataSet.clearAllData();
    }

    public int getAgencyListCount() {
        return agencyDataSet.getDataCount();
    }

    /** The row of the place at that index of the places. */
    public int getAgencyIndexInAll(int agencyIndex) {
        return getCount() - agencyDataSet.getDataCount() + agencyIndex;
    }
}
