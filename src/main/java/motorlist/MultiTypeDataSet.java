package motorlist;

import com.ralrarix.motorfans.modules.carbarn.vo.MotorInfoVo;

import osp.leobert.android.pandora.Pandora;
import osp.leobert.android.pandora.rv.DataSet;
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet;
import osp.leobert.android.rvdecoration.GroupListener;

/**
 * A list of rows of several kinds (a brand's models), that names the group of each row for the
 * sticky headers: a model's series.
 */
public class MultiTypeDataSet extends PandoraRealRvDataSet<DataSet.Data> implements GroupListener {

    public MultiTypeDataSet() {
        super(Pandora.real());
    }

    @Override
    public String getGroupName(int position) {
        if (position < 0 || position >= getCount()) return null;
        DataSet.Data data = getDataByIndex(position);
        return data instanceof MotorInfoVo ? ((MotorInfoVo) data).getSeriesName() : null;
    }
}
