package letsgo.bottleshoot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The start: the logo, the menu, a round and a broken bottle.
 */
public class StartTest extends GameTestBase {

	@Test
	public void launchPlayAndBreakABottle() throws Exception {
		// Every image init names is loaded.
		List<String> notLoaded = Arrays.asList("mImg_BestScore", "mImg_ParticalS", "mImg_bottelBreak", "mImg_Road",
				"mImg_aboutus", "mImg_about");
		for (Field f : GameRenderer.class.getDeclaredFields())
			if (f.getType().getSimpleName().startsWith("SimplePlane")
					&& !notLoaded.contains(f.getName())) {
				Object value = f.get(gr);
				assertNotNull(f.getName(), value);
				if (value instanceof Object[])
					assertFalse(f.getName(), Arrays.deepToString((Object[]) value).contains("null"));
			}
		assertEquals(5, gr.mBottle.length);

		frames(100);
		assertEquals(0, M.GameScreen);
		System.out.println("logo shown for 100 frames");
		frames(1);
		assertEquals(3, M.GameScreen);
		System.out.println("menu");

		tap(-0.5f, -0.1f);
		assertEquals(2, M.GameScreen);
		assertEquals(0, gr.mScore);
		System.out.println("play: target " + gr.target + ", time " + gr.time);

		// Up and a little left: the ball meets bottle 2 in the hit band.
		swipe(-7);
		assertTrue(gr.mPaper[0].throug);
		frames(50);
		assertTrue(gr.mBottle[2].isBlastoff);
		assertEquals(2, gr.mScore);
		System.out.println("bottle 2 broken, score " + gr.mScore);
	}
}
