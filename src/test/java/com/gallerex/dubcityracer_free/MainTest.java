/*
 * Robolectric tests drive the game through the Activity lifecycle, the main looper's clock,
 * touches on the render view and accelerometer events. They then check what the engine shows and
 * what Main and GameScene hold. setUp resets Main's static state, and AsyncTask work runs inline
 * unless a test swaps the executor. Most tests build on launch, startToMenu and startRace, move
 * time with idle or race, and find sprites by the texture region they show.
 */
package com.gallerex.dubcityracer_free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.gallerex.dubcityracer_free.customs.Enemy;
import com.gallerex.dubcityracer_free.scenes.GameScene;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	private ActivityController<Main> controller;
	private Main main;
	private Sensor accelerometer;

	@Before
	public void setUp() {
		// These fields are static and outlive each activity, so every test resets them: no scene
		// name yet, sound on, no tilt, ads on.
		Main.sceneName = null;
		Main.soundOn = true;
		Main.accX = 0;
		Main.admobEnabled = true;
		// Runnable::run executes each AsyncTask's background work at once on the calling thread.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	// ---- helpers: Main started as Android starts it, time, touches on the render view, tilt

	private void launch() {
		controller = Robolectric.buildActivity(Main.class).create();
		main = controller.get();
		// Added before start, resume and visible run, so a sensor listener registered during those
		// steps can find it.
		accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf((SensorManager) main.getSystemService(Context.SENSOR_SERVICE)).addSensor(accelerometer);
		controller.start().postCreate(null).resume().visible();
	}

	private void startToMenu() {
		launch();
		// The start test sees no menu at 2900 ms and the menu by 3100 ms.
		idle(3100);
		assertEquals("Menu", Main.sceneName);
	}

	private Scene startRace() {
		startToMenu();
		tap(scene(), Main.btnPlayRegion);
		assertEquals("Game", Main.sceneName);
		return scene();
	}

	private void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private Scene scene() {
		return main.getEngine().getScene();
	}

	/** Races on for the given time, second by second, with the enemies kept off the road, out of the car's way. */
	private void race(long millis) {
		// Steps in slices of at most 1000 ms. Before each slice it moves every sprite of a class
		// declared in Enemy to x = -200, so 2050 ms runs as 1000, 1000 and 50.
		for (long left = millis; left > 0; left -= 1000) {
			for (int i = 0; i < scene().getChildCount(); i++) {
				Entity child = scene().getChild(i);
				if (child instanceof Sprite && child.getClass().getEnclosingClass() == Enemy.class)
					child.setPosition(-200, child.getY());
			}
			idle(Math.min(left, 1000));
		}
	}

	/** Puts an enemy on the car and lets the game-over overlay come up. */
	private Scene crash() {
		Scene race = scene();
		Sprite car = find(race, Main.playerRegion);
		// The first such child goes onto the car. The next 20 ms let the crash register, and 1000
		// more let the overlay appear as the race's child scene.
		for (int i = 0; i < race.getChildCount(); i++) {
			if (race.getChild(i).getClass().getEnclosingClass() == Enemy.class) {
				race.getChild(i).setPosition(car.getX(), car.getY());
				break;
			}
		}
		idle(20);
		assertTrue(GameScene.isGameOver);
		idle(1000);
		return race.getChildScene();
	}

	private void touch(int action, float cameraX, float cameraY) {
		View view = main.findViewById(R.id.xmllayoutexample_rendersurfaceview);
		long now = SystemClock.uptimeMillis();
		// Coordinates are given in a 480 by 800 camera space and scaled to the view's pixels, so x
		// 240 on a 720-wide view is pixel 360.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, cameraX * view.getWidth() / 480, cameraY * view.getHeight() / 800, 0));
		idle(20);
	}

	/** Taps the middle of the sprite showing the region: HUD sprites are in camera coordinates, scene ones in the world's. */
	private void tap(Entity parent, TextureRegion region) {
		Sprite sprite = find(parent, region);
		float x = sprite.getX() + sprite.getWidth() / 2, y = sprite.getY() + sprite.getHeight() / 2;
		// Scene sprites are in world units, so the camera's top-left is subtracted. A button at
		// world y 3000 with minY 2800 is touched at 200.
		if (!(parent instanceof HUD)) {
			x -= Main.camera.getMinX();
			y -= Main.camera.getMinY();
		}
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	private static List<Entity> children(Entity parent, Object regionOrTextClass) {
		List<Entity> found = new ArrayList<>();
		for (int i = 0; i < parent.getChildCount(); i++) {
			Entity child = parent.getChild(i);
			// A sprite matches by identical region. Any other child matches only when Text.class
			// was asked for and it is a Text.
			if (child instanceof Sprite ? ((Sprite) child).getTextureRegion() == regionOrTextClass : regionOrTextClass == Text.class && child instanceof Text)
				found.add(child);
		}
		return found;
	}

	private static Sprite find(Entity parent, TextureRegion region) {
		List<Entity> found = children(parent, region);
		if (found.isEmpty()) fail("not shown");
		return (Sprite) found.get(0);
	}

	private static List<String> texts(Entity parent) {
		List<String> texts = new ArrayList<>();
		for (Entity text : children(parent, Text.class)) texts.add(((Text) text).getText());
		return texts;
	}

	private static String hudScore() {
		// The first ChangeableText in the HUD is taken as the score, or null if there is none.
		for (Entity text : children(Main.camera.getHUD(), Text.class))
			if (text instanceof ChangeableText) return ((Text) text).getText();
		return null;
	}

	/** Android's x reading: negative when the phone's right side goes down. */
	private void tilt(float androidX) {
		// y 0 and z 9.8 read as a phone lying flat. In the steering test, -2 moves the car about
		// 110 to the right in 500 ms.
		shadowOf((SensorManager) main.getSystemService(Context.SENSOR_SERVICE)).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] { androidX, 0, 9.8f }).build());
	}

	private boolean bannerShown() {
		return main.findViewById(R.id.adView).getVisibility() == View.VISIBLE;
	}

	// ---- start

	@Test
	public void splashShowsUntilBothItsTimeAndTheLoadHavePassed() {
		List<Runnable> background = new ArrayList<>();
		// Background work is only collected here, so loading waits. After 3500 ms the splash is
		// still up, and the menu comes 20 ms after the collected tasks run.
		ShadowPausedAsyncTask.overrideExecutor(background::add);
		launch();
		Scene splash = scene();
		assertNotNull(splash.getBackground());
		idle(3500);
		assertSame(splash, scene());
		assertNull(Main.sceneName);
		background.forEach(Runnable::run);
		idle(20);
		assertEquals("Menu", Main.sceneName);

		// With loading inline, the splash time alone decides when the menu comes.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Main.sceneName = null;
		launch();
		idle(2900);
		assertNull(Main.sceneName);
		idle(200);
		assertEquals("Menu", Main.sceneName);
	}

	// ---- menu

	@Test
	public void menuButtonsPlayHowToSoundAndQuit() {
		startToMenu();
		Scene menu = scene();
		assertNull(Main.camera.getHUD());
		assertTrue(bannerShown());

		tap(menu, Main.btnHowToRegion);
		find(menu.getChildScene(), Main.howToRegion);
		tap(menu.getChildScene(), Main.btnOkRegion);
		assertFalse(menu.hasChildScene());

		// Each tap swaps the shown sound button for the other, so the next tap looks it up again
		// by region.
		tap(menu, Main.btnSoundOnRegion);
		assertFalse(Main.soundOn);
		assertTrue(children(menu, Main.btnSoundOnRegion).isEmpty());
		tap(menu, Main.btnSoundOffRegion);
		assertTrue(Main.soundOn);
		assertTrue(children(menu, Main.btnSoundOffRegion).isEmpty());

		tap(menu, Main.btnQuitRegion);
		assertTrue(main.isFinishing());
	}

	@Test
	public void menuBackClosesHowToFirstThenQuits() {
		startToMenu();
		tap(scene(), Main.btnHowToRegion);
		main.onBackPressed();
		assertFalse(scene().hasChildScene());
		assertFalse(main.isFinishing());
		main.onBackPressed();
		assertTrue(main.isFinishing());
	}

	@Test
	public void playStartsARaceWithItsHudAndHidesTheBanner() {
		startRace();
		assertNotNull(find(Main.camera.getHUD(), Main.btnPauseRegion));
		assertEquals("Score: 0", hudScore());
		assertFalse(bannerShown());
	}

	// ---- race

	@Test
	public void raceScoresClimbsFollowsTheCarAndReusesWhatFallsBehind() {
		Scene race = startRace();
		Sprite car = find(race, Main.playerRegion);
		// Read before racing so the later checks can show that these moved up the world or were
		// replaced.
		float startY = car.getY(), trackY = GameScene.trackY, houseLY = GameScene.houseLY, houseRY = GameScene.houseRY;
		Enemy lastEnemy = GameScene.lastEnemy;

		race(2050);
		// The score is 2 after 2050 ms unheld, then gains 4 more over 2000 ms held down, so
		// holding doubles the scoring here.
		assertEquals("Score: 2", hudScore());
		float slowClimb = startY - car.getY();
		// The camera centre stays 220 units above the car's y, within 1.
		assertEquals(car.getY() - 220, Main.camera.getCenterY(), 1);

		// Never released, so the speed-up stays held for the rest of the test.
		touch(MotionEvent.ACTION_DOWN, 240, 600);
		race(2000);
		assertEquals("Score: 6", hudScore());
		assertTrue(startY - car.getY() - slowClimb > slowClimb * 1.3f);
		assertEquals(car.getY() - 220, Main.camera.getCenterY(), 1);

		race(5000);
		// At 9050 ms in, smaller y values show that the track and houses moved ahead and the last
		// enemy was replaced, with no crash.
		assertTrue(GameScene.trackY < trackY);
		assertTrue(GameScene.houseLY < houseLY && GameScene.houseRY < houseRY);
		assertNotSame(lastEnemy, GameScene.lastEnemy);
		assertFalse(GameScene.isGameOver);
	}

	@Test
	public void tiltSteersAndARoadEdgeEndsTheRun() {
		Scene race = startRace();
		Sprite car = find(race, Main.playerRegion);
		float x = car.getX();
		// -2 steers right by about 110 in 500 ms, and +2 brings the car back as far. One more
		// second of +2 runs it off the left edge.
		tilt(-2);
		race(500);
		assertEquals(x + 110, car.getX(), 5);
		tilt(2);
		race(500);
		assertEquals(x, car.getX(), 5);
		assertFalse(GameScene.isGameOver);
		race(1000);
		assertTrue(GameScene.isGameOver);
	}

	@Test
	public void levelsRaiseTheSpeedOneStepEachWithLevelUp() {
		startRace();
		touch(MotionEvent.ACTION_DOWN, 240, 600);
		race(9900);
		// Held down, the speed is still -300 at 9900 ms and -380 by 10100; -460 comes between
		// 19500 and 20100 ms. Each level adds -80 and shows Level Up! for under 1.6 s.
		assertEquals(-300, GameScene.velY, 0);
		race(200);
		assertEquals(-380, GameScene.velY, 0);
		assertTrue(texts(Main.camera.getHUD()).contains("Level Up!"));
		race(1400);
		assertFalse(texts(Main.camera.getHUD()).contains("Level Up!"));
		race(8000);
		assertEquals(-380, GameScene.velY, 0);
		race(600);
		assertEquals(-460, GameScene.velY, 0);
	}

	// ---- crash, game over, best score, restart

	@Test
	public void crashEndsTheRunAndKeepsTheBest() {
		// From Android 7 on, the platform refuses world-readable or world-writeable preference files.
		RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion = Build.VERSION_CODES.N;
		Scene race = startRace();
		race(2050);
		Sprite car = find(race, Main.playerRegion);
		Scene over = crash();
		assertNotNull(find(race, Main.bangRegion));
		// The score and the best, both 2 after 2050 ms; the best is also committed to DataFile.
		assertEquals(List.of("2", "2"), texts(over));
		SharedPreferences data = main.getSharedPreferences("DataFile", Context.MODE_PRIVATE);
		assertEquals(2, data.getInt("best", 0));
		// frozen: no score, no movement, no second crash
		float y = car.getY();
		idle(2000);
		assertEquals("Score: 2", hudScore());
		assertEquals(y, car.getY(), 0);
		assertEquals(1, children(race, Main.bangRegion).size());

		tap(over, Main.btnRestartRegion);
		assertNotSame(race, scene());
		assertEquals("Score: 0", hudScore());
		// A restart builds a new race scene with the car near y 620 and the camera centre near
		// 400, both within 15.
		assertEquals(620, find(scene(), Main.playerRegion).getY(), 15);
		assertEquals(400, Main.camera.getCenterY(), 15);
		// A run of 0 after a best of 2 shows 0 and 2 and leaves the stored best at 2.
		assertEquals(List.of("0", "2"), texts(crash()));
		assertEquals(2, data.getInt("best", 0));

		// After the activity is destroyed and a new one races, the best of 2 still shows.
		controller.pause().stop().destroy();
		startRace();
		Scene overAgain = crash();
		assertEquals(List.of("0", "2"), texts(overAgain));
		tap(overAgain, Main.btnMenuRegion);
		assertEquals("Menu", Main.sceneName);
	}

	// ---- pause

	@Test
	public void pauseFreezesTheRaceAndResumes() {
		Scene race = startRace();
		race(1050);
		Sprite car = find(race, Main.playerRegion);
		HUD hud = Main.camera.getHUD();

		tap(hud, Main.btnPauseRegion);
		assertTrue(race.hasChildScene());
		assertTrue(bannerShown());
		assertFalse(Main.sMusic.isPlaying() || Main.sLoop.isPlaying());
		float y = car.getY();
		idle(2000);
		assertEquals("Score: 1", hudScore());
		assertEquals(y, car.getY(), 0);

		tap(race.getChildScene(), Main.btnResumeRegion);
		assertFalse(race.hasChildScene());
		assertTrue(Main.sMusic.isPlaying() && Main.sLoop.isPlaying());
		idle(100);
		assertTrue(car.getY() < y);

		// Back and the pause button each open the overlay and, pressed again, close it.
		main.onBackPressed();
		assertTrue(race.hasChildScene());
		main.onBackPressed();
		assertFalse(race.hasChildScene());
		tap(hud, Main.btnPauseRegion);
		tap(hud, Main.btnPauseRegion);
		assertFalse(race.hasChildScene());

		// Back opens the overlay, whose Menu button leaves the race with the HUD cleared and the
		// camera recentred at 400.
		main.onBackPressed();
		tap(race.getChildScene(), Main.btnMenuRegion);
		assertEquals("Menu", Main.sceneName);
		assertNull(Main.camera.getHUD());
		assertEquals(400, Main.camera.getCenterY(), 0);

		// a race started after pausing one opens its pause overlay on the first press
		tap(scene(), Main.btnPlayRegion);
		main.onBackPressed();
		assertTrue(scene().hasChildScene());
	}

	@Test
	public void backOnGameOverDoesNothing() {
		startRace();
		Scene over = crash();
		main.onBackPressed();
		assertSame(over, scene().getChildScene());
	}

	// ---- share

	@Test
	public void shareOpensAChooserWhenOnlineAndToastsWhenOffline() {
		startRace();
		race(1050);
		Scene over = crash();
		tap(over, Main.btnShareRegion);
		// getNextStartedActivity removes what it returns, so the offline check below sees only a
		// new start.
		Intent chooser = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		// The score, 1 after 1050 ms, followed by SHARE_MESSAGE.
		assertEquals("I just got a score of 1" + GameConstants.SHARE_MESSAGE, send.getStringExtra(Intent.EXTRA_TEXT));

		shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		tap(over, Main.btnShareRegion);
		assertNull(shadowOf(main).getNextStartedActivity());
		assertEquals("Please check your internet connection !!", ShadowToast.getTextOfLatestToast());
	}

	// ---- rate prompt

	private AlertDialog launchForRating() {
		// Only create runs, then the looper idles so that a dialog posted during create shows.
		// reset drops dialogs from earlier launches, and null means none is showing.
		ShadowAlertDialog.reset();
		main = Robolectric.buildActivity(Main.class).create().get();
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	private void choose(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private SharedPreferences launchesPast(int launches, int days) {
		SharedPreferences rater = RuntimeEnvironment.getApplication().getSharedPreferences("apprater", Context.MODE_PRIVATE);
		// Clears the rater prefs and stores a launch count and a first launch the given number of
		// whole days back, at 86,400,000 ms a day.
		rater.edit().clear().putLong("launch_count", launches).putLong("date_firstlaunch", System.currentTimeMillis() - days * 86400000L).commit();
		return rater;
	}

	@Test
	public void ratePromptWaitsForLaunchesAndDaysThenRateStopsIt() {
		// Counts include the new launch. Empty prefs give 1 on day 0, then 21 on day 0 and 3 on
		// day 10 stay silent, and 7 on day 3 prompts.
		launchesPast(0, 0).edit().clear().commit();
		assertNull(launchForRating());
		launchesPast(20, 0);
		assertNull(launchForRating());
		launchesPast(2, 10);
		assertNull(launchForRating());
		launchesPast(6, 3);
		AlertDialog dialog = launchForRating();
		choose(dialog, AlertDialog.BUTTON_POSITIVE);
		Intent store = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(Uri.parse("market://details?id=com.gallerex.dubcityracer_free"), store.getData());
		// The stop flag from Rate outlasts the thresholds.
		assertNull(launchForRating());
	}

	@Test
	public void ratePromptLaterAsksAgainAndNoThanksStops() {
		launchesPast(6, 3);
		// There is no reset between launches, so the count keeps climbing past 7 and Later leaves
		// the next launch prompting.
		choose(launchForRating(), AlertDialog.BUTTON_NEUTRAL);
		choose(launchForRating(), AlertDialog.BUTTON_NEGATIVE);
		assertNull(launchForRating());
	}

	// ---- sound and leaving the app

	@Test
	public void soundPlaysInARaceAndFollowsTheActivity() {
		startRace();
		assertTrue(Main.sMusic.isPlaying() && Main.sLoop.isPlaying());
		// Holding down swaps the normal engine loop for the high one, and release swaps back.
		touch(MotionEvent.ACTION_DOWN, 240, 600);
		assertTrue(Main.sLoopHigh.isPlaying());
		assertFalse(Main.sLoop.isPlaying());
		touch(MotionEvent.ACTION_UP, 240, 600);
		assertTrue(Main.sLoop.isPlaying());

		controller.pause();
		assertFalse(Main.sMusic.isPlaying());
		controller.resume();
		assertTrue(Main.sMusic.isPlaying());

		main.onBackPressed();
		tap(scene().getChildScene(), Main.btnMenuRegion);
		// Back on the menu, a pause and resume restarts neither race sound.
		controller.pause().resume();
		assertFalse(Main.sMusic.isPlaying() || Main.sLoop.isPlaying());
	}

	@Test
	public void soundOffPlaysNothing() {
		Main.soundOn = false;
		startRace();
		touch(MotionEvent.ACTION_DOWN, 240, 600);
		crash();
		// Through a held press and a crash, none of the six sounds may report playing.
		for (org.anddev.andengine.audio.BaseAudioEntity audio : List.of(Main.sMusic, Main.sLoop, Main.sLoopHigh, Main.sTap, Main.sBlast, Main.sGameOver))
			assertFalse(audio.isPlaying());
	}
}
