package com.velvanor.surahefatiha;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class Playing extends Activity implements View.OnClickListener, MediaPlayer.OnCompletionListener {
	 ImageView animation;
	 ImageButton btnplay, btnstop,btnshare;
	 AnimationS dsound;
	 AnimationDrawable frameAnimation;
	 private InterstitialAd interstitial;
	 private static final String LOG_TAG = "Interstitial";
	
	 @Override
	 protected void onCreate(Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);
	  setContentView(R.layout.animview);
	  
	
	// Banner Add  
		AdView mAdView = findViewById(R.id.adView);
		
		// The emulator is registered as a test device
			AdRequest adRequest = new AdRequest.Builder().
					addTestDevice(AdRequest.DEVICE_ID_EMULATOR).
					build();
			
		mAdView.loadAd(adRequest);
		
    // Sharing
	  btnshare=findViewById(R.id.share);
      btnshare.setOnClickListener(new View.OnClickListener() {          
      	@Override
           public void onClick(View v) {
        Intent shareIntent=new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT,"Insert Subject Here");
   String shareMessage="DownLoad today this app from here http://play.google.com/store/apps/details?id=com.velvanor.surahefatiha";
   shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
startActivity(Intent.createChooser(shareIntent, "Insert share chooser title here"));		
      	}
    });
 
	        animation = findViewById(R.id.animation);
	        btnplay = findViewById(R.id.btplay);
	        btnstop = findViewById(R.id.stop);
	        // The stop button starts hidden and disabled. Play and stop always swap visibility and
	        // enabled together, so only one of them can be pressed at a time.
	        btnstop.setVisibility(View.INVISIBLE);
	   // The interstitial is shown on about half of the visits
       Random randomadd=new Random();
             // nextInt(2) returns only 0 or 1, so the interstitial is created on about one visit
             // in two. Otherwise interstitial stays null.
             if(randomadd.nextInt(2)==1){
             interstitial = new InterstitialAd(Playing.this);
             interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
   
        // Begin loading your interstitial.
             interstitial.loadAd(adRequest);
             
             interstitial.setAdListener(new AdListener(){
         		@Override
                 public void onAdLoaded(){
         		  Log.d(LOG_TAG, "onAdLoaded");
         		  // The ad is shown as soon as it loads, so it can interrupt playback that has
         		  // already started.
         		  if(interstitial.isLoaded()){
   		                interstitial.show();
   		              }
               }
                 @Override
                 public void onAdFailedToLoad(int reason){
                }
		          
	        });
             }
	  //The enabled property of the play button is set to true, and 	
	  //the enabled property of the stop button is set to false. 

	  btnplay.setEnabled(true);
	  btnstop.setEnabled(false);
	  btnplay.setOnClickListener(this);
	  btnstop.setOnClickListener(this);

	  //The animation-list resource surah_fateha is referred 
	  //to as an AnimationDrawable. It is assigned as the background 
	  //of the ImageView widget, and referred to as frameAnimation. 

	  animation.setBackgroundResource(R.anim.surah_fateha);
	  // This cast relies on R.anim.surah_fateha being an animation-list. It must run after
	  // setBackgroundResource, or getBackground returns the wrong drawable.
	  frameAnimation = (AnimationDrawable) animation.getBackground();

	 }

	 @Override
	 public void onClick(View v) {
	  switch (v.getId()) {
	   
	   //When the play button is clicked, the start() method of 
	   //the frameAnimation is invoked to play the animation. 
	   //Also, the startsound() method is invoked, which plays 
	   //the surahfateha sound from the raw folder.
	   //The play button is hidden and now the stop button is shown
	   case R.id.btplay:
	    {
	    // Every play press releases the last player and builds a new one, so dsound always refers
	    // to the most recent one.
	    if(dsound!=null) dsound.release();
	    dsound = new AnimationS(this, R.raw.surahfateha);
	    // The listener is attached before start so that onCompletion fires when the recitation
	    // ends.
	    dsound.mpsound.setOnCompletionListener(this);
	    frameAnimation.start();
	    dsound.startsound();
	    btnplay.setEnabled(false);
	    btnplay.setVisibility(View.INVISIBLE);
	    btnstop.setVisibility(View.VISIBLE);
	    btnstop.setEnabled(true);
	    break;
	    }
	   
	   //When the stop button is clicked, the stop() method of the 
	   //frameAnimation is invoked to stop the animation. Also, 
	   //the stopsound() method is invoked, which stops the sound. 
	   //The play button is shown to allow you to play the animation again. 
	   //The stop button is hidden.
	   case R.id.stop:
	    {
	     frameAnimation.stop();
	     // The stop button is enabled only after a play press, so dsound has been set by then.
	     dsound.stopsound();
	     btnplay.setVisibility(View.VISIBLE);
	     btnplay.setEnabled(true);
	     btnstop.setEnabled(false);
	     btnstop.setVisibility(View.INVISIBLE);
	     break;
	    }
	  }

	 }

	 //When the back button is pressed on the device, the last 
	 //animation needs to be stopped. Following, the current 
	 //activity is stopped using the onBackPressed() method
	 
	 
	 @Override
	 public void onBackPressed() {
	  // dsound stays null until play is first pressed. The catch lets back navigation still finish
	  // in that case.
	  try{
	  frameAnimation.stop();
	  dsound.stopsound();
	  dsound.release();
	  } catch (Exception e) {
		  e.printStackTrace();
	  }
	  super.onBackPressed();
	 }

	 // Leaving the screen by any other way frees the player too.
	 @Override
	 protected void onDestroy() {
	  if(dsound!=null) dsound.release();
	  super.onDestroy();
	 }

    /* Called when the recitation has finished playing; the animation
                 * is stopped and the visibility and the enabled property
                 * of the play and stop buttons are reset. 
                 */
	 @Override
	 public void onCompletion(MediaPlayer mp) {
	  frameAnimation.stop();
	  // The player has already finished here, and the next play press builds a fresh one.
	  dsound.stopsound();
	  btnplay.setVisibility(View.VISIBLE);
	  btnplay.setEnabled(true);
	  btnstop.setEnabled(false);
	  btnstop.setVisibility(View.INVISIBLE);
	  

	}}
