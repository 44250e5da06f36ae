/*
 * Checks both routes into the article screen: a click on a news row's gotoweb view, and a start of
 * MainActivity with a vid extra. Each route must start WebView with the detail link followed by
 * the news id, and the screen must then load that link.
 */
package asia.peoplenews.pnnews;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import asia.peoplenews.model.pnSqliteHelper;

@RunWith(RobolectricTestRunner.class)
public class ArticleTest {

	/** The address that the WebView screen started from activity loads. */
	static String opened(MainActivity activity) {
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(WebView.class.getName(), started.getComponent().getClassName());
		// Builds the started intent into a real WebView activity, so the test checks the page that
		// loads and not just the intent.
		WebView screen = Robolectric.buildActivity(WebView.class, started).setup().get();
		// The activity sets the web view as its content, so it is the first child of the content
		// frame.
		android.webkit.WebView web = (android.webkit.WebView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(started.getStringExtra("url_link"), shadowOf(web).getLastLoadedUrl());
		return started.getStringExtra("url_link");
	}

	@Test
	public void linkIconOpensTheArticle() {
		new pnSqliteHelper(RuntimeEnvironment.getApplication())
				.InsertOrUpdateNews(7, 1, "Title", "text", "", "", "", "", "2026-12-01 09:05:09", "", "");
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		ListView list = NewsListTest.list(activity);
		// A null convertView builds a new row for the only stored news, whose id is 7.
		View row = list.getAdapter().getView(0, null, list);
		row.findViewById(R.id.gotoweb).performClick();
		assertEquals(activity.getString(R.string.detaillink) + "7", opened(activity));
	}

	@Test
	public void notificationTapOpensTheArticle() {
		// The link comes from the extra alone; this test stores no news with id 9.
		Intent tap = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("vid", 9);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
		assertEquals(activity.getString(R.string.detaillink) + "9", opened(activity));
	}
}
