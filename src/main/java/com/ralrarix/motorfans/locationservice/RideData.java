package com.ralrarix.motorfans.locationservice;

import com.ralrarix.motorfans.util.storage.RideFileUtil;

import org.litepal.crud.LitePalSupport;

/**
 * One recorded ride (LitePal row), keyed by its start time (ms), which is also the rideid of its
 * points ({@link LocationData}). isEnd is 0 while the ride is running and 1 once it has ended.
 * continueTime is the whole span in ms, pauseTime the paused part in seconds, distance in metres,
 * speeds in km/h, heights in metres. imageUrl is the track picture (a local path, or the uploaded
 * address once it starts with http).
 */
public class RideData extends LitePalSupport
        implements com.ralrarix.motorfans.common.base.adapter.data.DataSet.Data<RideData, com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder<RideData>> {
    /** The rider who recorded it (0: not signed in then). */
    public int uid;
    public long startTime;
    public long endTime;
    public int isEnd;
    public long continueTime;
    public long pauseTime;
    public double distance;
    public double maxSpeed;
    public double averageSpeed;
    public double accelerateTime;
    public int brakeCount;
    public double maxHeight;
    public String imageUrl;

    /** The row id, for update(id)/updateAsync(id). */
    public long getLitePalId() {
        return getBaseObjId();
    }

    /** Where this ride's track picture is kept on the phone. */
    public String createImageLocalPath() {
        return RideFileUtil.getPhotoFilePath(startTime);
    }

    /** A row of the riding records (07's TracesActivity). */
    @Override
    public void setToViewHolder(com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder<RideData> holder) {
        holder.setData(this);
    }
}
