/*
 * Tests AsynImageLoader and the picture-showing adapters against an HttpServer on a free loopback
 * port. The server answers from the served map, sends 404 for any other path and counts every
 * request. PNGs are made with ImageIO and decoded with native graphics, and the cache helpers
 * write the same Hgive_ListView files that the loader writes, so a test can check what was
 * fetched, what was cached and which drawable a view shows.
 */
package pts.PhoneGap.namespace_2475.adapter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import pts.PhoneGap.namespace_2475.R;
import pts.PhoneGap.namespace_2475.control.AsynImageLoader;
import pts.PhoneGap.namespace_2475.model.MerchantListItemBean;

/** Picture loading against a loopback server that serves PNGs made here, decoded for real. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureLoadingTest {

	private HttpServer server;
	/**
	 * Maps a path to its body; concurrent because the server thread reads it while the test thread
	 * writes it.
	 */
	private final Map<String, byte[]> served = new ConcurrentHashMap<>();
	/**
	 * Counts requests for every path, 404s included, so a test can prove that a cached picture was
	 * not fetched.
	 */
	private final AtomicInteger requests = new AtomicInteger();
	private Activity activity;

	@Before
	public void setUp() throws IOException {
		// Port 0 lets the system pick a free port, which url() reads back.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			requests.incrementAndGet();
			byte[] body = served.get(exchange.getRequestURI().getPath());
			// A missing path gets 404 with no body, where -1 means no content; a known path sends
			// its exact length.
			exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
			if (body != null) {
				exchange.getResponseBody().write(body);
			}
			exchange.close();
		});
		server.start();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	/**
	 * Makes an all-black PNG of the given size, so the decoded bitmap's size tells which picture a
	 * view shows.
	 */
	static byte[] png(int width, int height) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
		return out.toByteArray();
	}

	static File cacheFile(String name) {
		// Same path as AsynImageLoader's cache: external storage, then Hgive_ListView, then the
		// file name.
		return new File(Environment.getExternalStorageDirectory() + "/Hgive_ListView/" + name);
	}

	static void cache(String name, byte[] bytes) throws IOException {
		cacheFile(name).getParentFile().mkdirs();
		Files.write(cacheFile(name).toPath(), bytes);
	}

	/** Width and height of the picture that the view shows. */
	static String size(ImageView view) {
		Bitmap bm = ((BitmapDrawable) view.getDrawable()).getBitmap();
		return bm.getWidth() + "x" + bm.getHeight();
	}

	/**
	 * The resource id the view's drawable was created from, used to recognise the photo_null
	 * placeholder.
	 */
	static int resourceShown(ImageView view) {
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	private String url(String path) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	/** Runs the UI thread's work until the view shows another drawable, or 5 s pass. */
	private static void awaitNewPicture(ImageView view) throws InterruptedException {
		Drawable before = view.getDrawable();
		// At most 250 rounds of 20 ms, about 5 s; idling the main looper delivers the loader's
		// handler message that swaps the drawable.
		for (int i = 0; i < 250 && view.getDrawable() == before; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void loaderShowsPlaceholderThenPictureAndCachesItsBytes() throws Exception {
		byte[] bytes = png(7, 5);
		served.put("/img/a.png", bytes);
		ImageView view = new ImageView(activity);
		new AsynImageLoader().showImageAsyn(view, url("/img/a.png"), R.drawable.photo_null);
		// The placeholder is set synchronously, before the background thread fetches anything.
		assertEquals(R.drawable.photo_null, resourceShown(view));
		awaitNewPicture(view);
		assertEquals("7x5", size(view));
		assertArrayEquals(bytes, Files.readAllBytes(cacheFile("a.png").toPath()));
	}

	@Test
	public void failedLoadsKeepThePlaceholderAndWriteNoFile() throws Exception {
		served.put("/img/text.png", "no picture".getBytes("UTF-8"));
		ImageView[] views = new ImageView[3];
		// A 404, a body that does not decode, and an empty string that fails before any request is
		// sent.
		String[] urls = { url("/img/missing.png"), url("/img/text.png"), "" };
		for (int i = 0; i < 3; i++) {
			views[i] = new ImageView(activity);
			new AsynImageLoader().showImageAsyn(views[i], urls[i], R.drawable.photo_null);
		}
		// Only two of the three loads reach the server, so the loop waits for two requests; the
		// extra 300 ms lets both threads finish before the looper is idled.
		for (int i = 0; i < 250 && requests.get() < 2; i++) {
			Thread.sleep(20);
		}
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		for (ImageView view : views) {
			assertEquals(R.drawable.photo_null, resourceShown(view));
		}
		// Neither failure may leave a cache file, because the adapters look in the cache first.
		assertFalse(cacheFile("missing.png").exists());
		assertFalse(cacheFile("text.png").exists());
	}

	@Test
	public void merchantThumbnailIsLoadedOnceThenTakenFromTheCache() throws Exception {
		served.put("/img/m1.png", png(6, 4));
		MerchantListItemBean bean = new MerchantListItemBean();
		bean.setThumbnail(url("/img/m1.png"));
		ListView listView = new ListView(activity);

		ImageView first = new MerchantListAdapter(activity, Arrays.asList(bean))
				.getView(0, null, listView).findViewById(R.id.image_merchant_listitem);
		awaitNewPicture(first);
		assertEquals("6x4", size(first));

		MerchantListItemBean noThumbnail = new MerchantListItemBean();
		noThumbnail.setThumbnail("");
		MerchantListAdapter adapter = new MerchantListAdapter(activity, Arrays.asList(bean, noThumbnail));
		View row = adapter.getView(0, null, listView);
		ImageView second = row.findViewById(R.id.image_merchant_listitem);
		// A second adapter shows the picture at once from the cache file written by the first
		// load, so the request count stays at 1.
		assertEquals("6x4", size(second));
		assertEquals(1, requests.get());
		// The recycled row of a merchant without a thumbnail shows the placeholder, not "6x4".
		assertEquals(R.drawable.photo_null, resourceShown((ImageView) adapter.getView(1, row, listView)
				.findViewById(R.id.image_merchant_listitem)));
	}

	@Test
	public void galleryShowsCachedAndServedPictures() throws Exception {
		cache("a.png", png(5, 3));
		served.put("/p/b.png", png(9, 2));
		ProdetailGalleryAdapter adapter = new ProdetailGalleryAdapter(activity,
				new String[] { url("/p/a.png"), url("/p/b.png") });
		Gallery gallery = new Gallery(activity);
		// a.png exists only in the cache, never on the server, so it is shown synchronously.
		assertEquals("5x3", size((ImageView) adapter.getView(0, null, gallery)));
		ImageView served = (ImageView) adapter.getView(1, null, gallery);
		awaitNewPicture(served);
		assertEquals("9x2", size(served));
		assertEquals(1, requests.get());
	}

	@Test
	public void gallerySelectionSettlesAfter300msAndTheNewestWins() throws Exception {
		ProdetailGalleryAdapter adapter = new ProdetailGalleryAdapter(activity, new String[0]);
		// showingIndex is private, so it is read by reflection; it reads -1 while no selection has
		// settled.
		ProdetailGalleryAdapter.GalleryOnItemSelectedListener listener = adapter.new GalleryOnItemSelectedListener();
		Field showingIndex = listener.getClass().getDeclaredField("showingIndex");
		showingIndex.setAccessible(true);

		// Position 2 is replaced after 200 ms, before its 300 ms settle time, so it must never
		// become showingIndex.
		listener.onItemSelected(null, null, 2, 2);
		Thread.sleep(200);
		listener.onItemSelected(null, null, 3, 3);
		Thread.sleep(150);
		shadowOf(Looper.getMainLooper()).idle();
		// 350 ms after the first selection, which did not stay put, and 150 ms after the second.
		assertEquals(-1, showingIndex.getInt(listener));
		// Position 3 settles about 300 ms after it was selected; the loop allows up to 5 s.
		for (int i = 0; i < 250 && showingIndex.getInt(listener) != 3; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(3, showingIndex.getInt(listener));
	}
}
