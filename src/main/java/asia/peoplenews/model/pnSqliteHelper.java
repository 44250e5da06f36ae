/*
 * Owns the local SQLite database FreshDB with three tables, news, ads and icons, each keyed by an
 * integer id supplied by the caller. Each table's writers follow one pattern: a private check
 * query for the id, then InsertOrUpdate calls either the update or the create method. Feeding the
 * same id twice therefore replaces the row instead of failing on the primary key. Each public
 * method opens the database itself and closes it before returning. Readers map cursor rows to
 * NewsModel and AdsModel lists.
 */
package asia.peoplenews.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.media.MediaPlayer;

import java.util.ArrayList;
import java.util.List;

public class pnSqliteHelper extends SQLiteOpenHelper{
	/**
	 * onCreate runs when FreshDB does not exist yet. While this stays 1, onUpgrade is not called.
	 */
	private static final int DATABASE_VERSION =1;
	private static final String DATABASE_NAME = "FreshDB";
    private static final String TB_NEWS="news";
    private static final String TB_ICON="icons";
    private static final String TB_ADS = "ads";
    public static int numbeep= 0;
    private MediaPlayer beep;
	/**
	 * Passes a null CursorFactory, so queries return the default cursor type.
	 */
	public pnSqliteHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// All three statements use CREATE TABLE IF NOT EXISTS, so any table that already exists
		// keeps its rows.
		db.execSQL(createNewsTb());
		db.execSQL(createAdTb());
		db.execSQL(createIconTb());
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
/*==========================NEWS TABLE ====================================================*/
	private Boolean checkNews(long id)
	{
		// Tests only whether a row with this id exists, passing the id as a bound argument.
		// Because id is the primary key, the count is 0 or 1.
		SQLiteDatabase db = this.getReadableDatabase();
		String Sql="SELECT id  FROM news WHERE id = ?";
		Cursor c = db.rawQuery(Sql, new String[] {String.valueOf(id)});
		boolean found = c.getCount() > 0;
		c.close();
		return found; 
	}
	/**
	 * Updates the row with this id in table tableName using the category/source column set. Returns
	 * the number of rows changed.
	 */
	public int updateNews(String tableName,long id,int category_id,String title,String description,String thumnail,String source,String indate,int views,String source_url,String source_icon){
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("category_id", category_id);
		values.put("title", title);
		values.put("description", description);
		values.put("thumnail", thumnail);
		values.put("source_name", source);
		values.put("insertDate", indate);
		values.put("total_views", views);
		values.put("source_url", source_url);
		values.put("source_icon", source_icon);
		
		int up = db.update(tableName, values, "id = ?", new String[] { String.valueOf(id)});   
		db.close(); 
		return up;
	}
	public long createDataNewsTb(long id,int linktype, String title,String content, String content_full, String linkimage,String linkvideo,String linksound, String created_at,String updated_at,String path){
		
		// Fixes the table to news. InsertOrUpdateNews uses this for ids not yet stored.
		return createNews(TB_NEWS, id, linktype, title, content, content_full, linkimage, linkvideo, linksound, created_at, updated_at, path);
	}
	/**
	 * Writes every column, including the caller's id, so the row key comes from the data rather
	 * than from SQLite. insert returns the new row id, which equals id because id aliases the
	 * rowid, or -1 when the insert fails, for example on a duplicate id.
	 */
	public long createNews(String tableName,long id,int linktype, String title,String content, String content_full, String linkimage,String linkvideo,String linksound, String created_at,String updated_at,String path){
		
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("id", id);
		values.put("linktype", linktype);
		values.put("title", title);
		values.put("content", content);
		values.put("content_full", content_full);
		values.put("linkimage", linkimage);
		values.put("linkvideo", linkvideo);
		values.put("linksound", linksound);
		values.put("created_at", created_at);
		values.put("updated_at", updated_at);
		values.put("path", path);
		long rid = db.insert(tableName,null, values);
		db.close();
		return rid;
	}
	
/*add twee method getnews  Ordering key value*/
	
