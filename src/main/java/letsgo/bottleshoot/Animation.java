/*
 * Sprite motion state: set stores position, velocity and image index and resets scale to 1; each
 * update call adds the velocity to the position once.
 */
package letsgo.bottleshoot;

public class Animation {
	float x, y, vx, vy, scal;
	int Img;
	void set(float _x, float _y, float _vx, float _vy, int _Img) {
		this.x = _x;
		this.y = _y;
		this.vx = _vx;
		this.vy = _vy;
		this.Img = _Img;
		this.scal = 1;
	}
	void update() {
		this.x += this.vx;
		this.y += this.vy;
	}
}
