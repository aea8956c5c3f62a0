/*
 * Replays a JSON list of module calls against real module classes inside a Robolectric test. Each
 * call looks up its module by name in module.json, builds it once on a shared UZWebView, and
 * invokes its public method with the call's params. Callbacks and started pages are printed in
 * call order.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.FileReader;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Does the APICloud engine's part for a page: creates the modules of module.json with the app's config.xml
 * on an Activity, calls the methods of a calls file in order, and prints each callback and each page opened.
 * Run: mvn -q test -Dtest=Start [-Dconfig=example/config.xml] [-Dcalls=example/calls.json]
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void run() throws Exception {
		Activity activity = Robolectric.setupActivity(Activity.class);
		UZWebView webView;
		// The reader is closed as soon as the UZWebView constructor returns.
		try (Reader config = new FileReader(System.getProperty("config", "example/config.xml"))) {
			webView = new UZWebView(activity, config);
		}
		JSONArray registry = new JSONArray(read("src/main/assets/uzmap/module.json"));
		JSONArray calls = new JSONArray(read(System.getProperty("calls", "example/calls.json")));
		Map<String, Object> modules = new HashMap<>();
		for (int i = 0; i < calls.length(); i++) {
			JSONObject call = calls.getJSONObject(i);
			String name = call.getString("module");
			String method = call.getString("method");
			// Modules are cached by name, so later calls reuse one instance. A name absent from
			// module.json leaves null, and the invocation below then throws NullPointerException.
			if (!modules.containsKey(name)) {
				for (int m = 0; m < registry.length(); m++) {
					if (registry.getJSONObject(m).getString("name").equals(name)) {
						modules.put(name, Class.forName(registry.getJSONObject(m).getString("class"))
								.getConstructor(UZWebView.class).newInstance(webView));
					}
				}
			}
			Object module = modules.get(name);
			// Without "params" the context gets an empty object, so every opt lookup yields its
			// fallback.
			JSONObject params = call.has("params") ? call.getJSONObject("params") : new JSONObject();
			// For example, method "open" resolves to a public jsmethod_open(UZModuleContext).
			module.getClass().getMethod("jsmethod_" + method, UZModuleContext.class).invoke(module,
					new UZModuleContext(params, (ret, err) -> System.out.println(name + "." + method + " ret=" + ret + " err=" + err)));
			// Drains every Intent started during this call, so pages print right after that call's
			// output.
			for (Intent page; (page = shadowOf(activity.getApplication()).getNextStartedActivity()) != null; ) {
				System.out.println("page: " + page.toUri(0));
			}
		}
	}

	/**
	 * Reads the whole file and decodes it as UTF-8.
	 */
	private static String read(String path) throws Exception {
		return new String(Files.readAllBytes(Paths.get(path)), "UTF-8");
	}
}
