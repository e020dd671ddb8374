package com.ralrarix.motorfans.edit.po;

import com.fenrovio.libvideosdk.bean.VideoBean;
import com.ralrarix.motorfans.group.vo.GroupEntity;
import com.ralrarix.motorfans.modules.detail.bean.ContentBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * What the moment editor (QuickPublishActivity) starts with: pictures the user picked, a video
 * they recorded, picked media as content parts, and/or the group (e.g. the riding group) the
 * moment goes to.
 */
public class MotionPublishData implements Serializable {
    private static final long serialVersionUID = 1L;

    public final ArrayList<String> photos = new ArrayList<>();
    public final ArrayList<ContentBean> contents = new ArrayList<>();
    public VideoBean video;
    public GroupEntity group;

    public MotionPublishData(List<String> photos) {
        if (photos != null) this.photos.addAll(photos);
    }

    public MotionPublishData(VideoBean video) {
        this.video = video;
    }

    public MotionPublishData(ArrayList<ContentBean> contents) {
        if (contents != null) this.contents.addAll(contents);
    }

    public MotionPublishData(GroupEntity group) {
        this.group = group;
    }

    public MotionPublishData(GroupEntity group, List<String> photos) {
        this(photos);
        this.group = group;
    }
}
