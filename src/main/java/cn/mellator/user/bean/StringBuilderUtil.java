/*
 * Appends a value, a separator char and the next field, so "a", '=', "b" gives "a=b".
 */
package cn.mellator.user.bean;

public final class StringBuilderUtil {

    public static void appendField(StringBuilder builder, String value, char ch, String nextField) {
        builder.append(value).append(ch).append(nextField);
    }
}
