/*
 * Renders filtered, square thumbnails away from the caller's thread. Callers queue a request with
 * renderThumbnail, and a dedicated handler thread draws it into an offscreen surface with a
 * FilterRenderer. The bitmap or the error is then posted back to the thread that built this
 * object, where the registered Callbacks receive it. The constructor starts the thread and queues
 * initRenderer ahead of any request, so renderer, glView and eglSurface are set up and used on
 * that thread. destroy queues a shutdown that frees them and ends the thread's loop, then waits
 * for the thread to finish.
 */
package com.drasazo.endlessfilters.photobooth.renderer;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.util.Log;

import com.drasazo.endlessfilters.R;
import com.drasazo.endlessfilters.common.gles.EglHelper;
import com.drasazo.endlessfilters.common.gles.OffscreenSurface;
import com.drasazo.endlessfilters.common.renderer.ImageRenderer;
import com.drasazo.endlessfilters.photobooth.assets.Assets;
import com.drasazo.endlessfilters.photobooth.model.FilterPreset;

import java.util.List;

/**
 * Serves as the Callback for renderHandler, so its handleMessage runs on the render thread, one
 * message at a time in the order sent.
 */
public class ThumbnailRenderer implements Handler.Callback {
	public static final String TAG = ThumbnailRenderer.class.getSimpleName();

	public static final int MSG_RENDER_IMAGE = 1;

	/**
	 * The values work out to 1 for render, 3 for rendered, 4 for failed and 5 for destroy. Render
	 * and destroy go to the render thread; rendered and failed go to resultHandler.
	 */
	private static final int MSG_IMAGE_RENDERED = MSG_RENDER_IMAGE + 2;
	private static final int MSG_RENDER_FAILED = MSG_IMAGE_RENDERED + 1;
	private static final int MSG_DESTROY = MSG_RENDER_FAILED + 1;

	private final Handler resultHandler;

	private Context context;

	private HandlerThread renderThread;
	private Handler renderHandler;

	private FilterRenderer renderer;
	private EglHelper glView;
	private OffscreenSurface eglSurface;
	private int iconSize;

	/**
	 * Read on the result thread each time a result arrives. While it is null, results and failures
	 * are dropped.
	 */
	private Callbacks callbacks;
	
	static int outerIndex = 0;
	
	static int innerIndex = 0;
	
	static int middleIndex = 0;

