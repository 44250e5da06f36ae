/*
 * Text view that draws its text in the Hanuman.ttf font from the app assets. Every constructor
 * runs init, which loads the font once into a static cache keyed by NAME and reuses it for all
 * later views.
 */
package asia.peoplenews.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.util.LruCache;
import android.util.AttributeSet;
import android.widget.TextView;

public class khmer extends TextView{
	   private static final String NAME = "FONTSUWANPHUM";
	    /**
	     * Shared by all instances in the process. Only the NAME key is ever stored, so one entry
	     * is used.
	     */
	    private static LruCache<String, Typeface> sTypefaceCache =
	            new LruCache<String, Typeface>(12); 
	    public khmer(Context context, AttributeSet attrs, int defStyle) {
	        super(context, attrs, defStyle);
	        init();
	    }

	    public khmer(Context context, AttributeSet attrs) {
	        super(context, attrs);
	        init();
	    }

	    public khmer(Context context) {
	        super(context);
	        init();
	    }

	    public void init() {
	        Typeface typeface = sTypefaceCache.get(NAME);
	        if (typeface == null) {
	            typeface = Typeface.createFromAsset(getContext().getAssets(), "Hanuman.ttf");
	            sTypefaceCache.put(NAME, typeface);
	        }
	        setTypeface(typeface);
	    }

}
