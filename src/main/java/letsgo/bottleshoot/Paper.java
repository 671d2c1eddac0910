package letsgo.bottleshoot;

/**
 * A thrown paper ball; z is its depth scale, 1 at the thrower and smaller as it flies away.
 */
public class Paper {
	float x, y, z, vx, vy, vz;
	boolean throug;
	int fan;

	void set(float _x, float _y, float _z, float _vx, float _vy, float _vz, int _fan) {
		x = _x;
		y = _y;
		z = _z;
		vx = _vx;
		vy = _vy;
		vz = _vz;
		fan = _fan;
	}

	/**
	 * Moves a ball in flight one step. The flight ends once the depth reaches 0, or when a ball
	 * that bounced back falls below the bottom edge.
	 */
	void Update() {
		if (!throug)
			return;
		x += vx;
		y += vy;
		z += vz;
		if (z <= 0 || (vy < 0 && y < -1))
			throug = false;
	}
}
