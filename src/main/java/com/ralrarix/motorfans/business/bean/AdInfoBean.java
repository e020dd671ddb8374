package com.ralrarix.motorfans.business.bean;

import android.text.TextUtils;
import android.util.Pair;

import com.ralrarix.motorfans.business.ad.config.PageClient;

import java.util.ArrayList;
import java.util.List;

/**
 * One ad from the server's ad list: where it goes (clientPage, position), what it shows (images)
 * and where a tap leads (linkType/linkTypeDetail, linkUrl; advertStyle 7 and 8 are third-party ads
 * named by extAdvertId).
 */
public class AdInfoBean {
    public String id;
    @PageClient
    public String clientPage;
    public int position;
    public int advertStyle;
    public String extAdvertId;
    public String linkTypeDetail;
    public String linkUrl;
    public String coverImage;
    public List<String> images;
    /** Order among the ads of one request, when the server gives one. */
    public Integer sortField;

    /** Set once the ad has been reported as shown; not sent by the server. */
    private transient boolean hasShow;

    public boolean isHasShow() {
        return hasShow;
    }

    public void setHasShow(boolean hasShow) {
        this.hasShow = hasShow;
    }

    /** The image at index, else the cover image, else "". */
    public String getImage(int index) {
        if (images != null && index >= 0 && index < images.size() && !TextUtils.isEmpty(images.get(index))) {
            return images.get(index);
        }
        return coverImage == null ? "" : coverImage;
    }

    /** The first image, else the cover image; null when there is neither. */
    public String getSingleImage() {
        String image = getImage(0);
        return TextUtils.isEmpty(image) ? null : image;
    }

    /** The parameters that the ad's exposure and click events are logged with. */
    public List<Pair<String, String>> getCtrContentList() {
        List<Pair<String, String>> list = new ArrayList<>();
        list.add(Pair.create("id", id == null ? "" : id));
        list.add(Pair.create("clientPage", clientPage == null ? "" : clientPage));
        list.add(Pair.create("position", String.valueOf(position)));
        list.add(Pair.create("advertStyle", String.valueOf(advertStyle)));
        return list;
    }

    /**
     * Whether the ad can be shown: a third-party ad (style 7 or 8) needs its slot id, any other ad
     * an image.
     */
    public boolean isUseful() {
        if (advertStyle == 7 || advertStyle == 8) {
            return !TextUtils.isEmpty(extAdvertId);
        }
        return !TextUtils.isEmpty(getImage(0));
    }

    /** Records this ad as the last one shown in its page slot, so the next request can skip it. */
    public void saveThisShow() {
        hasShow = true;
        if (TextUtils.isEmpty(clientPage) || TextUtils.isEmpty(id)) {
            return;
        }
        AdLastShowData last = AdLastShowData.getShowId(clientPage, position);
        if (last == null) {
            new AdLastShowData(clientPage, position, id).save();
        } else {
            last.updateAdId(id);
        }
    }
}
