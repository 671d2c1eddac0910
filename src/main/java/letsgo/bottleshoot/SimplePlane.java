/*
 * Draws one bitmap as a textured rectangle through GL10. The constructor builds a quad centred on
 * the origin, loadBitmap stores the image, and the first draw after it uploads the texture, so
 * loadBitmap must come before any draw and drawing must run on the GL thread. The draw helpers
 * wrap draw in a pushed matrix that moves, scales or rotates the quad, then pop it.
 */
package letsgo.bottleshoot;

import android.graphics.Bitmap;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * A textured quad of the whole given width and height, centred where it is drawn.
 */
public class SimplePlane extends Mesh {

	private final float width, height;
	private final FloatBuffer mVertices, mTexCoords;
	private Bitmap mBitmap;
	/**
	 * -1 marks that no texture exists yet for the current bitmap.
	 */
	private int mTextureId = -1;

	public SimplePlane(float width, float height) {
		this.width = width;
		this.height = height;
		float w = width / 2, h = height / 2;
		// Triangle-strip order is bottom-left, bottom-right, top-left, top-right; a 0.4 by 0.2
		// plane spans x from -0.2 to 0.2 and y from -0.1 to 0.1.
		mVertices = buffer(new float[] { -w, -h, 0, w, -h, 0, -w, h, 0, w, h, 0 });
		// t is 1 at the bottom and 0 at the top, because bitmap rows start at the top of the
		// image.
		mTexCoords = buffer(new float[] { 0, 1, 1, 1, 0, 0, 1, 0 });
	}

	static FloatBuffer buffer(float[] values) {
		// Four bytes per float, in a direct buffer of native byte order so GL can read it as a
		// client array.
		FloatBuffer b = ByteBuffer.allocateDirect(values.length * 4)
				.order(ByteOrder.nativeOrder()).asFloatBuffer();
		// Rewinding to 0 makes GL read from the first value.
		b.put(values).position(0);
		return b;
	}

	// The texture is made on the first draw, once a GL context exists.
	public void loadBitmap(Bitmap bitmap) {
		mBitmap = bitmap;
		mTextureId = -1;
	}

	public float width() {
		return width;
	}

	public float Height() {
		return height;
	}

	public void drawPos(GL10 gl, float x, float y) {
		drawScalFad(gl, x, y, 1, 1);
	}

	public void drawScal(GL10 gl, float x, float y, float scale) {
		drawScalFad(gl, x, y, 1, scale);
	}

	public void drawRotet(GL10 gl, float angle, float x, float y) {
		gl.glPushMatrix();
		gl.glTranslatef(x, y, 0);
		gl.glRotatef(angle, 0, 0, 1);
		draw(gl);
		gl.glPopMatrix();
	}

	public void drawScalFad(GL10 gl, float x, float y, float alpha, float scale) {
		gl.glPushMatrix();
		gl.glTranslatef(x, y, 0);
		gl.glScalef(scale, scale, 1);
		gl.glColor4f(1, 1, 1, alpha);
		draw(gl);
		// Resets to opaque white so a fade does not carry into later draws.
		gl.glColor4f(1, 1, 1, 1);
		gl.glPopMatrix();
	}

	@Override
	public void draw(GL10 gl) {
		if (mTextureId == -1) {
			int[] ids = new int[1];
			gl.glGenTextures(1, ids, 0);
			mTextureId = ids[0];
			gl.glBindTexture(GL10.GL_TEXTURE_2D, mTextureId);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, mBitmap, 0);
		}
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, mTextureId);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, mVertices);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, mTexCoords);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
	}
}
