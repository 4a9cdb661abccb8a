/*
 * Feeds a gallery of product images from an array of URLs, creating one new ImageView per
 * position. Each image comes from a cached file on external storage named after the URL's last
 * path segment when that file exists. Otherwise it comes from the async loader with a placeholder.
 * The nested selection listener waits 300 ms after each selection and only then records it as the
 * shown index, so quick scrolling through several items settles on the last one.
 */
package pts.PhoneGap.namespace_2475.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.File;

import pts.PhoneGap.namespace_2475.R;
import pts.PhoneGap.namespace_2475.control.AsynImageLoader;

public class ProdetailGalleryAdapter extends BaseAdapter {
	private int[] images = { R.drawable.photo_prodetail,
			R.drawable.photo_news_detail1, R.drawable.photo_news_detail2 };
	private String[] imageURLs = null;
	private Context mContext;
	private AsynImageLoader asynImageLoader;

	/**
	 * Leaves the URL array null, so the gallery reports zero items.
	 */
	public ProdetailGalleryAdapter(Context context) {
		this.mContext = context;

	}

	public ProdetailGalleryAdapter(Context context, String[] str) {
		this.mContext = context;
		imageURLs = str;
		asynImageLoader = new AsynImageLoader();
	}

	@Override
	public int getCount() {
		return imageURLs != null ? imageURLs.length : 0;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh view is built on every call, and convertView is not reused.
		ImageView imageView = new ImageView(mContext);
		
		 /** 
	    * 	首先判断本地是否存储了该图片缓存文件
	    */
		String[] parts = imageURLs[position]
				.split("/");
		String filePath = Environment.getExternalStorageDirectory()+"/Hgive_ListView/" + parts[parts.length - 1];
		File mfile = new File(filePath);
		if(mfile.exists()){
			Log.v("AAAAA", "本地图片");
			Bitmap bm = BitmapFactory.decodeFile(filePath);//通过一个存储图片的路径获取到一个bitmap对象
			// If decoding fails the view is left empty, without the placeholder.
			if(bm!=null)
				imageView.setImageBitmap(bm);
		}else{
			try{
				asynImageLoader.showImageAsyn(imageView, imageURLs[position], R.drawable.photo_null);
			}catch(Exception e){
			}
		}
		return imageView;
	}

	public class GalleryOnItemSelectedListener implements
			AdapterView.OnItemSelectedListener {
		private static final int TIME_OUT_DISPLAY = 300;
		private int showingIndex;
		private int toShowIndex;

		{
			// showingIndex starts at -1, so the first settled selection always differs from it.
			showingIndex = -1;
			toShowIndex = 0;
		}

		@Override
		public void onItemSelected(AdapterView<?> parent, View view,
				final int position, long id) {
			toShowIndex = position;

			// A no-argument Handler binds to the calling thread's looper, here the thread that
			// delivers selection events, so handleMessage runs there.
			Handler handler = new Handler() {

				@Override
				public void handleMessage(Message msg) {
					if (showingIndex != toShowIndex) {
						showingIndex = toShowIndex;
					}
				}

			};
			Thread checkChange = new Thread() {

				@Override
				public void run() {
					// E.g. picking 2 then 3 within 300 ms: the first thread sees 3 after waiting
					// and sends nothing, while the second sends, and showingIndex becomes 3.
					int myIndex = toShowIndex;
					try {
						sleep(TIME_OUT_DISPLAY);
						// 如果已经移动到别的地方，就不设置了。
						if (myIndex == toShowIndex) {
							handler.sendEmptyMessage(0);
						}
					} catch (InterruptedException e) {
						e.printStackTrace();
					}

				}

			};
			checkChange.start();

		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {

		}

	}

}
