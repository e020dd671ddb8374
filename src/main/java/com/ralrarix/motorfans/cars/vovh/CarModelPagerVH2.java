/*
 * Shows a model's styles as a row of group tabs above a list of the picked group's styles. Both
 * parts are backed by Pandora data sets shown through RvAdapter2. Tab taps come back through
 * selectTab, which stores the new position on the entity and rebinds. The entity's
 * selectPositionTab thus decides both which tab is checked and which styles are listed. The page
 * supplies the style rows' view holders through helpRegisterDv and handles their taps.
 */
package com.ralrarix.motorfans.cars.vovh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.cars.bean.SimpleMotorStyleModelListEntity;
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.entity.car.CarModelInfoEntity;
import com.ralrarix.motorfans.entity.car.CarModelListCollectionEntity;
import com.ralrarix.motorfans.entity.car.CarModelListEntity;
import com.ralrarix.motorfans.modules.carbarn.bean.MotorStyleModelEntity;
import com.ralrarix.motorfans.modules.carbarn.compare.pattern.vovh.CarModelTabVO2Impl;

import java.util.ArrayList;
import java.util.List;

import osp.leobert.android.pandora.Pandora;
import osp.leobert.android.pandora.rv.DataSet;
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet;
import osp.leobert.android.pandora.rv.ViewHolderCreator;

/**
 * A model's styles: the style groups as tabs, the styles of the picked group below. The page
 * registers the style rows (helpRegisterDv) and handles their taps.
 */
public class CarModelPagerVH2 extends AbsViewHolder2<CarModelListCollectionEntity> {

    public interface ItemInteract {
        /** Registers the view holders of the styles in the list of styles. */
        void helpRegisterDv(PandoraRealRvDataSet<DataSet.Data<?, ?>> dataSet);

        void onItemAddCompare(TextView vAddComparanTxt, MotorStyleModelEntity entity);

        void onItemAskClick(CarModelInfoEntity entity);

        void onItemClick(MotorStyleModelEntity entity);

        void onSaleClick(CarModelInfoEntity entity);
    }

    // Bound by CarModelPagerVH2_ViewBinding.
    RecyclerView vTabRecyclerView;
    RecyclerView vDataRecyclerView;

    /**
     * These are two separate data sets: tabs is rebuilt on each bind, and styles receives the
     * entity's selected styles.
     */
    private final PandoraRealRvDataSet<DataSet.Data<?, ?>> tabs = new PandoraRealRvDataSet<>(Pandora.real());
    private final PandoraRealRvDataSet<DataSet.Data<?, ?>> styles = new PandoraRealRvDataSet<>(Pandora.real());
    private CarModelListCollectionEntity data;

    CarModelPagerVH2(View itemView, ItemInteract itemInteract) {
        super(itemView);
        // The tab creator's callback is selectTab, so a tap on a tab loops back into this holder.
        tabs.registerDVRelation(CarModelTabVO2Impl.class, new CarModelTabVH2.Creator(this::selectTab));
        vTabRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
        vTabRecyclerView.setAdapter(new RvAdapter2<>(tabs));
        // Registration runs before the adapter is attached, so the data set knows its row types
        // before any bind. Without an interact, nothing is registered for the styles.
        if (itemInteract != null) itemInteract.helpRegisterDv(styles);
        vDataRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        // With nested scrolling off, the inner style list moves with the outer page instead of
        // scrolling on its own.
        vDataRecyclerView.setNestedScrollingEnabled(false);
        vDataRecyclerView.setAdapter(new RvAdapter2<>(styles));
    }

    private void selectTab(int position) {
        // Tapping the checked tab, or any tab before the first bind, does nothing; any other tap
        // rebinds the whole holder.
        if (data == null || position == data.getSelectPositionTab()) return;
        data.setSelectPositionTab(position);
        setData(data);
    }

    @Override
    public void setData(CarModelListCollectionEntity data) {
        this.data = data;
        List<CarModelTabVO2Impl> tabItems = new ArrayList<>();
        List<CarModelListEntity> groups = data.getCarInfoList();
        // For example, three groups with selectPositionTab 1 give three tabs with only the second
        // one checked. Tapping the third tab sets the position to 2 and rebuilds the tabs with
        // only the third one checked.
        for (int i = 0; i < groups.size(); i++) {
            // Each tab gets its own copy of its group's style list, and a null list becomes an
            // empty one.
            CarModelTabVO2Impl tab = new CarModelTabVO2Impl(new SimpleMotorStyleModelListEntity(groups.get(i).getName(),
                    new ArrayList<MotorStyleModelEntity>(groups.get(i).getCarInfoList() == null
                            ? new ArrayList<>() : groups.get(i).getCarInfoList())));
            tab.setChecked(i == data.getSelectPositionTab());
            tabItems.add(tab);
        }
        tabs.setData(tabItems);
        // A model with a single group, or with none, hides the tab row.
        vTabRecyclerView.setVisibility(tabItems.size() > 1 ? View.VISIBLE : View.GONE);
        styles.setData(data.getSelectedStyles());
    }

    public static final class Creator extends ViewHolderCreator {
        private final ItemInteract itemInteract;

        public Creator(ItemInteract itemInteract) {
            this.itemInteract = itemInteract;
        }

        @Override
        public AbsViewHolder2<CarModelListCollectionEntity> createViewHolder(ViewGroup parent) {
            return new CarModelPagerVH2(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_vh_car_model_pager, parent, false), itemInteract);
        }
    }
}
