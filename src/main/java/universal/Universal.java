/*
 * Builds an image loader configuration from the application context, and display options that
 * cache each image in memory and on disk, both kept in static fields.
 */
package universal;

import android.content.Context;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Builds the Universal Image Loader settings that NewListAdapter hands to ImageLoader.
 */
public class Universal {
	public static ImageLoaderConfiguration config;
	public static DisplayImageOptions options;

	/**
	 * Both fields stay null until some code runs this constructor.
	 */
	public Universal(Context context) {
		config = new ImageLoaderConfiguration.Builder(context.getApplicationContext()).build();
		options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
	}
}
