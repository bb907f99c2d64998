/*
 * Checks the English concise-notes pane and screen and the spoken words. The pane, hosted through
 * Study.host, loads a WebView address built from base_url, the session token and the subject code.
 * The test then fetches that address for real to see the notes. Without a textbook version the
 * pane shows its empty layout and adds no WebView. VoiceUtil plays a word from the tts_url
 * address, observed through ShadowMediaPlayer.
 */
package com.briridex.app.yincai.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.briridex.app.yincai.AppApplication;
import com.briridex.app.yincai.R;
import com.briridex.app.yincai.TestSupport;
import com.briridex.app.yincai.ui.english.EnglishConciseActivity;
import com.briridex.app.yincai.ui.english.EnglishConciseFragment;
import com.briridex.app.yincai.utils.Settings;
import com.briridex.app.yincai.utils.VoiceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ConciseTest {

    @Before
    public void signIn() {
        TestSupport.signIn();
    }

    @Test
    public void concisePaneAndScreenShowTheSubjectsNotesFromTheServer() throws Exception {
        Study.Host host = Study.host(EnglishConciseFragment.newInstance(Study.subject("03"), Study.bookVersion("03")));
        // The pane adds its WebView at run time as the first child of the webView FrameLayout.
        WebView page = (WebView) ((FrameLayout) host.findViewById(R.id.webView)).getChildAt(0);
        String url = shadowOf(page).getLastLoadedUrl();
        assertEquals(Settings.get("base_url", null) + "/h5/concise?token=" + AppApplication.getInstance().login.authToken + "&subjectCode=03", url);
        // The page is fetched over the network with java.net.URL, so the server behind base_url
        // must be reachable from the test.
        try (InputStream in = new URL(url).openStream()) {
            String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html, html.contains("Articles") && html.contains("Present simple"));
        }

        // The screen takes the subject from its "subject" extra; subject 01 gives the 语文 title and
        // the matching subjectCode in the address.
        EnglishConciseActivity screen = Study.open(EnglishConciseActivity.class, new Intent().putExtra("subject", Study.subject("01")));
        assertEquals("语文·精讲", ((TextView) screen.findViewById(R.id.titleText)).getText().toString());
        assertTrue(shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl().endsWith("&subjectCode=01"));
    }

    @Test
    public void withoutATextbookTheConcisePaneIsEmpty() {
        Study.Host host = Study.host(EnglishConciseFragment.newInstance(Study.subject("03"), null));
        assertEquals(View.VISIBLE, host.findViewById(R.id.emptyLayout).getVisibility());
        // Without a version the container stays empty, so no page is loaded at all.
        assertEquals(0, ((FrameLayout) host.findViewById(R.id.webView)).getChildCount());
    }

    @Test
    public void wordsAreSpokenFromTheAddressInTheSettings() {
        AppApplication app = AppApplication.getInstance();
        String address = Settings.get("tts_url", null) + "apple";
        // The speech address must point at the loopback server the tests run.
        assertTrue(address, address.startsWith("http://127.0.0.1:"));
        // Registering a 500 ms clip with no preparation delay lets the shadow player prepare and
        // play this address.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(address)), new ShadowMediaPlayer.MediaInfo(500, 0));
        ArrayList<ShadowMediaPlayer> players = new ArrayList<>();
        // Each new player's shadow is collected in creation order, so index 0 is the first word
        // played and index 1 the one from getTts.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        VoiceUtil.initializeMediaPlayer(app, "apple");
        TestSupport.waitUntil(() -> players.size() == 1 && players.get(0).getState() == ShadowMediaPlayer.State.STARTED);
        // once the word has been spoken the player is released
        TestSupport.waitUntil(() -> players.get(0).getState() == ShadowMediaPlayer.State.END);
        // getTts creates a second player for the same word, and it too must end released.
        VoiceUtil.getTts(app, "apple");
        TestSupport.waitUntil(() -> players.size() == 2 && players.get(1).getState() == ShadowMediaPlayer.State.END);
    }
}
