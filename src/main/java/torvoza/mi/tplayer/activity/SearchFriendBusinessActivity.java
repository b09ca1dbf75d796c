/*
 * Activity that registers as a list item click listener, but its handler body is empty, so item
 * clicks do nothing.
 */
package torvoza.mi.tplayer.activity;

import android.view.View;
import android.widget.AdapterView;

public class SearchFriendBusinessActivity extends BaseActivity implements  AdapterView.OnItemClickListener{


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }


}
