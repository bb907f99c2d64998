package com.briridex.app.yincai.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;

public class VoiceUtil {
	private String search_text = "petroleum";

	/**
	 * The text is appended to the query of the text-to-speech endpoint that the settings name
	 * (tts_url). MediaPlayer.create prepares the source synchronously and returns null when that
	 * fails, so the null check is needed.
	 */
	public static void getTts(Context context,String search_text){
			String url=Settings.get("tts_url", "https://fanyi.baidu.com/gettts?lan=uk&spd=3&source=web&text=")+search_text;
			MediaPlayer mediaPlayer = MediaPlayer.create(context, Uri.parse(url));

			if(mediaPlayer!=null) {
				mediaPlayer.setOnCompletionListener(MediaPlayer::release);
				mediaPlayer.start();
			}
	}

	public static void initializeMediaPlayer(Context context,String search_text) {
		String url=Settings.get("tts_url", "https://fanyi.baidu.com/gettts?lan=uk&spd=3&source=web&text=")+search_text;
		MediaPlayer mediaPlayer = new MediaPlayer();

		// 设置为流媒体类型
		AudioAttributes playbackAttributes = new AudioAttributes.Builder()
				.setUsage(AudioAttributes.USAGE_MEDIA)
				.setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
				.setLegacyStreamType(AudioManager.STREAM_MUSIC)
				.build();

		// Audio attributes have to be set before the player is prepared.
		mediaPlayer.setAudioAttributes(playbackAttributes);

		try {
			// 设置监听器，异步准备

			mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer mp) {
					// Playback starts only here, once asynchronous preparation has finished. This
					// keeps the network fetch off the caller's thread.
					mp.start();
				}
			});

			// The player is released once it has played, or on an error.
			mediaPlayer.setOnCompletionListener(MediaPlayer::release);
			mediaPlayer.setOnErrorListener((mp, what, extra) -> {
				mp.release();
				return true;
			});

			// 设置参数
			mediaPlayer.setDataSource(context, Uri.parse(url));

			// 执行准备任务
			mediaPlayer.prepareAsync();
		} catch (Exception e) {
			e.printStackTrace();
			mediaPlayer.release();
		}

	}

	public static void initializeExoPlayer(Context context, String search_text) {
		String url=Settings.get("tts_url", "https://fanyi.baidu.com/gettts?lan=uk&spd=3&source=web&text=")+search_text;
		Uri audioUri = Uri.parse(url);
		// A new player is built on every call. play() starts the audio as soon as buffering
		// allows; the player is released once it has ended or failed.
		ExoPlayer player = new ExoPlayer.Builder(context).build();
		player.addListener(new Player.Listener() {
			@Override
			public void onPlaybackStateChanged(int state) {
				if (state == Player.STATE_ENDED) {
					player.release();
				}
			}

			@Override
			public void onPlayerError(PlaybackException error) {
				player.release();
			}
		});
		MediaItem mediaItem = MediaItem.fromUri(audioUri);
		player.setMediaItem(mediaItem);
		player.prepare();
		player.play();
	}

}
