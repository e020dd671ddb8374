// Stand-in for the Aliyun short-video SDK (com.aliyun.svideo.editor.bean), which no package registry
// serves: what the editor hands back for a finished video.
package com.aliyun.svideo.editor.bean;

public class EditResultBean {
    public String videoPath;
    public String coverPath;
    public int videoWidth;
    public int videoHeight;
    public long videoMillisDuration;
}
