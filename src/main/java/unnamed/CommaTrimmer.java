package unnamed;

/**
 * Drops the separator that joining leaves at the end: "A,B," becomes "A,B".
 */
public class CommaTrimmer {

    public static String trim(StringBuilder text) {
        int length = text.length();
        return length > 0 && text.charAt(length - 1) == ',' ? text.substring(0, length - 1) : text.toString();
    }
}
