// Stand-in for the Pandora library (osp.leobert.android.pandora), which no package registry
// serves: a cell that follows changes of its item (ReactiveData) while it is bound to it.
package osp.leobert.android.pandora.rv;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;

public interface IReactiveViewHolder<DA> extends IViewHolder<DA> {
    void onPropertyChanged(Observable sender, DA data, int propertyId);

    @Nullable
    ReactiveData<? extends DA, ? extends IViewHolder<DA>> getReactiveDataIfExist();
}
