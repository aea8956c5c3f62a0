// Stand-in for the APICloud engine's UZWebView: the page a module is created for. It holds the
// page's Activity and the features of the app's config.xml, as
// <feature name="..."><param name="..." value="..."/></feature>.
package com.uzmap.pkg.uzcore;

import android.app.Activity;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

public class UZWebView {

	public final Activity activity;
	public final Map<String, String> features = new HashMap<>();

	public UZWebView(Activity activity, Reader config) throws XmlPullParserException, IOException {
		this.activity = activity;
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(config);
		String feature = null;
		for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
			if (event != XmlPullParser.START_TAG) {
				continue;
			}
			if (parser.getName().equals("feature")) {
				feature = parser.getAttributeValue(null, "name");
			} else if (parser.getName().equals("param") && feature != null) {
				features.put(feature + "/" + parser.getAttributeValue(null, "name"), parser.getAttributeValue(null, "value"));
			}
		}
	}
}
