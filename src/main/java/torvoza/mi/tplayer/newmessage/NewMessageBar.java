/*
 * Activity that only sets the activity_new_message_bar layout on top of standard AppCompatActivity
 * creation.
 */
package torvoza.mi.tplayer.newmessage;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

import torvoza.mi.tplayer.R;

public class NewMessageBar extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_message_bar);
    }
}
