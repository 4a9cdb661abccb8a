/*
 * Builds the Design page as a ListView once and hands it out through getDesignView for
 * MainActivity to show; a message with code 3 sent to designHandler sets a new TestProduceAdapter
 * on that same list.
 */
package pts.PhoneGap.namespace_2475.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.widget.ListView;

import pts.PhoneGap.namespace_2475.R;
import pts.PhoneGap.namespace_2475.adapter.TestProduceAdapter;

/**
 * The Design page: on message code 3 from designHandler it lists the user's own supply rows.
 */
public class DesignView {

	private LayoutInflater inflater;
	private Context mContext;
	
	/** 页面*/
	private ListView designView;
	
	/**
	 * Static and replaced by each constructor call, so messages reach only the most recently built
	 * page.
	 */
	public static Handler designHandler;

	public DesignView(Context context) {
		mContext = context;
		inflater = LayoutInflater.from(mContext);
		designView = (ListView) inflater.inflate(R.layout.layout_design, null);
		designHandler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				if (msg.what == 3) {// 我的供应
					designView.setAdapter(new TestProduceAdapter(mContext));
				}
			}

		};
	}

	/**
	 * 得到页面
	 */
	public ListView getDesignView() {
		return designView;
	}
}
