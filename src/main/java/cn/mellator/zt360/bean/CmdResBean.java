/*
 * Pairs two strings, held as selected and unSelected, with an optional command object, and
 * publishes a fixed set of ready-made pairs as constants in the nested Creator class. All three
 * fields are private and final and there are no setters, so an instance never changes after
 * construction and the Creator constants can be shared freely. Equality and hashing compare all
 * three fields by value, and clone returns a new instance whose command, when present, comes from
 * cmd.clone() rather than the same reference.
 */
package cn.mellator.zt360.bean;

import cn.mellator.zt360.util.Constant;

import com.blankj.utilcode.util.ScreenUtils;

import java.io.Serializable;
import java.util.Objects;

/**
 * description: 命令与其对应的资源id
 */
public class CmdResBean implements Serializable, Cloneable {
    /**
     * Fixed stream version id; serializing a bean also writes its cmd field, since that field is
     * not transient.
     */
    private static final long serialVersionUID = -8402847694067260077L;

    /**
     * Its constants are built once, when Creator is first loaded, and every access returns that
     * same instance. In each entry the first string is the second with "_use" appended, e.g.
     * "zt360_allview_use" and "zt360_allview".
     */
    public static final class Creator {

        public static final CmdResBean RES_3D = new CmdResBean("zt360_allview_use", "zt360_allview", Constant.CmdView3D.VIEW_3D);

        /**
         * The command is picked from ScreenUtils.isPortrait() only once, when Creator loads. A later change in
         * that result does not update this constant.
         */
        public static final CmdResBean RES_2D_Fs = new CmdResBean("zt360_2dfs_use", "zt360_2dfs", ScreenUtils.isPortrait() ? Constant.CmdView2DFullScreen.VIEW_2D_FS_V : Constant.CmdView2DFullScreen.VIEW_2D_FS_H);

        public static final CmdResBean RES_LEFT = new CmdResBean("zt360_leftview_use", "zt360_leftview", Constant.CmdViewL.VIEW_SINGLE);
        public static final CmdResBean RES_LEFT_JZ = new CmdResBean("zt360_leftview_jz_use", "zt360_leftview_jz", Constant.CmdViewL.VIEW_LEFT_JZ);
        public static final CmdResBean RES_LEFT_3D = new CmdResBean("zt360_leftview_3d_use", "zt360_leftview_3d", Constant.CmdViewL.VIEW_3D);
        public static final CmdResBean RES_LEFT_FRONT_3D = new CmdResBean("zt360_leftview_front_3d_use", "zt360_leftview_front_3d", Constant.CmdViewL.VIEW_FRONT_3D);

        public static final CmdResBean RES_FRONT_JZ = new CmdResBean("zt360_frontview_jz_use", "zt360_frontview_jz", Constant.CmdViewF.VIEW_FRONT_JZ);
        public static final CmdResBean RES_FRONT = new CmdResBean("zt360_frontview_use", "zt360_frontview", Constant.CmdViewF.VIEW_FRONT_ORI);
        /**
         * The field name ends in 3D while the command passed is VIEW_FRONT_2D, so anything
         * comparing by cmd or through equals sees VIEW_FRONT_2D.
         */
        public static final CmdResBean RES_FRONT_3D = new CmdResBean("zt360_frontview_3d_use", "zt360_frontview_3d", Constant.CmdViewF.VIEW_FRONT_2D);
        public static final CmdResBean RES_FRONT_NORMAL_FULLSCREEN = new CmdResBean("zt360_frontview_jz_full_use", "zt360_frontview_jz_full", Constant.CmdViewF.VIEW_FRONT_NORMAL_FULLSCREEN);

        public static final CmdResBean RES_RIGHT = new CmdResBean("zt360_rightview_use", "zt360_rightview", Constant.CmdViewR.VIEW_SINGLE);
        public static final CmdResBean RES_RIGHT_3D = new CmdResBean("zt360_rightview_3d_use", "zt360_rightview_3d", Constant.CmdViewR.VIEW_3D);
        public static final CmdResBean RES_RIGHT_FRONT_3D = new CmdResBean("zt360_rightview_front_3d_use", "zt360_rightview_front_3d", Constant.CmdViewR.VIEW_FRONT_3D);
        public static final CmdResBean RES_RIGHT_JZ = new CmdResBean("zt360_rightview_jz_use", "zt360_rightview_jz", Constant.CmdViewR.VIEW_RIGHT_JZ);

