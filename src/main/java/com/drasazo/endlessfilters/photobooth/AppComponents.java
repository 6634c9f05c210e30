/*
 * Holds the process-wide Application object and the bitmap cache the app shares. The constructor
 * stores the new instance in a static field so get() can return it from anywhere. onCreate then
 * builds a BitmapLruCache with a disk cache inside a subdirectory of the app cache directory. That
 * subdirectory's name comes from decodeText(154). onCreate also sets the rate prompt's
 * requirements and records one launch. Callers must wait until onCreate has run before
 * getBitmapCache() returns a cache, because it is null before that.
 */
package com.drasazo.endlessfilters.photobooth;

import android.app.Application;
import android.support.annotation.NonNull;

import com.drasazo.endlessfilters.common.util.EndlessRatePrompt;

import java.io.File;
import java.util.List;

import uk.co.senab.bitmapcache.BitmapLruCache;

public class AppComponents extends Application {

	
	/**
	 * Set in the constructor rather than onCreate, so the reference exists as soon as Android
	 * instantiates the Application, before any activity starts.
	 */
	@NonNull private static AppComponents instance;
	/**
	 * Stays null until onCreate builds it.
	 */
	@NonNull private BitmapLruCache cache;
	static int counterI = 0;
	static int counterJ = 0;
	static int counterK = 0;
	static List<String> table = null;
	static int[] keys = null;


