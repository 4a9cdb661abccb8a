/*
 * Lists new-to-buy items as rows showing title, contact name and phone number. Each inflated row
 * keeps a ViewHoler with its five TextViews as its tag, so reused rows bind without searching the
 * view tree. updataNewtobuyList replaces the backing list, which the list view reads after the
 * caller signals a data change.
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
import pts.PhoneGap.namespace_2475.model.NewTobuyListItemBean;

public class NewTobuyListAdapter extends BaseAdapter {
	private Context mContext;
	private LayoutInflater inflater;
	private List<NewTobuyListItemBean> list_newTobuyListItemBeans = null;

	public NewTobuyListAdapter(Context context,
			List<NewTobuyListItemBean> list) {
		mContext = context;
		inflater = LayoutInflater.from(mContext);
		list_newTobuyListItemBeans = list;
	}

	@Override
	public int getCount() {
		// Zero rows for a null list, including when a null list was passed to the constructor.
		return list_newTobuyListItemBeans != null ? list_newTobuyListItemBeans
				.size() : 0;
	}

	/**
	 * Position stands in for both item and id; callers get no bean from getItem.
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
			convertView = inflater.inflate(R.layout.layout_listitem_newtobuy,
					null);
			viewHoler = new ViewHoler();
			viewHoler.tv_newtobuy_contact = (TextView) convertView
					.findViewById(R.id.tv_newtobuy_listitem_contact);
			viewHoler.tv_newtobuy_tel = (TextView) convertView
					.findViewById(R.id.tv_newtobuy_listitem_tel);
			viewHoler.tv_newtobuy_title = (TextView) convertView
					.findViewById(R.id.tv_newtobuy_listitem_title);
			viewHoler.tv_newtobuy_contact_hint = (TextView) convertView
					.findViewById(R.id.tv_newtobuy_listitem_contact_hint);
			viewHoler.tv_newtobuy_tel_hint = (TextView) convertView
					.findViewById(R.id.tv_newtobuy_listitem_tel_hint);
			convertView.setTag(viewHoler);
		} else {
			viewHoler = (ViewHoler) convertView.getTag();
		}
		// Only title, contact and phone change per row; the two hint views keep the text from the
		// layout.
		if (list_newTobuyListItemBeans != null) {
			NewTobuyListItemBean newTobuyListItemBean = list_newTobuyListItemBeans
					.get(position);
			viewHoler.tv_newtobuy_tel.setText(newTobuyListItemBean.getTel());
			viewHoler.tv_newtobuy_contact.setText(newTobuyListItemBean
					.getContact());
			viewHoler.tv_newtobuy_title.setText(newTobuyListItemBean.getTitle());

		}

		return convertView;
	}

	/**
	 * Holds all five row TextViews, including the two hints that getView never rewrites.
	 */
	class ViewHoler {
		public TextView tv_newtobuy_title;
		public TextView tv_newtobuy_contact_hint;
		public TextView tv_newtobuy_tel_hint;
		public TextView tv_newtobuy_tel;
		public TextView tv_newtobuy_contact;
	}

	/**
	 * Replaces the reference only, so the old list is no longer read after the next layout pass.
	 */
	public void updataNewtobuyList(List<NewTobuyListItemBean> list) {
		this.list_newTobuyListItemBeans = list;
	}

}
