/*
 * Robolectric tests of pnSqliteHelper's storage rules: upsert by id for news, ads and icons,
 * offset paging and counts of news, deletion, the active ads sorted by order, and the icon lookup
 * that keeps the last active match.
 */
package asia.peoplenews.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCloseGuard;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {
	/**
	 * The tests rely on each one starting with no stored rows, as the first assertions of
	 * newsPagesCountsAndDeletes and iconOfLastActiveMatch show.
	 */
	pnSqliteHelper db = new pnSqliteHelper(RuntimeEnvironment.getApplication());

	/**
	 * Upserts a news row with the given id and title and fixed other fields, and returns the
	 * helper's result: true for a new row, false for an update.
	 */
	boolean news(long id, String title) {
		return db.InsertOrUpdateNews(id, 1, title, "c", "", "", "", "", "2026-12-01 09:00:00", "", "");
	}

	@Test
	public void newsInsertThenUpdate() {
		assertTrue(news(4, "old"));
		assertFalse(news(4, "new"));
		List<NewsModel> all = db.getNews(0, 10, "id DESC");
		assertEquals(1, all.size());
		assertEquals("new", all.get(0).getTitle());
		assertEquals(List.of(), ShadowCloseGuard.getErrors());
	}

	@Test
	public void newsPagesCountsAndDeletes() {
		assertEquals(0, db.getlastnewid());
		for (long id = -1; id <= 5; id++) {
			news(id, "n" + id);
		}
		assertEquals(7, db.getNewsCount());
		assertEquals(5, db.getlastnewid());
		// The first argument acts as a row offset: in id DESC order the rows run 5, 4, 3 and so
		// on, so skipping one row and taking two gives 4 and 3.
		List<NewsModel> page = db.getNews(1, 2, "id DESC");
		assertEquals(2, page.size());
		assertEquals(4, page.get(0).getId());
		assertEquals(3, page.get(1).getId());
		assertEquals(-1, db.getNews(0, 1, "id ASC").get(0).getId());
		// Afterwards two of the seven rows must remain and getlastnewid must read 0; which rows
		// remain is not asserted.
		db.deletenewsrecord();
		assertEquals(2, db.getNewsCount());
		assertEquals(0, db.getlastnewid());
	}

	@Test
	public void activeAdsByOrder() {
		db.InsertOrUpdateAds(1, "a1", 1, 2);
		db.InsertOrUpdateAds(2, "a2", 0, 1);
		db.InsertOrUpdateAds(3, "a3", 1, 1);
		// Ad 2 is inactive, and ad 3 moves from order 1 to order 3, so the active ads sorted by
		// order are ad 1 (order 2) and then ad 3.
		assertFalse(db.InsertOrUpdateAds(3, "a3", 1, 3));
		List<AdsModel> ads = db.getads();
		assertEquals(2, ads.size());
		assertEquals(1, ads.get(0).getId());
		assertEquals("a3", ads.get(1).getPath());
		assertEquals(3, db.getlastadid());
		assertEquals(List.of(), ShadowCloseGuard.getErrors());
	}

	@Test
	public void iconOfLastActiveMatch() {
		// With no match the lookup returns an empty string, not null.
		assertEquals("", db.geticonwhere("logo"));
		assertTrue(db.InsertOrUpdateicon(1, "i1", 1, 1, "logo"));
		db.InsertOrUpdateicon(2, "i2", 1, 2, "logo");
		db.InsertOrUpdateicon(3, "i3", 0, 3, "logo");
		db.InsertOrUpdateicon(4, "i4", 1, 4, "other");
		// i3 is inactive and i4 has another key, so of the two active logo icons the later one,
		// i2, is returned.
		assertEquals("i2", db.geticonwhere("logo"));
		// Making icon 2 inactive leaves i1 as the only active logo match.
		assertFalse(db.InsertOrUpdateicon(2, "i2b", 0, 2, "logo"));
		assertEquals("i1", db.geticonwhere("logo"));
		assertEquals("", db.geticonwhere("none"));
		assertEquals(List.of(), ShadowCloseGuard.getErrors());
	}
}
