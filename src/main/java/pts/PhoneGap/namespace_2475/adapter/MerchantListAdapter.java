/*
 * Binds each merchant bean to an inflated row showing company, phone, address, a VIP badge and a
 * thumbnail. Row views are found once, kept in a ViewHolder set as the row's tag, and reused when
 * the list passes back a convertView. The thumbnail comes from a cached file on external storage
 * named after the URL's last path segment when that file exists. Otherwise it comes from the async
 * loader with a placeholder. setMerchantList swaps the backing list, and the caller must still
 * call notifyDataSetChanged for the list to redraw.
 */
package pts.PhoneGap.namespace_2475.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.List;

import pts.PhoneGap.namespace_2475.R;
import pts.PhoneGap.namespace_2475.control.AsynImageLoader;
import pts.PhoneGap.namespace_2475.model.MerchantListItemBean;

public class MerchantListAdapter extends BaseAdapter {
	private Context mContext;
	private LayoutInflater inflater;
	private List<MerchantListItemBean> list_merMerchantListItem = null;
	private AsynImageLoader asynImageLoader;

	public MerchantListAdapter(Context context,
			List<MerchantListItemBean> list) {
		mContext = context;
		inflater = LayoutInflater.from(mContext);
		list_merMerchantListItem = list;
		asynImageLoader = new AsynImageLoader();
	}

	@Override
	public int getCount() {
		return list_merMerchantListItem != null ? list_merMerchantListItem.size() : 0;
	}

	/**
	 * Returns the position, not the bean.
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
		ViewHolder viewHolder;
		// A new row is inflated without a parent, and its looked-up children are stored so later
		// binds skip findViewById.
		if (convertView == null) {
			convertView = inflater
					.inflate(R.layout.layout_listitem_merchant, null);
			viewHolder = new ViewHolder();
			viewHolder.imageView_merchant_listitem = (ImageView) convertView
					.findViewById(R.id.image_merchant_listitem);
			viewHolder.image_company_vip=(ImageView) convertView.findViewById(R.id.image_company_vip);
			viewHolder.tv_merchant_title = (TextView) convertView
					.findViewById(R.id.tv_merchant_listitem_title);
			viewHolder.tv_merchant_phone = (TextView) convertView
					.findViewById(R.id.tv_merchant_listitem_phone);
			viewHolder.tv_merchant_address = (TextView) convertView
					.findViewById(R.id.tv_merchant_listitem_address);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		if (list_merMerchantListItem != null) {
			MerchantListItemBean merchantListItemBean = list_merMerchantListItem
					.get(position);
			viewHolder.tv_merchant_title.setText(merchantListItemBean
					.getCompany());
			viewHolder.tv_merchant_phone.setText(merchantListItemBean.getTel());
			viewHolder.tv_merchant_address.setText(merchantListItemBean
					.getAddress());
			// Only vipId 99 shows the badge; both branches set visibility because a reused row may
			// carry the previous item's state.
			if(merchantListItemBean.getvipId()==99){//VIP会员
				viewHolder.image_company_vip.setVisibility(View.VISIBLE);
			}else{
				viewHolder.image_company_vip.setVisibility(View.GONE);
			}
			 /** 
		    * 	首先判断本地是否存储了该图片缓存文件
		    */
		String[] parts = merchantListItemBean
				.getThumbnail().split("/");
		// The thumbnail is split as given, e.g. "x/y/shop.png" maps to the file shop.png inside
		// Hgive_ListView on external storage.
		String filePath = Environment.getExternalStorageDirectory()+"/Hgive_ListView/" + parts[parts.length - 1];
		File mfile = new File(filePath);
		if(mfile.exists()){
			Log.v("AAAAA", "本地图片");
			Bitmap bm = BitmapFactory.decodeFile(filePath);//通过一个存储图片的路径获取到一个bitmap对象
			// decodeFile yields null for a file it cannot decode, and then the placeholder is shown.
			if(bm!=null)
				viewHolder.imageView_merchant_listitem.setImageBitmap(bm);
			else
				viewHolder.imageView_merchant_listitem.setImageResource(R.drawable.photo_null);
		}else{
			// Exceptions from the loader are dropped, leaving the image view unchanged.
			try{
				asynImageLoader.showImageAsyn(viewHolder.imageView_merchant_listitem, merchantListItemBean.getThumbnail(), R.drawable.photo_null);
			}catch(Exception e){
			}
		}
			  
		}

		return convertView;
	}
	
	/**
	 * Replaces the list reference only; getCount and getView read the new list on the next layout
	 * pass.
	 */
	public void setMerchantList(List<MerchantListItemBean> list){
		list_merMerchantListItem = list;
	}

	/**
	 * Holds the five child views of one row so each bind reads fields instead of searching the
	 * view tree.
	 */
	class ViewHolder {
		public ImageView image_company_vip;
		public ImageView imageView_merchant_listitem;
		public TextView tv_merchant_title;
		public TextView tv_merchant_phone;
		public TextView tv_merchant_address;
	}

}
