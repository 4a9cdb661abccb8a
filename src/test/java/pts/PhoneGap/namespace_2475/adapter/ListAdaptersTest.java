/*
 * Checks the list adapters against a bare activity whose content is one ListView. Each test builds
 * rows by calling getView directly and passes the previous row back, so a recycled row must show
 * the new item. Then it sets the adapter on the list, swaps in new data, notifies, and reads the
 * first row that the list lays out itself.
 */
package pts.PhoneGap.namespace_2475.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pts.PhoneGap.namespace_2475.R;
import pts.PhoneGap.namespace_2475.model.MerchantListItemBean;
import pts.PhoneGap.namespace_2475.model.NewTobuyCOLUMNItemBean;
import pts.PhoneGap.namespace_2475.model.NewTobuyListItemBean;

@RunWith(RobolectricTestRunner.class)
public class ListAdaptersTest {

	private Activity activity;
	private ListView listView;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		listView = new ListView(activity);
		activity.setContentView(listView);
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** The first row that the list itself shows, after it has laid out its rows. */
	private View firstShownRow() {
		// Idling the main looper lets the list run the layout that notifyDataSetChanged requests;
		// before that, getChildAt(0) may be null or an old row.
		shadowOf(Looper.getMainLooper()).idle();
		return listView.getChildAt(0);
	}

	/**
	 * Tel and address are derived from the company, e.g. company X gives X-tel and X-address, so
	 * each field shows which item it came from; the thumbnail is an empty string, not a URL.
	 */
	private static MerchantListItemBean merchant(String company, int vipId) {
		MerchantListItemBean bean = new MerchantListItemBean();
		bean.setCompany(company);
		bean.setTel(company + "-tel");
		bean.setAddress(company + "-address");
		bean.setvipId(vipId);
		bean.setThumbnail("");
		return bean;
	}

	@Test
	public void merchantListShowsEachMerchantAndTheVipBadgeOnlyFor99() {
		MerchantListAdapter adapter = new MerchantListAdapter(activity,
				Arrays.asList(merchant("华丰粮油", 99), merchant("绿源果业", 1)));
		View row = adapter.getView(0, null, listView);
		assertEquals("华丰粮油", text(row, R.id.tv_merchant_listitem_title));
		assertEquals("华丰粮油-tel", text(row, R.id.tv_merchant_listitem_phone));
		assertEquals("华丰粮油-address", text(row, R.id.tv_merchant_listitem_address));
		assertEquals(View.VISIBLE, row.findViewById(R.id.image_company_vip).getVisibility());

		// Passing row back as convertView checks that the badge is hidden again for a level other
		// than 99, and the next call checks that the same view shows it again for 99.
		View recycled = adapter.getView(1, row, listView);
		assertEquals("绿源果业", text(recycled, R.id.tv_merchant_listitem_title));
		assertEquals(View.GONE, recycled.findViewById(R.id.image_company_vip).getVisibility());
		assertEquals(View.VISIBLE,
				adapter.getView(0, recycled, listView).findViewById(R.id.image_company_vip).getVisibility());

		listView.setAdapter(adapter);
		// Replacing the list with a single merchant must drop the count from 2 to 1 and put the
		// new company in the first laid-out row.
		adapter.setMerchantList(Arrays.asList(merchant("新民茶庄", 2)));
		adapter.notifyDataSetChanged();
		assertEquals("新民茶庄", text(firstShownRow(), R.id.tv_merchant_listitem_title));
		assertEquals(1, listView.getCount());
	}

	private static NewTobuyListItemBean tobuy(String title, String contact, String tel) {
		NewTobuyListItemBean bean = new NewTobuyListItemBean();
		bean.setTitle(title);
		bean.setContact(contact);
		bean.setTel(tel);
		return bean;
	}

	@Test
	public void buyingRequestListShowsTitleContactPhoneAndHints() {
		NewTobuyListAdapter adapter = new NewTobuyListAdapter(activity,
				Arrays.asList(tobuy("求购玉米", "王先生", "13800000001"), tobuy("求购大豆", "李女士", "13800000002")));
		// The row built for item 0 is recycled for item 1, so a field left over from the first
		// item fails the assertions.
		View row = adapter.getView(1, adapter.getView(0, null, listView), listView);
		assertEquals("求购大豆", text(row, R.id.tv_newtobuy_listitem_title));
		assertEquals("李女士", text(row, R.id.tv_newtobuy_listitem_contact));
		assertEquals("13800000002", text(row, R.id.tv_newtobuy_listitem_tel));
		// The hint labels are checked as fixed strings that no bean field changes.
		assertEquals("联系人：", text(row, R.id.tv_newtobuy_listitem_contact_hint));
		assertEquals("电话：", text(row, R.id.tv_newtobuy_listitem_tel_hint));

		listView.setAdapter(adapter);
		adapter.updataNewtobuyList(Arrays.asList(tobuy("求购小麦", "赵先生", "13800000003")));
		adapter.notifyDataSetChanged();
		assertEquals("求购小麦", text(firstShownRow(), R.id.tv_newtobuy_listitem_title));
	}

	/**
	 * Builds one column bean per title, in order, so columns("a", "b") gives two rows titled a and
	 * b.
	 */
	private static List<NewTobuyCOLUMNItemBean> columns(String... titles) {
		NewTobuyCOLUMNItemBean[] beans = new NewTobuyCOLUMNItemBean[titles.length];
		for (int i = 0; i < titles.length; i++) {
			beans[i] = new NewTobuyCOLUMNItemBean();
			beans[i].setTitle(titles[i]);
		}
		return Arrays.asList(beans);
	}

	@Test
	public void columnListShowsTitles() {
		NewTobuyCOLUMNAdapter adapter = new NewTobuyCOLUMNAdapter(activity, columns("行业资讯", "市场行情"));
		// Row 0 is built and then recycled for row 1, which must show the second title.
		assertEquals("市场行情", text(adapter.getView(1, adapter.getView(0, null, listView), listView), R.id.textView1));

		listView.setAdapter(adapter);
		adapter.updataNewtobuyList(columns("政策法规"));
		adapter.notifyDataSetChanged();
		assertEquals("政策法规", text(firstShownRow(), R.id.textView1));
	}

	@Test
	public void contentRowsComeFromTheStringArray() {
		TestProduceAdapter adapter = new TestProduceAdapter(activity);
		// The expected texts come from the same string arrays, so the test holds whatever they
		// contain, as long as each has at least eight entries.
		String[] titles = activity.getResources().getStringArray(R.array.str_array_contentpage_title);
		String[] digests = activity.getResources().getStringArray(R.array.str_array_contentpage_digest);
		assertEquals(8, adapter.getCount());
		View row = null;
		// Each row reuses the one before, so every position from 1 on is checked through a
		// recycled view, and each must keep an empty price.
		for (int i = 0; i < 8; i++) {
			row = adapter.getView(i, row, listView);
			assertEquals(titles[i], text(row, R.id.tv_contentpage_listitem_title));
			assertEquals(digests[i], text(row, R.id.tv_contentpage_listitem_digest));
			assertEquals("", text(row, R.id.tv_contentpage_listitem_price));
		}
	}
}
