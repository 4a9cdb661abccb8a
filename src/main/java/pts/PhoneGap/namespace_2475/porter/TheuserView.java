/*
 * Inflates the user panel, wires six buttons to itself, and turns each click into message codes
 * sent to static handlers held by MainActivity, MoreView and DesignView. The user and quit buttons
 * are static fields, so showUserName updates whichever instance was built last and fails if none
 * exists yet.
 */
package pts.PhoneGap.namespace_2475.porter;

import android.content.Context;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import pts.PhoneGap.namespace_2475.MainActivity;
import pts.PhoneGap.namespace_2475.R;
import pts.PhoneGap.namespace_2475.control.ChangeAnimation;
import pts.PhoneGap.namespace_2475.view.DesignView;
import pts.PhoneGap.namespace_2475.view.MoreView;

public class TheuserView implements View.OnClickListener{

	private LayoutInflater inflater;
	private Context mContext;
	
	/** 页面*/
	private LinearLayout theuserView;
	
	/** 控件*/
	private Button btn_mysupply;
	private Button btn_mylooking;
	private Button btn_theuser_addproduce;
	private Button btn_theuser_addtobuy;
	
	/** 用户按钮*/
	private static Button btn_user;
	/** 注销按钮*/
	private static Button btn_quit;
	/** 动画控制*/
	private ChangeAnimation animation;
	
	public TheuserView(Context context) {
		mContext = context;
		inflater = LayoutInflater.from(mContext);
		// Inflated with no parent, so callers must attach it themselves through getTheuserView.
		theuserView = (LinearLayout) inflater.inflate(R.layout.layout_theuser, null);
		
		initView();
	}

	/**
	 * 初始化控件
	 */
	private void initView() {
		btn_user = (Button) theuserView.findViewById(R.id.btn_user);
		btn_quit = (Button) theuserView.findViewById(R.id.btn_quit);
		btn_mysupply = (Button) theuserView.findViewById(R.id.btn_mysupply);
		btn_mylooking = (Button) theuserView.findViewById(R.id.btn_mylooking);
		btn_theuser_addproduce = (Button) theuserView.findViewById(R.id.btn_theuser_addproduce);
		btn_theuser_addtobuy = (Button) theuserView.findViewById(R.id.btn_theuser_addtobuy);
		btn_user.setOnClickListener(this);
		btn_quit.setOnClickListener(this);
		btn_mysupply.setOnClickListener(this);
		btn_mylooking.setOnClickListener(this);
		btn_theuser_addproduce.setOnClickListener(this);
		btn_theuser_addtobuy.setOnClickListener(this);
	}

	/**
	 * 得到页面
	 */
	public LinearLayout getTheuserView() {
		return theuserView;
	}
	
	/**
	 * 显示用户名
	 */
	public static void showUserName(){
		
		// If loginId is null, the quit button shows "null/退出", because Java string concatenation
		// renders null as that text.
		btn_user.setText(MainActivity.loginId);
		btn_quit.setText(MainActivity.loginId+"/退出");
	}
	
	@Override
	public void onClick(View v) {
		// sendMessage retargets a message to whichever handler sends it, so msg can later go to
		// designHandler even though moreHandler supplied it.
		Message msg = MoreView.moreHandler.obtainMessage();//调用MoreView里面的handler
		Message msg1 = MainActivity.mainHandler.obtainMessage();//调用Mainactivity里面的handler
		switch(v.getId()){
		case R.id.btn_quit:
			// Login fields are cleared before any message is sent, so the handlers see the user as
			// logged out.
			MainActivity.loginId = null;
			MainActivity.loginMD5Code = null;
			msg.what = 2; 
			MoreView.moreHandler.sendMessage(msg);
			msg1.what = 907;
			MainActivity.mainHandler.sendMessage(msg1);
			break;
		case R.id.btn_mysupply:
			    // My-supply and my-looking send the same codes, 9083 and 3, in a different order,
			    // so the receivers cannot tell them apart.
			    msg1.what = 9083;
				MainActivity.mainHandler.sendMessage(msg1);
			 msg.what = 3;
			DesignView.designHandler.sendMessage(msg);
			break;
		case R.id.btn_mylooking:
			msg.what = 3;
			DesignView.designHandler.sendMessage(msg);
			msg1.what = 9083;
			MainActivity.mainHandler.sendMessage(msg1);
			break;
		case R.id.btn_theuser_addproduce:
			// Add-produce and add-tobuy differ only in their codes: 0 and 9080 versus 1 and 9081.
			msg.what = 0;
			MoreView.moreHandler.sendMessage(msg);
			msg1.what = 9080;
			MainActivity.mainHandler.sendMessage(msg1);
			break;
		case R.id.btn_theuser_addtobuy:
			msg.what = 1;
			MoreView.moreHandler.sendMessage(msg);
			msg1.what = 9081;
			MainActivity.mainHandler.sendMessage(msg1);
			break;
		}
	}
}
