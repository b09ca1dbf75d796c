package torvoza.mi.tplayer.utils;

/**
 * Mainland mobile numbers: 11 digits starting with 1 and a digit from 3 to 9.
 */
public class PhoneUtils {
    public static boolean isPhoneNumber(String number) {
        return number != null && number.matches("1[3-9]\\d{9}");
    }
}
