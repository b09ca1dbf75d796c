/*
 * Declares an activity whose behavior comes entirely from BaseActivity.
 */
package torvoza.mi.tplayer.activity;

public class FriendInfoActivity extends BaseActivity {
}
