/*
 * An activity with no body of its own beyond what BaseActivity provides.
 */
package torvoza.mi.tplayer.activity;

public class SearchContactsActivity extends BaseActivity {
}
