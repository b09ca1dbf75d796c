package torvoza.mi.tplayer.base;

/**
 * Receives the choices of a filter dialog: password or classification, people or package, sex and
 * the age range.
 */
public class FiltCallBack {
    public void onRoomCallBack(int isPwd, int num, String sex, int minAge, int maxAge) {
    }
}
