/*
 * Callbacks receiving three-axis acceleration readings and shake events with their force.
 */
package letsgo.bottleshoot;

public interface AccelerometerListener {
	public void onAccelerationChanged(float x, float y, float z);
	public void onShake(float force);
}
