/*
 * Shows one grid cell per map-depot bean, each an ImageView sized from the screen width. getView
 * picks the image source in order. A blank or literal "null" thumbnail gets a placeholder.
 * Otherwise a cached file on external storage, named after the thumbnail's last path segment, is
 * used when it exists. Failing that, the async loader fetches the thumbnail URL with the
 * placeholder as fallback. Cells are reused through convertView, so size and scale type are set
 * only when a new view is made.
 */
package pts.PhoneGap.namespace_2475.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.File;
import java.util.List;

import pts.PhoneGap.namespace_2475.R;
import pts.PhoneGap.namespace_2475.control.AsynImageLoader;
import pts.PhoneGap.namespace_2475.model.MapDepotItemBean;

public class MapDepotGridAdapter extends BaseAdapter {
	private DisplayMetrics displaysMetrics;
	private int[] images = { R.drawable.photo_mapdepot,
			R.drawable.photo_mapdepot, R.drawable.photo_mapdepot,
			R.drawable.photo_mapdepot, R.drawable.photo_mapdepot,
			R.drawable.photo_mapdepot };
	private Context mContext;
	private List<MapDepotItemBean> list_mapDepotItemBeans=null;
	private AsynImageLoader asynImageLoader;

	/**
	 * Leaves the list and loader null, so getCount reports 0 and the grid shows no cells.
	 */
	public MapDepotGridAdapter(Context context) {
		this.mContext = context;
		
	}

	public MapDepotGridAdapter(Context context,List<MapDepotItemBean> list) {
		this.mContext = context;
		list_mapDepotItemBeans=list;
		asynImageLoader = new AsynImageLoader();
	}

	@Override
	public int getCount() {
		return list_mapDepotItemBeans != null ? list_mapDepotItemBeans.size() : 0;
	}

	/**
	 * Returns the position itself, not the bean; getItemId does the same.
	 */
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
			ImageView imageView;
			if (convertView == null) {
				WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
				int width = wm.getDefaultDisplay().getWidth();
				// width/3 is integer division done before the +10, and the height keeps a 268:180
				// ratio to that width.
				double paramsWidth = width/3 +10;
				double paramsHeight = (paramsWidth/268)*180;
				imageView = new ImageView(mContext);
				// AbsListView.LayoutParams takes width then height, so for a 720-pixel display
				// this cell is 250 wide and 167 tall.
				imageView.setLayoutParams(new AbsListView.LayoutParams((int)paramsWidth, (int)paramsHeight));
				imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			} else {
				imageView = (ImageView) convertView;
			}
			
			if (list_mapDepotItemBeans!= null) {
				MapDepotItemBean mapDepotItemBean=list_mapDepotItemBeans.get(position);
				// Trimmed blanks and the text "null" both mean there is no thumbnail.
				if(mapDepotItemBean.getThumbnail().trim().equals("")||mapDepotItemBean.getThumbnail().trim().equals("null")){
					imageView.setImageResource(R.drawable.photo_null);
				}else{
				/** 
				    * 	首先判断本地是否存储了该图片缓存文件
				    */
				String[] parts = mapDepotItemBean
						.getThumbnail().split("/");
				// The cache file is the URL's last segment, e.g. "a/b/c.jpg" gives "c.jpg"; split
				// drops trailing empty strings, so "a/b/" gives "b".
				String filePath = Environment.getExternalStorageDirectory()+"/Hgive_ListView/" + parts[parts.length - 1];
				File mfile = new File(filePath);
				if(mfile.exists()){
					Log.v("AAAAA", "本地图片");
					Bitmap bm = BitmapFactory.decodeFile(filePath);//通过一个存储图片的路径获取到一个bitmap对象
					// decodeFile yields null for a file it cannot decode, and then the
					// placeholder is shown.
					if(bm!=null)
						imageView.setImageBitmap(bm);
					else
						imageView.setImageResource(R.drawable.photo_null);
				}else{
					// Any exception from the loader is dropped, and the view keeps whatever it
					// showed before.
					try{
						asynImageLoader.showImageAsyn(imageView, mapDepotItemBean.getThumbnail(), R.drawable.photo_null);
					}catch(Exception e){
					}
				}
				}
			}

			return imageView;
		}
}
