/*
 * Turns accelerometer readings into calls on an AccelerometerListener: every reading is passed on
 * as x, y and z, and a reading whose magnitude strays from gravity by more than SHAKE_FORCE is
 * also reported as a shake. The SensorManager comes from Start.getContext, so Start.onCreate must
 * have run first.
 */
package letsgo.bottleshoot;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Registers an AccelerometerListener for the device's accelerometer readings.
 */
public class AccelerometerManager {

	// A reading this far from gravity, in m/s^2, is a shake.
	private static final float SHAKE_FORCE = 10f;

	private static SensorManager sensorManager() {
		return (SensorManager) Start.getContext().getSystemService(Context.SENSOR_SERVICE);
	}

	public static boolean isSupported() {
		return !sensorManager().getSensorList(Sensor.TYPE_ACCELEROMETER).isEmpty();
	}

	public static void startListening(final AccelerometerListener listener) {
		SensorManager manager = sensorManager();
		manager.registerListener(new SensorEventListener() {

			@Override
			public void onSensorChanged(SensorEvent event) {
				float x = event.values[0], y = event.values[1], z = event.values[2];
				listener.onAccelerationChanged(x, y, z);
				// Magnitude minus gravity: a device at rest reads about (0, 0, 9.81), giving a
				// force near 0, while (0, 0, 20) gives about 10.19, above 10, so onShake fires.
				float force = Math.abs((float) Math.sqrt(x * x + y * y + z * z)
						- SensorManager.GRAVITY_EARTH);
				if (force > SHAKE_FORCE)
					listener.onShake(force);
			}

			@Override
			public void onAccuracyChanged(Sensor sensor, int accuracy) {
			}
		}, manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
	}
}
