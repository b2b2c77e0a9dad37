/*
 * Holds one message's id, task id, timestamp and content in final fields, and prints all four in a
 * braced, quoted form from toString.
 */
package util.message;

import cn.mellator.user.bean.StringBuilderUtil;

public class EmqMessage {
    public final String content;
    public final String msgId;
    public final long msgTime;
    public final String taskId;

    public EmqMessage(String msgId, String taskId, long msgTime, String content) {
        this.msgId = msgId;
        this.taskId = taskId;
        this.msgTime = msgTime;
        this.content = content;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("EmqMessage{msgId='");
        StringBuilderUtil.appendField(builder, this.msgId, '\'', ", taskId='");
        StringBuilderUtil.appendField(builder, this.taskId, '\'', ", msgTime=");
        builder.append(this.msgTime);
        builder.append(", content='");
        // A null content prints as the text null inside the quotes.
        builder.append(this.content);
        builder.append('\'');
        builder.append('}');
        return builder.toString();
    }
}