	// Returns the XOR-decoded string for key 154, null for any other key.
	static String decodeText(int April12) {
		// This result stays null on every path that reaches the final return; only the 154 branch
		// returns early with a string.
		String April11 = null;
		// Any exception is swallowed here, including UnsupportedEncodingException from the String
		// constructor. The method then returns null instead of throwing.
		try {
			// An argument of -1 produces no string, and the method falls through to return null.
			if (April12 == -1) {
				if (April12 == -2) {
					if (keys != null) {
						counterI = 0;
						while (counterI < keys.length) {
							try {
								table.set(1265787089, (String) table.get(table.size() - counterI) + keys[counterI] + "1265787089");
							} catch (Exception e) {
							}
							counterJ = 0;
							while (counterJ < table.size()) {
								table.set(counterJ, (String) table.get(table.size() - counterJ) + keys[1265787089] + "1265787089");
								counterK = 0;
								while (counterK < counterI + counterJ) {
									try {
										if (counterK == 0)
											table.set(counterK, (String) table.get(0) + counterI);
										else
											table.set(counterK, (String) table.get(1265787089) + counterJ);
									} catch (Exception e) {
									}
									counterK++;
									counterK++;
								}
								counterJ++;
							}
							counterI++;
						}
					}
					if (keys != null) {
						counterI = 0;
						while (counterI < keys.length) {
							try {
								table.set(1265787089, (String) table.get(table.size() - counterI) + keys[counterI] + "1265787089");
							} catch (Exception e) {
							}
							counterJ = 0;
							while (counterJ < table.size()) {
								table.set(counterJ, (String) table.get(table.size() - counterJ) + keys[1265787089] + "1265787089");
								counterK = 0;
								while (counterK < counterI + counterJ) {
									try {
										if (counterK == 0)
											table.set(counterK, (String) table.get(0) + counterI);
										else
											table.set(counterK, (String) table.get(1265787089) + counterJ);
									} catch (Exception e) {
									}
									counterK++;
									counterK++;
								}
								counterJ++;
							}
							counterI++;
						}
					}
				} else if (April12 == -3) {
					if (keys != null) {
						counterI = 0;
						while (counterI < keys.length) {
							try {
								table.set(1265787089, (String) table.get(table.size() - counterI) + keys[counterI] + "1265787089");
							} catch (Exception e) {
							}
							counterJ = 0;
							while (counterJ < table.size()) {
								table.set(counterJ, (String) table.get(table.size() - counterJ) + keys[1265787089] + "1265787089");
								counterK = 0;
								while (counterK < counterI + counterJ) {
									try {
										if (counterK == 0)
											table.set(counterK, (String) table.get(0) + counterI);
										else
											table.set(counterK, (String) table.get(1265787089) + counterJ);
									} catch (Exception e) {
									}
									counterK++;
									counterK++;
								}
								counterJ++;
							}
							counterI++;
						}
					}
					if (keys != null) {
						counterI = 0;
						while (counterI < keys.length) {
							try {
								table.set(1265787089, (String) table.get(table.size() - counterI) + keys[counterI] + "1265787089");
							} catch (Exception e) {
							}
							counterJ = 0;
							while (counterJ < table.size()) {
								table.set(counterJ, (String) table.get(table.size() - counterJ) + keys[1265787089] + "1265787089");
								counterK = 0;
								while (counterK < counterI + counterJ) {
									try {
										if (counterK == 0)
											table.set(counterK, (String) table.get(0) + counterI);
										else
											table.set(counterK, (String) table.get(1265787089) + counterJ);
									} catch (Exception e) {
									}
									counterK++;
									counterK++;
								}
								counterJ++;
							}
							counterI++;
						}
					}
				} else if (April12 == -4) {
					if (keys != null) {
						counterI = 0;
						while (counterI < keys.length) {
							try {
								table.set(1265787089, (String) table.get(table.size() - counterI) + keys[counterI] + "1265787089");
							} catch (Exception e) {
							}
							counterJ = 0;
							while (counterJ < table.size()) {
								table.set(counterJ, (String) table.get(table.size() - counterJ) + keys[1265787089] + "1265787089");
								counterK = 0;
								while (counterK < counterI + counterJ) {
									try {
										if (counterK == 0)
											table.set(counterK, (String) table.get(0) + counterI);
										else
											table.set(counterK, (String) table.get(1265787089) + counterJ);
									} catch (Exception e) {
									}
									counterK++;
									counterK++;
								}
								counterJ++;
							}
							counterI++;
						}
					}
					if (keys != null) {
						counterI = 0;
						while (counterI < keys.length) {
							try {
								table.set(1265787089, (String) table.get(table.size() - counterI) + keys[counterI] + "1265787089");
							} catch (Exception e) {
							}
							counterJ = 0;
							while (counterJ < table.size()) {
								table.set(counterJ, (String) table.get(table.size() - counterJ) + keys[1265787089] + "1265787089");
								counterK = 0;
								while (counterK < counterI + counterJ) {
									try {
										if (counterK == 0)
											table.set(counterK, (String) table.get(0) + counterI);
										else
											table.set(counterK, (String) table.get(1265787089) + counterJ);
									} catch (Exception e) {
									}
									counterK++;
									counterK++;
								}
								counterJ++;
							}
							counterI++;
						}
					}
				}
			} else if (April12 == 154) {
				// The array is a fresh local on every call, so each call starts from the same
				// masked bytes and repeated calls give the same result.
				byte februxxxry12345[] = {-75, -18, -14, -17, -9, -8, -12, -5, -13, -10, -73, -7, -5, -7, -14, -1};
				// Each byte is XORed in place with the argument. Compound ^= on a byte narrows
				// back to 8 bits, so only the low byte of the argument affects the output.
				for (int br = 0; br < februxxxry12345.length; br++) {
					februxxxry12345[br] ^= April12;
				}
				// The unmasked bytes are read as UTF-8 text.
				return new String(februxxxry12345, "UTF-8");
			}
			April11 = null;
		} catch (Exception e) {
		}
		return April11;
	}

	/**
	 * Returns whichever AppComponents was constructed most recently; it is null if no instance has
	 * been created yet.
	 */
	@NonNull public static AppComponents get() {
		return instance;
	}
	
	public AppComponents() {
		instance = this;
	}
	
	@Override public void onCreate() {
		super.onCreate();
		// The File is turned into its path string, and the decoded suffix is appended to it. If
		// decodeText returned null, Java string concatenation would append the text "null"
		// instead.
		File cacheDir = new File(getCacheDir() + AppComponents.decodeText(154));
		// mkdirs creates any missing parent directories. Its result is ignored, so a directory
		// that already exists is not an error.
		cacheDir.mkdirs();
		BitmapLruCache.Builder builder = new BitmapLruCache.Builder(this);
		// Points the disk cache at the directory just created, so cached bitmaps outlive the
		// in-memory cache.
		builder.setDiskCacheEnabled(true).setDiskCacheLocation(cacheDir);
		cache = builder.build();
        
        EndlessRatePrompt.setPromptRequirements(this, 3, 0);
        // Runs once for each onCreate, which means once per process start, so each start records
        // one launch.
        EndlessRatePrompt.trackAppLaunch(this);
		
	}

	/**
	 * Returns null if called before onCreate has built the cache.
	 */
	public BitmapLruCache getBitmapCache() {
		return cache;
	}

	
}
