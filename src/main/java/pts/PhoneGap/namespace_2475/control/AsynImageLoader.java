package pts.PhoneGap.namespace_2475.control;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Shows a placeholder at once, then loads the picture from its URL off the UI thread, keeps its
 * bytes as the cache file Hgive_ListView/<last URL segment> that the adapters look for first, and
 * sets the picture on the view on the UI thread.
 */
public class AsynImageLoader {

	/**
	 * 异步加载图片
	 */
	public void showImageAsyn(final ImageView imageView, final String url, int resId) {
		imageView.setImageResource(resId);
		// Created on the calling UI thread, so handleMessage sets the picture there.
		final Handler handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				imageView.setImageBitmap((Bitmap) msg.obj);
			}

		};
		new Thread() {

			@Override
			public void run() {
				Bitmap bm = loadImage(url);
				// On any failure the placeholder stays.
				if (bm != null) {
					handler.sendMessage(handler.obtainMessage(0, bm));
				}
			}

		}.start();
	}

	/**
	 * 下载图片并存入缓存文件; null when the URL, the answer or the bytes are no picture
	 */
	private Bitmap loadImage(String url) {
		byte[] data;
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			// getInputStream throws for an error answer.
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;) {
				out.write(buffer, 0, n);
			}
			in.close();
			conn.disconnect();
			data = out.toByteArray();
		} catch (Exception e) {
			Log.v("AsynImageLoader", "加载失败 " + url, e);
			return null;
		}
		Bitmap bm = BitmapFactory.decodeByteArray(data, 0, data.length);
		if (bm == null) {
			return null;
		}
		String[] parts = url.split("/");
		File dir = new File(Environment.getExternalStorageDirectory() + "/Hgive_ListView");
		try {
			dir.mkdirs();
			FileOutputStream fos = new FileOutputStream(new File(dir, parts[parts.length - 1]));
			fos.write(data);
			fos.close();
		} catch (Exception e) {
			// Without the cache file the picture is still shown; it is loaded again next time.
			Log.v("AsynImageLoader", "缓存失败 " + url, e);
		}
		return bm;
	}
}
