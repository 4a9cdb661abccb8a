/*
 * Shows a list of items as single text rows, each bound to the bean's title. A ViewHoler kept as
 * the row's tag stores the one TextView, so recycled rows skip findViewById. updataNewtobuyList
 * swaps the backing list, which takes effect once the list view asks the adapter again.
 */
package pts.PhoneGap.namespace_2475.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import pts.PhoneGap.namespace_2475.R;
import pts.PhoneGap.namespace_2475.model.NewTobuyCOLUMNItemBean;

public class NewTobuyCOLUMNAdapter extends BaseAdapter {
	private Context mContext;
	private LayoutInflater inflater;
	private List<NewTobuyCOLUMNItemBean> list_newTobuyCOLUMNItemBeans = null;

	public NewTobuyCOLUMNAdapter(Context context,
			List<NewTobuyCOLUMNItemBean> list) {
		mContext = context;
		inflater = LayoutInflater.from(mContext);
		list_newTobuyCOLUMNItemBeans = list;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so no position is ever bound.
		return list_newTobuyCOLUMNItemBeans != null ? list_newTobuyCOLUMNItemBeans
				.size() : 0;
	}

	/**
	 * Position stands in for both item and id; callers get no bean back.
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
		ViewHoler viewHoler;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.layout_listitem_news_one,
					null);
			viewHoler = new ViewHoler();
			viewHoler.textView1 = (TextView) convertView
					.findViewById(R.id.textView1);
			convertView.setTag(viewHoler);
		} else {
			viewHoler = (ViewHoler) convertView.getTag();
		}
		if (list_newTobuyCOLUMNItemBeans != null) {
			NewTobuyCOLUMNItemBean newTobuyCOLUMNItemBean = list_newTobuyCOLUMNItemBeans
					.get(position);
			viewHoler.textView1.setText(newTobuyCOLUMNItemBean.getTitle());

		}

		return convertView;
	}

	class ViewHoler {
		public TextView textView1;
	}

	/**
	 * Only the reference changes; notifyDataSetChanged is still needed for the view to redraw.
	 */
	public void updataNewtobuyList(List<NewTobuyCOLUMNItemBean> list) {
		list_newTobuyCOLUMNItemBeans = list;
	}

}
