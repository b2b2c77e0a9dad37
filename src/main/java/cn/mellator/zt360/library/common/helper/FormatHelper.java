/*
 * Formats decimal amounts for display with the default locale's digit grouping and no forced
 * fraction digits; text that cannot be parsed is returned unchanged.
 */
package cn.mellator.zt360.library.common.helper;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.NumberFormat;

public class FormatHelper {

    public static String format(final BigDecimal number) {
        if (number == null) {
            return "";
        }
        // With a minimum of 0 and the default maximum of 3 fraction digits, 1234.50 becomes
        // "1,234.5" in an English locale, and digits past the third are rounded.
        NumberFormat format = NumberFormat.getNumberInstance();
        format.setMinimumFractionDigits(0);
        return format.format(number);
    }

    public static String formatWithMoney(String money) {
        String finalMoney = money;
        try {
            // Parsing goes through double, so "1e3" is accepted and shown as "1,000". Empty or
            // unparseable text such as "abc" is returned as given.
            if (!TextUtils.isEmpty(money)) {
                BigDecimal decimal = BigDecimal.valueOf(Double.parseDouble(money));
                finalMoney = FormatHelper.format(decimal);
            }
        } catch (NumberFormatException e) {
        }
        return finalMoney;
    }

}
