/*
 * Checks the picture-library grid adapter on a 720x1280 mdpi configuration. Cells get a fixed
 * size, pictures are decoded from the Hgive_ListView cache files, and a recycled cell must show
 * its own item's picture or the photo_null placeholder, never the previous item's.
 */
package pts.PhoneGap.namespace_2475.adapter;

import static org.junit.Assert.assertEquals;
import static pts.PhoneGap.namespace_2475.adapter.PictureLoadingTest.cache;
import static pts.PhoneGap.namespace_2475.adapter.PictureLoadingTest.png;
import static pts.PhoneGap.namespace_2475.adapter.PictureLoadingTest.resourceShown;
import static pts.PhoneGap.namespace_2475.adapter.PictureLoadingTest.size;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import pts.PhoneGap.namespace_2475.R;
import pts.PhoneGap.namespace_2475.model.MapDepotItemBean;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MapDepotGridAdapterTest {

	@Test
	public void cellsAreSizedFromTheDisplayAndRecycledCellsShowTheirOwnPicture() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Both files are written to the cache beforehand: one is a real 4x8 PNG, the other is text
		// bytes that do not decode.
		cache("c.png", png(4, 8));
		cache("bad.png", "no picture".getBytes("UTF-8"));
		List<MapDepotItemBean> beans = new ArrayList<>();
		// The thumbnails are a blank string, the text null, a cached PNG's URL and an undecodable
		// file's URL; the first two are expected to show the placeholder.
		for (String thumbnail : new String[] { " ", "null", "http://127.0.0.1/g/c.png", "http://127.0.0.1/g/bad.png" }) {
			MapDepotItemBean bean = new MapDepotItemBean();
			bean.setThumbnail(thumbnail);
			beans.add(bean);
		}
		MapDepotGridAdapter adapter = new MapDepotGridAdapter(activity, beans);
		GridView grid = new GridView(activity);

		ImageView cell = (ImageView) adapter.getView(2, null, grid);
		ViewGroup.LayoutParams params = cell.getLayoutParams();
		// With this display configuration a cell is expected to measure 250 by 167.
		assertEquals(250, params.width);
		assertEquals(167, params.height);
		assertEquals("4x8", size(cell));

		// The same cell is passed back each time, alternating with the picture item, so a
		// placeholder case that kept the previous bitmap would fail.
		assertEquals(R.drawable.photo_null, resourceShown((ImageView) adapter.getView(0, cell, grid)));
		assertEquals("4x8", size((ImageView) adapter.getView(2, cell, grid)));
		assertEquals(R.drawable.photo_null, resourceShown((ImageView) adapter.getView(1, cell, grid)));
		adapter.getView(2, cell, grid);
		// An undecodable cache file shows the placeholder, not the recycled cell's picture.
		assertEquals(R.drawable.photo_null, resourceShown((ImageView) adapter.getView(3, cell, grid)));
	}
}
