package pts.PhoneGap.namespace_2475.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.widget.TextView;

import pts.PhoneGap.namespace_2475.R;

/**
 * The More page: names the part asked for by moreHandler's message code, 0 add supply, 1 add
 * buying request, 2 log in.
 */
public class MoreView {

	private LayoutInflater inflater;
	private Context mContext;
	
	/** 页面*/
	private TextView moreView;
	
	public static Handler moreHandler;

	public MoreView(Context context) {
		mContext = context;
		inflater = LayoutInflater.from(mContext);
		moreView = (TextView) inflater.inflate(R.layout.layout_more, null);
		moreHandler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				moreView.setText(mContext.getResources().getStringArray(R.array.str_array_more)[msg.what]);
			}

		};
	}

	/**
	 * 得到页面
	 */
	public TextView getMoreView() {
		return moreView;
	}
}
