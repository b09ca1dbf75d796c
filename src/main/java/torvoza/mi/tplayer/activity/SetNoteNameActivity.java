/*
 * Shows a note-name screen whose edit field is prefilled from the intent's "note" extra, under a
 * title bar set up through initTitle from BaseActivity.
 */
package torvoza.mi.tplayer.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import torvoza.mi.tplayer.R;

public class SetNoteNameActivity extends BaseActivity {
	private EditText mNote_name;
	private Button mJmui_commit_btn;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_note_name);
		initTitle(true,true,"备注名","",true,"完成");

		mNote_name = (EditText) findViewById(R.id.note_name);
		mJmui_commit_btn = (Button) findViewById(R.id.jmui_commit_btn);
		// getStringExtra returns null when the extra is absent, and setText then shows an empty
		// field.
		mNote_name.setText(getIntent().getStringExtra("note"));
		getIntent().getStringExtra("user");
		mJmui_commit_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mNote_name.getText().toString();
			}
		});

	}

}
