/*
 * Holds a key label and whether the key is enabled, with value equality over both fields.
 */
package app.keyboard;

import kotlin.jvm.internal.Intrinsics;

public final class KeyboardItem {
    public boolean enabled;
    public String title;

    /**
     * When defaults has value 2 set, as the keyboard modes always pass, the key starts enabled
     * whatever the enabled argument says. For example, ("A", false, 2) gives enabled true.
     */
    public KeyboardItem(String title, boolean enabled, int defaults) {
        Intrinsics.checkNotNullParameter(title, "title");
        // Bit 2 of the mask selects the default value of enabled
        boolean isEnabled = (defaults & 2) != 0 ? true : enabled;
        this.title = title;
        this.enabled = isEnabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeyboardItem)) {
            return false;
        }
        KeyboardItem keyboardItem = (KeyboardItem) obj;
        return Intrinsics.areEqual(title, keyboardItem.title) && enabled == keyboardItem.enabled;
    }

    @Override
    public final int hashCode() {
        // Multiplies the title's hash by 31 and adds 1 for enabled or 0 for disabled. For example,
        // title "A" (hash 65) enabled gives 65*31+1 = 2016.
        int result = this.title.hashCode();
        int result2 = result * 31;
        int result3 = this.enabled ? 1 : 0;
        int result4 = result3 !=0 ? 1 : 0;
        return result2 + result4;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("KeyboardItem(title=");
        sb.append(this.title).append(", enabled=");
        sb.append(this.enabled).append(')');
        return sb.toString();
    }
}
