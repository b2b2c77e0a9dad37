/*
 * Builds the JSON body for starting or ending a live stream for a task: business is always
 * "panoramic", cid is read from DeviceHelper at construction, and the two factories differ only in
 * the action, "start" or "end".
 */
package cn.mellator.zt360.model;

import cn.mellator.zt360.library.common.helper.device.DeviceHelper;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LiveStreamRequest implements Serializable {

    @SerializedName("taskId")
    private String taskId;
    @SerializedName("cid")
    private String cid;
    @SerializedName("business")
    private String business;
    @SerializedName("action")
    private String action;

    public LiveStreamRequest(String taskId, String action) {
        this.taskId = taskId;
        this.cid = DeviceHelper.getDeviceId();
        this.business = "panoramic";
        this.action = action;
    }

    public static LiveStreamRequest newStartLiveStreamRequest(String taskId) {
        return new LiveStreamRequest(taskId, "start");
    }

    public static LiveStreamRequest newEndLiveStreamRequest(String taskId) {
        return new LiveStreamRequest(taskId, "end");
    }
}
