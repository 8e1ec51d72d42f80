/*
 * Shows a grid of songs for one category, picked by which intent extra is present, after checking
 * for a network connection. onCreate reads the six extras. It then either calls loadVideos or
 * shows a non-cancelable dialog whose buttons relaunch this activity or finish it. loadVideos
 * chooses an asset XML file and an action bar title, bumps the ad counter kept on SplashActivity,
 * and parses each video element into a VideoDetails list bound to the grid. Tapping a tile calls
 * openPlayer, which hands the chosen video's fields and the full list to MyYTPlayer.
 */
package com.fentarel.indiansongsvideo;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.startapp.android.publish.adsCommon.StartAppAd;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import unnamed.VideoGridAdapter;

/**
 * MyAppMainPage class load and parse saved xml file which is stored in /assets/ folder
 */

public class MyAppMainPage extends AppCompatActivity {

    /**
     * Only presence matters: loadVideos tests these in a fixed order (new songs, 00s, 90s, 80s,
     * 70s, 60s) and the first non-null one wins. Their string values are never read.
     */
    private String newSongExtra, best00sExtra, best90sExtra, best80sExtra, best70sExtra, best60sExtra;
    /**
     * Filled by loadVideos in document order. openPlayer indexes it by the tapped grid position,
     * so it must stay the same list the adapter shows.
     */
    private ArrayList<VideoDetails> videoList;
    private GridView gridView;
    /**
     * Set by loadVideos to the chosen asset. If no branch matches it stays null, parsing throws
     * and is caught, and the grid stays empty.
     */
    private InputStream xmlStream;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);

        gridView = findViewById(R.id.grid_video);
        //alert dialog to check whether active internet connection available
        AlertDialog.Builder builder = new AlertDialog.Builder(MyAppMainPage.this);
        // Created before the network check, so it exists but stays empty on the offline path.
        videoList = new ArrayList<>();
        //associate activity with corresponding xml
        newSongExtra = getIntent().getStringExtra("new_song");
        best00sExtra = getIntent().getStringExtra("best00");
        best90sExtra = getIntent().getStringExtra("best90");
        best80sExtra = getIntent().getStringExtra("best80");
        best70sExtra = getIntent().getStringExtra("best70");
        best60sExtra = getIntent().getStringExtra("best60");

        // Only tests whether an active network exists, not whether it can actually reach anything.
        if (isNetworkAvailable(this)) {
            loadVideos();
        } else {
            builder.setTitle("No Internet Connection");
            builder.setCancelable(false);
            builder.setMessage("Make sure that Wi-Fi or Mobile Data is turned on. Please check your connection, then try again.");

            // The method references fit DialogInterface.OnClickListener's (dialog, which)
            // signature.
            builder.setNegativeButton("Try Again", this::restartActivity);
            builder.setPositiveButton("Exit", this::exitApp);

            AlertDialog dialogforInternet = builder.create();
            dialogforInternet.show();

        }
    }

    /**
     * if user is unable to connect internet
     * restartActivity() restarts activity
     */
    private void restartActivity(DialogInterface dialog, int which) {
        try {
            // Starts a fresh instance for the same category, then finishes this one, so the
            // network check in onCreate runs again.
            startActivity(new Intent(MyAppMainPage.this, MyAppMainPage.class).putExtras(getIntent()));
            finish();
        } catch (NullPointerException ne) {
            ne.printStackTrace();
        }
    }

    /**
     * if user is unable to connect internet, exit app
     */
    private void exitApp(DialogInterface dialog, int which) {
        try {
            finish();
        } catch (NullPointerException ne) {
            ne.printStackTrace();
        }
    }


    /**
     * loadVideos() opens input stream to read xml file
     */
    private void loadVideos() {
        try {
            // Every branch also needs a support action bar. Without one, no branch matches even
            // when an extra is set.
            if (newSongExtra != null && getSupportActionBar() != null) {
                xmlStream = getAssets().open("bolly_new_songs.xml");
                getSupportActionBar().setDisplayOptions(getSupportActionBar().DISPLAY_SHOW_CUSTOM);
                getSupportActionBar().setCustomView(R.layout.actionbar);
                // The title view is found by resource name after the custom layout is set. If the
                // name is missing, getIdentifier gives 0, findViewById returns null and setText
                // throws an NPE that is caught below.
                TextView titleView = findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));
                titleView.setText("New Best Songs");
            } else if (best00sExtra != null && getSupportActionBar() != null) {
                xmlStream = getAssets().open("bolly_best_00s_songs.xml");
                getSupportActionBar().setDisplayOptions(getSupportActionBar().DISPLAY_SHOW_CUSTOM);
                getSupportActionBar().setCustomView(R.layout.actionbar);
                TextView titleView = findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));
                titleView.setText("00s Best Songs");
            } else if (best90sExtra != null && getSupportActionBar() != null) {
                xmlStream = getAssets().open("bolly_best_90s_songs.xml");
                getSupportActionBar().setDisplayOptions(getSupportActionBar().DISPLAY_SHOW_CUSTOM);
                getSupportActionBar().setCustomView(R.layout.actionbar);
                TextView titleView = findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));
                titleView.setText("90s Best Songs");
            } else if (best80sExtra != null && getSupportActionBar() != null) {
                xmlStream = getAssets().open("bolly_best_80s_songs.xml");
                getSupportActionBar().setDisplayOptions(getSupportActionBar().DISPLAY_SHOW_CUSTOM);
                getSupportActionBar().setCustomView(R.layout.actionbar);
                TextView titleView = findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));
                titleView.setText("80s Best Songs");
            } else if (best70sExtra != null && getSupportActionBar() != null) {
                xmlStream = getAssets().open("bolly_best_70s_songs.xml");
                getSupportActionBar().setDisplayOptions(getSupportActionBar().DISPLAY_SHOW_CUSTOM);
                getSupportActionBar().setCustomView(R.layout.actionbar);
                TextView titleView = findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));
                titleView.setText("70s Best Songs");
            } else if (best60sExtra != null && getSupportActionBar() != null) {
                xmlStream = getAssets().open("bolly_best_60s_songs.xml");
                getSupportActionBar().setDisplayOptions(getSupportActionBar().DISPLAY_SHOW_CUSTOM);
                getSupportActionBar().setCustomView(R.layout.actionbar);
                TextView titleView = findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));
                titleView.setText("60s Best Songs");
            }

            //Counter to track ad counter
            SplashActivity.ADSCounter_2++;
            // The counter is static, so it counts across all instances, and it grows before
            // parsing, even if parsing later fails. An ad shows on every even count from 2: counts
            // 2, 4 and 6 show one, while 1, 3 and 5 do not.
            if (SplashActivity.ADSCounter_2 > 1 && SplashActivity.ADSCounter_2 % 2 == 0) {
                StartAppAd.showAd(getApplicationContext());
            }

            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            DocumentBuilder db = dbf.newDocumentBuilder();
            Document doc = db.parse(xmlStream);
            // Merges adjacent text nodes so that getTagValue's first child holds the whole text of
            // a tag.
            doc.getDocumentElement().normalize();
            NodeList nList = doc.getElementsByTagName("video");
            for (int i = 0; i < nList.getLength(); i++) {
                VideoDetails videoDetails = new VideoDetails();
                Node nNode = nList.item(i);
                if (nNode.getNodeType() == Node.ELEMENT_NODE) {
                    Element element = (Element) nNode;
                    videoDetails.setVideoId(getTagValue("id", element));
                    videoDetails.setTitle(getTagValue("title", element));
                    videoDetails.setDescription(getTagValue("desc", element));
                    // Takes the url attribute of the first thumbnail element. If there is none,
                    // item(0) is null and the cast value throws, which ends the loop with only the
                    // earlier videos added.
                    Element thumbs = (Element) element.getElementsByTagName("thumbnail").item(0);
                    videoDetails.setThumbnailUrl(thumbs.getAttribute("url"));
                    // Stores the index among all video elements, so the third video gets position
                    // 2.
                    videoDetails.setPosition(i);
                    videoList.add(videoDetails);
                    // A new adapter is built and attached after every added video. The final pass
                    // leaves one holding the full list, and a failure partway through still shows
                    // the videos added so far.
                    VideoGridAdapter adapter = new VideoGridAdapter(this, videoList);
                    gridView.setAdapter(adapter);
                    gridView.setOnItemClickListener(this::openPlayer);
                }
            }
        } catch (NullPointerException ne) {
            ne.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on every path, including parse failures and the null-stream case, so an opened
            // asset is always closed.
            if (xmlStream != null) {
                try {
                    xmlStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * passes required details to MyYTPlayer class
     * position
     */
    private void openPlayer(AdapterView<?> parent, View view, int position, long id) {
        // When every element parsed, the stored position equals the list index. Both are read from
        // the same entry.
        int videoPosition = videoList.get(position).getPosition();
        Intent i = new Intent(this, MyYTPlayer.class);
        i.putExtra("video_id", videoList.get(position).getVideoId());
        i.putExtra("video_position", videoPosition);
        i.putExtra("video_description", videoList.get(position).getDescription());
        i.putExtra("video_title", videoList.get(position).getTitle());
        // Sends the whole list as a parcelable extra, which requires VideoDetails to be
        // Parcelable.
        i.putParcelableArrayListExtra("arr", videoList);
        i.putExtra("yourBoolName", true);
        startActivity(i);
    }

    private static String getTagValue(String sTag, Element eElement) {
        // Reads the first descendant with the given tag. A missing tag makes item(0) null and
        // throws, which stops the caller's loop through its catch.
        NodeList nlList = eElement.getElementsByTagName(sTag).item(0).getChildNodes();
        // An empty element such as an empty desc tag has no children, so this is null and the next
        // line throws.
        Node nValue = nlList.item(0);
        // For a text child this returns its text. If the first child is an element, it returns
        // null.
        return nValue.getNodeValue();
    }

    //connected to wifi or mobile data networks
    private boolean isNetworkAvailable(Context context) {
        try {

            // Any exception from this lookup is caught below and counted as connected.
            ConnectivityManager connectivity = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // A null active network info means no network is up. This is the only case reported as
            // offline.
            if (connectivity.getActiveNetworkInfo() == null) {
                return false;
            }
        } catch (Exception e) {
            // A failed lookup is treated as online, so loadVideos still runs.
            return true;
        }
        return true;
    }
}
