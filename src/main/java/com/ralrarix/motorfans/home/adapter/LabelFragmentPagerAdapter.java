/*
 * Builds one LabelFragment tab for each entry in a list of page-type codes, and every tab shares
 * the same label entity. Each tab's title comes from its type code. getCount treats a null or
 * empty list as zero tabs. executeRefresh logs a tracking event and asks the fragment already
 * created at a position to reload.
 */
package com.ralrarix.motorfans.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ralrarix.motorfans.common.base.adapter.BaseFragmentPagerAdapter;
import com.ralrarix.motorfans.home.LabelFragment;
import com.ralrarix.motorfans.home.mvp.LabelFragmentPresenter;
import com.ralrarix.motorfans.home.vovh.LabelEntity;
import com.ralrarix.motorfans.modules.log.MotorLogManager;
import com.ralrarix.motorfans.util.Check;

import java.util.List;

public class LabelFragmentPagerAdapter extends BaseFragmentPagerAdapter {
    private List<Integer> pageTypes;
    private LabelEntity entity;

    public LabelFragmentPagerAdapter(FragmentManager fm, LabelEntity entity, List<Integer> pageTypes) {
        super(fm);
        this.pageTypes = pageTypes;
        this.entity = entity;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Integer integer = pageTypes.get(position);
        // Any code other than the three known types falls back to the same title as TYPE_ARTICLE.
        switch (integer) {
            case LabelFragmentPresenter.TYPE_ARTICLE:
                return "文章";
            case LabelFragmentPresenter.TYPE_GROUP:
                return "话题";
            case LabelFragmentPresenter.TYPE_MOTOR:
                return "车辆";
            default:
                return "文章";
        }
    }

    @Override
    public Fragment getItem(int position) {
        return LabelFragment.newInstance(pageTypes.get(position), entity);
    }

    @Override
    public int getCount() {
        return Check.isListNullOrEmpty(pageTypes) ? 0 : pageTypes.size();
    }

    public void executeRefresh(int pos) {
        MotorLogManager.track("S_00000000000068");
        // The cast holds because getItem only ever creates LabelFragment pages.
        LabelFragment fragment = (LabelFragment) getFragmentByPosition(pos);
        fragment.refresh();
    }
}
