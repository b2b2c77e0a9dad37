/*
 * Pairs a command code with a value and sends them through AVM.avmSetCmd, returning the outcome as
 * a CmdR. One CMD keeps one CmdR across sends, so each send overwrites the result that earlier
 * callers still hold.
 */
package cn.mellator.zt360.bean;

import com.megaview.avm.AVM;

import java.io.Serializable;
import java.util.Objects;

/**
 * 描述：AVM 指令
 *
 */
public class CMD implements Serializable, Cloneable {

    private static final long serialVersionUID = 4785979178174528236L;

    /**
     * 命令
     */
    private int cmd;

    /**
     * 命令值
     */
    private int cmdValue;

    /**
     * 命令反馈
     */
    private transient CmdR cmdR;

    /**
     * Leaves cmd and cmdValue at 0 until the setters are called.
     */
    public CMD() {
    }

    public CMD(int cmd, int cmdValue) {
        this.cmd = cmd;
        this.cmdValue = cmdValue;
    }

    /**
     * @return 指令
     */
    public int getCmd() {
        return cmd;
    }

    /**
     * @return 指令值
     */
    public int getCmdValue() {
        return cmdValue;
    }

    /**
     * 下发指令
     *
     * @return 指令反馈，首次下发时创建{@link #cmdR}，之后复用并只更新其结果值
     */
    public CmdR send() {
        // cmdR is transient, so after Java deserialization it is null again and the next send
        // creates a new one.
        if (cmdR == null) {
            cmdR = new CmdR(AVM.avmSetCmd(cmd, cmdValue));
        } else {
            cmdR.setRet(AVM.avmSetCmd(cmd, cmdValue));
        }

        return cmdR;
    }

    /**
     * @param cmd 指令
     */
    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    /**
     * @param cmdValue 指令值
     */
    public void setCmdValue(int cmdValue) {
        this.cmdValue = cmdValue;
    }

    @Override
    public String toString() {
        return new StringBuilder("CMD{").append("cmd=").append(cmd).append(", cmdValue=").append(cmdValue).append('}').toString();
    }

    @Override
    public CMD clone() throws CloneNotSupportedException {
        // The copy is shallow and shares cmdR, so a send on either object changes the result the
        // other returns.
        return (CMD) super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CMD cmd1 = (CMD) o;
        // cmdR is left out, so commands with the same code and value are equal whatever their last
        // result.
        return cmd == cmd1.cmd && cmdValue == cmd1.cmdValue;
    }

    @Override
    public int hashCode() {
        return Objects.hash(cmd, cmdValue);
    }

}
