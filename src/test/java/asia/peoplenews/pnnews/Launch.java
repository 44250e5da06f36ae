/*
 * Runs the same steps as the pnnews tests and reuses NewsListTest's list and icon helpers, but
 * prints the results instead of asserting them. It fails only on a missing property, an unreadable
 * file or a malformed line.
 */
package asia.peoplenews.pnnews;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;

import asia.peoplenews.model.pnSqliteHelper;

/**
 * Starts the app under Robolectric: stores the news and ads of the tab-separated file named by
 * -Dnews, launches MainActivity (with -Dvid as a notification's tap does) and prints its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void launch() throws Exception {
		pnSqliteHelper db = new pnSqliteHelper(RuntimeEnvironment.getApplication());
		// The news property must be set: Paths.get throws on a null name.
		for (String line : Files.readAllLines(Paths.get(System.getProperty("news")))) {
			// A news line holds id, the int that NewsListTest shows choosing the row icon, title,
			// content, time and an optional last field; an ad line holds id, path, active and
			// order. Lines with any other first field are skipped. split drops trailing empty
			// fields, so a news line whose last field is missing or empty has six parts, hence the
			// length check.
			String[] f = line.split("\t");
			if (f[0].equals("news")) {
				db.InsertOrUpdateNews(Long.parseLong(f[1]), Integer.parseInt(f[2]), f[3], f[4], "", "", "", "", f[5], "", f.length > 6 ? f[6] : "");
			} else if (f[0].equals("ad")) {
				db.InsertOrUpdateAds(Integer.parseInt(f[1]), f[2], Integer.parseInt(f[3]), Integer.parseInt(f[4]));
			}
		}
		Intent start = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
		// Without -Dvid the activity starts as a plain launch and opens no article.
		if (System.getProperty("vid") != null) {
			start.putExtra("vid", Integer.parseInt(System.getProperty("vid")));
		}
		MainActivity activity = Robolectric.buildActivity(MainActivity.class, start).setup().get();
		ListView list = NewsListTest.list(activity);
		// Each row is built anew from the adapter, as ArticleTest and NewsListTest do.
		for (int i = 0; i < list.getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			System.out.println("row " + i + ": " + ((TextView) row.findViewById(R.id.txttitle)).getText().toString().trim()
					+ " | " + ((TextView) row.findViewById(R.id.txttime)).getText()
					+ " | icon " + NewsListTest.icon(row)
					+ " | ad " + (row.findViewById(R.id.ads).getVisibility() == View.VISIBLE ? "shown" : "hidden"));
		}
		// Reads every start request the activity made, in order; with vid set, this prints the
		// WebView link.
		for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
			System.out.println("opens " + started.getComponent().getShortClassName() + " url_link=" + started.getStringExtra("url_link"));
		}
	}
}
