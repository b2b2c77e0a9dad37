/*
 * Builds the JSON body that reports a received or failed command for a task, tagged with this
 * device's cid and the creation time. The static factories fix the command text and the failure
 * reason, so callers pass only the task id and, for a failure, the reason.
 */
package cn.mellator.zt360.model;

import cn.mellator.zt360.library.common.helper.device.DeviceHelper;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CommandTraceRequest implements Serializable {

    @SerializedName("taskId")
    private String taskId;
    @SerializedName("cid")
    private String cid;
    @SerializedName("time")
    private String time;
    @SerializedName("command")
    private String command;
    @SerializedName("failureReason")
    private String failureReason;


    /**
     * cid and time are taken when the object is built, not when it is sent; time is the current
     * epoch milliseconds written as a decimal string.
     */
    public CommandTraceRequest(String taskId, String command, String failureReason) {
        this.taskId = taskId;
        this.cid = DeviceHelper.getDeviceId();
        this.command = command;
        long currentTimeMillis = System.currentTimeMillis();
        this.time = String.valueOf(currentTimeMillis);
        this.failureReason = failureReason;
    }

    /**
     * An empty failure reason is still written to the JSON, whereas a null one would be left out
     * under Gson's default settings.
     */
    public static CommandTraceRequest newReceiveStartLiveRequest(String taskId) {
        return new CommandTraceRequest(taskId, "panoramicL", "");
    }

    public static CommandTraceRequest newReceiveStopLiveRequest(String taskId) {
        return new CommandTraceRequest(
                taskId,
                "panoramicL",
                ""
        );
    }

    public static CommandTraceRequest newReceiveTakePictureRequest(String taskId) {
        return new CommandTraceRequest(
                taskId,
                "panoramicP",
                ""
        );
    }

    public static CommandTraceRequest newExecuteTakePictureFailure(String taskId, String failureReason) {
        return new CommandTraceRequest(
                taskId,
                "panoramicP",
                failureReason
        );
    }
}
