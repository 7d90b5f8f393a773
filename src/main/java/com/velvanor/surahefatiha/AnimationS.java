/*
 * Wraps one MediaPlayer created in the constructor from a resource id, and passes start, stop and
 * release calls to it.
 */
package com.velvanor.surahefatiha;

import android.content.Context;
import android.media.MediaPlayer;

public class AnimationS {

	MediaPlayer mpsound;
	AnimationS(Context context,int id){
		mpsound=MediaPlayer.create(context,id);
	}
	public void startsound() {
        mpsound.start();
    }

    public void stopsound() {
        mpsound.stop();
    }

    public void release(){
        mpsound.release();
    }
    
}
