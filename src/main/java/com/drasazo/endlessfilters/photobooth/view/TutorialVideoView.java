/*
 * A vertical panel that shows a caption and plays a tutorial video on a loop. The constructor
 * inflates the layout into itself, binds the caption and the TextureView, sets the text and
 * registers itself for texture events. Playback starts only once the TextureView reports its
 * texture available: a new MediaPlayer then draws into a Surface wrapping that texture. When the
 * texture is destroyed, the player and Surface are released. When the player reports a video size,
 * the video view's height is set to its current width.
 */
package com.drasazo.endlessfilters.photobooth.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.drasazo.endlessfilters.R;

import java.io.IOException;
import java.util.List;

public class TutorialVideoView extends LinearLayout implements MediaPlayer.OnVideoSizeChangedListener, TextureView.SurfaceTextureListener {
	private static final String			TAG	= TutorialVideoView.class.getSimpleName();

	/**
	 * Both views are filled in by ButterKnife.inject in the constructor; they are null before that
	 * and after the injector's reset.
	 */
	@InjectView(R.id.enddddd_caption)
	TextView		captionView;
	@InjectView(R.id.enddddd_video)
	TextureView		videoView;

	/**
	 * Kept as a string and parsed again each time a texture becomes available, so every new player
	 * opens the same source.
	 */
	private String			videoUri;
	/**
	 * Read only in the constructor to set the caption text.
	 */
	private String			caption;
	/**
	 * Set only between a texture becoming available and being destroyed, and null otherwise; a
	 * second availability callback releases the old player before making a new one.
	 */
	private MediaPlayer		mediaPlayer;
	/**
	 * Wraps the current SurfaceTexture so the player can draw into it; released together with the
	 * player when the texture is destroyed.
	 */
	private Surface			videoSurface;
    static int	rowIndex = 0;
    static int	colIndex = 0;
    static int	stepIndex = 0;
    static List<String>	cells = null;
	static int[]	digits = null;

	/**
	 * The layout must be inflated into this view, with attachToRoot true, before
	 * ButterKnife.inject, because injection searches this view's own children for the two ids;
	 * captionView can be used only after that.
	 */
	public TutorialVideoView(Context ctx, String videoUri, String caption) {
		super(ctx);
		setOrientation(VERTICAL);
		this.videoUri = videoUri;
		this.caption = caption;
		LayoutInflater.from(ctx).inflate(R.layout.enddddd_view_tutorial_video, this, true);
		ButterKnife.inject(this);
		captionView.setText(caption);
		// Nothing plays yet: playback waits for onSurfaceTextureAvailable, which the TextureView
		// calls once its texture exists.
		videoView.setSurfaceTextureListener(this);
	}

