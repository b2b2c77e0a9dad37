/*
 * Two file states, each with the subdirectory that holds its files and the name prefix that
 * FMOperator swaps when it moves a file between them.
 */
package cn.mellator.zt360.ui.activity.file;

public enum FMType {
    NORMAL("front", "f_"),
    LOCK("lock", "l_");

    private final String path;
    private final String prefix;

    public final String getPath() {
        return this.path;
    }

    public final String getPrefix() {
        return this.prefix;
    }

    FMType( String path,
                    String prefix) {
        this.path = path;
        this.prefix = prefix;
    }

}
