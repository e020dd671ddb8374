/*
 * Shows a vertically scrolling, paged list of motor entries for one motor type, with dividers, a
 * rank-number decoration and a load-more footer. The presenter fetches each page and pushes
 * results back through the Contract.View callbacks, either appending items or switching the footer
 * to ended, no-more or error. The first page is requested when the fragment first becomes visible
 * to the user, and later pages are requested by the load-more listener. initView creates dataSet
 * and loadMoreSupport, which initListener and the view callbacks then use, so initView must run
 * before them.
 */
package com.ralrarix.motorfans.modules.carbarn.hot;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.Pair;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenderen.android.framework.CommonFragment;
import com.zenderen.base.HeaderFooterAdapter;
import com.zenderen.base.LoadMoreLayout;
import com.zenderen.base.LoadMoreSupport;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.burylog.carbarn.BP_HotMotorListPage;
import com.ralrarix.motorfans.cars.MotorDetailActivity2;
import com.ralrarix.motorfans.cars.view.HotIndexDecoration;
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2;
import com.ralrarix.motorfans.modules.carbarn.vh.MotorInfoBarVH;
import com.ralrarix.motorfans.modules.carbarn.vo.MotorInfoVo;
import com.ralrarix.motorfans.modules.carbarn.vo.MotorInfoVoImpl;
import com.ralrarix.motorfans.modules.global.Divider;
import com.ralrarix.motorfans.modules.log.MotorLogManager;
import com.ralrarix.motorfans.util.PageName;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.List;

import osp.leobert.android.pandora.Pandora;
import osp.leobert.android.pandora.rv.DataSet;
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet;

@PageName("车库-热门车型Fragment")
@BP_HotMotorListPage
public class HotMotorListFragment extends CommonFragment implements Contract.View {

    /**
     * Argument keys for the bundle built in newInstance and read back in getIntentInfo.
     */
    private final static String KEY_MOTOR_TYPE = "extra_str_motor_type";
    private final static String KEY_PAGE_TYPE = "extra_int_page_type";

    private String tag;

    private String motorType;
    private int pageType;
    private HotMotorListPresenter presenter;
    private PandoraRealRvDataSet<DataSet.Data> dataSet;
    private RvAdapter2<PandoraRealRvDataSet<DataSet.Data>> adapter;
    private LoadMoreSupport loadMoreSupport;

    public RecyclerView recyclerView;

