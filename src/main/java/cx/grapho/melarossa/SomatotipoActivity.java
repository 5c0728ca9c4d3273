/*
 * Shows the body-type picture and its bar for the stored SOMATOTIPO combined with the stored
 * SESSO, then lets the user go on to ObbiettivoActivity or back to ValutazioneActivity. SESSO 0
 * selects the m-prefixed images and 1 the f-prefixed ones, while body types 1 to 6 map to the
 * suffixes a to f. Any other combination leaves both image views as the layout defines them. The
 * background is set in onStart and replaced with vuoto in onStop.
 */
package cx.grapho.melarossa;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.webtrekk.android.tracking.Webtrekk;

public class SomatotipoActivity extends Activity {

	final static String TAG = "DEBUG";
	Utils utils = new Utils();


    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.somatotipo);
        utils.passaActivity(this);
        
		utils.createBanner();
        
        
        ImageView imageViewSomatotipo = (ImageView) findViewById(R.id.imagesomatotipo);
        ImageView imageViewBarraSomatotipo = (ImageView) findViewById(R.id.imagebarrasomatotipo);
        
        // Integer.parseInt needs both stored values to be integer strings, or it throws
        // NumberFormatException. For example, SESSO "1" with SOMATOTIPO "3" selects somatotipo_fc
        // and barra_somatotipo_fc.
        int somatotipo = Integer.parseInt(utils.read("SOMATOTIPO" , getApplicationContext()));
        int SESSO = Integer.parseInt(utils.read("SESSO" , getApplicationContext()));
        
        // In the male branch, each body type sets the figure and its matching bar together, so the
        // two images agree.
        if(SESSO==0) //maschio
        {
        	// The checks are separate ifs, but at most one can match because somatotipo holds a
        	// single value.
        	if(somatotipo==1)
        	{
        		imageViewSomatotipo.setImageResource(R.drawable.somatotipo_ma);
        		imageViewBarraSomatotipo.setImageResource(R.drawable.barra_somatotipo_ma);
        	}
        	
        	if(somatotipo==2)
        	{
        		imageViewSomatotipo.setImageResource(R.drawable.somatotipo_mb);
        		imageViewBarraSomatotipo.setImageResource(R.drawable.barra_somatotipo_mb);
        	}
        	
        	if(somatotipo==3)
        	{
        		imageViewSomatotipo.setImageResource(R.drawable.somatotipo_mc);
        		imageViewBarraSomatotipo.setImageResource(R.drawable.barra_somatotipo_mc);
        	}
        	
        	if(somatotipo==4)
        	{
        		imageViewSomatotipo.setImageResource(R.drawable.somatotipo_md);
        		imageViewBarraSomatotipo.setImageResource(R.drawable.barra_somatotipo_md);
        	}
        	
        	if(somatotipo==5)
        	{
        		imageViewSomatotipo.setImageResource(R.drawable.somatotipo_me);
        		imageViewBarraSomatotipo.setImageResource(R.drawable.barra_somatotipo_me);
        	}
        	
        	if(somatotipo==6)
        	{
        		imageViewSomatotipo.setImageResource(R.drawable.somatotipo_mf);
        		imageViewBarraSomatotipo.setImageResource(R.drawable.barra_somatotipo_mf);
        	}
        	
         	
        }
        
        // The female branch mirrors the male one with f-prefixed images; a SESSO other than 0 or 1
        // matches neither branch.
        if(SESSO==1) //femmina
        {
        	if(somatotipo==1)
        	{
        		imageViewSomatotipo.setImageResource(R.drawable.somatotipo_fa);
        		imageViewBarraSomatotipo.setImageResource(R.drawable.barra_somatotipo_fa);
        	}
        	
        	if(somatotipo==2)
        	{
        		imageViewSomatotipo.setImageResource(R.drawable.somatotipo_fb);
        		imageViewBarraSomatotipo.setImageResource(R.drawable.barra_somatotipo_fb);
        	}
        	
        	if(somatotipo==3)
        	{
        		imageViewSomatotipo.setImageResource(R.drawable.somatotipo_fc);
        		imageViewBarraSomatotipo.setImageResource(R.drawable.barra_somatotipo_fc);
        	}
        	
        	if(somatotipo==4)
        	{
        		imageViewSomatotipo.setImageResource(R.drawable.somatotipo_fd);
        		imageViewBarraSomatotipo.setImageResource(R.drawable.barra_somatotipo_fd);
        	}
        	
        	if(somatotipo==5)
        	{
        		imageViewSomatotipo.setImageResource(R.drawable.somatotipo_fe);
        		imageViewBarraSomatotipo.setImageResource(R.drawable.barra_somatotipo_fe);
        	}
        	
        	if(somatotipo==6)
        	{
        		imageViewSomatotipo.setImageResource(R.drawable.somatotipo_ff);
        		imageViewBarraSomatotipo.setImageResource(R.drawable.barra_somatotipo_ff);
        	}
        	
         	
        	
        }  
        
        ImageView butnext = (ImageView) findViewById(R.id.butCancella);
        // Tag 99 marks the next button, and the listener ignores any other tag.
        butnext.setTag(99);
 		
        View.OnClickListener listener = new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				int currentbut = Integer.parseInt(v.getTag().toString());
			  	  if(currentbut==99)
			  	  {

			  		  next();
			  	  }
				
			}
		};
        
        butnext.setOnClickListener(listener);
        
    }

    /**
     * Moves forward with the right-to-left slide and finishes this activity, so it does not stay
     * on the back stack.
     */
    public void next()
    {
    	Intent myIntent = new Intent(this, ObbiettivoActivity.class);
    	startActivityForResult(myIntent, 0);
    	overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
    	finish();
    }
    
    /**
     * Because this screen finishes itself, back explicitly reopens ValutazioneActivity with the
     * reverse slide.
     */
    @Override
    public void onBackPressed() 
    {
    	Intent myIntent = new Intent(this, ValutazioneActivity.class);
    	startActivityForResult(myIntent, 0);
    	overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    	finish();
    }

    
    @Override
    public void onDestroy() 
    {
    	super.onDestroy();
    	utils.destroyBanner();
    }
    
    /**
     * Each start registers with both analytics trackers and logs this page; onStop makes the
     * matching stop calls.
     */
    @Override
    public void onStart() {
        super.onStart();
        EasyTracker.getInstance(this).activityStart(this);
        Webtrekk.activityStart(this);
        Webtrekk.trackPage("melarossa.app.android.Somatotipo", Utils.getWebTrackParameters());

        
        RelativeLayout rl = (RelativeLayout)findViewById(R.id.sfondo);
        Drawable drawable = (Drawable)getResources().getDrawable(R.drawable.sfondosomatotipo);
        rl.setBackgroundDrawable(drawable);
    }

    @Override
    public void onStop() 
    {
    	 super.onStop();
    	 EasyTracker.getInstance(this).activityStop(this);
        
        Webtrekk.activityStop(this);
        
        RelativeLayout rl = (RelativeLayout)findViewById(R.id.sfondo);
        Drawable drawable = (Drawable)getResources().getDrawable(R.drawable.vuoto);
        rl.setBackgroundDrawable(drawable);
    }

    
}
