/*
 * Holds the option rows of a multi-group filter screen and tracks which options are selected. The
 * constructor builds every option list into the shared filterVo, then refreshDataList copies the
 * lists meant for display into dataList in a fixed order, which getCount and getItem expose as
 * adapter rows. updateConditions marks options selected from an incoming list, deleteCondition
 * unmarks them, and clearSelectedData resets everything; each routes a condition to its list by
 * group index and matches it by key. Two electric-vehicle sub-lists appear as rows only while
 * newEnergyEnabled is true, which enableNewEnergy sets, as does selecting an electric or hybrid
 * energy type.
 */
package com.ralrarix.motorfans.modules.carbarn.filter;

import com.ralrarix.motorfans.common.base.adapter.data.DataSet;
import com.ralrarix.motorfans.modules.carbarn.pick.bean.BaseCondition;
import com.ralrarix.motorfans.modules.carbarn.pick.bean.ConditionListEntity;
import com.ralrarix.motorfans.modules.carbarn.pick.bean.ConditionVO;
import com.ralrarix.motorfans.modules.carbarn.pick.bean.IdCondition;
import com.ralrarix.motorfans.modules.carbarn.pick.bean.IdConditionListEntity;
import com.ralrarix.motorfans.modules.carbarn.pick.bean.RangeCondition;
import com.ralrarix.motorfans.modules.carbarn.pick.bean.RangeConditionListEntity;
import com.ralrarix.motorfans.util.Check;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class MoreFilterDataSet extends DataSet {
    /**
     * Rows handed to the adapter. refreshDataList rebuilds it from scratch, so positions shift
     * whenever the two new-energy rows are added or dropped.
     */
    private List<Data> dataList = new LinkedList<Data>();
    /**
     * Whether the battery/power and endurance/speed rows are shown. It starts false, so a new
     * instance lists eight rows. It becomes true through enableNewEnergy(true), or through
     * updateConditions when an energy type with id 2 or 4 is selected.
     */
    private boolean newEnergyEnabled = false;
    /**
     * Holds every option list plus the height and price-edit conditions. The selected flags on its
     * conditions are the filter state that all the public methods read and change.
     */
    MoreFilterVo filterVo = new MoreFilterVo();

    public MoreFilterDataSet() {
        // Every init method must run before refreshDataList, which only adds lists that are
        // non-null; refreshing first would leave dataList empty. The init order does not set the
        // row order, which refreshDataList fixes on its own.
        initGoodTypeConditionList();
        initProductTypeConditionList();
        initEnergyTypeConditionList();

        initConfigurationConditionList();
        initVolumeConditionList();
        initStatusConditionList();
        initHeightCondition();
        initUsageConditionList();
        initPriceConditionList();
        initPriceEditCondition();
        refreshDataList();
    }

    /**
     * 判断给定{@code baseCondition}是否为新能源相关的条件。
     */
    public static boolean inNewEnergyConditions(IdCondition baseCondition) {
        // A null argument counts as not new energy rather than throwing.
        if (baseCondition == null) {
            return false;
        }
        // 能源类型分组下的纯电动(2)与混合动力(4)
        return baseCondition.getGroupIndex() == 13 &&
                (2 == baseCondition.getId() || 4 == baseCondition.getId());
    }

    /**
     * 判断给定{@code baseCondition}是否为新能源二级菜单下的筛选条件。
     */
    public static boolean isSubNewEnergyConditions(BaseCondition baseCondition) {
        if (baseCondition == null) {
            return false;
        }
        // Groups 14 to 18 are the ones updateConditions and deleteCondition send to the
        // battery/power list (14 to 16) and the endurance/speed list (17 and 18), the two rows
        // that enableNewEnergy hides.
        return baseCondition.getGroupIndex() == 15
                || baseCondition.getGroupIndex() == 14
                || baseCondition.getGroupIndex() == 16
                || baseCondition.getGroupIndex() == 17
                || baseCondition.getGroupIndex() == 18;
    }

    /**
     * 开启/关闭新能源
     */
    public void enableNewEnergy(boolean enable) {
        // The flag is stored first so that refreshDataList below sees the new value.
        this.newEnergyEnabled = enable;
        // Turning new energy off also clears every selection in the two sub-lists, so hidden rows
        // keep no selected options; turning it on keeps whatever was selected before. Each list is
        // cleared in its own try block, so an exception on the first still lets the second be
        // cleared.
        if (!enable) {
            try {
                for (BaseCondition condition : filterVo.batteryAndPowerConditionsList.getList()) {
                    condition.setSelected(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                for (BaseCondition condition : filterVo.liChengAndSpeedConditionsList.getList()) {
                    condition.setSelected(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Rebuilding adds or removes the two sub-list rows and notifies listeners. For example,
        // enabling moves the configuration row from position 3 to position 5.
        refreshDataList();
    }
    
    private void initPriceEditCondition() {
        // Both bounds start at 0. This condition is kept on filterVo, but refreshDataList does not
        // place it in dataList.
        RangeCondition rangeCondition = RangeCondition.price("price", 0, 0);
        filterVo.priceEditCondition = rangeCondition;
    }

    private void initHeightCondition() {
        // Null bounds mean no height limit. resetHeightCondition returns the condition to this
        // same state, and updateConditions fills it from group 6.
        RangeCondition rangeCondition = RangeCondition.height("height", null, null);
        filterVo.heightCondition = rangeCondition;
    }

    private void initPriceConditionList() {
        // Each band's key comes from rangeKey with the same prefix and bounds, so updateConditions
        // can match an incoming price range by rebuilding its key the same way. Adjacent bands
        // share an end value; for example, 10000 closes the first band and opens the second.
        RangeCondition rangeCondition01 = RangeCondition.price(RangeCondition.rangeKey("price", 0, 10000), 0, 10000);
        RangeCondition rangeCondition02 = RangeCondition.price(RangeCondition.rangeKey("price", 10000, 20000), 10000, 20000);
        RangeCondition rangeCondition03 = RangeCondition.price(RangeCondition.rangeKey("price", 20000, 30000), 20000, 30000);
        RangeCondition rangeCondition04 = RangeCondition.price(RangeCondition.rangeKey("price", 30000, 40000), 30000, 40000);
        RangeCondition rangeCondition05 = RangeCondition.price(RangeCondition.rangeKey("price", 40000, 60000), 40000, 60000);
        RangeCondition rangeCondition06 = RangeCondition.price(RangeCondition.rangeKey("price", 60000, 80000), 60000, 80000);
        RangeCondition rangeCondition07 = RangeCondition.price(RangeCondition.rangeKey("price", 80000, 100000), 80000, 100000);
        RangeCondition rangeCondition08 = RangeCondition.price(RangeCondition.rangeKey("price", 100000, 150000), 100000, 150000);
        RangeCondition rangeCondition09 = RangeCondition.price(RangeCondition.rangeKey("price", 150000, 200000), 150000, 200000);
        // A null max leaves the last band open above 200000, making ten bands in all.
        RangeCondition rangeCondition10 = RangeCondition.price(RangeCondition.rangeKey("price", 200000, null), 200000, null);

        List<RangeCondition> priceConditionList = Arrays.asList(rangeCondition01, rangeCondition02
                , rangeCondition03, rangeCondition04, rangeCondition05, rangeCondition06, rangeCondition07
                , rangeCondition08, rangeCondition09, rangeCondition10);
        RangeConditionListEntity priceConditionListEntity = new RangeConditionListEntity();
        // Group 2 is the value updateConditions and both deleteCondition overloads use to reach
        // this list. The price list is kept on filterVo, but refreshDataList does not add it as a
        // row.
        priceConditionListEntity.setGroupIndex(2);
        priceConditionListEntity.setList(priceConditionList);
        filterVo.setPriceConditionList(priceConditionListEntity);
    }

    private void initUsageConditionList() {

        IdCondition condition01 = IdCondition.usage(144, "竞速超跑");
        IdCondition condition02 = IdCondition.usage(146, "长途摩旅");
        IdCondition condition03 = IdCondition.usage(145, "上班代步");
        IdCondition condition04 = IdCondition.usage(1706, "适合女性");
        IdCondition condition05 = IdCondition.usage(1707, "适合改装");
        IdCondition condition06 = IdCondition.usage(1708, "拉货外卖");
        IdCondition condition07 = IdCondition.usage(1709, "都市出行");
        IdCondition condition08 = IdCondition.usage(150, "把妹利器");
        List<IdCondition> usageConditionList = Arrays.asList(condition01, condition02
                , condition03, condition04, condition05, condition06, condition07, condition08);
        // Group 1 is the index under which updateConditions and deleteCondition search this list.
        // A match there also requires each item's own group index to equal the incoming one.
        IdConditionListEntity usageConditionListEntity = new IdConditionListEntity(1, usageConditionList);
        filterVo.setUsageConditionList(usageConditionListEntity);
    }

    private void initStatusConditionList() {
        IdCondition condition01 = IdCondition.status(1, "在售");
        IdCondition condition02 = IdCondition.status(0, "停售及历史车款");
        IdCondition condition03 = IdCondition.status(2, "即将上市");

        List<IdCondition> statusConditionList = Arrays.asList(condition01, condition02, condition03);
        // Group 7 routes status selections to this list. The list order (1, 0, 2) differs from id
        // order, so ids must not be read as positions.
        IdConditionListEntity statusConditionListEntity = new IdConditionListEntity(7, statusConditionList);
        filterVo.setStatusConditionList(statusConditionListEntity);
    }

    private void initVolumeConditionList() {
        // A null min leaves the first band open below 50, and the null max in the last band leaves
        // it open above 1000, giving seven bands in all.
        RangeCondition rangeCondition01 = RangeCondition.volume(RangeCondition.rangeKey("volume", null, 50), null, 50);
        RangeCondition rangeCondition02 = RangeCondition.volume(RangeCondition.rangeKey("volume", 50, 150), 50, 150);
        RangeCondition rangeCondition03 = RangeCondition.volume(RangeCondition.rangeKey("volume", 150, 250), 150, 250);
        RangeCondition rangeCondition04 = RangeCondition.volume(RangeCondition.rangeKey("volume", 250, 400), 250, 400);
        RangeCondition rangeCondition05 = RangeCondition.volume(RangeCondition.rangeKey("volume", 400, 800), 400, 800);
        RangeCondition rangeCondition06 = RangeCondition.volume(RangeCondition.rangeKey("volume", 800, 1000), 800, 1000);
        RangeCondition rangeCondition07 = RangeCondition.volume(RangeCondition.rangeKey("volume", 1000, null), 1000, null);
        List<RangeCondition> volumeConditionList = Arrays.asList(rangeCondition01, rangeCondition02
                , rangeCondition03, rangeCondition04, rangeCondition05
                , rangeCondition06, rangeCondition07);

        RangeConditionListEntity rangeConditionListEntity = new RangeConditionListEntity();
        // Group 3 items are matched by key alone in updateConditions and deleteCondition, without
        // the group index check that most other groups use.
        rangeConditionListEntity.setGroupIndex(3);
        rangeConditionListEntity.setList(volumeConditionList);
        filterVo.setVolumeConditionList(rangeConditionListEntity);
    }

    private void initConfigurationConditionList() {
        // Four kinds of option share one list: cylinder count, cooling, ABS and emission standard,
        // each made by its own factory. updateConditions reaches them through groups 4, 5, 9 and
        // 12. It then requires each item's own group index to equal the incoming one, so a
        // matching key alone from another kind does not select an item.
        IdCondition condition01 = IdCondition.cylindar(2, "双缸");
        IdCondition condition02 = IdCondition.cylindar(3, "多缸");
        IdCondition condition03 = IdCondition.cylindar(1, "单缸");
        IdCondition condition04 = IdCondition.coolDown(3, "水冷");
        IdCondition condition05 = IdCondition.coolDown(2, "风冷");
        IdCondition condition06 = IdCondition.coolDown(1, "油冷");
        IdCondition condition07 = IdCondition.abs(1, "有ABS");
        IdCondition condition08 = IdCondition.env(3, "国III");
        IdCondition condition09 = IdCondition.env(4, "国IV");

        List<IdCondition> configurationConditionList = Arrays.asList(condition01, condition02
                , condition03, condition04, condition05
                , condition06, condition07, condition08, condition09);

        // The list itself carries group 11. The switch statements route by the incoming
        // condition's group and then compare item groups, so 11 is not one of their cases.
        IdConditionListEntity rangeConditionListEntity = new IdConditionListEntity(11, configurationConditionList);
        filterVo.setConfigurationConditionList(rangeConditionListEntity);
    }

    private void initProductTypeConditionList() {
        List<String> productTypes = Arrays.asList("进口", "合资", "国产");
        IdConditionListEntity productTypeConditionListEntity = new IdConditionListEntity();
        productTypeConditionListEntity.setGroupIndex(8);

        List<IdCondition> productTypeConditionList = new ArrayList<>();
        // Ids count down from 3, so 进口 gets 3, 合资 gets 2 and 国产 gets 1. Reordering productTypes
        // would change which id each label carries.
        for (int i = 0; i < productTypes.size(); i++) {
            productTypeConditionList.add(IdCondition.productType(3 - i, productTypes.get(i)));
        }

        productTypeConditionListEntity.setList(productTypeConditionList);
        filterVo.setProductTypeConditionList(productTypeConditionListEntity);
    }

    private void initGoodTypeConditionList() {
        // Ids do not follow list order. The list order is the display order, and each id is tied
        // to its label, not its position.
        IdCondition good01 = IdCondition.goodType(1, "跨骑");
        IdCondition good02 = IdCondition.goodType(3, "踏板");
        IdCondition good03 = IdCondition.goodType(2, "弯梁");
        IdCondition good04 = IdCondition.goodType(15, "MINI");
        IdCondition good05 = IdCondition.goodType(8, "街车");
        IdCondition good06 = IdCondition.goodType(9, "跑车");
        IdCondition good07 = IdCondition.goodType(11, "拉力");
        IdCondition good08 = IdCondition.goodType(5, "越野");
        IdCondition good09 = IdCondition.goodType(4, "巡航太子");
        IdCondition good10 = IdCondition.goodType(13, "复古");
        IdCondition good11 = IdCondition.goodType(12, "三轮");
        IdCondition good12 = IdCondition.goodType(10, "旅行");
        IdCondition good13 = IdCondition.goodType(14, "其他");

        List<IdCondition> goodTypeConditionList = Arrays.asList(good01, good02, good03
                , good04, good05, good06
                , good07, good08, good09
                , good10, good11, good12
                , good13);

        IdConditionListEntity goodTypeConditionListEntity = new IdConditionListEntity();
        goodTypeConditionListEntity.setList(goodTypeConditionList);
        // Group 0 items are matched by key only, as with groups 3 and 8.
        goodTypeConditionListEntity.setGroupIndex(0);
        filterVo.setGoodTypeConditionList(goodTypeConditionListEntity);
    }


    /**
     * 初始化能源类型相关筛选条件。
     * 初始化：电池/电机功率、续航里程/时速的筛选条件。
     */
    private void initEnergyTypeConditionList() {
        // 【一级菜单】
        IdCondition energyType01 = IdCondition.energyType(1, "汽油");
        // Ids 2 and 4 are the two that inNewEnergyConditions treats as new energy, so selecting
        // either through updateConditions switches the sub-list rows on.
        IdCondition energyType02 = IdCondition.energyType(3, "柴油");
        IdCondition energyType03 = IdCondition.energyType(2, "纯电动");
        IdCondition energyType04 = IdCondition.energyType(4, "混合动力");
        List<IdCondition> energyTypeConditionList = Arrays.asList(energyType01, energyType02
                , energyType03, energyType04);
        IdConditionListEntity energyTypeConditionListEntity = new IdConditionListEntity();
        energyTypeConditionListEntity.setList(energyTypeConditionList);
        // Group 13 routes energy-type selections to this list in updateConditions and
        // deleteCondition.
        energyTypeConditionListEntity.setGroupIndex(13);
        filterVo.setEnergyTypeConditionList(energyTypeConditionListEntity);

        // 【二级菜单】
        IdCondition batteryPower01 = IdCondition.voltage(36, "36V");
        IdCondition batteryPower02 = IdCondition.voltage(48, "48V");
        IdCondition batteryPower03 = IdCondition.voltage(60, "60V");
        IdCondition batteryPower04 = IdCondition.voltage(72, "72V");
        IdCondition batteryType01 = IdCondition.batteryType(1, "铅酸电池");
        IdCondition batteryType02 = IdCondition.batteryType(2, "锂电池");
        // Capacity bands are open below 400, 400 to 4000, and open above 4000. Their keys are
        // built from the CAPACITY_FACTOR prefix and the same bounds.
        RangeCondition battery01 = RangeCondition.capacityFactor(RangeCondition.rangeKey("CAPACITY_FACTOR", null, 400), null, 400);
        RangeCondition battery02 = RangeCondition.capacityFactor(RangeCondition.rangeKey("CAPACITY_FACTOR", 400, 4000), 400, 4000);
        RangeCondition battery03 = RangeCondition.capacityFactor(RangeCondition.rangeKey("CAPACITY_FACTOR", 4000, null), 4000, null);

        // Voltage, battery type and capacity options share one list of the common base type, so
        // the row mixes id and range conditions. updateConditions reaches it through groups 14 to
        // 16.
        List<BaseCondition> batteryAndPower = Arrays.asList(batteryPower01, batteryPower02
                , batteryPower03, batteryPower04
                , batteryType01, batteryType02
                , battery01, battery02, battery03);

        ConditionListEntity.MultiConditionListEntity batteryAndPowerConditionsList = new ConditionListEntity.MultiConditionListEntity(
                new ArrayList<BaseCondition>(batteryAndPower), "电池/电机功率");
        filterVo.batteryAndPowerConditionsList = batteryAndPowerConditionsList;


        // Endurance bands are below 40, 40 to 60, 60 to 80 and above 80, with null marking each
        // open end.
        RangeCondition range01 = RangeCondition.endurance(RangeCondition.rangeKey("endurance", null, 40),
                null, 40);
        RangeCondition range02 = RangeCondition.endurance(RangeCondition.rangeKey("endurance", 40, 60),
                40, 60);
        RangeCondition range03 = RangeCondition.endurance(RangeCondition.rangeKey("endurance", 60, 80),
                60, 80);
        RangeCondition range04 = RangeCondition.endurance(RangeCondition.rangeKey("endurance", 80, null),
                80, null);

        // Speed splits at 50 into two open-ended bands. Endurance and speed options together form
        // the list reached through groups 17 and 18.
        RangeCondition speed01 = RangeCondition.speed(RangeCondition.rangeKey("speed", null, 50),
                null, 50);
        RangeCondition speed02 = RangeCondition.speed(RangeCondition.rangeKey("speed", 50, null),
                50, null);

        List<BaseCondition> liChengAndSpeed = Arrays.asList(range01, range02
                , range03, range04, speed01, speed02);

        ConditionListEntity.MultiConditionListEntity liChengAndSpeedConditionsList = new ConditionListEntity.MultiConditionListEntity(
                new ArrayList<BaseCondition>(liChengAndSpeed), "续航里程/时速");
        filterVo.liChengAndSpeedConditionsList = liChengAndSpeedConditionsList;
    }

    private void resetHeightCondition() {
        // Both bounds go back to null, the state set by initHeightCondition. The condition object
        // itself is kept, so the height row in dataList still refers to it.
        filterVo.heightCondition.setMin(null);
        filterVo.heightCondition.setMax(null);
    }

    public void clearSelectedData() {
        // Clears selections list by list. The energy-type list and both sub-lists are wrapped in
        // try blocks, so an exception there is printed and the remaining lists are still cleared.
        for (IdCondition baseCondition : filterVo.goodTypeConditionList.getList()) {
            baseCondition.setSelected(false);
        }

        for (IdCondition baseCondition : filterVo.productTypeConditionList.getList()) {
            baseCondition.setSelected(false);
        }

        try {
            for (IdCondition baseCondition : filterVo.energyTypeConditionList.getList()) {
                baseCondition.setSelected(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            for (BaseCondition baseCondition : filterVo.batteryAndPowerConditionsList.getList()) {
                baseCondition.setSelected(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            for (BaseCondition baseCondition : filterVo.liChengAndSpeedConditionsList.getList()) {
                baseCondition.setSelected(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        for (IdCondition baseCondition : filterVo.configurationConditionList.getList()) {
            baseCondition.setSelected(false);
        }

        for (RangeCondition baseCondition : filterVo.volumeConditionList.getList()) {
            baseCondition.setSelected(false);
        }

        for (IdCondition baseCondition : filterVo.statusConditionList.getList()) {
            baseCondition.setSelected(false);
        }

        for (IdCondition baseCondition : filterVo.useageConditionList.getList()) {
            baseCondition.setSelected(false);
        }

        for (RangeCondition baseCondition : filterVo.priceConditionList.getList()) {
            baseCondition.setSelected(false);
        }

        // Height holds bounds rather than a selected flag, so it is reset separately.
        resetHeightCondition();
        // Called last. It clears the two sub-lists again, sets newEnergyEnabled to false and
        // rebuilds dataList, which also notifies listeners. priceEditCondition is not touched by
        // this reset.
        enableNewEnergy(false);
    }

    @Override
    public int getCount() {
        // Eight rows while new energy is off and ten while it is on, since the constructor builds
        // every list.
        return dataList.size();
    }

    public void updateConditions(ArrayList<BaseCondition> selectedConditions) {
        // A null or empty list returns before refreshDataList, so no change notification is sent.
        if (Check.isListNullOrEmpty(selectedConditions)) {
            return;
        }
        // Selections are only added: options already selected stay selected, so reaching an exact
        // state needs clearSelectedData first. Each incoming condition is routed by its group
        // index, and groups with no case fall to default and are ignored.
        for (BaseCondition baseCondition : selectedConditions) {
            switch (baseCondition.getGroupIndex()) {
                case 0:
                    for (IdCondition goodType : filterVo.goodTypeConditionList.getList()) {
                        // Matches on key alone. A good type whose key equals the incoming one is
                        // marked, and no match leaves the list unchanged.
                        if (baseCondition.getKey().equals(goodType.getKey())) {
                            goodType.setSelected(true);
                        }
                    }
                    continue;

                case 8:
                    for (IdCondition productType : filterVo.productTypeConditionList.getList()) {
                        if (baseCondition.getKey().equals(productType.getKey())) {
                            productType.setSelected(true);
                        }
                    }
                    continue;

                case 13:
                    try {
                        for (IdCondition energyType : filterVo.energyTypeConditionList.getList()) {
                            if (baseCondition.getKey().equals(energyType.getKey())) {
                                if (baseCondition.getGroupIndex() == energyType.getGroupIndex()) {
                                    energyType.setSelected(true);
                                    // This is the only path that turns newEnergyEnabled on during
                                    // an update. Nothing in this method turns it off, so a
                                    // selection list without electric or hybrid types keeps the
                                    // current flag.
                                    if (inNewEnergyConditions(energyType)) {
                                        newEnergyEnabled = true;
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    continue;

                case 14:
                case 15:
                case 16:
                    try {
                        // Groups 14, 15 and 16 all share the battery/power list. The inner group
                        // check skips items whose group differs from the incoming one, even when
                        // their keys match.
                        for (BaseCondition batteryAndPower : filterVo.batteryAndPowerConditionsList.getList()) {
                            if (baseCondition.getKey().equals(batteryAndPower.getKey())) {
                                if (baseCondition.getGroupIndex() == batteryAndPower.getGroupIndex()) {
                                    batteryAndPower.setSelected(true);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    continue;

                case 17:
                case 18:
                    try {
                        for (BaseCondition batteryAndPower : filterVo.liChengAndSpeedConditionsList.getList()) {
                            if (baseCondition.getKey().equals(batteryAndPower.getKey())) {
                                if (baseCondition.getGroupIndex() == batteryAndPower.getGroupIndex()) {
                                    batteryAndPower.setSelected(true);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        continue;
                    }
                    continue;

                case 4:
                case 5:
                case 9:
                case 12:
                    for (IdCondition configurationTypeCondition : filterVo.configurationConditionList.getList()) {
                        if (baseCondition.getKey().equals(configurationTypeCondition.getKey())) {
                            if (baseCondition.getGroupIndex() == configurationTypeCondition.getGroupIndex()) {
                                configurationTypeCondition.setSelected(true);
                            }
                        }
                    }
                    continue;

                case 3:
                    for (RangeCondition volumeCondition : filterVo.volumeConditionList.getList()) {
                        if (baseCondition.getKey().equals(volumeCondition.getKey())) {
                            volumeCondition.setSelected(true);
                        }
                    }
                    continue;

                case 7:
                    for (IdCondition statusCondition : filterVo.statusConditionList.getList()) {
                        if (baseCondition.getKey().equals(statusCondition.getKey())) {
                            if (baseCondition.getGroupIndex() == statusCondition.getGroupIndex()) {
                                statusCondition.setSelected(true);
                            }
                        }
                    }
                    continue;

                case 6:
                    // Group 6 must arrive as a RangeCondition. Its bounds are copied into the
                    // shared height condition rather than matched by key; for example, a min of
                    // 800 with a null max leaves only a lower limit.
                    filterVo.heightCondition.setMin(((RangeCondition) baseCondition).getMin());
                    filterVo.heightCondition.setMax(((RangeCondition) baseCondition).getMax());
                    continue;

                case 1:
                    for (IdCondition usageCondition : filterVo.useageConditionList.getList()) {
                        if (baseCondition.getKey().equals(usageCondition.getKey())) {
                            if (baseCondition.getGroupIndex() == usageCondition.getGroupIndex()) {
                                usageCondition.setSelected(true);
                            }
                        }
                    }
                    continue;
                case 2:
                    // The incoming price gets its key rebuilt from its own bounds, so a range of
                    // 10000 to 20000 built elsewhere gets the same key as the second preset band
                    // and matches it. This changes the caller's object. A range whose bounds
                    // differ from every preset matches nothing and selects no band.
                    if (baseCondition instanceof RangeCondition) {
                        RangeCondition range = (RangeCondition) baseCondition;
                        range.setKey(RangeCondition.rangeKey("price", range.getMin(), range.getMax()));
                    }

                    for (RangeCondition priceCondition : filterVo.priceConditionList.getList()) {
                        if (baseCondition.getKey().equals(priceCondition.getKey())) {
                            if (baseCondition.getGroupIndex() == priceCondition.getGroupIndex()) {
                                priceCondition.setSelected(true);
                            }
                        }
                    }
                    continue;

                default:
                    continue;
            }
        }

        // Rebuilding once, after all conditions are applied, picks up any change to
        // newEnergyEnabled and notifies listeners a single time.
        refreshDataList();
    }

    public void deleteCondition(int groupIndex, ConditionVO deleteCondition) {
        // Unselects the option matching the given key. The groupIndex argument chooses the list,
        // and every case except 0, 8 and 3 also compares each item's own group index. Unlike
        // updateConditions, this only notifies listeners and does not rebuild dataList, so
        // deselecting an electric energy type leaves both the flag and the sub-list rows as they
        // are. A group with no case sends no notification.
        switch (groupIndex) {
            case 0:
                if (!Check.isListNullOrEmpty(filterVo.goodTypeConditionList.getList())) {
                    for (IdCondition goodType : filterVo.goodTypeConditionList.getList()) {
                        if (deleteCondition.getKey().equals(goodType.getKey())) {
                            goodType.setSelected(false);
                        }
                    }
                }
                notifyChanged();
                break;
            case 8:
                if (!Check.isListNullOrEmpty(filterVo.productTypeConditionList.getList())) {
                    for (IdCondition productType : filterVo.productTypeConditionList.getList()) {
                        if (deleteCondition.getKey().equals(productType.getKey())) {
                            productType.setSelected(false);
                        }
                    }
                }
                notifyChanged();
                break;
            case 13:
                if (!Check.isListNullOrEmpty(filterVo.energyTypeConditionList.getList())) {
                    for (IdCondition energyType : filterVo.energyTypeConditionList.getList()) {
                        if (deleteCondition.getKey().equals(energyType.getKey())) {
                            if (deleteCondition.getGroupIndex() == energyType.getGroupIndex()) {
                                energyType.setSelected(false);
                            }
                        }
                    }
                }
                notifyChanged();
                break;
            case 14:
            case 15:
            case 16:
                try {
                    for (BaseCondition energyType : filterVo.batteryAndPowerConditionsList.getList()) {
                        if (deleteCondition.getKey().equals(energyType.getKey())) {
                            if (deleteCondition.getGroupIndex() == energyType.getGroupIndex()) {
                                energyType.setSelected(false);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                notifyChanged();
                break;
            case 17:
            case 18:
                try {
                    for (BaseCondition energyType : filterVo.liChengAndSpeedConditionsList.getList()) {
                        if (deleteCondition.getKey().equals(energyType.getKey())) {
                            if (deleteCondition.getGroupIndex() == energyType.getGroupIndex()) {
                                energyType.setSelected(false);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                notifyChanged();
                break;
            case 4:
            case 5:
            case 9:
            case 12:
                if (!Check.isListNullOrEmpty(filterVo.configurationConditionList.getList())) {
                    for (IdCondition configurationType : filterVo.configurationConditionList.getList()) {
                        if (deleteCondition.getKey().equals(configurationType.getKey())) {
                            if (deleteCondition.getGroupIndex() == configurationType.getGroupIndex()) {
                                configurationType.setSelected(false);
                            }
                        }
                    }
                }
                notifyChanged();
                break;
            case 3:
                if (!Check.isListNullOrEmpty(filterVo.volumeConditionList.getList())) {
                    for (RangeCondition volume : filterVo.volumeConditionList.getList()) {
                        if (deleteCondition.getKey().equals(volume.getKey())) {
                            volume.setSelected(false);
                        }
                    }
                }
                notifyChanged();
                break;
            case 6:
                // Height is cleared entirely. deleteCondition is not consulted, so its key and
                // bounds do not matter here.
                resetHeightCondition();
                notifyChanged();
                break;
            case 7:
                if (!Check.isListNullOrEmpty(filterVo.statusConditionList.getList())) {
                    for (IdCondition goodType : filterVo.statusConditionList.getList()) {
                        if (deleteCondition.getKey().equals(goodType.getKey())) {
                            if (deleteCondition.getGroupIndex() == goodType.getGroupIndex()) {
                                goodType.setSelected(false);
                            }
                        }
                    }
                }
                notifyChanged();
                break;
            case 1:
                if (!Check.isListNullOrEmpty(filterVo.useageConditionList.getList())) {
                    for (IdCondition usage : filterVo.useageConditionList.getList()) {
                        if (deleteCondition.getKey().equals(usage.getKey())) {
                            if (deleteCondition.getGroupIndex() == usage.getGroupIndex()) {
                                usage.setSelected(false);
                            }
                        }
                    }
                }

                notifyChanged();
                break;
            case 2:
                if (!Check.isListNullOrEmpty(filterVo.priceConditionList.getList())) {
                    for (RangeCondition price : filterVo.priceConditionList.getList()) {
                        if (deleteCondition.getKey().equals(price.getKey())) {
                            if (deleteCondition.getGroupIndex() == price.getGroupIndex()) {
                                price.setSelected(false);
                            }
                        }
                    }
                }
                notifyChanged();
                break;
        }
    }

    public void deleteCondition(int groupIndex) {
        // Only group 2 has an effect, clearing every price band at once. Listeners are notified
        // for any group, including groups with no case.
        switch (groupIndex) {
            case 2:
                for (RangeCondition price : filterVo.priceConditionList.getList()) {
                    price.setSelected(false);
                }
                break;
        }
        this.notifyChanged();
    }

    @Override
    public Data getItem(int position) {
        // Positions follow the order set by refreshDataList, so the same position can name a
        // different row after new energy is toggled.
        return dataList.get(position);
    }

    private void refreshDataList() {
        // Starting from an empty list each time means repeated calls never duplicate rows.
        dataList.clear();

        // Row order is fixed: good type, product type, energy type, the two new-energy sub-lists
        // when enabled, configuration, volume, usage, status, then height.
        if (filterVo.goodTypeConditionList != null) {
            dataList.add(filterVo.goodTypeConditionList);
        }

        if (filterVo.productTypeConditionList != null) {
            dataList.add(filterVo.productTypeConditionList);
        }

        if (filterVo.energyTypeConditionList != null) {
            dataList.add(filterVo.energyTypeConditionList);
        }

        // The sub-lists sit directly after the energy-type row. They are skipped while the flag is
        // off, even though their options still exist on filterVo.
        if (newEnergyEnabled) {
            if (filterVo.batteryAndPowerConditionsList != null) {
                dataList.add(filterVo.batteryAndPowerConditionsList);
            }

            if (filterVo.liChengAndSpeedConditionsList != null) {
                dataList.add(filterVo.liChengAndSpeedConditionsList);
            }
        }

        if (filterVo.configurationConditionList != null) {
            dataList.add(filterVo.configurationConditionList);
        }

        if (filterVo.volumeConditionList != null) {
            dataList.add(filterVo.volumeConditionList);
        }

        if (filterVo.useageConditionList != null) {
            dataList.add(filterVo.useageConditionList);
        }

        if (filterVo.statusConditionList != null) {
            dataList.add(filterVo.statusConditionList);
        }

        if (filterVo.heightCondition != null) {
            dataList.add(filterVo.heightCondition);
        }

        // Listeners are notified on every rebuild, including the first one in the constructor.
        notifyChanged();
    }
}