    /**
     * motorType and pageType go into the arguments bundle, while tag is set directly on the field
     * and is later sent with click tracking.
     */
    public static CommonFragment newInstance(String motorType, String tag, int pageType) {
        HotMotorListFragment fragment = new HotMotorListFragment();
        fragment.tag = tag;

        Bundle bundle = new Bundle();
        bundle.putString(KEY_MOTOR_TYPE, motorType);
        bundle.putInt(KEY_PAGE_TYPE, pageType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void appendData(List<DataSet.Data> dataList) {
        dataSet.addAll(dataList);
    }

    @Override
    public void butterKnife2FindViewById() {
        super.butterKnife2FindViewById();
        recyclerView = rootView.findViewById(R.id.rcv);
    }

    @Override
    public void endLoadMore() {
        loadMoreSupport.endLoadMore();
    }

    @Override
    public void getIntentInfo() {
        // When there are no arguments, motorType is null and pageType is -1, the same defaults
        // used when a key is absent.
        if (null != getArguments()) {
            motorType = getArguments().getString(KEY_MOTOR_TYPE, null);
            pageType = getArguments().getInt(KEY_PAGE_TYPE, -1);
        } else {
            motorType = null;
            pageType = -1;
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {

        // The presenter is created here, before the listener that calls it on each load-more
        // request.
        initPresenter();

        loadMoreSupport.setOnLoadMoreListener(() -> presenter.getNewMotorList(motorType));
    }

    @Override
    public void initPresenter() {
        presenter = new HotMotorListPresenter(this);
    }

    @Override
    public void initView() {

        dataSet = new PandoraRealRvDataSet<>(Pandora.real());
        adapter = new RvAdapter2<>(dataSet);
        Pandora.bind2RecyclerViewAdapter(dataSet.getRealDataSet(), adapter);

        // Each MotorInfoVoImpl item is shown with MotorInfoBarVH. Tapping an item logs a tracking
        // event with the item id and this fragment's tag, then opens the motor detail page for
        // that id.
        dataSet.registerDVRelation(
                MotorInfoVoImpl.class,
                new MotorInfoBarVH.Creator((MotorInfoVo vo) -> {
                    MotorLogManager.track("A_40154000648",
                            Pair.create("id", String.valueOf(vo.getGoodId())),
                            Pair.create("type", "car_detail"),
                            Pair.create("tag", tag)
                    );

                    MotorDetailActivity2.Starter.start(getContext(), vo.getGoodId() + "");
                }));

        // The RecyclerView is given the HeaderFooterAdapter wrapper rather than adapter, so
        // adapter positions can run past dataSet's count.
        loadMoreSupport = LoadMoreSupport.attachedTo(recyclerView)
                .withAdapter(new HeaderFooterAdapter(adapter));

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(loadMoreSupport.getAdapter());

        RecyclerView.ItemDecoration dividerItemDecoration = Divider.generalRvDividerPlus(
                getContext(),
                DividerItemDecoration.VERTICAL,
                R.drawable.recyclerview_divider,
                new Divider.IgnoreDelegate() {
                    @Override
                    public boolean isIgnore(int position) {

                        // Positions at or past dataSet's count are rows of the wrapping adapter
                        // rather than data, so no divider is drawn for them.
                        return position >= dataSet.getCount();
                    }
                });
        recyclerView.addItemDecoration(dividerItemDecoration);

        // If loading the font fails, this stays null and null is what the rank decoration below
        // receives.
        Typeface typeface = null;

        try {
            AssetManager assetManager = getContext().getAssets();
            // API 26 and up can build an italic face straight from the asset. Older versions load
            // the plain face and derive an italic style from it, and a failure in that derivation
            // is only printed.
            if (Build.VERSION.SDK_INT >= 26) {
                typeface = new Typeface.Builder(assetManager, "fonts/condensed.ttf")
                        .setItalic(true)
                        .build();
            } else {
                typeface = Typeface.createFromAsset(assetManager, "fonts/condensed.ttf");
                try {
                    typeface = Typeface.create(typeface, Typeface.ITALIC);
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }
        } catch (Exception e) {
            // Any failure is printed and reported to Bugly as a caught exception, not rethrown, so
            // the view setup continues.
            e.printStackTrace();
            CrashReport.postCatchedException(e);
        }

        recyclerView.addItemDecoration(new HotIndexDecoration(
                typeface,
                new HotIndexDecoration.Interact() {
                    @Override
                    public boolean ignore(int position) {
                        // Only MotorInfoVoImpl rows get a rank number; other rows are skipped.
                        return !(dataSet.getDataByIndex(position) instanceof MotorInfoVoImpl);
                    }

                    @Override
                    public int realPos(int position) {
                        // Counts the MotorInfoVoImpl rows at indices 0 through position and
                        // subtracts one, giving the zero-based rank among motor rows; limit keeps
                        // the loop inside dataSet. Example: rows [motor, other, motor] at position
                        // 2 give limit 3 and two motors, so the result is 1. If there are no motor
                        // rows up to position, the result is -1.
                        int limit = Math.min(dataSet.getCount(), position + 1);
                        int p = -1;
                        for (int i = 0; i < limit; i++) {
                            if (dataSet.getDataByIndex(i) instanceof MotorInfoVoImpl) {
                                p = p + 1;
                            }
                        }

                        return p;
                    }
                })
        );
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        // Guards against the presenter not having been created yet.
        if (null != presenter) {
            presenter.getNewMotorList(motorType);
        }

    }

    @Override
    public int setContentViewId() {
        return R.layout.app_fg_carport_hot_motors;
    }

    @Override
    public void setNoMore() {
        loadMoreSupport.setNoMore();
    }

    @Override
    public void showListError(String msg) {
        // Retry re-requests with the presenter's current page index, which only advances after a
        // full successful page, so the failed page is fetched again.
        loadMoreSupport.showError(new LoadMoreLayout.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                presenter.getNewMotorList(motorType);
            }
        });
    }
}
