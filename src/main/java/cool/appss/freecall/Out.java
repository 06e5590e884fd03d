/*
 * Shows a pretend outgoing call screen for the number passed in the "nu" extra. On creation it
 * wakes the screen, lifts the keyguard, logs an outgoing call and loops a ringtone. Ten seconds
 * later it stops the sound, closes itself and shows an interstitial ad. The wake lock is released
 * when the activity pauses and taken again when it resumes.
 */
package cool.appss.freecall;

import android.app.Activity;
import android.app.KeyguardManager;
import android.app.KeyguardManager.KeyguardLock;
import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;
import android.provider.CallLog;
import android.widget.TextView;

import com.ironsource.mobilcore.MobileCore;
import com.ironsource.mobilcore.MobileCore.LOG_TYPE;

import static com.ironsource.mobilcore.MobileCore.AD_UNITS.INTERSTITIAL;

public class Out extends Activity {
	PowerManager powerManager;
	WakeLock wakeLock;
	KeyguardManager km;
	KeyguardLock kl;
	String number;
	TextView numberView;
	MediaPlayer mediaPlayer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
		km = (KeyguardManager) this.getSystemService(Context.KEYGUARD_SERVICE);
		kl = km.newKeyguardLock("INFO");
		// ACQUIRE_CAUSES_WAKEUP turns the screen on as soon as the lock is taken, and
		// ON_AFTER_RELEASE keeps it lit for a short time after release.
		wakeLock = powerManager.newWakeLock(
				PowerManager.FULL_WAKE_LOCK
						| PowerManager.SCREEN_BRIGHT_WAKE_LOCK
						| PowerManager.ACQUIRE_CAUSES_WAKEUP
						| PowerManager.ON_AFTER_RELEASE, "INFO");
		wakeLock.acquire();
		kl.disableKeyguard();
		MobileCore.init(this, "YOUR_MOBILECORE_DEV_HASH",
				LOG_TYPE.DEBUG, INTERSTITIAL);
		
		setContentView(R.layout.outxml);
		// This throws if the intent carries no extras; Setting always adds "nu".
		number = getIntent().getExtras().getString("nu");
		numberView = findViewById(R.id.num);
		// The number column gets the "vip free call " prefix, while the name column gets the bare
		// number.
		new Log().add(getBaseContext().getContentResolver(), "vip free call " + number,
				number, CallLog.Calls.OUTGOING_TYPE, System.currentTimeMillis());
		try {
			mediaPlayer = MediaPlayer.create(getApplicationContext(),R.raw.rphoner);
			mediaPlayer.start();
			// loop the ringtone until the activity closes
			mediaPlayer.setOnCompletionListener(new OnCompletionListener() {
				public void onCompletion(MediaPlayer mp) {
					mp.start();
				}
			});
		}catch (IllegalStateException e) {
		}
		// 10000 ms is the length of the fake ring. The isDestroyed check stops a late callback
		// from touching an activity that is already gone.
		new Handler().postDelayed(new Runnable()
		{
			public void run()
			{
				if (isDestroyed())
					return;
				if(mediaPlayer!=null)
				mediaPlayer.release();
				finish();
				MobileCore.showInterstitial(Out.this, null);
			} }, 10000);	
			
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		kl.reenableKeyguard();
		mediaPlayer.release();
		finish();
	}
	@Override
	protected void onPause() {
		super.onPause();
		wakeLock.release();
	}
	@Override
	protected void onResume() {
		super.onResume();
		// onCreate has already taken the lock before the first onResume, so this only takes it
		// again after an onPause has released it.
		if (!wakeLock.isHeld())
			wakeLock.acquire();
	}
	@Override
	protected void onStart() {
		super.onStart();
		numberView.setText(number);
	}
}
