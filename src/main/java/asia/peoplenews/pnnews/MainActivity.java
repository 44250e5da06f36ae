package asia.peoplenews.pnnews;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ListView;

import asia.peoplenews.adapter.NewListAdapter;
import asia.peoplenews.model.pnSqliteHelper;

/**
 * The news list, newest first. Started with the int extra vid (a notification's tap), it opens
 * that news in the article screen.
 */
public class MainActivity extends Activity {
	public static SharedPreferences prefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		prefs = getSharedPreferences("pnnews", MODE_PRIVATE);
		// Rows read "txtsize" as 0 when unset, which hides their text.
		if (!prefs.contains("txtsize")) {
			prefs.edit().putInt("txtsize", 18).apply();
		}
		pnSqliteHelper newsDb = new pnSqliteHelper(this);
		ListView list = new ListView(this);
		list.setAdapter(new NewListAdapter(this, newsDb.getNews(0, (int) newsDb.getNewsCount(), "id DESC")));
		setContentView(list);
		if (getIntent().hasExtra("vid")) {
			Intent nIntent = new Intent(this, WebView.class);
			nIntent.putExtra("url_link", getString(R.string.detaillink) + getIntent().getIntExtra("vid", 0));
			startActivity(nIntent);
		}
	}
}
