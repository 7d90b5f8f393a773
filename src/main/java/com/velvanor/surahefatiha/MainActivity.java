/*
 * Builds the start screen from activity_main and wires four image buttons: one opens the Playing
 * screen, one opens this app's store listing, one sends a plain-text share message through a
 * chooser, and one searches the store by publisher. Each handler only builds an intent and starts
 * it. The two market-scheme launches catch ActivityNotFoundException, so a device with no store
 * app stays on this screen.
 */
package com.velvanor.surahefatiha;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

public class MainActivity extends Activity {
	ImageButton playsura,rate,share,more;
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, since they look up views
        // inside it.
        setContentView(R.layout.activity_main);
        
        // Surah Playing
        playsura=findViewById(R.id.playdua);
        playsura.setOnClickListener(new View.OnClickListener() {          
       	@Override
            public void onClick(View v) {
       		// Names Playing as an explicit target, so no intent resolution or chooser is involved.
       		Intent nextt=new Intent(getApplicationContext(),Playing.class);
       		  startActivity(nextt);
       	}
     });
       //Rate it
        rate=findViewById(R.id.rateuss);
        rate.setOnClickListener(new View.OnClickListener() {          
          	@Override
               public void onClick(View v) {
          		Intent rate=new Intent(Intent.ACTION_VIEW);
          		// This opens this app's store listing through the market scheme. If no app on the
          		// device handles the URI, the ActivityNotFoundException is caught and the screen stays.
          		rate.setData(Uri.parse("market://details?id=com.velvanor.surahefatiha"));
          	try{
          	startActivity(rate);	
          	} catch (ActivityNotFoundException e) {
          		e.printStackTrace();
          	}
          	}
        });
        
     // Share it
        share=findViewById(R.id.shareitt);
        share.setOnClickListener(new View.OnClickListener() {          
          	@Override
               public void onClick(View v) {
            Intent shareIntent=new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT,"Insert Subject Here");
       String shareMessage="DownLoad today this app from here http://play.google.com/store/apps/details?id=com.velvanor.surahefatiha";
       shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
// The chooser wrapper shows the list of matching apps on each press instead of using a default
// share target.
startActivity(Intent.createChooser(shareIntent, "Insert share chooser title here"));		
          	}
        });
        
    // More Apps
        more=findViewById(R.id.moreapps);
        more.setOnClickListener(new View.OnClickListener() {          
          	@Override
               public void onClick(View v) {
          	Intent moreap = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://search?q=pub:velvanor"));
                try{
                // Same pattern as the rate button: a missing market handler is logged and the
                // press does nothing.
                startActivity(moreap);	
                } catch (ActivityNotFoundException e) {
                	e.printStackTrace();
                }
          	}
        });
        
    }
}
