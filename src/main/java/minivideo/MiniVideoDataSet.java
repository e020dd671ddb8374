package minivideo;

import androidx.annotation.Nullable;

import com.fenrovio.libttad.TTAdInfo;
import com.ralrarix.motorfans.api.coins.dto.GiftInfoEntity;
import com.ralrarix.motorfans.business.bean.AdInfoBean;
import com.ralrarix.motorfans.entity.base.MomentItemEntity;
import com.ralrarix.motorfans.modules.video.list2.MiniVideoListActivity;
import com.ralrarix.motorfans.modules.video.list2.vh.DyMiniMomentVoImpl;

import java.util.List;

import osp.leobert.android.pandora.RealDataSet;
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet;

/**
 * The pages of the full-screen mini video list: the videos (and ad pages, type "tt_ad"), which one
 * is the play target, and the updates that other screens announce (praise, collect, follow,
 * comments, gifts). A changed video tells its page (notifyVideoPropChanged).
 */
public class MiniVideoDataSet extends PandoraRealRvDataSet<DyMiniMomentVoImpl> {

    private int playPosition = -1;

    public MiniVideoDataSet() {
        super(new RealDataSet<>());
    }

    /** The video at position becomes the play target; the one before stops being it. */
    public void markPlayPosition(int position) {
        playPosition = position;
        for (int i = 0; i < getCount(); i++) {
            DyMiniMomentVoImpl item = getItem(i);
            if (i != position && item.isPlayTarget()) {
                item.setPlayTarget(false);
                item.notifyVideoPropChanged();
            }
        }
    }

    /** Whether a video of that id is in the list already. */
    public boolean contains(int essayId) {
        return find(essayId) != null;
    }

    @Nullable
    public DyMiniMomentVoImpl find(int essayId) {
        for (int i = 0; i < getCount(); i++) {
            DyMiniMomentVoImpl item = getItem(i);
            if (item.id == essayId && !MiniVideoListActivity.TYPE_AD.equals(item.type)) return item;
        }
        return null;
    }

    /** The id of the last video (not an ad) of the list, or 0. */
    public int lastEssayId() {
        for (int i = getCount() - 1; i >= 0; i--) {
            DyMiniMomentVoImpl item = getItem(i);
            if (!MiniVideoListActivity.TYPE_AD.equals(item.type)) return item.id;
        }
        return 0;
    }

    /** Appends the videos that are not in the list yet; answers how many were new. */
    public int appendVideos(@Nullable List<DyMiniMomentVoImpl> videos) {
        if (videos == null) return 0;
        int added = 0;
        for (DyMiniMomentVoImpl video : videos) {
            if (video == null || video.vodInfo == null || video.vodInfo.isEmpty() || contains(video.id)) continue;
            add(video);
            added++;
        }
        return added;
    }

    /** Takes the server's states of a post (praise, collect, follow, counts) into its video. */
    public void applyBriefInfo(@Nullable MomentItemEntity brief) {
        if (brief == null) return;
        DyMiniMomentVoImpl item = find(brief.id);
        if (item == null) return;
        item.praise = brief.praise;
        item.praisecnt = brief.praisecnt;
        item.replycnt = brief.replycnt;
        item.collectState = brief.collectState;
        if (brief.followType != null) item.followType = brief.followType;
        item.notifyVideoPropChanged();
    }

    /**
     * Puts an ad page in: at the ad's position, but never before the page after the one playing.
     */
    public void insertTTAd(TTAdInfo ttAdInfo, AdInfoBean adInfoBean) {
        DyMiniMomentVoImpl ad = new DyMiniMomentVoImpl();
        ad.type = MiniVideoListActivity.TYPE_AD;
        ad.ttAdInfo = ttAdInfo;
        ad.adInfoBean = adInfoBean;
        int wanted = adInfoBean == null ? getCount() : adInfoBean.position;
        int index = Math.max(playPosition + 1, Math.min(wanted, getCount()));
        add(index, ad);
    }

    public void updateGiftInfo(int essayId, GiftInfoEntity giftInfo) {
        DyMiniMomentVoImpl item = find(essayId);
        if (item == null) return;
        item.giftInfo = giftInfo;
        item.notifyVideoPropChanged();
    }

    public void updateCollectState(int essayId, int collectState) {
        DyMiniMomentVoImpl item = find(essayId);
        if (item == null) return;
        item.collectState = collectState;
        item.notifyVideoPropChanged();
    }

    /** The user praised (1) or took the praise back (0): the count follows a changed state. */
    public void updatePraiseState(int essayId, int praiseState) {
        DyMiniMomentVoImpl item = find(essayId);
        if (item == null || item.praise == praiseState) return;
        item.praise = praiseState;
        item.praisecnt = Math.max(0, item.praisecnt + (praiseState == 1 ? 1 : -1));
        item.notifyVideoPropChanged();
    }

    /** The user's follow state of an author changed: every video of the author shows it. */
    public void updateFollowState(int authorId, int followType) {
        for (int i = 0; i < getCount(); i++) {
            DyMiniMomentVoImpl item = getItem(i);
            if (item.autherid == authorId && !MiniVideoListActivity.TYPE_AD.equals(item.type)) {
                item.followType = String.valueOf(followType);
                item.notifyVideoPropChanged();
            }
        }
    }

    /** A comment on the post was published. */
    public void onCommentAdded(int essayId) {
        DyMiniMomentVoImpl item = find(essayId);
        if (item == null) return;
        item.replycnt++;
        item.notifyVideoPropChanged();
    }
}
