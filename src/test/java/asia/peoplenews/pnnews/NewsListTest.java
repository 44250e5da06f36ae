/*
 * Checks how MainActivity's list renders stored news: rows by id descending, title joined with the
 * content stripped of HTML tags, the time reformatted or shown as stored, the size gap between
 * title and time, an icon chosen by the second news argument, and when the ad view shows.
 */
package asia.peoplenews.pnnews;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import asia.peoplenews.model.pnSqliteHelper;

@RunWith(RobolectricTestRunner.class)
public class NewsListTest {

	/**
	 * MainActivity sets the ListView itself as its content view, so the list is the content
	 * frame's first child; Launch and ArticleTest reuse this helper.
	 */
	static ListView list(MainActivity activity) {
		return (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	/**
	 * Names the drawable resource on the row's gotoweb image from Robolectric's record of the
	 * resource id it was created from, for example pn80.
	 */
	static String icon(View row) {
		ImageView gotoweb = row.findViewById(R.id.gotoweb);
		return row.getResources().getResourceEntryName(shadowOf(gotoweb.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void listsStoredNewsNewestFirst() {
		pnSqliteHelper db = new pnSqliteHelper(RuntimeEnvironment.getApplication());
		db.InsertOrUpdateNews(1, 1, "First", "one", "", "", "", "", "2026-12-01 09:05:09", "", "file:///ad1.png");
		db.InsertOrUpdateNews(2, 3, "Second", "<i>two</i>", "", "", "", "", "2026-12-02 14:30:00", "", "");
		db.InsertOrUpdateNews(3, 9, "Third", "three", "", "", "", "", "2026-12-03 00:00:00", "", "file:///ad3.png");
		db.InsertOrUpdateAds(1, "file:///ad.png", 1, 1);

		ListView list = list(Robolectric.setupActivity(MainActivity.class));
		assertEquals(3, list.getCount());
		View[] rows = new View[3];
		for (int i = 0; i < 3; i++) {
			rows[i] = list.getAdapter().getView(i, null, list);
		}
		TextView title = rows[1].findViewById(R.id.txttitle);
		TextView time = rows[1].findViewById(R.id.txttime);
		assertEquals("Second two", title.getText().toString().trim());
		// The stored time is shown as day/month/year, with the 24-hour clock kept and PM appended.
		assertEquals("02/12/2026 14:30:00 PM", time.getText().toString());
		// The title text must be 5 sp larger than the time text; the pixel gap divided by
		// scaledDensity gives sp.
		assertEquals(5, (title.getTextSize() - time.getTextSize()) / title.getResources().getDisplayMetrics().scaledDensity, 0.01);
		assertEquals("Third three", ((TextView) rows[0].findViewById(R.id.txttitle)).getText().toString().trim());
		assertEquals("First one", ((TextView) rows[2].findViewById(R.id.txttitle)).getText().toString().trim());
		// Rows 0 to 2 hold ids 3, 2 and 1, whose second arguments 9, 3 and 1 give the icons pn80,
		// youtube and text.
		assertEquals("pn80", icon(rows[0]));
		assertEquals("youtube", icon(rows[1]));
		assertEquals("text", icon(rows[2]));
		// One ad is active: row 0 shows its ad, row 1 has no path, row 2 is past the ads.
		assertEquals(View.VISIBLE, rows[0].findViewById(R.id.ads).getVisibility());
		assertEquals(View.GONE, rows[1].findViewById(R.id.ads).getVisibility());
		assertEquals(View.GONE, rows[2].findViewById(R.id.ads).getVisibility());
	}

	@Test
	public void unreadableDateShownAsStored() {
		// The stored time has no time part, which the list's format can't parse, so the row must
		// show the text unchanged.
		new pnSqliteHelper(RuntimeEnvironment.getApplication()).InsertOrUpdateNews(1, 1, "T", "c", "", "", "", "", "2026-12-05", "", "");
		ListView list = list(Robolectric.setupActivity(MainActivity.class));
		TextView time = list.getAdapter().getView(0, null, list).findViewById(R.id.txttime);
		assertEquals("2026-12-05", time.getText().toString());
	}
}
