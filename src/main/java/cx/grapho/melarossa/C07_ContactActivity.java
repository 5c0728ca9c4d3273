/*
 * Shows the contact screen, where the back image runs the normal back handling and tapping the
 * e-mail text opens a chooser of e-mail apps. One click listener serves both views and tells them
 * apart by view id.
 */
package cx.grapho.melarossa;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cx.grapho.melarossa.util.AppGlobal;
import cx.grapho.melarossa.util.Utils;

public class C07_ContactActivity extends AppCompatActivity
{	
	private Context appCtx=null;
	
	Utils utils = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.c07_contact_layout);
		AppGlobal.setLightColorDecoration(this, android.R.color.white);
		
		appCtx=getApplicationContext();
		utils=new Utils(C07_ContactActivity.this);
		
		ImageView backButton = (ImageView) this.findViewById(R.id.v21_button_back);
		TextView emailText=(TextView) findViewById(R.id.txt_email);
		
		// The two id checks are independent, so a click on a view matching neither id does
		// nothing.
		View.OnClickListener onClickListener = new View.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				if (v.getId() == R.id.v21_button_back)
					onBackPressed();
					
				if (v.getId() == R.id.txt_email)
					shareWithEmail();
			}
		};
		
		backButton.setOnClickListener(onClickListener); 
		emailText.setOnClickListener(onClickListener); 
	}
	
	public void shareWithEmail()
	{
        // ACTION_SENDTO with a mailto URI limits the choice to apps that handle e-mail, and the
        // chooser asks the user each time.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto","app@mail.example", null));
        startActivity(Intent.createChooser(emailIntent, "Send email..."));
	}
}