        public static final CmdResBean RES_BACK_YUYAN = new CmdResBean("zt360_rearview_jz_use", "zt360_rearview_jz", Constant.CmdViewB.VIEW_REAR_JZ);
        public static final CmdResBean RES_BACK = new CmdResBean("zt360_rearview_use", "zt360_rearview", Constant.CmdViewB.VIEW_REAR_ORI);
        public static final CmdResBean RES_BACK_3D = new CmdResBean("zt360_rearview_3d_use", "zt360_rearview_3d", Constant.CmdViewB.VIEW_REAR_2D);
        public static final CmdResBean RES_BACK_NORMAL_FULLSCREEN = new CmdResBean("zt360_rearview_jz_full_use", "zt360_rearview_jz_full", Constant.CmdViewB.VIEW_BACK_NORMAL_FULLSCREEN);

        public static final CmdResBean RES_NARROW_ORI_FRONT = new CmdResBean("zt360_narrowview_front_use", "zt360_narrowview_front", Constant.CmdViewN.VIEW_NARROW_ORI_FRONT);
        public static final CmdResBean RES_NARROW_JZ_FRONT = new CmdResBean("zt360_narrowview_front_jz_use", "zt360_narrowview_front_jz", Constant.CmdViewN.VIEW_NARROW_JZ_FRONT);
        public static final CmdResBean RES_NARROW_ORI_BACK = new CmdResBean("zt360_narrowview_rear_use", "zt360_narrowview_rear", Constant.CmdViewN.VIEW_NARROW_ORI_BACK);
        public static final CmdResBean RES_NARROW_JZ_BACK = new CmdResBean("zt360_narrowview_rear_jz_use", "zt360_narrowview_rear_jz", Constant.CmdViewN.VIEW_NARROW_JZ_BACK);
        public static final CmdResBean RES_NARROW_JZ_FULL = new CmdResBean("zt360_narrowview_4view_jz_use", "zt360_narrowview_4view_jz", Constant.CmdViewN.VIEW_NARROW_JZ_FULL);
    }

    private final String selected;

    private final String unSelected;

    /**
     * Null when the two-argument constructor is used; getCmd then returns null and clone takes its
     * null branch.
     */
    private final CMD cmd;

    /**
     * Shortcut for a pair with no command; it delegates so that both constructors set the fields
     * in one place.
     */
    public CmdResBean(String selected, String unSelected) {
        this(selected, unSelected, null);
    }

    public CmdResBean(String selected, String unSelected, CMD cmd) {
        this.selected = selected;
        this.unSelected = unSelected;
        this.cmd = cmd;
    }

    /**
     * Two beans are equal only when both strings and the command match, compared null-safely with
     * Objects.equals, so two entries with the same command but different strings are different.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CmdResBean that = (CmdResBean) o;
        return Objects.equals(selected, that.selected)
                && Objects.equals(unSelected, that.unSelected) && Objects.equals(cmd, that.cmd);
    }

    public CMD getCmd() {
        return cmd;
    }

    public String getSelected() {
        return selected;
    }

    public String getUnSelected() {
        return unSelected;
    }

    /**
     * Hashes the same three fields that equals compares, so equal beans give equal hashes and can
     * serve as keys in hash-based collections.
     */
    @Override
    public int hashCode() {
        return Objects.hash(selected, unSelected, cmd);
    }

    @Override
    public String toString() {
        return "CmdResBean{" +
                "selected=" + selected +
                ", unSelected=" + unSelected +
                ", cmd=" + cmd +
                '}';
    }

    /**
     * Builds a fresh bean instead of calling super.clone. The strings are reused as they are,
     * while a non-null command is replaced by the result of cmd.clone(). Any
     * CloneNotSupportedException can only come from that call, since the constructors throw none.
     */
    @Override
    public CmdResBean clone() throws CloneNotSupportedException {
        if (cmd == null) {
            return new CmdResBean(selected, unSelected);
        }
        return new CmdResBean(selected, unSelected, cmd.clone());
    }
}