	public List<NewsModel> getNews(String tableName,long from,int limit,String orderKey) {
		
		List<NewsModel> newsList = new ArrayList<NewsModel>();
		SQLiteDatabase db = this.getReadableDatabase();
		 // tableName and orderKey are concatenated into the SQL unescaped, so they must be a table
		 // name and an ORDER BY expression such as "id DESC". Example: from=20 and limit=10 return
		 // the 21st to 30th rows in that order.
		 String Sql="SELECT * FROM "+tableName+"  ORDER BY "+orderKey+" LIMIT "+limit+" OFFSET "+from;
			Cursor c = db.rawQuery(Sql, null);
		// An empty result skips the loop and returns an empty list.
		if (c.moveToFirst()) { 
         do {
        	NewsModel news = new NewsModel();
        	news.setId(c.getLong(c.getColumnIndex("id")));
        	news.setLinktype(c.getInt(c.getColumnIndex("linktype")));      
        	news.setTitle(c.getString(c.getColumnIndex("title")));
        	news.setContent(c.getString(c.getColumnIndex("content")));
        	news.setContent_full(c.getString(c.getColumnIndex("content_full")));
        	news.setLinkimage(c.getString(c.getColumnIndex("linkimage")));
        	news.setLinkvideo(c.getString(c.getColumnIndex("linkvideo")));
        	news.setLinksound(c.getString(c.getColumnIndex("linksound")));
        	news.setCreated_at(c.getString(c.getColumnIndex("created_at")));
        	news.setUpdated_at(c.getString(c.getColumnIndex("updated_at")));
        	news.setPath(c.getString(c.getColumnIndex("path")));
        	newsList.add(news);  	
         } while (c.moveToNext());
		}
		db.close();
		c.close();
		return newsList;

	}
	
	/**
	 * Runs the same paged, ordered query on the news table.
	 */
	public List<NewsModel> getNews(long from,int limit,String orderKey) {
		return getNews(TB_NEWS, from, limit, orderKey);
	}
	/*=================Get Ads for news============*/
	public List<AdsModel> getads() {
		
		List<AdsModel> adsList = new ArrayList<AdsModel>();
		SQLiteDatabase db = this.getReadableDatabase();
		 // Leaves out inactive ads and returns the rest in ascending aorder, so the list size
		 // counts active ads only. NewListAdapter compares row positions against that size.
		 String Sql="SELECT * FROM "+TB_ADS+" WHERE active=1 ORDER BY aorder ASC";
			Cursor c = db.rawQuery(Sql, null);
		if (c.moveToFirst()) { 
         do {
        	AdsModel ad = new AdsModel();
        	ad.setId(c.getInt(c.getColumnIndex("id")));
        	ad.setPath(c.getString(c.getColumnIndex("path")));      
        	ad.setActive(c.getInt(c.getColumnIndex("active")));
        	ad.setOrder(c.getInt(c.getColumnIndex("aorder")));
        	
        	adsList.add(ad);  	
         } while (c.moveToNext());
		}
		db.close();
		c.close();
		return adsList;

	}
	public String geticonwhere(String condition) {
		SQLiteDatabase db = this.getReadableDatabase();
		 // Matches mlogo through a bound argument. The loop overwrites path on each row, so with
		 // several active matches the last one in cursor order wins, and with none the result
		 // stays empty.
		 String Sql="SELECT * FROM "+TB_ICON+" WHERE mlogo=? AND active=1";
			Cursor c = db.rawQuery(Sql, new String[] {condition});
			String	path="";
		if (c.moveToFirst()) { 
         do {
        	 path= c.getString(c.getColumnIndex("path"));
         } while (c.moveToNext());
		}
		db.close();
		c.close();
		return path;

	}
	/**
	 * Sets every column, id included with its own value, so all fields of the matching news row
	 * are replaced. Returns the number of rows changed, which is 0 when the id is absent.
	 */
	public int updateNews(long id,int linktype, String title,String content, String content_full, String linkimage,String linkvideo,String linksound, String created_at,String updated_at,String path)
	{
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("id", id);
		values.put("linktype", linktype);
		values.put("title", title);
		values.put("content", content);
		values.put("content_full", content_full);
		values.put("linkimage", linkimage);
		values.put("linkvideo", linkvideo);
		values.put("linksound", linksound);
		values.put("created_at", created_at);
		values.put("updated_at", updated_at);
		values.put("path", path);
		int up = db.update(TB_NEWS, values, "id = ?", new String[] { String.valueOf(id)}); 
		db.close();
		return up;
	}
	/**
	 * Returns true when a new row was inserted and false when an existing one was updated. The
	 * caller learns only which branch ran, not the row count or insert id.
	 */
	public boolean InsertOrUpdateNews(long id,int linktype, String title,String content, String content_full, String linkimage,String linkvideo,String linksound, String created_at,String updated_at,String path){
		boolean result;
		if(this.checkNews(id))
		{
			this.updateNews(id, linktype, title, content, content_full, linkimage, linkvideo, linksound, created_at, updated_at, path);
			result=false;
		}
		else
		{
			this.createDataNewsTb(id, linktype, title, content, content_full, linkimage, linkvideo, linksound, created_at, updated_at, path);
			result=true;
		}
		return result;
		
	}/*=====================================AD TABLE========================================*/
	
