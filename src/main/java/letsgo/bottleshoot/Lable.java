/*
 * Floating label: update() raises it and lowers alpha 0.01 per call, then hides it at y -0.8 when
 * alpha goes below zero.
 */
package letsgo.bottleshoot;

public class Lable {

	float x, y, vy;
	float alpha;
	boolean isvisible=false;
	void set(float _x, float _y,float _vy,float _alpha,boolean is)
	{
		x = _x;
		y = _y;
		vy = _vy;
		isvisible=is;
		alpha=_alpha;
		
	}
	

	void update()
	{
		
		y+=.01f;
		alpha-=.01f;
		
		if(alpha<0.0f){
			isvisible=false;
			alpha=1.0f;
			y=-.8f;
		}
		
	}
	
}
