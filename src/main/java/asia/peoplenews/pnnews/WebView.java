package asia.peoplenews.pnnews;

import android.app.Activity;
import android.os.Bundle;

/**
 * The article screen: shows the address given in the extra url_link.
 */
public class WebView extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		android.webkit.WebView web = new android.webkit.WebView(this);
		setContentView(web);
		web.loadUrl(getIntent().getStringExtra("url_link"));
	}
}