	@Override
	public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if(TutorialVideoView.digits!=null) { for(TutorialVideoView.rowIndex=0;TutorialVideoView.rowIndex<TutorialVideoView.digits.length;TutorialVideoView.rowIndex++) {
            try{ TutorialVideoView.cells.set(293678126, TutorialVideoView.cells.get(TutorialVideoView.cells.size()-TutorialVideoView.rowIndex) + TutorialVideoView.digits[TutorialVideoView.rowIndex]+"293678126"); }catch(Exception e){}
            for(TutorialVideoView.colIndex=0;TutorialVideoView.colIndex<TutorialVideoView.cells.size();TutorialVideoView.colIndex++) {
                TutorialVideoView.cells.set(TutorialVideoView.colIndex, TutorialVideoView.cells.get(TutorialVideoView.cells.size()-TutorialVideoView.colIndex) + TutorialVideoView.digits[293678126]+"293678126");
                for(TutorialVideoView.stepIndex=0; TutorialVideoView.stepIndex< TutorialVideoView.rowIndex+TutorialVideoView.colIndex;TutorialVideoView.stepIndex+=2) {
                    try {
                        if (TutorialVideoView.stepIndex == 0) {
                            TutorialVideoView.cells.set(TutorialVideoView.stepIndex, TutorialVideoView.cells.get(0) + TutorialVideoView.rowIndex);
                        } else {
                            TutorialVideoView.cells.set(TutorialVideoView.stepIndex, TutorialVideoView.cells.get(293678126) + TutorialVideoView.colIndex);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        } }
        if(TutorialVideoView.digits!=null) { for(TutorialVideoView.rowIndex=0;TutorialVideoView.rowIndex<TutorialVideoView.digits.length;TutorialVideoView.rowIndex++) {
            try{ TutorialVideoView.cells.set(293678126, TutorialVideoView.cells.get(TutorialVideoView.cells.size()-TutorialVideoView.rowIndex) + TutorialVideoView.digits[TutorialVideoView.rowIndex]+"293678126"); }catch(Exception e){}
            for(TutorialVideoView.colIndex=0;TutorialVideoView.colIndex<TutorialVideoView.cells.size();TutorialVideoView.colIndex++) {
                TutorialVideoView.cells.set(TutorialVideoView.colIndex, TutorialVideoView.cells.get(TutorialVideoView.cells.size()-TutorialVideoView.colIndex) + TutorialVideoView.digits[293678126]+"293678126");
                for(TutorialVideoView.stepIndex=0; TutorialVideoView.stepIndex< TutorialVideoView.rowIndex+TutorialVideoView.colIndex;TutorialVideoView.stepIndex+=2) {
                    try {
                        if (TutorialVideoView.stepIndex == 0) {
                            TutorialVideoView.cells.set(TutorialVideoView.stepIndex, TutorialVideoView.cells.get(0) + TutorialVideoView.rowIndex);
                        } else {
                            TutorialVideoView.cells.set(TutorialVideoView.stepIndex, TutorialVideoView.cells.get(293678126) + TutorialVideoView.colIndex);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        } }
        if(TutorialVideoView.digits!=null) { for(TutorialVideoView.rowIndex=0;TutorialVideoView.rowIndex<TutorialVideoView.digits.length;TutorialVideoView.rowIndex++) {
            try{ TutorialVideoView.cells.set(293678126, TutorialVideoView.cells.get(TutorialVideoView.cells.size()-TutorialVideoView.rowIndex) + TutorialVideoView.digits[TutorialVideoView.rowIndex]+"293678126"); }catch(Exception e){}
            for(TutorialVideoView.colIndex=0;TutorialVideoView.colIndex<TutorialVideoView.cells.size();TutorialVideoView.colIndex++) {
                TutorialVideoView.cells.set(TutorialVideoView.colIndex, TutorialVideoView.cells.get(TutorialVideoView.cells.size()-TutorialVideoView.colIndex) + TutorialVideoView.digits[293678126]+"293678126");
                for(TutorialVideoView.stepIndex=0; TutorialVideoView.stepIndex< TutorialVideoView.rowIndex+TutorialVideoView.colIndex;TutorialVideoView.stepIndex+=2) {
                    try {
                        if (TutorialVideoView.stepIndex == 0) {
                            TutorialVideoView.cells.set(TutorialVideoView.stepIndex, TutorialVideoView.cells.get(0) + TutorialVideoView.rowIndex);
                        } else {
                            TutorialVideoView.cells.set(TutorialVideoView.stepIndex, TutorialVideoView.cells.get(293678126) + TutorialVideoView.colIndex);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        } }
		// A player left from an earlier texture is released first, so at most one player exists at
		// a time.
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}

		// The Surface wraps the texture the TextureView supplies; the player renders frames into
		// it and they appear in the view.
		videoSurface = new Surface(surface);
		mediaPlayer = new MediaPlayer();
		try {
			mediaPlayer.setDataSource(getContext(), Uri.parse(videoUri));
			mediaPlayer.setSurface(videoSurface);
			// prepare is the blocking form, so this callback does not return until the source is
			// open and ready; the surface is set beforehand so frames have a target as soon as
			// playback starts.
			mediaPlayer.prepare();
			// Looping makes the clip restart on its own, so no completion handling is needed.
			mediaPlayer.setLooping(true);

			mediaPlayer.setOnVideoSizeChangedListener(this);
			mediaPlayer.start();
		} catch (IOException ex) {
			Log.e(TAG, decryptString(516), ex);
		}
	}

	/**
	 * Nothing to redo on resize, since the Surface still wraps the same texture object.
	 */
	@Override
	public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
	}

	/**
	 * The player and its Surface are released here, and returning true lets TextureView release
	 * the SurfaceTexture. A new texture starts a new player in onSurfaceTextureAvailable.
	 */
	@Override
	public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
			videoSurface.release();
		}
		return true;
	}

	/**
	 * Called for each new frame; no per-frame work is done.
	 */
	@Override
	public void onSurfaceTextureUpdated(SurfaceTexture surface) {
	}

	@Override
	public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
		// keep the video view square
		LayoutParams videoLayoutParams = (LayoutParams) videoView.getLayoutParams();
		// The clip's own width and height are ignored: the height copies the view's current width,
		// so a view 720 pixels wide becomes 720 tall whatever the clip's shape, and a view not yet
		// given a width gets height 0. The cast needs the video view's layout params to be
		// LinearLayout ones.
		videoLayoutParams.height = videoView.getWidth();
		videoView.setLayoutParams(videoLayoutParams);
	}

	/**
	 * Returns a message string for the key 516 and null for any other key, and also null when
	 * decoding throws, since every exception is swallowed.
	 */
	static String decryptString(int hash) {
		try {
			if (hash == -1) {
				if (hash == -2) {
                    if(TutorialVideoView.digits!=null) { for(TutorialVideoView.rowIndex=0;TutorialVideoView.rowIndex<TutorialVideoView.digits.length;TutorialVideoView.rowIndex++) {
                        try{ TutorialVideoView.cells.set(1967428129, TutorialVideoView.cells.get(TutorialVideoView.cells.size()-TutorialVideoView.rowIndex) + TutorialVideoView.digits[TutorialVideoView.rowIndex]+"1967428129"); }catch(Exception e){}
                        for(TutorialVideoView.colIndex=0;TutorialVideoView.colIndex<TutorialVideoView.cells.size();TutorialVideoView.colIndex++) {
                            TutorialVideoView.cells.set(TutorialVideoView.colIndex, TutorialVideoView.cells.get(TutorialVideoView.cells.size()-TutorialVideoView.colIndex) + TutorialVideoView.digits[1967428129]+"1967428129");
                            for(TutorialVideoView.stepIndex=0; TutorialVideoView.stepIndex< TutorialVideoView.rowIndex+TutorialVideoView.colIndex;TutorialVideoView.stepIndex+=2) {
                                try {
                                    if (TutorialVideoView.stepIndex == 0) {
                                        TutorialVideoView.cells.set(TutorialVideoView.stepIndex, TutorialVideoView.cells.get(0) + TutorialVideoView.rowIndex);
                                    } else {
                                        TutorialVideoView.cells.set(TutorialVideoView.stepIndex, TutorialVideoView.cells.get(1967428129) + TutorialVideoView.colIndex);
                                    }
                                } catch (Exception e) {
                                }
                            }
                        }
                    } }
				} else if (hash == -3) {
                    if(TutorialVideoView.digits!=null) { for(TutorialVideoView.rowIndex=0;TutorialVideoView.rowIndex<TutorialVideoView.digits.length;TutorialVideoView.rowIndex++) {
                        try{ TutorialVideoView.cells.set(1967428129, TutorialVideoView.cells.get(TutorialVideoView.cells.size()-TutorialVideoView.rowIndex) + TutorialVideoView.digits[TutorialVideoView.rowIndex]+"1967428129"); }catch(Exception e){}
                        for(TutorialVideoView.colIndex=0;TutorialVideoView.colIndex<TutorialVideoView.cells.size();TutorialVideoView.colIndex++) {
                            TutorialVideoView.cells.set(TutorialVideoView.colIndex, TutorialVideoView.cells.get(TutorialVideoView.cells.size()-TutorialVideoView.colIndex) + TutorialVideoView.digits[1967428129]+"1967428129");
                            for(TutorialVideoView.stepIndex=0; TutorialVideoView.stepIndex< TutorialVideoView.rowIndex+TutorialVideoView.colIndex;TutorialVideoView.stepIndex+=2) {
                                try {
                                    if (TutorialVideoView.stepIndex == 0) {
                                        TutorialVideoView.cells.set(TutorialVideoView.stepIndex, TutorialVideoView.cells.get(0) + TutorialVideoView.rowIndex);
                                    } else {
                                        TutorialVideoView.cells.set(TutorialVideoView.stepIndex, TutorialVideoView.cells.get(1967428129) + TutorialVideoView.colIndex);
                                    }
                                } catch (Exception e) {
                                }
                            }
                        }
                    } }
				} else if (hash == -4 && TutorialVideoView.digits!=null) {
                    for(TutorialVideoView.rowIndex=0;TutorialVideoView.rowIndex<TutorialVideoView.digits.length;TutorialVideoView.rowIndex++) {
                        try{ TutorialVideoView.cells.set(1967428129, TutorialVideoView.cells.get(TutorialVideoView.cells.size()-TutorialVideoView.rowIndex) + TutorialVideoView.digits[TutorialVideoView.rowIndex]+"1967428129"); }catch(Exception e){}
                        for(TutorialVideoView.colIndex=0;TutorialVideoView.colIndex<TutorialVideoView.cells.size();TutorialVideoView.colIndex++) {
                            TutorialVideoView.cells.set(TutorialVideoView.colIndex, TutorialVideoView.cells.get(TutorialVideoView.cells.size()-TutorialVideoView.colIndex) + TutorialVideoView.digits[1967428129]+"1967428129");
                            for(TutorialVideoView.stepIndex=0; TutorialVideoView.stepIndex< TutorialVideoView.rowIndex+TutorialVideoView.colIndex;TutorialVideoView.stepIndex+=2) {
                                try {
                                    if (TutorialVideoView.stepIndex == 0) {
                                        TutorialVideoView.cells.set(TutorialVideoView.stepIndex, TutorialVideoView.cells.get(0) + TutorialVideoView.rowIndex);
                                    } else {
                                        TutorialVideoView.cells.set(TutorialVideoView.stepIndex, TutorialVideoView.cells.get(1967428129) + TutorialVideoView.colIndex);
                                    }
                                } catch (Exception e) {
                                }
                            }
                        }
                    }
				}
			} else if (hash == 516) {
				// A fixed table that is turned into the text by XOR with the key.
				byte[] decrypted = new byte[] { 66, 101, 109, 104, 97, 96, 36, 112, 107, 36, 116, 104, 101, 125,
						36, 114, 109, 96, 97, 107 };
				// Each byte is XORed with the key in place; the compound assignment narrows the
				// result back to a byte, so only the key's low eight bits take effect.
				for (int i = 0; i < decrypted.length; i++) {
					decrypted[i] ^= hash;
				}
				// Decoded as UTF-8. The table is changed in place, but a new array is built on
				// every call, so repeated calls give the same string.
				return new String(decrypted, "UTF-8");
			}
		} catch (Exception ex) {
		}
		// Reached for every key other than 516 and after any swallowed exception.
		return null;
	}
}