	/**
	 * Runs the same existence test as checkNews on the ads table. checkicon below does the same on
	 * icons.
	 */
	private Boolean checkAds(int id)
	{
		SQLiteDatabase db = this.getReadableDatabase();
		String Sql="SELECT id  FROM ads WHERE id = ?";
		Cursor c = db.rawQuery(Sql, new String[] {String.valueOf(id)});
		boolean found = c.getCount() > 0;
		c.close();
		return found; 
	}
	private Boolean checkicon(int id)
	{
		SQLiteDatabase db = this.getReadableDatabase();
		String Sql="SELECT id  FROM icons WHERE id = ?";
		Cursor c = db.rawQuery(Sql, new String[] {String.valueOf(id)});
		boolean found = c.getCount() > 0;
		c.close();
		return found; 
	}
	/**
	 * Follows the same insert pattern as createNews. Only createicon below also writes mlogo,
	 * since only the icons table has that column.
	 */
	public long createads(int id,String path, int active,int aorder){
			SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("id", id);
		values.put("path", path);
		values.put("active", active);
		values.put("aorder", aorder);
		long rid = db.insert(TB_ADS,null, values);
		db.close();
		return rid;
	}
	public long createicon(int id,String path, int active,int aorder,String mlogo){
			SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("id", id);
		values.put("path", path);
		values.put("active", active);
		values.put("aorder", aorder);
		values.put("mlogo", mlogo);
		long rid = db.insert(TB_ICON,null, values);
		db.close();
		return rid;
	}
	public int updateads(int id,String path, int active,int aorder)
	{
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("id", id);
		values.put("path", path);
		values.put("active", active);
		values.put("aorder", aorder);
		int up = db.update(TB_ADS, values, "id = ?", new String[] { String.valueOf(id)}); 
		db.close();
		return up;
	}
	public int updateicon(int id,String path, int active,int aorder,String mlogo)
	{
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("id", id);
		values.put("path", path);
		values.put("active", active);
		values.put("aorder", aorder);
		values.put("mlogo", mlogo);
		int up = db.update(TB_ICON, values, "id = ?", new String[] { String.valueOf(id)}); 
		db.close();
		return up;
	}
	/**
	 * Upserts an ad by id, returning true for an insert and false for an update.
	 * InsertOrUpdateicon below does the same for icons.
	 */
	public boolean InsertOrUpdateAds(int id,String path, int active,int aorder){
		boolean result;
		if(this.checkAds(id))
		{
			this.updateads(id, path, active, aorder);
			result=false;
		}
		else
		{
			this.createads(id, path, active, aorder);
			result=true;
		}
		return result;
		
	}
	public boolean InsertOrUpdateicon(int id,String path, int active,int aorder,String mlogo){
		boolean result;
		if(this.checkicon(id))
		{
			this.updateicon(id, path, active, aorder,mlogo);
			result=false;
		}
		else
		{
			this.createicon(id, path, active, aorder,mlogo);
			result=true;
		}
		return result;
		
	}
	/**
	 * Reads the first row of all news sorted by id descending, so it returns the highest stored
	 * id, or 0 when the table is empty. Example: ids 5, 12 and 9 give 12.
	 */
	public long getlastnewid(){
		SQLiteDatabase db = this.getReadableDatabase();
		long result = 0;
			String Sql="SELECT * FROM news  ORDER BY id DESC";
		Cursor c = db.rawQuery(Sql, null);
		if (c.moveToFirst()) { 
	          result =c.getLong(c.getColumnIndex("id"));
			}
	db.close();
	c.close();
	return result;	
	
	}
	/**
	 * Works like getlastnewid, on the ads table.
	 */
	public long getlastadid(){
		SQLiteDatabase db = this.getReadableDatabase();
		long result = 0;
			String Sql="SELECT * FROM ads  ORDER BY id DESC";
		Cursor c = db.rawQuery(Sql, null);
		if (c.moveToFirst()) { 
	          result =c.getLong(c.getColumnIndex("id"));
			}
	db.close();
	c.close();
	return result;	
	
	}
	public void deletenewsrecord(){
		SQLiteDatabase db = this.getWritableDatabase();
		// Deletes only rows whose id is above 0. A row with id 0 or a negative id stays.
		db.delete(TB_NEWS, "id > ?", new String[]{ String.valueOf(0)});
		db.close();
	}
public long getNewsCount(){
		
		SQLiteDatabase db = this.getReadableDatabase();
		// queryNumEntries counts the rows with a COUNT query, without loading them.
		long dataCount = DatabaseUtils.queryNumEntries(db, TB_NEWS);
		db.close();
		return dataCount;
}
	
/**
 * id INTEGER PRIMARY KEY makes id the SQLite rowid alias, so ids are unique and a second insert
 * with the same id fails.
 */
private String createNewsTb() {
		return "CREATE TABLE IF NOT EXISTS "
				+ TB_NEWS
				+ "(id INTEGER PRIMARY KEY,"
				+ "linktype INTEGER, "
				+ "title TEXT,"
				+"content TEXT, "
				+ "content_full TEXT,"
				+ " linkimage TEXT,"
				+"linkvideo TEXT,"
				+"linksound TEXT, "		
				+"created_at TEXT,"
				+"updated_at TEXT,"
				+"path TEXT"			
				+ ")";
	}
private String createAdTb() {
	return "CREATE TABLE IF NOT EXISTS "
			+ TB_ADS
			+ "(id INTEGER PRIMARY KEY,"	
			+"path TEXT,"
			+"active INTEGER, "
			+"aorder INTEGER"		
			+ ")";
}
/**
 * Uses the same layout as the ads table plus mlogo, the key that geticonwhere looks up.
 */
private String createIconTb() {
	return "CREATE TABLE IF NOT EXISTS "
			+ TB_ICON
			+ "(id INTEGER PRIMARY KEY,"	
			+"path TEXT,"
			+"active INTEGER, "
			+"aorder INTEGER,"
			+"mlogo TEXT"
			+ ")";
}
/**
 * getReadableDatabase opens the database if needed, and it is then closed again, releasing any
 * connection left open by earlier calls.
 */
public void closeDB() {
	SQLiteDatabase db = this.getReadableDatabase();
	if (db != null && db.isOpen())
		db.close();
}
}
