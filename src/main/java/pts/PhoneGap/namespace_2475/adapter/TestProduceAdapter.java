/*
 * Fills a list of content rows from fixed resources: titles and digests come from string arrays,
 * and images come from a built-in drawable array. Row views are inflated once and kept in a
 * ViewHolder tag so rows can be reused.
 */
package pts.PhoneGap.namespace_2475.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import pts.PhoneGap.namespace_2475.R;

public class TestProduceAdapter extends BaseAdapter {
	/**
	 * Eight entries, the four pictures repeated; getView indexes it by position, so it needs at
	 * least as many entries as the title array.
	 */
	private int[] images = { R.drawable.photo_contentpage_1,
			R.drawable.photo_contentpage_2, R.drawable.photo_contentpage_3,
			R.drawable.photo_contentpage_4, R.drawable.photo_contentpage_1,
			R.drawable.photo_contentpage_2, R.drawable.photo_contentpage_3,
			R.drawable.photo_contentpage_4 };
	private String[] titles;
	private String[] digests;
	private Context mContext;
	private LayoutInflater inflater;

	public TestProduceAdapter(Context context) {
		mContext = context;
		inflater = LayoutInflater.from(mContext);
		// Both arrays are read once here; getCount follows titles, so digests needs as many
		// entries as titles for every position to bind.
		titles= mContext.getResources().getStringArray(R.array.str_array_contentpage_title);
		digests = mContext.getResources().getStringArray(R.array.str_array_contentpage_digest);
	}

	@Override
	public int getCount() {
		return titles.length;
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
		ViewHolder viewHolder;
		if (convertView == null) {
			// Inflated without a parent view; the children are looked up once and stored in the
			// holder.
			convertView=inflater.inflate(R.layout.layout_listitem_contentpage, null);
			viewHolder = new ViewHolder();
			viewHolder.imageView = (ImageView) convertView
					.findViewById(R.id.image_contentpage_listitem);
			viewHolder.tv_contentpage_title = (TextView) convertView
					.findViewById(R.id.tv_contentpage_listitem_title);
			viewHolder.tv_contentpage_digest = (TextView) convertView
					.findViewById(R.id.tv_contentpage_listitem_digest);
			viewHolder.tv_contentpage_price = (TextView) convertView
					.findViewById(R.id.tv_contentpage_listitem_price);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.imageView.setImageResource(images[position]);
		viewHolder.tv_contentpage_title.setText(titles[position]);
		// Digest and price are set on every bind, so recycled rows never show old text.
		viewHolder.tv_contentpage_digest.setText(digests[position]);
		viewHolder.tv_contentpage_price.setText("");

		return convertView;
	}

	/**
	 * Holds the row's image and three TextViews so binds skip findViewById.
	 */
	class ViewHolder {
		public ImageView imageView;
		public TextView tv_contentpage_title;
		public TextView tv_contentpage_digest;
		public TextView tv_contentpage_price;
	}

}
