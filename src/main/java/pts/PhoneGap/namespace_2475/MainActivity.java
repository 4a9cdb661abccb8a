package pts.PhoneGap.namespace_2475;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import pts.PhoneGap.namespace_2475.porter.TheuserView;
import pts.PhoneGap.namespace_2475.view.DesignView;
import pts.PhoneGap.namespace_2475.view.MoreView;

/**
 * The launcher: shows the user page, and switches pages on the message codes that the pages send
 * to mainHandler.
 */
public class MainActivity extends Activity {

	/** 登录用户*/
	public static String loginId;
	public static String loginMD5Code;
	/** 页面切换*/
	public static Handler mainHandler;

	private TheuserView theuserView;
	private MoreView moreView;
	private DesignView designView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		theuserView = new TheuserView(this);
		moreView = new MoreView(this);
		designView = new DesignView(this);
		mainHandler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 907: // 注销
				case 9080: // 发布供应
				case 9081: // 发布求购
					setContentView(moreView.getMoreView());
					break;
				case 9083: // 我的供应、我的求购
					setContentView(designView.getDesignView());
					break;
				}
			}

		};
		setContentView(theuserView.getTheuserView());
	}
}
