/*
 * Passes the recipe text and video URL calls from page JavaScript to the HTMLActivity held in
 * main.
 */
package cx.grapho.melarossa;

import android.webkit.JavascriptInterface;

public class CustomJavascriptInterface {
	
		public HTMLActivity main;
	
    @JavascriptInterface
    public void ricetta(String testo) {
    	main.mostraRicetta(testo);
    }

	@JavascriptInterface
	public void video(String url){
		main.mostraVideo(url);
	}
}
