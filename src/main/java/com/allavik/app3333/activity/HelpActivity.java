/*
 * Shows a fixed help screen by loading the about layout and filling its help text view with usage
 * tips, rendered from inline HTML so that each tip gets a green bold bullet followed by black
 * text.
 */
package com.allavik.app3333.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.allavik.app3333.R;

public class HelpActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The help text view is looked up inside activity_about, so that layout must contain
		// help_text; otherwise findViewById returns null and setText throws.
		setContentView(R.layout.activity_about);

		TextView helpText=(TextView)findViewById(R.id.help_text);

		// Html.fromHtml turns the font, b and br tags into styled spans; each double br leaves a
		// blank line between two tips.
		helpText.setText(Html.fromHtml("<font color=#00ff00><b>*</b></font> <font color=#000000> Click on home menu to show latest news.</font>"+
						"<br><br><font color=#00ff00><b>*</b></font> <font color=#000000> Click on Live Score menu to show the score.</font>"+
						"<br><br><font color=#00ff00><b>*</b></font> <font color=#000000> Click on Live Streaming menu to show the Live cricket match video.</font>"+
						"<br><br><font color=#00ff00><b>*</b></font> <font color=#000000> Click cross button to remove ad in Live Cricket video screen (if show) and press play button.</font>"+
						"<br><br><font color=#00ff00><b>*</b></font> <font color=#000000> Click Cancel button if any dialog show in Live Cricket video screen like 'This page at www.mipsplayer.com'.</font>"+
						"<br><br><font color=#00ff00><b>*</b></font> <font color=#000000> If you face any problem to watch live streaming, you can click 'Help' button on that screen.</font>"+
						"<br>"
		));
	}
}
