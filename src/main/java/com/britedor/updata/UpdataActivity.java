/*
 * Shows an update prompt built from an UpdataInfo passed as a serializable Intent extra: the title
 * and version fill two text views and the button gets an UpdataClickListener. The activity
 * finishes at once when the intent or the extra is missing or unreadable.
 */
package com.britedor.updata;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.britedor.b.ResId;
import com.britedor.b.ResourceIds;

public class UpdataActivity extends Activity {
	private TextView titleView;
	private TextView versionView;
	private TextView updateButton;
	UpdataInfo info;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceIds.updataLayout);
		titleView=(TextView) findViewById(ResId.updataTitle);
		versionView=(TextView) findViewById(ResId.updataVersion);
		updateButton=(TextView) findViewById(ResId.updataButton);
		// The listener is attached before info is known; it checks info for null itself.
		this.updateButton.setOnClickListener(new UpdataClickListener(this));
		final Intent intent = getIntent();
		try {
			if(intent==null){
				finish();
				return;
			}
			// A failed cast or read is caught and printed, leaving info null so the check below
			// finishes the activity.
			this.info = (UpdataInfo) intent.getSerializableExtra("WeatherUpdataBean");
		} catch (final Exception e) {
			e.printStackTrace();
		}
		if(this.info==null){
			finish();
			return;
		}
		this.titleView.setText(this.info.title);
		this.versionView.setText(this.info.version);
	}
}
