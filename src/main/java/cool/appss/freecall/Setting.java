/*
 * Screen where the user types a number. ok turns the entered text into an intent for Out, or shows
 * a toast if the field is empty. An interstitial ad is shown as soon as the screen is created.
 */
package cool.appss.freecall;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.ironsource.mobilcore.MobileCore;
import com.ironsource.mobilcore.MobileCore.LOG_TYPE;

import static com.ironsource.mobilcore.MobileCore.AD_UNITS.INTERSTITIAL;

public class Setting extends Activity {
	EditText number;
	Button save;
	private String num;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobileCore.init(this, "YOUR_MOBILECORE_DEV_HASH",
				LOG_TYPE.DEBUG, INTERSTITIAL);
		setContentView(R.layout.setting);
		MobileCore.showInterstitial(this, null);
		save = findViewById(R.id.ev);
		number = findViewById(R.id.num);
		

	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	public void ok(View v) {

		num = number.getText().toString();

		// Only a fully empty field is rejected, so a value made only of spaces is still passed on.
		if (num.equals("")) {
			Toast.makeText(getApplicationContext(),
					"please set a number to make the call",
					Toast.LENGTH_LONG).show();
		} else {
			Intent in = new Intent(getApplicationContext(), Out.class);
			// NEW_TASK is set because the intent is started from the application context.
			in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// Out reads this key in onCreate.
			in.putExtra("nu", num);
			startActivity(in);

		}
	}

}
