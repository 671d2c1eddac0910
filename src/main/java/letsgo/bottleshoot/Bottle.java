/*
 * Per-bottle state: position and image index from set, four status flags that setState clears
 * together, and a break-frame counter that updateBreak advances.
 */
package letsgo.bottleshoot;

public class Bottle {
	int breakcounter1, breakcounter, state, protectoion_Counter;
	boolean isBlaston, isBlastoff ,isSafe ,isDegour;
	float x, y;
	int imgNo;
	Bottle() {
		protectoion_Counter = breakcounter = breakcounter1 = 0;
		isBlaston = false;
		isBlastoff = false;
		isSafe = false;
		isDegour = false;
	}
	void set(float _x, float _y, int _imgNo) {
		x = _x;
		y = _y;
		imgNo = _imgNo;
	}
	void setState(){
		isBlaston = false;
		isBlastoff = false;
		isSafe = false;
		isDegour = false;
	}
	/**
	 * Raises breakcounter on every second call and caps it at 25, so 50 calls reach 25 and later
	 * calls leave it there.
	 */
	void updateBreak(){
		breakcounter1++;
		if(breakcounter1%2==0){
			breakcounter++;
			if(breakcounter>25){
				breakcounter=25;
			}
		}
	}
}
