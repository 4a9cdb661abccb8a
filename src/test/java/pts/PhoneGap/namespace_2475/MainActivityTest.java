/*
 * Drives MainActivity under Robolectric by clicking the user page's buttons, then checks which
 * page became the window content and what it shows. Each test starts from a freshly set-up
 * activity, and tests that click twice call start() again so that the second click finds the user
 * page's buttons.
 */
package pts.PhoneGap.namespace_2475;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pts.PhoneGap.namespace_2475.porter.TheuserView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity activity;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/**
	 * Clicks the view, then runs the queued main-thread messages so that the page switch the click
	 * posts takes effect, and returns the content root's first child, which is the page now shown.
	 */
	private View click(int id) {
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	@Test
	public void startShowsTheUserPageWithItsSixButtons() {
		int[] ids = { R.id.btn_user, R.id.btn_quit, R.id.btn_mysupply, R.id.btn_mylooking,
				R.id.btn_theuser_addproduce, R.id.btn_theuser_addtobuy };
		for (int id : ids) {
			assertTrue(activity.findViewById(id) instanceof Button);
		}
	}

	@Test
	public void quitClearsLoginAndShowsLogIn() {
		// The static login fields are set first so that the test can see quit clear them to null.
		MainActivity.loginId = "zhang";
		MainActivity.loginMD5Code = "md5";
		TextView more = (TextView) click(R.id.btn_quit);
		assertNull(MainActivity.loginId);
		assertNull(MainActivity.loginMD5Code);
		assertEquals("登录", more.getText().toString());
	}

	@Test
	public void mySupplyAndMyLookingShowTheEightContentRows() {
		for (int id : new int[] { R.id.btn_mysupply, R.id.btn_mylooking }) {
			// Each button needs a fresh activity, because after the first click the user page and
			// its buttons are no longer shown.
			start();
			ListView design = (ListView) click(id);
			assertEquals(8, design.getAdapter().getCount());
			TextView title = design.getAdapter().getView(0, null, design)
					.findViewById(R.id.tv_contentpage_listitem_title);
			assertEquals("优质东北大米", title.getText().toString());
		}
	}

	@Test
	public void addSupplyAndAddBuyingRequestNameTheirPart() {
		assertEquals("发布供应", ((TextView) click(R.id.btn_theuser_addproduce)).getText().toString());
		start();
		assertEquals("发布求购", ((TextView) click(R.id.btn_theuser_addtobuy)).getText().toString());
	}

	@Test
	public void loggedInUserNameIsShown() {
		MainActivity.loginId = "zhang";
		// Called directly, without a click, so that the buttons pick up the loginId set just
		// before.
		TheuserView.showUserName();
		assertEquals("zhang", ((Button) activity.findViewById(R.id.btn_user)).getText().toString());
		assertEquals("zhang/退出", ((Button) activity.findViewById(R.id.btn_quit)).getText().toString());
	}
}
