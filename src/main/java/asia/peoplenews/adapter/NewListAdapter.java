/*
 * Binds a list of NewsModel items to a list view, building each row from the item_row layout. A
 * row holds a bold title followed by the content rendered as HTML, a reformatted creation time, an
 * optional ad image and a link icon that opens the item's detail page. Text sizes come from the
 * shared preference txtsize. Whether an ad shows depends on the count of active ads that
 * pnSqliteHelper reads for each row with an ad path.
 */
package asia.peoplenews.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import asia.peoplenews.fonts.khmer;
import asia.peoplenews.model.NewsModel;
import asia.peoplenews.model.pnSqliteHelper;
import asia.peoplenews.pnnews.MainActivity;
import asia.peoplenews.pnnews.R;
import asia.peoplenews.pnnews.WebView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import universal.Universal;

public class NewListAdapter extends BaseAdapter{
	private Context mContext;
	private List<NewsModel> items ;
	private LayoutInflater inflater;
	private float touch1;
	private float touch2;
	private pnSqliteHelper newsDb ;
	 private boolean iscancel = true;
	
	 /**
	  * Stores the caller's list by reference, so getCount and getView follow later changes to it.
	  * Universal is constructed with the context here because getView later reads Universal.config
	  * and Universal.options.
	  */
	 public NewListAdapter(Context c,List<NewsModel> items){
		 mContext = c;
		 this.items = items;
		  newsDb = new pnSqliteHelper(mContext);
		  new Universal(mContext);
	 }
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are the positions themselves, so they change when items are inserted or removed.
		return position;
	}

	@SuppressLint({ "InflateParams", "ClickableViewAccessibility" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v;
		 LayoutInflater inflater = (LayoutInflater) mContext
			      .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			    v= inflater.inflate(R.layout.item_row, null);
				// The preference defaults to 0 when unset. The date line is later set 5 smaller,
				// so txtsize 18 gives 18 for the title and 13 for the date.
				int txtsize = MainActivity.prefs.getInt("txtsize", 0);
								
				khmer txttitle = (khmer) v.findViewById(R.id.txttitle);
				txttitle.setTextSize(txtsize);
				String cont ="<div><b>"+items.get(position).getTitle()+"</b> "+items.get(position).getContent()+"</div>";
				txttitle.setText(Html.fromHtml(cont));
				khmer txtdate = (khmer) v.findViewById(R.id.txttime);
				txtdate.setTextSize(txtsize);
				SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				// Both formatters use UTC, so the time of day carries over unchanged. Only the
				// layout changes: day first, slashes, and an AM/PM marker appended to the 24-hour
				// clock.
				input.setTimeZone(TimeZone.getTimeZone("UTC"));
				Date d =null;
					try {
						d = input.parse(items.get(position).getCreated_at());
					} catch (ParseException e1) {
						e1.printStackTrace();
					}	
				SimpleDateFormat output = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss a");
				output.setTimeZone(TimeZone.getTimeZone("UTC"));
				// When parsing failed, d stays null and the stored string is shown as is.
				String formattedTime = d == null ? items.get(position).getCreated_at() : output.format(d);
				txtdate.setText(formattedTime);
				txtdate.setTextSize(txtsize-5);
				ImageView ads = (ImageView) v.findViewById(R.id.ads);
				 // An ad image shows only when the item has a non-empty path and its position is
				 // below the number of active ads. With 3 active ads, rows 0 to 2 can show one,
				 // and every later row hides the view.
				 if(!items.get(position).getPath().equalsIgnoreCase("") && position < newsDb.getads().size() ){
					    Log.d("path string", "path string"+position);
				        ImageLoader.getInstance().init(Universal.config);
				        ImageLoader.getInstance().displayImage(items.get(position).getPath(), ads, Universal.options);
				    } else {
				        ads.setVisibility(View.GONE);
				    }
				
				ImageView gotoweb = (ImageView) v.findViewById(R.id.gotoweb);
				
				gotoweb.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v) {
						// The detail URL is the detaillink string resource with the news id
						// appended.
						Intent nIntent = new Intent(mContext.getApplicationContext(),WebView.class );
					       	nIntent.putExtra("url_link", mContext.getApplicationContext().getResources().getString(R.string.detaillink)+items.get(position).getId());					
					       	mContext.startActivity(nIntent);
					}
					
				});
				// Link types 1 to 4 pick the text, picture, video and sound icons. Any other value
				// leaves the image set by the layout.
				if(items.get(position).getLinktype()==1){
					gotoweb.setImageResource(R.drawable.text);
				}else if(items.get(position).getLinktype()==2){
					gotoweb.setImageResource(R.drawable.picture);
				}
				else if(items.get(position).getLinktype()==3){
					gotoweb.setImageResource(R.drawable.youtube);
				}
				else if(items.get(position).getLinktype()==4){
					gotoweb.setImageResource(R.drawable.sound);
				}
		return v;
	}
}
