package cn.mellator.zt360.permission;

/**
 * Permission status
 */
public enum PermissionStatus {
    /**
     * granted
     */
    GRANTED,
    /**
     * denied
     */
    DENIED,
    /**
     * not found
     */
    NOT_FOUND
}
