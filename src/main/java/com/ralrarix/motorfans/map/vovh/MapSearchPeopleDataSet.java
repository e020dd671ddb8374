/*
 * Combines two Pandora sub-datasets into one RecyclerView data set: banner entries first, then the
 * riding users found by the map search. Because of that order, a person's position in the whole
 * list is offset by the banner count.
 */
package com.ralrarix.motorfans.map.vovh;

import com.ralrarix.motorfans.entity.BannerListEntity;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.modules.home.center.bean.RindingUserEntity;
import com.ralrarix.motorfans.util.Check;

import java.util.ArrayList;
import java.util.List;

import osp.leobert.android.pandora.Pandora;
import osp.leobert.android.pandora.RealDataSet;
import osp.leobert.android.pandora.rv.DataSet;
import osp.leobert.android.pandora.rv.PandoraWrapperRvDataSet;

public class MapSearchPeopleDataSet extends PandoraWrapperRvDataSet<DataSet.Data> {
    public RealDataSet<DataSet.Data> bannerDataSet;
    public RealDataSet<DataSet.Data> peopleDataSet;

    public MapSearchPeopleDataSet() {
        super(Pandora.wrapper());
        bannerDataSet = Pandora.real();
        peopleDataSet = Pandora.real();
        // The order of the addSub calls sets the display order, with banners above people.
        addSub( bannerDataSet);/*顶部广告栏*/
        addSub( peopleDataSet);/*人数列表*/
    }

    public void addBannerList(BannerListEntity bannerListEntity){
        bannerDataSet.add(bannerListEntity);
    }

    /**
     * A null or empty list is ignored, and the current user's own entry is skipped. The rest are
     * added in one transaction, followed by an explicit notifyChanged.
     */
    public void addPeopleList(List<RindingUserEntity> peopleList){
        if (Check.isListNullOrEmpty(peopleList)) return;
        List<DataSet.Data> temp = new ArrayList<>();
        for(RindingUserEntity rindingUserEntity : peopleList){
            if (rindingUserEntity.uid == IUserInfoHolder.userInfo.getUid()){
                continue;
            }
            temp.add(rindingUserEntity);
        }
        startTransaction();
        peopleDataSet.addAll(temp);
        endTransactionSilently();
        notifyChanged();
    }

    public void clearPeople(){
        peopleDataSet.clearAllData();
    }

    public int getPeopleCount(){
        return peopleDataSet.getDataCount();
    }

    /**
     * For example, with one banner and peopleIndex 2, the position in the whole list is 3.
     */
    public int getPeopleIndexInAll(int peopleIndex){
        return bannerDataSet.getDataCount() + peopleIndex;
    }

}
