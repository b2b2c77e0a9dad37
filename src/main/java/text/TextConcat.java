package text;

/** Joins log-line parts of any type, as string concatenation does (a null part gives "null"). */
public final class TextConcat {

    private TextConcat() {
    }

    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        if (parts != null) {
            for (Object part : parts) {
                sb.append(part);
            }
        }
        return sb.toString();
    }
}
