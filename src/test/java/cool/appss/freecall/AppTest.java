/*
 * Drives the app on Robolectric the way a launcher and a user would: it resolves the package's
 * launch intent, types a number into Setting and clicks save, then builds Out from the intent that
 * click started. The helpers chain, with launch feeding dial and dial feeding ring, so each later
 * test repeats the earlier steps. System.out is sent into a buffer before each test and put back
 * after it, so tests can check the line the ad library prints when an interstitial is asked for.
 * Timed behaviour such as the tone start and the hang-up is reached by advancing the main looper
 * by hand.
 */
package cool.appss.freecall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.provider.CallLog;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;

/** One test a job of the app, each started from the launcher as a user starts it. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
	/**
	 * Has no dashes, so the call log's dash removal leaves it unchanged and tests can compare it
	 * directly.
	 */
	static final String NUMBER = "5551234";
	final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	/**
	 * Kept so tearDown can restore the real stdout; without it, later tests would keep printing
	 * into a finished test's buffer.
	 */
	final PrintStream console = System.out;

	@Before
	public void setUp() {
		// Autoflush is on, so each printed line is in the buffer as soon as it is written.
		System.setOut(new PrintStream(printed, true));
		// The device's decoder: a one-second tone.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(1000, 0));
	}

	@After
	public void tearDown() {
		System.setOut(console);
	}

	Setting launch() {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("cool.appss.freecall");
		// Checks that the manifest sends the launcher to Setting, so the tests build the screen a
		// user actually sees first.
		assertEquals(Setting.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(Setting.class, intent).setup().get();
	}

	Intent dial(String number) {
		Setting setting = launch();
		setting.number.setText(number);
		setting.save.performClick();
		// Returns null when nothing was started, which the empty-number test relies on; reading it
		// also removes it from the queue.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	ActivityController<Out> ring() {
		// setup runs create, start and resume, so the returned Out already holds the wake lock and
		// has written its call-log row.
		return Robolectric.buildActivity(Out.class, dial(NUMBER)).setup();
	}

	@Test
	public void launchShowsSettingAndAsksForAnAd() {
		Setting setting = launch();
		assertTrue(setting.number.isShown());
		assertTrue(setting.save.isShown());
		assertTrue(printed.toString().contains("interstitial asked by Setting"));
	}

	@Test
	public void emptyNumberToastsAndStartsNothing() {
		assertNull(dial(""));
		assertEquals("please set a number to make the call", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void callStartsOutWithTheNumber() {
		Intent call = dial(NUMBER);
		assertEquals(Out.class.getName(), call.getComponent().getClassName());
		assertEquals(NUMBER, call.getStringExtra("nu"));
		// Compares with equals, so the intent must carry exactly NEW_TASK and no other flag.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, call.getFlags());
	}

	@Test
	public void outRingsOverTheLockScreenAndLogsTheCall() {
		Out out = ring().get();
		assertTrue(out.wakeLock.isHeld());
		assertFalse(shadowOf(out.kl).isEnabled());
		assertEquals(NUMBER, out.numberView.getText().toString());
		ContentValues row = shadowOf(out.getBaseContext().getContentResolver()).getInsertStatements()
				.get(0).getContentValues();
		assertEquals("vip free call " + NUMBER, row.getAsString(CallLog.Calls.NUMBER));
		assertEquals(NUMBER, row.getAsString(CallLog.Calls.CACHED_NAME));
		assertEquals(CallLog.Calls.OUTGOING_TYPE, (int) row.getAsInteger(CallLog.Calls.TYPE));
		assertEquals(R.raw.rphoner, shadowOf(out.mediaPlayer).getSourceResId());
		// The player reaches STARTED only after posted main-looper work runs, so the clock is
		// advanced before its state is checked.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		assertEquals(State.STARTED, shadowOf(out.mediaPlayer).getState());
	}

	@Test
	public void pauseReleasesTheWakeLockAndResumeTakesIt() {
		ActivityController<Out> controller = ring();
		controller.pause();
		assertFalse(controller.get().wakeLock.isHeld());
		controller.resume();
		assertTrue(controller.get().wakeLock.isHeld());
	}

	@Test
	public void hangsUpAfterTenSeconds() {
		ActivityController<Out> controller = ring();
		Out out = controller.get();
		// Nine seconds and then one more pin the hang-up to the ten-second mark: not finishing at
		// 9 s, finishing at 10 s.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
		assertFalse(out.isFinishing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(out.isFinishing());
		assertEquals(State.END, shadowOf(out.mediaPlayer).getState());
		assertTrue(printed.toString().contains("interstitial asked by Out"));
		// Runs the rest of the lifecycle before checking that the lock screen is enabled again.
		controller.pause().stop().destroy();
		assertTrue(shadowOf(out.kl).isEnabled());
	}

	@Test
	public void logWritesNumbersWithTheDashesTakenOut() {
		ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
		new Log().add(resolver, NUMBER, "Ann", CallLog.Calls.OUTGOING_TYPE, 1L);
		new Log().add(resolver, "555-12-34", "Ann", CallLog.Calls.OUTGOING_TYPE, 1L);
		// With a null resolver the insert count stays at two, so this call writes nothing and
		// throws nothing.
		new Log().add(null, NUMBER, "Ann", CallLog.Calls.OUTGOING_TYPE, 1L);
		assertEquals(2, shadowOf(resolver).getInsertStatements().size());
		assertEquals(CallLog.Calls.CONTENT_URI, shadowOf(resolver).getInsertStatements().get(0).getUri());
		assertEquals(NUMBER, shadowOf(resolver).getInsertStatements().get(1).getContentValues()
				.getAsString(CallLog.Calls.NUMBER));
	}
}
