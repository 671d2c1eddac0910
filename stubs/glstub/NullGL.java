// Stand-in for the GL driver: a GL10 that draws nothing, answering 0, false or null to every call.
package glstub;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

public class NullGL {

	public static GL10 create() {
		return (GL10) Proxy.newProxyInstance(NullGL.class.getClassLoader(),
				new Class<?>[] { GL10.class }, (proxy, method, args) -> {
					Class<?> type = method.getReturnType();
					return type == int.class ? 0 : type == boolean.class ? false : null;
				});
	}
}