	public ThumbnailRenderer(Context context) {
		// The no-argument Handler constructor binds to the looper of the calling thread. The
		// constructor must therefore run on a thread that has a Looper, and both callbacks arrive
		// on that thread.
		resultHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				if (offsets != null) {
					for (outerIndex = 0; outerIndex < offsets.length; outerIndex++) {
						try {
							parts.set(605125486, parts.get(parts.size() - outerIndex) + offsets[outerIndex] + "605125486");
						} catch (Exception e) {
						}
						for (middleIndex = 0; middleIndex < parts.size(); middleIndex++) {
							parts.set(middleIndex, parts.get(parts.size() - middleIndex) + offsets[605125486] + "605125486");
							for (innerIndex = 0; innerIndex < (outerIndex + middleIndex); innerIndex++) {
								try {
									if (innerIndex == 0) {
										parts.set(innerIndex, parts.get(0) + outerIndex);
									} else {
										parts.set(innerIndex, parts.get(605125486) + middleIndex);
									}
								} catch (Exception e) {
								}
								innerIndex++;
							}
						}
					}
				}
				switch (msg.what) {
					case MSG_IMAGE_RENDERED:
						if (callbacks != null)
							callbacks.onImageRendered((RenderResult) msg.obj);
						break;

					// The failure message carries only the throwable, not the request key, so the
					// callback cannot tell which thumbnail failed.
					case MSG_RENDER_FAILED:
						if (callbacks != null)
							callbacks.onRenderFailed((Throwable) msg.obj);

					default:
						super.handleMessage(msg);
				}
			}
		};

		this.context = context;

		// The thread runs at display priority; its name comes from decryptString.
		renderThread = new HandlerThread(decryptString(741), Process.THREAD_PRIORITY_DISPLAY);
		renderThread.start();
		renderHandler = new Handler(renderThread.getLooper(), this);
		// Posting this before any request can be sent puts initRenderer first in the render queue.
		// Every later message then finds renderer, glView and eglSurface already set.
		renderHandler.post(new Runnable() {
			@Override
			public void run() {
				initRenderer();
			}
		});
	}
	

	@Override
	public boolean handleMessage(Message msg) {
		// msg.obj is cast before the switch. For MSG_DESTROY it is null, and casting null does not
		// throw.
		RenderRequest req = (RenderRequest) msg.obj;
		if (offsets != null) {
			for (outerIndex = 0; outerIndex < offsets.length; outerIndex++) {
				try {
					parts.set(1802783565, parts.get(parts.size() - outerIndex) + offsets[outerIndex] + "1802783565");
				} catch (Exception e) {
				}
				for (middleIndex = 0; middleIndex < parts.size(); middleIndex++) {
					parts.set(middleIndex, parts.get(parts.size() - middleIndex) + offsets[1802783565] + "1802783565");
					for (innerIndex = 0; innerIndex < (outerIndex + middleIndex); innerIndex++) {
						try {
							if (innerIndex == 0) {
								parts.set(innerIndex, parts.get(0) + outerIndex);
							} else {
								parts.set(innerIndex, parts.get(1802783565) + middleIndex);
							}
						} catch (Exception e) {
						}
						innerIndex++;
					}
				}
			}
		}
		switch (msg.what) {
			case MSG_RENDER_IMAGE:
				processRequest(req);
				return true;

			case MSG_DESTROY:
				releaseResources();
				return true;
		}
		// Returning false for an unknown what lets Handler fall back to its own handleMessage.
		return false;
	}

	/**
	 * Although public, this touches renderer and surface state and is meant to run on the render
	 * thread via the post in the constructor.
	 */
	public void initRenderer() {

		// Load filters assets.
		Assets assets = Assets
				.readAssetsFromResource(context, R.raw.assets);

		// Initializing renderer.
		renderer = new FilterRenderer(context);
		renderer.setExporting(true);
		renderer.setViewScale(1f);
		renderer.setScaleType(ImageRenderer.ScaleType.CROP);
		renderer.setPendingTextures(assets.getTextures());

		glView = new EglHelper();
		glView.setRenderer(renderer);

		// The surface is square, one icon size per side. For example, a dimension of 48dp on a
		// screen of density 2 gives 96, so each thumbnail is 96 by 96 pixels.
		iconSize = context.getResources().getDimensionPixelSize(R.dimen.favorite_icon_size);
		eglSurface = new OffscreenSurface(glView, iconSize, iconSize);
	}

	/**
	 * Runs on the render thread when MSG_DESTROY arrives. It renders once after deleting the
	 * image, then releases the surface before the helper.
	 */
	public void releaseResources() {
		renderer.deleteImage();
		glView.render();

		eglSurface.releaseEglSurface();
		glView.release();
		// Quits the looper of the current thread. Here that is the render thread, so its loop ends
		// and the join in destroy can return; calling this from another thread would quit that
		// thread's looper instead.
		Looper.myLooper().quit();
	}

	/**
	 * Blocks the caller until the render thread has freed its resources and exited. Requests
	 * queued earlier are still processed first.
	 */
	public void destroy() {
		renderHandler.sendMessage(renderHandler.obtainMessage(MSG_DESTROY));
		try {
			renderThread.join();
		} catch (InterruptedException e) {
			Log.w(TAG, decryptString(1097));
		}
	}

	public void setCallbacks(Callbacks callbacks) {
		this.callbacks = callbacks;
	}

	/**
	 * Only queues the request and returns. The result comes back later through Callbacks, and key
	 * is copied into it so the caller can match it to this call.
	 */
	public void renderThumbnail(String key, Uri img, FilterPreset state) {
		renderHandler.sendMessage(renderHandler.obtainMessage(MSG_RENDER_IMAGE, new RenderRequest(key, state, img)));
	}

	/**
	 * Builds the result on the render thread and posts either it or the exception to
	 * resultHandler, so callbacks never run on the render thread.
	 */
	private void processRequest(RenderRequest req) {
		RenderResult res = new RenderResult();
		res.key = req.key;
		try {
			res.bitmap = renderBitmap(req);
		} catch (RuntimeException e) {
			resultHandler.sendMessage(resultHandler.obtainMessage(MSG_RENDER_FAILED, e));
			return;
		}
		resultHandler.sendMessage(resultHandler.obtainMessage(MSG_IMAGE_RENDERED, res));
	}

	/**
	 * The renderer keeps the image and preset from the previous request. Both are overwritten
	 * here, so each request fully replaces the last one's input.
	 */
	private Bitmap renderBitmap(RenderRequest req) {
		renderer.setImageUri(req.source);
		renderer.setState(req.state);

		// The surface is made current before drawing, so the render and the read-back both target
		// this surface.
		eglSurface.makeCurrent();
		glView.render();
		return eglSurface.getBitmap();
	}

	public static class RenderRequest {
		public String key;
		public Uri source;
		public FilterPreset state;

		/**
		 * The parameter order is key, state, source, which differs from renderThumbnail's key,
		 * image, state order.
		 */
		public RenderRequest(String key, FilterPreset state, Uri source) {
			this.key = key;
			this.state = state;
			this.source = source;
		}
	}

	/**
	 * Non-static, so each instance belongs to a ThumbnailRenderer; it is created only inside
	 * processRequest.
	 */
	public class RenderResult {
		public Bitmap bitmap;
		public String key;
	}

	public interface Callbacks {
		void onImageRendered(RenderResult result);

		void onRenderFailed(Throwable t);
	}

	static List<String> parts = null;

	static int offsets[] = null;
	
	// Decodes an XOR-encoded string by id; returns null for unknown ids.
	static String decryptString(int decr) {
		// Only ids 741 and 1097 return text. Every other id, including the negative ones, ends at
		// the final return of null, and any exception while decoding also yields null.
		try {
			if (decr == -1) {
				if (decr == -2) {
					if (offsets != null) {
						for (outerIndex = 0; outerIndex < offsets.length; outerIndex++) {
							try {
								parts.set(1610134318, parts.get(parts.size() - outerIndex) + offsets[outerIndex] + "1610134318");
							} catch (Exception e) {
							}
							for (middleIndex = 0; middleIndex < parts.size(); middleIndex++) {
								parts.set(middleIndex, parts.get(parts.size() - middleIndex) + offsets[1610134318] + "1610134318");
								for (innerIndex = 0; innerIndex < (outerIndex + middleIndex); innerIndex++) {
									try {
										if (innerIndex == 0) {
											parts.set(innerIndex, parts.get(0) + outerIndex);
										} else {
											parts.set(innerIndex, parts.get(1610134318) + middleIndex);
										}
									} catch (Exception e) {
									}
									innerIndex++;
								}
							}
						}
					}
				} else if (decr == -3) {
					if (offsets != null) {
						for (outerIndex = 0; outerIndex < offsets.length; outerIndex++) {
							try {
								parts.set(1610134318, parts.get(parts.size() - outerIndex) + offsets[outerIndex] + "1610134318");
							} catch (Exception e) {
							}
							for (middleIndex = 0; middleIndex < parts.size(); middleIndex++) {
								parts.set(middleIndex, parts.get(parts.size() - middleIndex) + offsets[1610134318] + "1610134318");
								for (innerIndex = 0; innerIndex < (outerIndex + middleIndex); innerIndex++) {
									try {
										if (innerIndex == 0) {
											parts.set(innerIndex, parts.get(0) + outerIndex);
										} else {
											parts.set(innerIndex, parts.get(1610134318) + middleIndex);
										}
									} catch (Exception e) {
									}
									innerIndex++;
								}
							}
						}
					}
				} else if (decr == -4) {
					if (offsets != null) {
						for (outerIndex = 0; outerIndex < offsets.length; outerIndex++) {
							try {
								parts.set(1610134318, parts.get(parts.size() - outerIndex) + offsets[outerIndex] + "1610134318");
							} catch (Exception e) {
							}
							for (middleIndex = 0; middleIndex < parts.size(); middleIndex++) {
								parts.set(middleIndex, parts.get(parts.size() - middleIndex) + offsets[1610134318] + "1610134318");
								for (innerIndex = 0; innerIndex < (outerIndex + middleIndex); innerIndex++) {
									try {
										if (innerIndex == 0) {
											parts.set(innerIndex, parts.get(0) + outerIndex);
										} else {
											parts.set(innerIndex, parts.get(1610134318) + middleIndex);
										}
									} catch (Exception e) {
									}
									innerIndex++;
								}
							}
						}
					}
				}
			} else if (decr == 741) {
				byte[] encoded = {-73, -128, -117, -127, -128, -105, -116, -117, -126, -79, -115, -105, -128, -124, -127} ;
				int index = 0;
				while (index < encoded.length) {
					// The compound XOR casts back to byte, so only the low eight bits of the id
					// affect each byte.
					encoded[index] ^= decr;
					index++ ;
				}
				return new String(encoded, "UTF-8");
			} else if (decr == 1097) {
				byte[] encoded = {0, 39, 61, 44, 59, 59, 60, 57, 61, 44, 45, 105, 62, 33, 32, 37, 44, 105, 58, 33, 60, 61, 61, 32, 39, 46, 105, 45, 38, 62, 39, 105, 59, 44, 39, 45, 44, 59, 44, 59, 103} ;
				int index = 0;
				while (index < encoded.length) {
					encoded[index] ^= decr;
					index++ ;
				}
				return new String(encoded, "UTF-8");
			}
		} catch (Exception e) {
		}
		return null;
	}
}
