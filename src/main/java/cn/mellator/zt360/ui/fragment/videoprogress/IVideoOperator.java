/*
 * Contract for a per-file video action: a display label plus execution on one path.
 */
package cn.mellator.zt360.ui.fragment.videoprogress;

public interface IVideoOperator {
    String name();

    void onExecute(String path);
}
