package cn.mellator.zt360.common;

/**
 * What a repeated tap on a toolbar view button does: NEXT cycles to the view's next variant, KEEP
 * re-sends the variant that is showing.
 */
public enum ClickAdditional {
    NEXT,
    KEEP
}
