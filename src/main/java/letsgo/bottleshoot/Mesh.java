package letsgo.bottleshoot;

import javax.microedition.khronos.opengles.GL10;

/**
 * Something drawn with GL: a SimplePlane, or the Group that draws the screens.
 */
public class Mesh {

	public void draw(GL10 gl) {
	}
}
