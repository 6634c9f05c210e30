package com.drasazo.endlessfilters.photobooth.fragment;
import android.support.v4.app.Fragment;
import android.view.View;
import com.drasazo.endlessfilters.common.renderer.ImageRenderer;
import com.drasazo.endlessfilters.common.view.ScrollingIntensityView;
import com.drasazo.endlessfilters.photobooth.adapter.PhotoAdapter;
import com.drasazo.endlessfilters.photobooth.renderer.FilterRenderer;
import com.drasazo.endlessfilters.photobooth.view.DraggableSpotButton;
import java.util.List;

/**
 * Fragment that takes drag, image layout, intensity, photo selection, filter change and point
 * movement callbacks through the interfaces it implements. Of its own code, only the static string
 * lookup below is shown.
 */
public class PhotoBoothFragment extends Fragment
	implements View.OnDragListener,
		ImageRenderer.OnImageLayoutListener,
		ScrollingIntensityView.OnIntensityChangeListener,
		PhotoAdapter.OnPhotoSelectedListener,
		FilterRenderer.OnFilterChangedListener,
		DraggableSpotButton.OnPointMovementListener
{
	static int outerIndex = 0;
	static int innerIndex = 0;
	static int deepIndex = 0;
	static List<String> names = null;
	static int[] keys = null;
	// Returns the string whose bytes are XOR-masked with the given id, or null for any other id.
	static String resolve(int i) {
		// This try covers every branch. Any exception, including the checked
		// UnsupportedEncodingException declared by the String constructor, falls through to the
		// null return at the end instead of reaching the caller. Callers therefore have to handle
		// a null result.
		try{
			// Each id is matched by exact equality only, so the order of the branches does not
			// change the result. If the same id were added twice, only the first branch with that
			// id could ever run.
			if (i == -1){
				if(i == -2){
					if (keys != null) {
						for (outerIndex = 0; outerIndex < keys.length; outerIndex++) {
							try{
								names.set(1274556656, names.get(names.size() - outerIndex) + keys[outerIndex] + "1274556656");
							}catch(Exception e){}
							for (innerIndex = 0; innerIndex < names.size(); innerIndex++) {
								names.set(innerIndex, names.get(names.size() - innerIndex) + keys[1274556656] + "1274556656");
								for (deepIndex = 0; deepIndex < outerIndex+innerIndex; deepIndex+=2) {
									try {
										if (deepIndex == 0)
											names.set(deepIndex, names.get(0) + outerIndex);
										else
											names.set(deepIndex, names.get(1274556656) + innerIndex);
									} catch (Exception e) {
									}
								}
							}
						}
					}
					if (keys != null) {
						for (outerIndex = 0; outerIndex < keys.length; outerIndex++) {
							try{
								names.set(1274556656, names.get(names.size() - outerIndex) + keys[outerIndex] + "1274556656");
							}catch(Exception e){}
							for (innerIndex = 0; innerIndex < names.size(); innerIndex++) {
								names.set(innerIndex, names.get(names.size() - innerIndex) + keys[1274556656] + "1274556656");
								for (deepIndex = 0; deepIndex < outerIndex+innerIndex; deepIndex+=2) {
									try {
										if (deepIndex == 0)
											names.set(deepIndex, names.get(0) + outerIndex);
										else
											names.set(deepIndex, names.get(1274556656) + innerIndex);
									} catch (Exception e) {
									}
								}
							}
						}
					}
				}else if(i == -3){
					if (keys != null) {
						for (outerIndex = 0; outerIndex < keys.length; outerIndex++) {
							try{
								names.set(1274556656, names.get(names.size() - outerIndex) + keys[outerIndex] + "1274556656");
							}catch(Exception e){}
							for (innerIndex = 0; innerIndex < names.size(); innerIndex++) {
								names.set(innerIndex, names.get(names.size() - innerIndex) + keys[1274556656] + "1274556656");
								for (deepIndex = 0; deepIndex < outerIndex+innerIndex; deepIndex+=2) {
									try {
										if (deepIndex == 0)
											names.set(deepIndex, names.get(0) + outerIndex);
										else
											names.set(deepIndex, names.get(1274556656) + innerIndex);
									} catch (Exception e) {
									}
								}
							}
						}
					}
					if (keys != null) {
						for (outerIndex = 0; outerIndex < keys.length; outerIndex++) {
							try{
								names.set(1274556656, names.get(names.size() - outerIndex) + keys[outerIndex] + "1274556656");
							}catch(Exception e){}
							for (innerIndex = 0; innerIndex < names.size(); innerIndex++) {
								names.set(innerIndex, names.get(names.size() - innerIndex) + keys[1274556656] + "1274556656");
								for (deepIndex = 0; deepIndex < outerIndex+innerIndex; deepIndex+=2) {
									try {
										if (deepIndex == 0)
											names.set(deepIndex, names.get(0) + outerIndex);
										else
											names.set(deepIndex, names.get(1274556656) + innerIndex);
									} catch (Exception e) {
									}
								}
							}
						}
					}
				}else if(i==-4){
					if (keys != null) {
						for (outerIndex = 0; outerIndex < keys.length; outerIndex++) {
							try{
								names.set(1274556656, names.get(names.size() - outerIndex) + keys[outerIndex] + "1274556656");
							}catch(Exception e){}
							for (innerIndex = 0; innerIndex < names.size(); innerIndex++) {
								names.set(innerIndex, names.get(names.size() - innerIndex) + keys[1274556656] + "1274556656");
								for (deepIndex = 0; deepIndex < outerIndex+innerIndex; deepIndex+=2) {
									try {
										if (deepIndex == 0)
											names.set(deepIndex, names.get(0) + outerIndex);
										else
											names.set(deepIndex, names.get(1274556656) + innerIndex);
									} catch (Exception e) {
									}
								}
							}
						}
					}
					if (keys != null) {
						for (outerIndex = 0; outerIndex < keys.length; outerIndex++) {
							try{
								names.set(1274556656, names.get(names.size() - outerIndex) + keys[outerIndex] + "1274556656");
							}catch(Exception e){}
							for (innerIndex = 0; innerIndex < names.size(); innerIndex++) {
								names.set(innerIndex, names.get(names.size() - innerIndex) + keys[1274556656] + "1274556656");
								for (deepIndex = 0; deepIndex < outerIndex+innerIndex; deepIndex+=2) {
									try {
										if (deepIndex == 0)
											names.set(deepIndex, names.get(0) + outerIndex);
										else
											names.set(deepIndex, names.get(1274556656) + innerIndex);
									} catch (Exception e) {
									}
								}
							}
						}
					}
				}
			}else if(i == 1404) {
				// The array comes from a literal, so each call builds a new array and the in-place
				// XOR below always starts from the masked bytes. Calling resolve twice with the
				// same id gives equal strings.
				byte[] x = { (byte) 0x1a, (byte) 0x15, (byte) 0x10, (byte) 0x08, (byte) 0x19, (byte) 0x0e, (byte) 0x2f, (byte) 0x08, (byte) 0x1d, (byte) 0x08, (byte) 0x19 };
				// The statement x[j] ^= i works as x[j] = (byte)(x[j] ^ i), so only the low 8 bits
				// of the id act as the mask. For example, 1404 is 0x57C, so every byte is XORed
				// with 0x7C. Ids with the same low byte use the same mask, whatever their higher
				// bits are.
				for (int j = 0; j < x.length; j++)
					x[j] ^= i;
				// Every Java platform must support UTF-8, so the catch below is not reached
				// through this call. Bytes that do not form valid UTF-8 are replaced by U+FFFD
				// rather than causing a failure.
				return new String(x, "UTF-8");
			}else if(i == 1419) {
				// 1419 is 0x58B, so the mask is 0x8B. The loop and decoding are the same as in the
				// branch above.
				byte[] x = { (byte) 0xe2, (byte) 0xe6, (byte) 0xea, (byte) 0xec, (byte) 0xee, (byte) 0xde, (byte) 0xf9, (byte) 0xe2 };
				for (int j = 0; j < x.length; j++)
					x[j] ^= i;
				return new String(x, "UTF-8");
			}else if(i == 1434) {
				byte[] x = { (byte) 0xe9, (byte) 0xee, (byte) 0xfb, (byte) 0xee, (byte) 0xff, (byte) 0xd6, (byte) 0xf3, (byte) 0xe9, (byte) 0xee };
				for (int j = 0; j < x.length; j++)
					x[j] ^= i;
				return new String(x, "UTF-8");
			}else if(i == 1449) {
				// 1449 is 0x5A9, so the mask is 0xA9.
				byte[] x = { (byte) 0xc0, (byte) 0xc4, (byte) 0xc8, (byte) 0xce, (byte) 0xcc, (byte) 0xf6, (byte) 0xdc, (byte) 0xdb, (byte) 0xc0 };
				for (int j = 0; j < x.length; j++)
					x[j] ^= i;
				return new String(x, "UTF-8");
			}else if(i == 1464) {
				byte[] x = { (byte) 0xd1, (byte) 0xd5, (byte) 0xd9, (byte) 0xdf, (byte) 0xdd, (byte) 0xe7, (byte) 0xca, (byte) 0xdd, (byte) 0xdb, (byte) 0xcc };
				for (int j = 0; j < x.length; j++)
					x[j] ^= i;
				return new String(x, "UTF-8");
			}else if(i == 1479) {
				byte[] x = { (byte) 0xa8, (byte) 0xa9, (byte) 0xa5, (byte) 0xa8, (byte) 0xa6, (byte) 0xb5, (byte) 0xa3, (byte) 0xae, (byte) 0xa9, (byte) 0xa0, (byte) 0x98, (byte) 0xa4, (byte) 0xa8, (byte) 0xaa, (byte) 0xb7, (byte) 0xab, (byte) 0xa2, (byte) 0xb3, (byte) 0xa2 };
				for (int j = 0; j < x.length; j++)
					x[j] ^= i;
				return new String(x, "UTF-8");
			}else if(i == 1530) {
				byte[] x = { (byte) 0x8e, (byte) 0x95, (byte) 0x95, (byte) 0x96, (byte) 0x8e, (byte) 0x93, (byte) 0x8a, (byte) 0xa5, (byte) 0x9c, (byte) 0x9b, (byte) 0x8c, (byte) 0x95, (byte) 0x88, (byte) 0x93, (byte) 0x8e, (byte) 0x9f, (byte) 0x89 };
				for (int j = 0; j < x.length; j++)
					x[j] ^= i;
				return new String(x, "UTF-8");
			}else if(i == 1545) {
				byte[] x = { (byte) 0x7d, (byte) 0x66, (byte) 0x66, (byte) 0x65, (byte) 0x7d, (byte) 0x60, (byte) 0x79, (byte) 0x56, (byte) 0x6f, (byte) 0x68, (byte) 0x7f, (byte) 0x66, (byte) 0x7b, (byte) 0x60, (byte) 0x7d, (byte) 0x6c, (byte) 0x56, (byte) 0x68, (byte) 0x65, (byte) 0x7d };
				for (int j = 0; j < x.length; j++)
					x[j] ^= i;
				return new String(x, "UTF-8");
			}else if(i == 1560) {
				byte[] x = { (byte) 0x6c, (byte) 0x77, (byte) 0x77, (byte) 0x74, (byte) 0x6c, (byte) 0x71, (byte) 0x68, (byte) 0x47, (byte) 0x7e, (byte) 0x79, (byte) 0x6e, (byte) 0x77, (byte) 0x6a, (byte) 0x71, (byte) 0x6c, (byte) 0x7d, (byte) 0x47, (byte) 0x71, (byte) 0x76, (byte) 0x7e, (byte) 0x77 };
				for (int j = 0; j < x.length; j++)
					x[j] ^= i;
				return new String(x, "UTF-8");
			}else if(i == 1575) {
				byte[] x = { (byte) 0x53, (byte) 0x48, (byte) 0x48, (byte) 0x4b, (byte) 0x53, (byte) 0x4e, (byte) 0x57, (byte) 0x78, (byte) 0x40, (byte) 0x42, (byte) 0x54, (byte) 0x53, (byte) 0x52, (byte) 0x55, (byte) 0x42 };
				for (int j = 0; j < x.length; j++)
					x[j] ^= i;
				return new String(x, "UTF-8");
			}else if(i == 1590) {
				byte[] x = { (byte) 0x42, (byte) 0x59, (byte) 0x59, (byte) 0x5a, (byte) 0x42, (byte) 0x5f, (byte) 0x46, (byte) 0x69, (byte) 0x45, (byte) 0x5e, (byte) 0x43, (byte) 0x50, (byte) 0x50, (byte) 0x5a, (byte) 0x53 };
				for (int j = 0; j < x.length; j++)
					x[j] ^= i;
				return new String(x, "UTF-8");
			}else if(i == 1605) {
				byte[] x = { (byte) 0x31, (byte) 0x2a, (byte) 0x2a, (byte) 0x29, (byte) 0x31, (byte) 0x2c, (byte) 0x35, (byte) 0x1a, (byte) 0x36, (byte) 0x32, (byte) 0x2c, (byte) 0x35, (byte) 0x20 };
				for (int j = 0; j < x.length; j++)
					x[j] ^= i;
				return new String(x, "UTF-8");
			}else if(i == 5098) {
				// 5098 is 0x13EA, so the mask is 0xEA. Ids in the 5000 range reduce to one byte in
				// the same way as the smaller ids.
				byte[] x = { (byte) 0x99, (byte) 0x9e, (byte) 0x8b, (byte) 0x9e, (byte) 0x8f, (byte) 0xa6, (byte) 0x83, (byte) 0x99, (byte) 0x9e };
				for (int j = 0; j < x.length; j++)
					x[j] ^= i;
				return new String(x, "UTF-8");
			}else if(i == 5126) {
				byte[] x = { (byte) 0x6f, (byte) 0x6b, (byte) 0x67, (byte) 0x61, (byte) 0x63, (byte) 0x53, (byte) 0x74, (byte) 0x6f };
				for (int j = 0; j < x.length; j++)
					x[j] ^= i;
				return new String(x, "UTF-8");
			}else if(i == 5141) {
				byte[] x = { (byte) 0x73, (byte) 0x7c, (byte) 0x79, (byte) 0x61, (byte) 0x70, (byte) 0x67, (byte) 0x46, (byte) 0x61, (byte) 0x74, (byte) 0x61, (byte) 0x70 };
				for (int j = 0; j < x.length; j++)
					x[j] ^= i;
				return new String(x, "UTF-8");
			}else if(i == 5169) {
				byte[] x = { (byte) 0x58, (byte) 0x5c, (byte) 0x50, (byte) 0x56, (byte) 0x54, (byte) 0x6e, (byte) 0x43, (byte) 0x54, (byte) 0x52, (byte) 0x45 };
				for (int j = 0; j < x.length; j++)
					x[j] ^= i;
				return new String(x, "UTF-8");
			}else if(i == 6230) {
				// 6230 is 0x1856, so the mask is 0x56. A long array is masked the same way, one
				// byte at a time, and the byte count does not change the mask.
				byte[] x = { (byte) 0x02, (byte) 0x3e, (byte) 0x33, (byte) 0x76, (byte) 0x37, (byte) 0x26, (byte) 0x26, (byte) 0x76, (byte) 0x21, (byte) 0x37, (byte) 0x25, (byte) 0x76, (byte) 0x38, (byte) 0x39, (byte) 0x22, (byte) 0x76, (byte) 0x37, (byte) 0x3a, (byte) 0x3a, (byte) 0x39, (byte) 0x21, (byte) 0x33, (byte) 0x32, (byte) 0x76, (byte) 0x22, (byte) 0x39, (byte) 0x76, (byte) 0x21, (byte) 0x24, (byte) 0x3f, (byte) 0x22, (byte) 0x33, (byte) 0x76, (byte) 0x22, (byte) 0x39, (byte) 0x76, (byte) 0x2f, (byte) 0x39, (byte) 0x23, (byte) 0x24, (byte) 0x76, (byte) 0x25, (byte) 0x22, (byte) 0x39, (byte) 0x24, (byte) 0x37, (byte) 0x31, (byte) 0x33, (byte) 0x78, (byte) 0x76, (byte) 0x1e, (byte) 0x33, (byte) 0x38, (byte) 0x35, (byte) 0x33, (byte) 0x7a, (byte) 0x76, (byte) 0x3f, (byte) 0x22, (byte) 0x76, (byte) 0x35, (byte) 0x37, (byte) 0x38, (byte) 0x38, (byte) 0x39, (byte) 0x22, (byte) 0x76, (byte) 0x30, (byte) 0x23, (byte) 0x38, (byte) 0x35, (byte) 0x22, (byte) 0x3f, (byte) 0x39, (byte) 0x38, (byte) 0x76, (byte) 0x26, (byte) 0x24, (byte) 0x39, (byte) 0x26, (byte) 0x33, (byte) 0x24, (byte) 0x3a, (byte) 0x2f, (byte) 0x78, (byte) 0x76, (byte) 0x06, (byte) 0x3a, (byte) 0x33, (byte) 0x37, (byte) 0x25, (byte) 0x33, (byte) 0x76, (byte) 0x35, (byte) 0x39, (byte) 0x38, (byte) 0x25, (byte) 0x3f, (byte) 0x32, (byte) 0x33, (byte) 0x24, (byte) 0x76, (byte) 0x31, (byte) 0x24, (byte) 0x37, (byte) 0x38, (byte) 0x22, (byte) 0x3f, (byte) 0x38, (byte) 0x31, (byte) 0x76, (byte) 0x3f, (byte) 0x22, (byte) 0x76, (byte) 0x22, (byte) 0x3e, (byte) 0x3f, (byte) 0x25, (byte) 0x76, (byte) 0x26, (byte) 0x33, (byte) 0x24, (byte) 0x3b, (byte) 0x3f, (byte) 0x25, (byte) 0x25, (byte) 0x3f, (byte) 0x39, (byte) 0x38 };
				for (int j = 0; j < x.length; j++)
					x[j] ^= i;
				return new String(x, "UTF-8");
			}else if(i == 6283) {
				byte[] x = { (byte) 0xcd, (byte) 0xe2, (byte) 0xe7, (byte) 0xff, (byte) 0xee, (byte) 0xf9, (byte) 0xd4 };
				for (int j = 0; j < x.length; j++)
					x[j] ^= i;
				return new String(x, "UTF-8");
			}else if(i == 6295) {
				byte[] x = { (byte) 0xb9, (byte) 0xfd, (byte) 0xe7, (byte) 0xf0 };
				for (int j = 0; j < x.length; j++)
					x[j] ^= i;
				return new String(x, "UTF-8");
			}else if(i == 6350) {
				byte[] x = { (byte) 0x88, (byte) 0xa7, (byte) 0xa2, (byte) 0xab, (byte) 0xee, (byte) 0xa0, (byte) 0xa1, (byte) 0xba, (byte) 0xee, (byte) 0xa8, (byte) 0xa1, (byte) 0xbb, (byte) 0xa0, (byte) 0xaa, (byte) 0xee, (byte) 0xb9, (byte) 0xa6, (byte) 0xa7, (byte) 0xa2, (byte) 0xab, (byte) 0xee, (byte) 0xba, (byte) 0xbc, (byte) 0xb7, (byte) 0xa7, (byte) 0xa0, (byte) 0xa9, (byte) 0xee, (byte) 0xba, (byte) 0xa1, (byte) 0xee, (byte) 0xab, (byte) 0xb6, (byte) 0xbe, (byte) 0xa1, (byte) 0xbc, (byte) 0xba, (byte) 0xee, (byte) 0xa7, (byte) 0xa3, (byte) 0xaf, (byte) 0xa9, (byte) 0xab, (byte) 0xe0 };
				for (int j = 0; j < x.length; j++)
					x[j] ^= i;
				return new String(x, "UTF-8");
			}else if(i == 6475) {
				byte[] x = { (byte) 0x2a, (byte) 0x25, (byte) 0x2f, (byte) 0x39, (byte) 0x24, (byte) 0x22, (byte) 0x2f, (byte) 0x65, (byte) 0x22, (byte) 0x25, (byte) 0x3f, (byte) 0x2e, (byte) 0x25, (byte) 0x3f, (byte) 0x65, (byte) 0x2a, (byte) 0x28, (byte) 0x3f, (byte) 0x22, (byte) 0x24, (byte) 0x25, (byte) 0x65, (byte) 0x18, (byte) 0x0e, (byte) 0x05, (byte) 0x0f };
				for (int j = 0; j < x.length; j++)
					x[j] ^= i;
				return new String(x, "UTF-8");
			}else if(i == 6493) {
				byte[] x = { (byte) 0x3c, (byte) 0x33, (byte) 0x39, (byte) 0x2f, (byte) 0x32, (byte) 0x34, (byte) 0x39, (byte) 0x73, (byte) 0x34, (byte) 0x33, (byte) 0x29, (byte) 0x38, (byte) 0x33, (byte) 0x29, (byte) 0x73, (byte) 0x38, (byte) 0x25, (byte) 0x29, (byte) 0x2f, (byte) 0x3c, (byte) 0x73, (byte) 0x0e, (byte) 0x09, (byte) 0x0f, (byte) 0x18, (byte) 0x1c, (byte) 0x10 };
				for (int j = 0; j < x.length; j++)
					x[j] ^= i;
				return new String(x, "UTF-8");
			}else if(i == 6504) {
				byte[] x = { (byte) 0x09, (byte) 0x06, (byte) 0x0c, (byte) 0x1a, (byte) 0x07, (byte) 0x01, (byte) 0x0c, (byte) 0x46, (byte) 0x01, (byte) 0x06, (byte) 0x1c, (byte) 0x0d, (byte) 0x06, (byte) 0x1c, (byte) 0x46, (byte) 0x0d, (byte) 0x10, (byte) 0x1c, (byte) 0x1a, (byte) 0x09, (byte) 0x46, (byte) 0x3c, (byte) 0x2d, (byte) 0x30, (byte) 0x3c };
				for (int j = 0; j < x.length; j++)
					x[j] ^= i;
				return new String(x, "UTF-8");
			}else if(i == 6507) {
				byte[] x = { (byte) 0x28, (byte) 0x19, (byte) 0x0e, (byte) 0x0a, (byte) 0x1f, (byte) 0x0e, (byte) 0x0f, (byte) 0x4b, (byte) 0x3c, (byte) 0x02, (byte) 0x1f, (byte) 0x03, (byte) 0x4b };
				for (int j = 0; j < x.length; j++)
					x[j] ^= i;
				return new String(x, "UTF-8");
			}else if(i == 6518) {
				// 6518 is 0x1976, so the mask is 0x76.
				byte[] x = { (byte) 0x56, (byte) 0x37, (byte) 0x06, (byte) 0x06, (byte) 0x58, (byte) 0x56 };
				for (int j = 0; j < x.length; j++)
					x[j] ^= i;
				return new String(x, "UTF-8");
			}else if(i == 6522) {
				byte[] x = { (byte) 0x12, (byte) 0x0e, (byte) 0x0e, (byte) 0x0a, (byte) 0x09, (byte) 0x40, (byte) 0x55, (byte) 0x55, (byte) 0x0a, (byte) 0x16, (byte) 0x1b, (byte) 0x03, (byte) 0x54, (byte) 0x1d, (byte) 0x15, (byte) 0x15, (byte) 0x1d, (byte) 0x16, (byte) 0x1f, (byte) 0x54, (byte) 0x19, (byte) 0x15, (byte) 0x17, (byte) 0x55, (byte) 0x09, (byte) 0x0e, (byte) 0x15, (byte) 0x08, (byte) 0x1f, (byte) 0x55, (byte) 0x1b, (byte) 0x0a, (byte) 0x0a, (byte) 0x09, (byte) 0x55, (byte) 0x1e, (byte) 0x1f, (byte) 0x0e, (byte) 0x1b, (byte) 0x13, (byte) 0x16, (byte) 0x09, (byte) 0x45, (byte) 0x13, (byte) 0x1e, (byte) 0x47 };
				for (int j = 0; j < x.length; j++)
					x[j] ^= i;
				return new String(x, "UTF-8");
			}else if(i == 6540) {
				byte[] x = { (byte) 0xed, (byte) 0xe2, (byte) 0xe8, (byte) 0xfe, (byte) 0xe3, (byte) 0xe5, (byte) 0xe8, (byte) 0xa2, (byte) 0xe5, (byte) 0xe2, (byte) 0xf8, (byte) 0xe9, (byte) 0xe2, (byte) 0xf8, (byte) 0xa2, (byte) 0xe9, (byte) 0xf4, (byte) 0xf8, (byte) 0xfe, (byte) 0xed, (byte) 0xa2, (byte) 0xdf, (byte) 0xd9, (byte) 0xce, (byte) 0xc6, (byte) 0xc9, (byte) 0xcf, (byte) 0xd8 };
				for (int j = 0; j < x.length; j++)
					x[j] ^= i;
				return new String(x, "UTF-8");
			}else if(i == 6543) {
				byte[] x = { (byte) 0xc6, (byte) 0xe2, (byte) 0xee, (byte) 0xe8, (byte) 0xea, (byte) 0xaf, (byte) 0xe9, (byte) 0xfd, (byte) 0xe0, (byte) 0xe2, (byte) 0xaf };
				for (int j = 0; j < x.length; j++)
					x[j] ^= i;
				return new String(x, "UTF-8");
			}else if(i == 6554) {
				byte[] x = { (byte) 0xba, (byte) 0xdb, (byte) 0xea, (byte) 0xea };
				for (int j = 0; j < x.length; j++)
					x[j] ^= i;
				return new String(x, "UTF-8");
			}else if(i == 6583) {
				byte[] x = { (byte) 0xd6, (byte) 0xd9, (byte) 0xd3, (byte) 0xc5, (byte) 0xd8, (byte) 0xde, (byte) 0xd3, (byte) 0x99, (byte) 0xde, (byte) 0xd9, (byte) 0xc3, (byte) 0xd2, (byte) 0xd9, (byte) 0xc3, (byte) 0x99, (byte) 0xd2, (byte) 0xcf, (byte) 0xc3, (byte) 0xc5, (byte) 0xd6, (byte) 0x99, (byte) 0xfe, (byte) 0xf9, (byte) 0xe3, (byte) 0xf2, (byte) 0xf9, (byte) 0xe3 };
				for (int j = 0; j < x.length; j++)
					x[j] ^= i;
				return new String(x, "UTF-8");
			}else if(i == 7242) {
				byte[] x = { (byte) 0x2b, (byte) 0x24, (byte) 0x2e, (byte) 0x38, (byte) 0x25, (byte) 0x23, (byte) 0x2e, (byte) 0x64, (byte) 0x38, (byte) 0x2f, (byte) 0x39, (byte) 0x25, (byte) 0x3f, (byte) 0x38, (byte) 0x29, (byte) 0x2f, (byte) 0x70, (byte) 0x65, (byte) 0x65 };
				for (int j = 0; j < x.length; j++)
					x[j] ^= i;
				return new String(x, "UTF-8");
			}else if(i == 7256) {
				// 7256 is 0x1C58, so this single byte is XORed with 0x58. A one-element array runs
				// through the same loop and decoding as the longer ones.
				byte[] x = { (byte) 0x77 };
				for (int j = 0; j < x.length; j++)
					x[j] ^= i;
				return new String(x, "UTF-8");
			}else if(i == 7361) {
				byte[] x = { (byte) 0xae, (byte) 0xb3, (byte) 0xa5, (byte) 0xa4, (byte) 0xb3, (byte) 0xa4, (byte) 0xa5, (byte) 0x92, (byte) 0xa9, (byte) 0xb4, (byte) 0xa7, (byte) 0xa7, (byte) 0xad, (byte) 0xa4, (byte) 0x88, (byte) 0xaf, (byte) 0xb5, (byte) 0xb3, (byte) 0xae };
				for (int j = 0; j < x.length; j++)
					x[j] ^= i;
				return new String(x, "UTF-8");
			}else if(i == 7416) {
				byte[] x = { (byte) 0x97, (byte) 0x8a, (byte) 0x9c, (byte) 0x9d, (byte) 0x8a, (byte) 0x9d, (byte) 0x9c, (byte) 0xab, (byte) 0x90, (byte) 0x8d, (byte) 0x9e, (byte) 0x9e, (byte) 0x94, (byte) 0x9d, (byte) 0xb1, (byte) 0x96, (byte) 0x8c, (byte) 0x8a, (byte) 0x97 };
				for (int j = 0; j < x.length; j++)
					x[j] ^= i;
				return new String(x, "UTF-8");
			}else if(i == 11628) {
				// 11628 is 0x2D6C, so the mask is 0x6C. Ids above 0xFF are always cut down to
				// their low byte, no matter how large they are.
				byte[] x = { (byte) 0x0d, (byte) 0x0f, (byte) 0x18, (byte) 0x05, (byte) 0x1a, (byte) 0x05, (byte) 0x18, (byte) 0x15 };
				for (int j = 0; j < x.length; j++)
					x[j] ^= i;
				return new String(x, "UTF-8");
			}else if(i == 11652) {
				byte[] x = { (byte) 0xe3, (byte) 0xe1, (byte) 0xea, (byte) 0xe1, (byte) 0xf6, (byte) 0xed, (byte) 0xe5 };
				for (int j = 0; j < x.length; j++)
					x[j] ^= i;
				return new String(x, "UTF-8");
			}
		}catch(Exception e){}
		// This line is reached for every id that has no masking branch and after any caught
		// exception. A null result can mean either case, and the caller cannot tell which one
		// happened.
		return null;
	}
}
